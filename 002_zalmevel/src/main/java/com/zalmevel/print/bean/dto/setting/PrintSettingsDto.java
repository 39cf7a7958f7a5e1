/*
 * Empty serializable type that declares no state beyond its serialization version id.
 */
package com.zalmevel.print.bean.dto.setting;

import java.io.Serializable;

/**
 * <p>打印设置dto</p >
 * 
 */
public class PrintSettingsDto implements Serializable {
    private static final long serialVersionUID = 1997485361338312428L;

}
