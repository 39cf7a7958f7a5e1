package com.zalmevel.print.core.service.pdf;

import com.zalmevel.print.bean.domain.pdf.PrintPdfDTO;
import com.zalmevel.print.bean.domain.pdf.PrintPdfDataVO;
import com.zalmevel.teams.domain.user.SimpleEmployee;

/**
 * Deprecated contract. Its only method, execute, is not annotated, so callers see the deprecation
 * only through this type.
 */
@Deprecated
public interface PrintPdfService {

    /**
     * 执行打印
     *
     * @param printPdfDto 打印信息
     * @param user        当前用户
     * @return 打印信息
     */
    PrintPdfDataVO execute(PrintPdfDTO printPdfDto, SimpleEmployee user);
}
