package com.zalmevel.host.standin.file;

import com.zalmevel.eteams.file.client.file.FileObj;
import com.zalmevel.eteams.file.client.file.ImageFile;
import com.zalmevel.eteams.file.client.remote.ImagefileClientService;
import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's image file client, over the local file store: an image with its
 * small version (the stored image itself).
 */
@Component
@RequiredArgsConstructor
public class ImageFileClientStandIn implements ImagefileClientService {

    private final LocalFileStore fileStore;

    @Override
    public ImageFile getById(Long imageId) {
        FileObj fileObj = fileStore.getById(imageId);
        if (fileObj == null) {
            return null;
        }
        ImageFile imageFile = new ImageFile();
        imageFile.setSmall(fileObj);
        return imageFile;
    }

    @Override
    public ImageFile getImageFileByImageId(Long imageId) {
        return getById(imageId);
    }
}
