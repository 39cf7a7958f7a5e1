/*
 * Wraps the bookmark relation list for one template so it can sit as a value in the migration
 * DTO's template-ID map; Lombok supplies the constructors and accessors.
 */
package com.zalmevel.print.bean.dto.migrate;

import com.zalmevel.print.bean.domain.template.word.bookmark.PrtBookmarkRelation;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:模板对应的业务数据
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PrtTemplateAssociateData implements Serializable {
    private static final long serialVersionUID = 3502013906126664579L;

    /**
     * 书签关联的数据
     */
    private List<PrtBookmarkRelation> bmRelationList;
}
