/*
 * Request for YoyoClient.updateSkuStatus, forwarded unchanged by YoyoChildUtils. It holds the
 * items and whether to update or delete them. Both fields are null until set.
 */
package cn.calmebex.yoyolib.libs.bean.request;

import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo;
import cn.calmebex.yoyolib.libs.enums.SkuStatusType;

import java.util.List;

public class UpdateSkuRequest {
    private List<YoYoItemInfo> list;
    private SkuStatusType type;

    public List<YoYoItemInfo> getList() {
        return list;
    }

    public void setList(List<YoYoItemInfo> list) {
        this.list = list;
    }

    public SkuStatusType getType() {
        return type;
    }

    public void setType(SkuStatusType type) {
        this.type = type;
    }
}
