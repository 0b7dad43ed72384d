/*
 * Base for the XML requests, adding an optional WorkGuid element that is simply left out while
 * null.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import org.simpleframework.xml.Element;

public class BaseReq {
    @Element(name = "WorkGuid", required = false)
    protected String workGuid;

    public void setWorkGuid(String workGuid) {
        this.workGuid = workGuid;
    }

    public String getWorkGuid() {
        return workGuid;
    }
}
