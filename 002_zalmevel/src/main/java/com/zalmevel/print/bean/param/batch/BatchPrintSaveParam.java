package com.zalmevel.print.bean.param.batch;

public class BatchPrintSaveParam {

}
