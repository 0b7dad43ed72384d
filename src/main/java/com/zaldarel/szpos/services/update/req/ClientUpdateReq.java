/*
 * Request bean for the "/pos/biz/checkUpdate" endpoint, paired by its @API annotation with
 * ClientUpdateRes and marked @SignRequired. It holds five plain version and type strings that are
 * stored by the setters and returned by the getters without any checks. Any of them is null if it
 * was never set.
 */
package com.zaldarel.szpos.services.update.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.update.res.ClientUpdateRes;

@API(value = "/pos/biz/checkUpdate", type = ClientUpdateRes.class)
@SignRequired
public class ClientUpdateReq extends BaseReq {

    // 版本编号
    private String versionNo;
    //  核心组件版本
    private String coreVersion;
    // 组件版本,刷脸SDK
    private String faceScanVersion;
    /**
     * These are the same two fields AffairsUpdateReq carries, sent here alongside the version
     * number and the core and face-scan component versions.
     */
    private String affairsVersion;
    private String clientType;

    public void setAffairsVersion(String affairsVersion) {
        this.affairsVersion = affairsVersion;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCoreVersion(String coreVersion) {
        this.coreVersion = coreVersion;
    }

    public void setFaceScanVersion(String faceScanVersion) {
        this.faceScanVersion = faceScanVersion;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public String getCoreVersion() {
        return coreVersion;
    }

    public String getFaceScanVersion() {
        return faceScanVersion;
    }

    public String getAffairsVersion() {
        return affairsVersion;
    }

    public String getClientType() {
        return clientType;
    }
}
