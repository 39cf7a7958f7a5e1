package com.zalmevel.print.bean.domain.template;

import lombok.Data;

@Data
public class PrintStyle {
    private String layoutStyle;
}
