/*
 * Wraps a terminal's configuration as a name-to-text map, plus a takeout configuration and a
 * version number, and reads typed values from it. Every typed reader goes through getConf and
 * turns a blank or unparsable value into a fallback. Integers fall back to -9999 or a caller
 * default, flags to false or a default, and JSON reads to null or an empty list, with parse
 * failures logged. Instances come from the Builder, which keeps the first value given for each
 * name and sets the version to 1 when none was given.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.orm.db.TakeOutConfigDB;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.collections.Maps;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DevConfVO implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(DevConfVO.class) ;

    private Map<String, String> devConf;
    /**
     * Transient, so Java serialization drops it and a deserialized object reports isOpenTakeOut as
     * false.
     */
    private transient TakeOutConfigDB takeOutConfig;
    private Integer version;

    public Map<String, String> getDevConf() {
        return devConf;
    }

    public TakeOutConfigDB getTakeOutConfig() {
        return takeOutConfig;
    }

    public Integer getVersion() {
        return version;
    }

    public String getConf(String confName) {
        // devConf is null on an instance made with new rather than through the builder, and then
        // this throws NullPointerException.
        return devConf.get(confName);
    }

    public String getConf(String confName, String defaultValue) {
        return StrKit.defaultIfBlank(getConf(confName), defaultValue);
    }

    /** 配置缺失或不是整数时返回 -9999 */
    public Integer getInt(String confName) {
        String value = getConf(confName);
        // Integer.valueOf rejects both null and non-numeric text, and both cases end in the catch.
        try {
            return Integer.valueOf(value);
        } catch (Exception ex) {
            return -9999;
        }
    }

    public Integer getInt(String confName, int defaultVal) {
        int value = getInt(confName);
        // A stored value of "-9999" cannot be told apart from a missing one and also yields
        // defaultVal. Example: "abc" with default 5 gives -9999, then 5.
        if (value != -9999) {
            return value;
        }
        return defaultVal;
    }

    public boolean isTrue(String confName) {
        String value = getConf(confName);
        // "Y" in any case is true. Otherwise Boolean.parseBoolean accepts only "true", ignoring
        // case, so "N", "1" or a missing value give false.
        if (StrKit.equalsIgnoreCase("Y", value)) {
            return true;
        }
        return Boolean.parseBoolean(value);
    }

    public boolean isTrue(String confName, boolean defaultVal) {
        String value = getConf(confName);
        // Blank values take the default; otherwise the lookup is repeated inside isTrue(String).
        if (StrKit.isBlank(value)) {
            return defaultVal;
        }
        return isTrue(confName);
    }

    public <T> T getObject(String confName, Class<T> cls) {
        String value = getConf(confName);
        if (StrKit.isBlank(value)) {
            return null;
        }
        try {
            return JSON.parseObject(value, cls);
        } catch (Exception ex) {
            log.error("获取收款机配置失败，配置项：" + confName + ", 原始内容为：" + value + ", 不是有效的JSON格式, 不能转化为：" + cls.getName());
            return null;
        }
    }

    public <T> List<T> getList(String confName, Class<T> cls) {
        String value = getConf(confName);
        if (StrKit.isBlank(value)) {
            return Lists.newEmptyList();
        }
        try {
            return JSON.parseArray(value, cls);
        } catch (Exception ex) {
            log.error("获取收款机配置失败，配置项：" + confName + ", 原始内容为：" + value + ", 不是有效的JSON Array格式, 不能转化为：List<"+cls.getSimpleName()+">");
            return Lists.newEmptyList();
        }
    }

    public JSONObject getJsonObject(String confName) {
        String value = getConf(confName);
        if (StrKit.isBlank(value)) {
            return null;
        }
        try {
            return JSON.parseObject(value);
        } catch (Exception ex) {
            log.error("获取收款机配置失败，配置项：" + confName + ", 原始内容为：" + value + ", 不是有效的JSON格式");
            return null;
        }
    }

    public boolean isOpenTakeOut() {
        return Objects.nonNull(this.takeOutConfig) && StrKit.equals(takeOutConfig.getStatus(), "A");
    }

    public boolean isInited(){
        return Maps.isNotEmpty(devConf);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder{

        private Map<String, String> devConf = Maps.newMap();
        private TakeOutConfigDB takeOutConfig;
        private Integer version;

        /**
         * Returns void, unlike the other builder setters, so it cannot be chained.
         */
        public void setVersion(Integer version) {
            this.version = version;
        }

        /**
         * Package-private; code outside this package gets a builder through DevConfVO.builder().
         */
        Builder(){}

        public Builder setDevConf(String confName, String confValue) {
            // putIfAbsent keeps the first value for a name: setDevConf("a", "1") followed by
            // setDevConf("a", "2") leaves "1".
            devConf.putIfAbsent(confName, confValue);
            return this;
        }

        public Builder setTakeOutConfig(TakeOutConfigDB takeOutConfig) {
            this.takeOutConfig = takeOutConfig;
            return this;
        }

        public DevConfVO build(){
            DevConfVO vo =  new DevConfVO();
            // A missing version is also written back to the builder as 1, so later builds from it
            // reuse that value.
            if (version == null) {
                version = 1;
            }
            vo.version = version;
            // The builder's map is shared rather than copied, so setDevConf calls made after
            // build() change the built object's configuration.
            vo.devConf = devConf;
            vo.takeOutConfig = takeOutConfig;
            return vo;
        }
    }
}
