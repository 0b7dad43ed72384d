/*
 * Wraps a keyboard setting with three strings: the value and default value are JSON objects keyed
 * by key code, and the optional field is a JSON list of selectable actions. Each getter parses its
 * source string on first call and caches the result. reset clears all three caches, so the next
 * getter calls parse again; this is needed after the underlying strings change. getOptNameFromCode
 * reads an action's display name from the parsed option map.
 */
package com.zaldarel.szpos.tool.vo.keypad;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zaldarel.szpos.data.vo.KeyboardVO;
import com.zaldarel.szpos.tool.GsonUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * 由于快捷键的配置值 值为Json字符串，且不是列表类型，需要自定义实体类
 */
public class KeypadVO extends KeyboardVO {

    // 本地配置
    private LinkedHashMap<String, KeypadItemVo> localSet;
    // 默认配置
    private HashMap<String, KeypadItemVo> dftSet;
    // 快捷键代码 - 名称
    private LinkedHashMap<String, String> opts;

    private boolean keyIsAsc = true;

    /**
     * A null source leaves all three strings unset, so each getter then returns null.
     */
    public KeypadVO(KeyboardVO vo) {
        if (vo != null) {
            this.setValue(vo.getValue());
            this.setDefaultValue(vo.getDefaultValue());
            this.setOptional(vo.getOptional());
        }
    }

    public LinkedHashMap<String, KeypadItemVo> getLocalSet() {
        // A parse that yields no object leaves the cache null, so the next call tries again.
        if (this.localSet == null && getValue() != null) {
            JsonObject obj = GsonUtil.strToObj(getValue());
            if (obj != null) {
                this.localSet = new LinkedHashMap<>();
                Set<String> strings = obj.keySet();
                for (String key :
                        strings) {
                    KeypadItemVo vo = GsonUtil.fromStr(obj.get(key), KeypadItemVo.class);
                    if (vo == null) {
                        continue;
                    }
                    // The key code is transient and not read by Gson, so it is taken from the JSON
                    // key. A key that is not an integer makes Integer.parseInt throw
                    // NumberFormatException.
                    vo.setKeyCode(Integer.parseInt(key));
                    if (keyIsAsc) {
                        // The LinkedHashMap keeps the entries in the order the JSON object lists
                        // them.
                        localSet.put(key, vo);
                    } else {
                        localSet.put(vo.getActionName(), vo);
                    }

                }
            }
        }
        return localSet;
    }

    public void setLocalSet(LinkedHashMap<String, KeypadItemVo> localSet) {
        this.localSet = localSet;
    }

    public HashMap<String, KeypadItemVo> getDftSet() {
        if (this.dftSet == null && getDefaultValue() != null) {
            JsonObject obj = GsonUtil.strToObj(getDefaultValue());
            if (obj != null) {
                this.dftSet = new HashMap<>();
                Set<String> strings = obj.keySet();
                for (String key :
                        strings) {
                    KeypadItemVo vo = GsonUtil.fromStr(obj.get(key), KeypadItemVo.class);
                    if (vo == null) {
                        continue;
                    }
                    // Unlike the local set, default items keep keyCode 0, because no key code is
                    // assigned here.
                    if (keyIsAsc) {
                        dftSet.put(key, vo);
                    } else {
                        dftSet.put(vo.getActionName(), vo);
                    }

                }
            }
        }
        return dftSet;
    }

    public void setDftSet(HashMap<String, KeypadItemVo> dftSet) {
        this.dftSet = dftSet;
    }

    public LinkedHashMap<String, String> getOpts() {
        if (this.opts == null && getDefaultValue() != null) {
            List<KeyOptItemVo> list = GsonUtil.strToList(getOptional(), KeyOptItemVo.class);
            if (list != null) {
                this.opts = new LinkedHashMap<>();
                // The null key is inserted first, so the undefined entry heads the iteration
                // order. A later option with a repeated value overwrites the earlier name but
                // keeps the first position.
                this.opts.put(null, "未定义");
                for (KeyOptItemVo vo :
                        list) {
                    if (vo == null) {
                        continue;
                    }
                    this.opts.put(vo.getValue(), vo.getName());
                }
            }
        }
        return opts;
    }

    public void setOpts(LinkedHashMap<String, String> opts) {
        this.opts = opts;
    }

    public void reset() {
        setOpts(null);
        setDftSet(null);
        setLocalSet(null);
    }

    public String getOptNameFromCode(String code) {
        // Null or empty codes return null before any parsing, so the null-key entry is never
        // returned from here.
        if (!TextUtils.isEmpty(code) && getOpts() != null && getOpts().containsKey(code)) {
            return getOpts().get(code);
        }
        return null;
    }

}
