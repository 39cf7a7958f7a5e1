/*
 * Static helpers that fetch the PrintFileService bean from the Spring context on each call and
 * hand it a file id and employee, returning the FileData it finds.
 */
package com.zalmevel.teams.print.utils;

import com.zalmevel.eteams.file.client.file.FileData;
import com.zalmevel.framework.context.WeaverSpringContext;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.service.file.PrintFileService;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("restriction")
public class PrintCoreFileUtil implements Serializable {
	private static final Logger log = LoggerFactory.getLogger(PrintCoreFileUtil.class);
	private static final long serialVersionUID = -4804833571755993691L;
	
	public static FileData findFileDataByImageId(Long imageFileId, SimpleEmployee employee) {
		// The service is looked up on every call rather than held in a field, so the class keeps
		// no state of its own.
		PrintFileService printFileService = WeaverSpringContext.getBean(PrintFileService.class);
		return printFileService.findFileDataByImageFileId(imageFileId, employee);
	}
	
	public static FileData findFileDataByFileId(Long fileId, SimpleEmployee employee) {
		PrintFileService printFileService = WeaverSpringContext.getBean(PrintFileService.class);
		FileData smallImageFileByFieldId = printFileService.findSmallImageFileByFieldId(fileId, employee);
		// Only when the small-image lookup yields null is the same id retried as an image-file id;
		// null from both is returned.
		if(smallImageFileByFieldId == null) {
			smallImageFileByFieldId = printFileService.findFileDataByImageFileId(fileId, employee);
		}
		return smallImageFileByFieldId;
	}
	
	/**
	 * Goes straight to the service's file-id lookup, with no small-image attempt or fallback.
	 */
	public static FileData findFileDataByFileIdNew(Long fileId, SimpleEmployee employee) {
		PrintFileService printFileService = WeaverSpringContext.getBean(PrintFileService.class);
		return printFileService.findFileDataByFileId(fileId, employee);
	}
}
