package com.zalmevel.print.bean.domain.template;

import com.zalmevel.teams.domain.user.SimpleEmployee;
import java.util.Date;
import lombok.Data;

@Data
public class AttachmentConfig {
    private Long fieldId;
    private Integer repetition;
    private Date createTime;
    private SimpleEmployee creator;
    private int deleteType;
    private Long id;
    private Long templateId;
    private String tenantKey;
}
