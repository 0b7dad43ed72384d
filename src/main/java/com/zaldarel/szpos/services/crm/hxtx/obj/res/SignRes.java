/*
 * Sign-in reply mapped from an OutputParameter XML root; @Decryption marks it for DES decryption,
 * and strict = false ignores any other elements.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.res;

import com.zaldarel.szpos.posbiz.annotation.DecryType;
import com.zaldarel.szpos.posbiz.annotation.Decryption;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**描述：签到
*/
@Decryption(decry= DecryType.DES)
@Root(name = "OutputParameter",strict = false)
public class SignRes {
    /**
     * Required by default, so a reply without WorkGuid fails to parse instead of leaving the field
     * null.
     */
    @Element(name = "WorkGuid")
    private String workGuid;

    public void setWorkGuid(String workGuid) {
        this.workGuid = workGuid;
    }

    public String getWorkGuid() {
        return workGuid;
    }
}
