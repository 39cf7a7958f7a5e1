package com.zalmevel.common.batch.service;

import com.zalmevel.common.batch.entity.DocFileMessage;
import com.zalmevel.common.batch.entity.DocPackDownloadMessage;

/**
 * Stand-in for the platform's BatchDocHandlerService: only the members that the print module calls.
 */
public interface BatchDocHandlerService {

    DocFileMessage zipCommonFileHandler(DocPackDownloadMessage docPackDownloadMessage);
}
