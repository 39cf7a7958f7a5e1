package com.zalmevel.print.bean.domain;

import lombok.Data;

@Data
public class PrtBaseEntity {
    private Long id;
}
