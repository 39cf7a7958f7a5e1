package com.zalmevel.ebuilder.designer.sdk.service;

import com.zalmevel.ebuilder.common.module.designer.entity.LayoutComponentEntity;
import java.util.List;

/**
 * Stand-in for the platform's LayoutComponentService: only the members that the print module calls.
 */
public interface LayoutComponentService {

    void fillProperty(List<LayoutComponentEntity> list);
}
