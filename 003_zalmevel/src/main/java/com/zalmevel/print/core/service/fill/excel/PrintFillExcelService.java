/*
 * Declares filling an Excel template from a string key-value map for an employee, returning either
 * a new file with the given suffix or the bytes.
 */
package com.zalmevel.print.core.service.fill.excel;

import com.zalmevel.print.bean.dto.fill.PrintFillDto;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.io.File;
import java.util.Map;

public interface PrintFillExcelService {
    File fillFile(PrintFillDto printFillDto, String suffix, File file,  Map<String, String> dataMap, SimpleEmployee employee);

    byte[] fillFileByte(PrintFillDto printFillDto, File file,  Map<String, String> dataMap, SimpleEmployee employee);
}
