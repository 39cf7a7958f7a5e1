package com.zalmevel.print.bean.domain.word;

public class WordBmBean {

}
