/*
 * Request bean for the "/pos/biz/affairsUpdate" endpoint. Its @API annotation names
 * AffairsUpdateRes as the reply type, and the class is marked @SignRequired. It carries only the
 * affairs version and client type strings, each null until set.
 */
package com.zaldarel.szpos.services.update.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.update.res.AffairsUpdateRes;

@API(value = "/pos/biz/affairsUpdate", type = AffairsUpdateRes.class)
@SignRequired
public class AffairsUpdateReq extends BaseReq {

    private String affairsVersion;
    private String clientType;

    public void setAffairsVersion(String affairsVersion) {
        this.affairsVersion = affairsVersion;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getAffairsVersion() {
        return affairsVersion;
    }

    public String getClientType() {
        return clientType;
    }
}
