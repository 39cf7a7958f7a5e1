package com.zalmevel.print.bean.domain.template.word.bookmark;

import lombok.Data;

@Data
public class PrtBookmark {
    private String name;
}
