package com.zalmevel.print.bean.result.batch;

public class BatchPrintSaveResult {

}
