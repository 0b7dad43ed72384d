/*
 * Looks up string settings by key and reads them as text, integers or flags; getInt and isTrue
 * both read through getValue. Instances come from the nested Builder, which collects the pairs and
 * hands its own map to the new SystemVO.
 */
package com.zaldarel.szpos.data.vo;

import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Maps;

import java.io.Serializable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemVO implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(SystemVO.class);
    private Map<String,String> kvmap;

    public String getValue(String key) {
        return kvmap.get(key);
    }

    /**
     * Integer.valueOf throws on a missing key (null) or on text such as "abc". The exception is
     * caught and logged, and -9999 comes back instead. For example, "12" gives 12.
     */
    public Integer getInt(String key) {
        String value = getValue(key);
        try {
            return Integer.valueOf(value);
        } catch (Exception e) {
            logger.error("获取整型系统属性失败，配置：{}的原始内容为：{}，默认返回：-9999",key,value);
            return -9999;
        }
    }

    /**
     * Because -9999 marks failure, a stored "-9999" also returns def.
     */
    public Integer getInt(String key,int def) {
        int result = getInt(key);
        return result != -9999? result:def;
    }

    /**
     * "y" or "Y" counts as true here, and any other value is left to Boolean.parseBoolean.
     */
    public boolean isTrue(String key) {
        String value = getValue(key);
        // Y 就是 true
        if(StrKit.equalsIgnoreCase("Y",value)) {
            return true;
        }
        return Boolean.parseBoolean(value);
    }

    public static class Builder {
        private Map<String,String> kvmap = Maps.newMap();

        Builder() {}

        public Builder setValue(String key, String value) {
            // putIfAbsent keeps the first value given for a key, and later calls for that key are
            // ignored.
            kvmap.putIfAbsent(key,value);
            return this;
        }
        public SystemVO build() {
            SystemVO systemVO = new SystemVO();
            // The built object shares this map, so keys added to the builder afterwards become
            // visible through that SystemVO.
            systemVO.kvmap = kvmap;
            return systemVO;
        }
    }

    public static Builder builder() {
        return new SystemVO.Builder();
    }
}
