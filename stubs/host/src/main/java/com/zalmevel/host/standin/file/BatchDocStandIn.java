package com.zalmevel.host.standin.file;

import com.zalmevel.common.batch.entity.DocFileMessage;
import com.zalmevel.common.batch.entity.DocPackDownloadMessage;
import com.zalmevel.common.batch.service.BatchDocHandlerService;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the batch document service (zips files into the file store).
 */
@Component
public class BatchDocStandIn implements BatchDocHandlerService {

    @Override
    public DocFileMessage zipCommonFileHandler(DocPackDownloadMessage docPackDownloadMessage) {
        throw new UnsupportedOperationException("stand-in: not served yet");
    }
}
