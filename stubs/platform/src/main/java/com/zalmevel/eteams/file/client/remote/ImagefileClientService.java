package com.zalmevel.eteams.file.client.remote;

import com.zalmevel.eteams.file.client.file.ImageFile;

/**
 * Stand-in for the platform's ImagefileClientService: only the members that the print module calls.
 */
public interface ImagefileClientService {

    ImageFile getById(Long id);

    ImageFile getImageFileByImageId(Long id);
}
