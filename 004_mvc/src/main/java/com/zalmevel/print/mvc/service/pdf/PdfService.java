/*
 * Deprecated contract for listing the attachment fields a print fill request can use, resolved for
 * the given employee and possibly failing with PrintException.
 */
package com.zalmevel.print.mvc.service.pdf;

import com.zalmevel.print.bean.domain.field.PrintFieldInfo;
import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.teams.domain.user.SimpleEmployee;
import com.zalmevel.teams.print.exception.PrintException;

import java.util.List;

@Deprecated
public interface PdfService {

    List<PrintFieldInfo> listAttachmentField(PrintFillDto printFillDto, SimpleEmployee employee) throws PrintException;
}
