/*
 * Describes one payment tool: its codes, names, display flags, icons and a map of extra settings.
 * Outside code can only get an instance from the nested Builder, whose build() turns Y/N strings
 * into booleans, turns byte icons into Base64 text and hands over its settings map. Typed getters
 * read that map by key, parsing integers and longs with a -9999 fallback and flags from Y or true.
 * Child tools of a group payment are added later with addGroupPay and kept in a transient list
 * that Java serialization skips.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.codec.Base64;
import com.zaldarel.szpos.utils.collections.Lists;

import java.beans.Transient;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 支付工具信息
 */
public class PayModeVO implements Serializable {
    /**
     * Records parse failures from getInt and getLong; being static, it is not part of the
     * serialized state.
     */
    private static final Logger logger = LoggerFactory.getLogger(PayModeVO.class);
    /**
     * 支付工具本地编码
     */
    private String payCode;
    /**
     * 支付工具名称
     */
    private String payName;
    /**
     * ERP支付方式编号
     */
    private String erpCode;
    /**
     * ERP支付方式名称
     */
    private String erpName;
    /**
     * ERP支付类型编号
     */
    private String typeCode;
    /**
     * 是否显示在支付界面
     */
    private boolean showUi;
    /**
     * 是否调用外部接口
     */
    private boolean callAPI;
    /**
     * 是否可找零
     */
    private boolean canRef;
    /**
     * 是否可找外币
     */
    private boolean canChange;
    /**
     * 是否可抹零
     */
    private boolean canMoLing;
    /**
     * 支付工具显示的优先级
     */
    private Integer priority;
    /**
     * 支付图标
     */
    private String iconBase64Str;

    /**
     * 自助机显示的支付图标
     */
    private String selfPayIconBase64Str;

    /**
     * 支付方式分类
     */
    private String modeCat;
    /**
     * 支付工具的特殊配置（支持根据参数Key获取该参数）
     */
    private Map<String, String> params;

    /**
     * 指定处理本支付方式的单据类型
     */
    private String salType;

    /**
     * 是否组合支付
     */
    private boolean payGroupFlag;

    /**
     * 子支付工具列表
     */
    private transient List<PayModeVO> groupList;

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    public String getErpCode() {
        return erpCode;
    }

