/*
 * Serves the primary domain from the primary.domain property and delegates the other front and
 * back URL and domain lookups to WeaMultipathConfigUtil.
 */
package com.zalmevel.print.core.service.multi.path;

import com.zalmevel.framework.spring.annotation.AopClass;
import com.zalmevel.multipath.utils.WeaMultipathConfigUtil;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
@AopClass
public class MultiPathServiceImpl implements MultiPathService {

    @Value("${primary.domain}")
    private String primaryDomain;

    @Override
    public String getPrimaryDomain() {
        return primaryDomain;
    }

    @Override
    public String getFrontUrl() {
        return WeaMultipathConfigUtil.getFrontUrl();
    }

    @Override
    public String getBackUrl() {
        return WeaMultipathConfigUtil.getBackUrl();
    }
    
    /**
     * Joins the two strings with no separator, so domain D and back URL /P give D/P; any slash
     * between them must come from the back URL.
     */
    @Override
    public String getAllBackUrl() {
        return getPrimaryDomain() + getBackUrl();
    }

    @Override
    public String getFrontDomain() {
        return WeaMultipathConfigUtil.getFrontDomain();
    }

    @Override
    public String getBackDomain() {
        return WeaMultipathConfigUtil.getBackDomain();
    }
}
