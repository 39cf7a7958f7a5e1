package com.zalmevel.common.batch.entity;

import lombok.Data;

/**
 * Stand-in for the platform's DocFileMessage: only the members that the print module calls.
 */
@Data
public class DocFileMessage {
    private Long zipfileId;
}
