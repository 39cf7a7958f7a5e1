package com.zalmevel.print.bean.dto.form;

public class PrtFormDto {

}
