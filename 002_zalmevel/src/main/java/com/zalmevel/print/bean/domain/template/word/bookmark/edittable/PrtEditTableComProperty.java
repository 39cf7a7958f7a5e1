package com.zalmevel.print.bean.domain.template.word.bookmark.edittable;

public class PrtEditTableComProperty {

}
