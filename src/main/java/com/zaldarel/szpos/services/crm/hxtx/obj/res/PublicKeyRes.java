/*
 * Holds the two key parts KEYE and KEYN, which Simple XML reads from a reply marked for BASE64
 * decoding; neither element sets required = false, so a reply lacking either one fails to
 * deserialize.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.res;

import com.zaldarel.szpos.posbiz.annotation.DecryType;
import com.zaldarel.szpos.posbiz.annotation.Decryption;

import org.simpleframework.xml.Element;

/**描述：获取公钥
*/
@Decryption(decry= DecryType.BASE64)
public class PublicKeyRes{
    @Element(name = "KEYE")
    private String keye;
    @Element(name = "KEYN")
    private String keyn;

    public void setKeye(String keye) {
        this.keye = keye;
    }

    public void setKeyn(String keyn) {
        this.keyn = keyn;
    }

    public String getKeye() {
        return keye;
    }

    public String getKeyn() {
        return keyn;
    }
}
