package com.zalmevel.print.bean.domain.pdf;

public class PrintPdfField {

}
