package com.zalmevel.print.mvc.dto.mssage;

import lombok.Data;

@Data
public class PrtMqBaseMessage {
    private Long field;
}
