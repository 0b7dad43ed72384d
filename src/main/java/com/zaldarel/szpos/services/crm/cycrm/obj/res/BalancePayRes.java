/*
 * Maps the XML reply to a balance payment and turns its status_before_perform value into a pass or
 * fail flag for callers; unknown elements are skipped because the root is not strict.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.res;

import com.zaldarel.szpos.utils.StrKit;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "bfcrm_resp", strict = false)
public class BalancePayRes extends BaseRes {

    @Element(name = "status_before_perform", required = false)
    private String statusBeforePerform;

    public void setStatusBeforePerform(String statusBeforePerform) {
        this.statusBeforePerform = statusBeforePerform;
    }

    public String getStatusBeforePerform() {
        return statusBeforePerform;
    }

    /**
     * True only when status_before_perform reads exactly "prepared"; any other text gives false.
     */
    public boolean isPaySuccess() {
        return StrKit.equals(statusBeforePerform, "prepared");
    }
}
