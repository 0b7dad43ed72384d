/*
 * Immutable request for YoyoChildUtils.dealLearnDataMapRule, which forwards it unchanged to
 * YoyoClient. It pairs an id and a list of items with the change to apply.
 */
package cn.calmebex.yoyolib.libs.bean.request;

import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo;
import cn.calmebex.yoyolib.libs.enums.MapSkuFeatModeType;

import java.util.List;

/**
 * A change to the learned features of the listed SKUs.
 */
public class DealLearnDataMapRuleRequest {
    private String id;
    private List<YoYoItemInfo> list;
    /**
     * MapSkuFeatModeType has one value, DELETE_SKU_FEATURE, so this is either that value or null.
     */
    private MapSkuFeatModeType mode;

    public DealLearnDataMapRuleRequest(String id, List<YoYoItemInfo> list, MapSkuFeatModeType mode) {
        this.id = id;
        this.list = list;
        this.mode = mode;
    }

    public String getId() {
        return id;
    }

    public List<YoYoItemInfo> getList() {
        return list;
    }

    public MapSkuFeatModeType getMode() {
        return mode;
    }
}
