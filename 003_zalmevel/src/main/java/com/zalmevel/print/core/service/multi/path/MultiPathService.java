/*
 * Declares accessors for the primary domain and for the front and back URLs and domains.
 */
package com.zalmevel.print.core.service.multi.path;

public interface MultiPathService {

    String getPrimaryDomain();

    String getFrontUrl();

    String getBackUrl();

    String getAllBackUrl();

    String getFrontDomain();

    String getBackDomain();
}