    public String getErpName() {
        return erpName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public boolean isShowUi() {
        return showUi;
    }

    public void setShowUi(boolean showUi) {
        this.showUi = showUi;
    }

    public boolean isCallAPI() {
        return callAPI;
    }

    public boolean isCanRef() {
        return canRef;
    }

    public boolean isCanChange() {
        return canChange;
    }

    public boolean isCanMoLing() {
        return canMoLing;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getIconBase64Str() {
        return iconBase64Str;
    }

    public String getSelfPayIconBase64Str() {
        return selfPayIconBase64Str;
    }

    public String getModeCat() {
        return modeCat;
    }

    public String getSalType() {
        return salType;
    }

    public boolean isPayGroupFlag() {
        return payGroupFlag;
    }

    public List<PayModeVO> getGroupList() {
        return groupList;
    }

    /**
     * Private, so outside code can only get instances from Builder.build(); fields that build()
     * does not assign stay null or false.
     */
    private PayModeVO() {
    }

    /**
     * @param key 支付工具特殊配置的Key值
     * @return 支付工具特殊配置的Value值
     */
    public String getParam(String key) {
        // Looks the key up in the map handed over by the builder, so a missing key returns null.
        // params must be non-null, which holds unless the builder was given setParams(null).
        return params.get(key);
    }

    /**
     * java.beans.Transient flags this as a derived property, so bean encoders that honor it skip
     * it.
     */
    @Transient
    public List<String> getShowPayIcons() {
        // The ystPayShowIcon setting is expected to hold a JSON array of strings; for example
        // ["a","b"] yields a two-element list.
        String showIcons = params.get("ystPayShowIcon");
        // When StrKit reports the setting as missing or empty, an empty list is returned and no
        // parsing is tried.
        if (StrKit.isEmpty(showIcons)) {
            return Lists.newEmptyList();
        }
        return JSON.parseArray(showIcons).toJavaList(String.class);
    }

    @Transient
    public String getTransferPayCode() {
        return params.get("transferPayCode");
    }

    /**
     * @param key 支付工具特殊配置的Key值
     * @return 将Value值转换为整型返回
     */
    public Integer getInt(String key) {
        // Integer.valueOf throws on null or non-numeric text, and any exception is logged and
        // turned into -9999. For example "12" gives 12, while "abc" or a missing key gives -9999.
        String param = getParam(key);
        try {
            return Integer.valueOf(param);
        } catch (Exception e) {
            logger.error("获取整型配置失败，配置：" + key + " 的原始内容为：" + param);
            return -9999;
        }
    }

    /**
     * Returns defaultValue when the setting is missing or cannot be parsed. The sentinel is
     * compared by value, so a setting that really reads -9999 also yields defaultValue. For
     * example "5" gives 5, and "x" with default 3 gives 3.
     */
    public Integer getInt(String key, int defaultValue) {
        int intValue = getInt(key);
        return intValue != -9999 ? intValue : defaultValue;
    }

    public Long getLong(String key) {
        String param = getParam(key);
        try {
            // Follows the same sentinel rule as getInt, using -9999L; no overload takes a default.
            return Long.valueOf(param);
        } catch (Exception e) {
            logger.error("获取整型配置失败，配置：" + key + " 的原始内容为：" + param);
            return -9999L;
        }
    }

    /**
     * @param key 支付工具特殊配置的Key值
     * @return 支付工具特殊配置转换为Boolean类型返回，若配置为Y则转换为true
     */
    public boolean isTrue(String key) {
        // "Y" in any case gives true. Otherwise Boolean.parseBoolean accepts only "true" ignoring
        // case, so "N", "1", "yes" or a missing key give false.
        String param = getParam(key);
        if (StrKit.equalsIgnoreCase("Y", param)) {
            return Boolean.TRUE;
        } else {
            return Boolean.parseBoolean(param);
        }
    }

    /**
     * Creates the child list on first use, including after deserialization, since the transient
     * list comes back null. No duplicate check is made, so the same tool can be appended more than
     * once.
     */
    public void addGroupPay(PayModeVO vo) {
        if (Lists.isEmpty(groupList)) {
            groupList = new ArrayList<>();
        }
        groupList.add(vo);
    }

    /**
     * 获取建造者
     *
     * @return 建造者
     */
    public static PayModeVO.Builder builder() {
        // Each call returns a new Builder with its own empty settings map.
        return new PayModeVO.Builder();
    }

    /**
     * 建造者类
     */
    public static class Builder {
        /**
         * 支付工具的参数集合
         */
        private Map<String, String> params = new HashMap<>();
        /**
         * 支付工具本地编码
         */
        private String payCode;
        /**
         * 支付工具名称
         */
        private String payName;
        /**
         * ERP支付方式编号
         */
        private String erpCode;
        /**
         * ERP支付方式名称
         */
        private String erpName;
        /**
         * ERP支付类型编号
         */
        private String typeCode;
        /**
         * 是否显示在支付界面（Y/N）
         */
        private String shownOnUI;
        /**
         * 是否调用外部接口（Y/N）
         */
        private String callAPI;
        /**
         * 是否可找零（Y/N）
         */
        private String canRef;
        /**
         * 是否可找外币（Y/N）
         */
        private String canChange;
        /**
         * 是否可抹零（Y/N）
         */
        private String canMoLing;
        /**
         * 支付工具显示的优先级
         */
        private Integer priority;
        /**
         * 支付图标
         */
        private byte[] payIcon;

        /**
         * 自助机显示的支付图标
         */
        private byte[] selfPayIcon;


        /**
         * 支付方式分类
         */
        private String modeCat;

        /**
         * Passed straight through as a boolean, unlike the Y/N string flags.
         */
        private boolean payGroupFlag;

        /**
         * Like the other setters, it stores the raw value and returns this for chaining; the Y/N
         * strings are only read in build().
         */
        public PayModeVO.Builder setCallAPI(String callAPI) {
            this.callAPI = callAPI;
            return this;
        }

        public PayModeVO.Builder setCanChange(String canChange) {
            this.canChange = canChange;
            return this;
        }

        public PayModeVO.Builder setCanMoLing(String canMoLing) {
            this.canMoLing = canMoLing;
            return this;
        }

        public PayModeVO.Builder setCanRef(String canRef) {
            this.canRef = canRef;
            return this;
        }

        public PayModeVO.Builder setErpCode(String erpCode) {
            this.erpCode = erpCode;
            return this;
        }

        public PayModeVO.Builder setErpName(String erpName) {
            this.erpName = erpName;
            return this;
        }

        public PayModeVO.Builder setModeCat(String modeCat) {
            this.modeCat = modeCat;
            return this;
        }

        /**
         * Replaces the default map. build() hands this same map object to the instance, so later
         * addParams calls on this builder also change the built tool's settings.
         */
        public PayModeVO.Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public PayModeVO.Builder setPayCode(String payCode) {
            this.payCode = payCode;
            return this;
        }

        public PayModeVO.Builder setPayGroupFlag(boolean payGroupFlag) {
            this.payGroupFlag = payGroupFlag;
            return this;
        }

        /**
         * Raw bytes are kept here and only encoded when build() runs.
         */
        public PayModeVO.Builder setPayIcon(byte[] payIcon) {
            this.payIcon = payIcon;
            return this;
        }

        public PayModeVO.Builder setPayName(String payName) {
            this.payName = payName;
            return this;
        }

        public PayModeVO.Builder setPriority(Integer priority) {
            this.priority = priority;
            return this;
        }

        public PayModeVO.Builder setSelfPayIcon(byte[] selfPayIcon) {
            this.selfPayIcon = selfPayIcon;
            return this;
        }

        public PayModeVO.Builder setShownOnUI(String shownOnUI) {
            this.shownOnUI = shownOnUI;
            return this;
        }

        public PayModeVO.Builder setTypeCode(String typeCode) {
            this.typeCode = typeCode;
            return this;
        }

        /**
         * 通过建造者模式,创建支付工具实例
         *
         * @return 支付工具实例
         */
        public PayModeVO build() {
            // Each call creates a fresh instance, but every instance built from one builder shares
            // that builder's params map.
            PayModeVO vo = new PayModeVO();
            vo.payCode = this.payCode;
            vo.payName = this.payName;
            vo.erpCode = this.erpCode;
            vo.erpName = this.erpName;
            vo.typeCode = this.typeCode;
            // A null icon becomes an empty string, so both icon getters return "" rather than null
            // when no bytes were given.
            vo.iconBase64Str = Objects.isNull(payIcon) ? "" : Base64.getEncoder().encodeToString(payIcon);
            vo.selfPayIconBase64Str = Objects.isNull(selfPayIcon) ? "" : Base64.getEncoder().encodeToString(selfPayIcon);
            // Only the exact uppercase "Y" gives true; "y", "N" or null give false, which is
            // stricter than isTrue.
            vo.showUi = StrKit.equals("Y", shownOnUI);
            vo.callAPI = StrKit.equals("Y", callAPI);
            vo.canRef = StrKit.equals("Y", canRef);
            vo.canChange = StrKit.equals("Y", canChange);
            vo.canMoLing = StrKit.equals("Y", canMoLing);
            vo.priority = this.priority;
            // The map is assigned by reference, not copied.
            vo.params = this.params;
            vo.modeCat = this.modeCat;
            vo.payGroupFlag = this.payGroupFlag;
            return vo;
        }

        /**
         * 往建造者中添加支付工具参数
         *
         * @param key   参数Key
         * @param value 参数Value
         */
        public void addParams(String key, String value) {
            // Writes into the current map, so keys added before a later setParams call are lost.
            // The map must also be non-null.
            this.params.put(key, value);
        }
    }

}
