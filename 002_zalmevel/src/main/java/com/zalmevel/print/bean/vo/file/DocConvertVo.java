package com.zalmevel.print.bean.vo.file;

public class DocConvertVo {

}
