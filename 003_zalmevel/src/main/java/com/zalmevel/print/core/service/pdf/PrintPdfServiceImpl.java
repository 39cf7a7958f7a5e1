package com.zalmevel.print.core.service.pdf;

import com.zalmevel.print.bean.domain.pdf.PrintPdfDTO;
import com.zalmevel.print.bean.domain.pdf.PrintPdfDataVO;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Still registered as a Spring bean, so callers injecting PrintPdfService can receive this no-op
 * implementation.
 */
@Service
@Deprecated
public class PrintPdfServiceImpl implements PrintPdfService {

    private static final Logger log = LoggerFactory.getLogger(PrintPdfServiceImpl.class);

    /**
     * 执行打印（已废弃，不再执行任何操作）
     *
     * @param printPdfDto 打印信息
     * @param user        当前用户
     * @return 始终为 null
     */
    @Override
    public PrintPdfDataVO execute(PrintPdfDTO printPdfDto, SimpleEmployee user) {
        // The arguments are ignored and nothing is printed. Callers must handle a null result
        // rather than expect a PrintPdfDataVO.
        return null;
    }
}
