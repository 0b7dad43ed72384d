/*
 * Turns a JSON envelope into a dispatchable command. parse reads msgType and message from the
 * envelope, getSonClass maps the type to a concrete command class, and the message body is parsed
 * into that class. The caller then invokes parse(MsgCallback) on the result to route it to the
 * matching callback method.
 */
package com.zaldarel.szpos.vo.miniapp.s2m;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.secdisplay.BaseMsg;
import com.zaldarel.szpos.secdisplay.BaseMsgParser;

import java.util.LinkedHashMap;
import java.util.Map;

public class MsgFactory {

    /**
     * Maps msgType to command class; it is filled on the first getSonClass call and keeps
     * insertion order.
     */
    private final Map<String, Class<?>> link = new LinkedHashMap<>();

    /**
     * parse
     *
     * @param msg msg
     * @return BaseMsgParser
     */
    public BaseMsgParser parse(String msg) {
        // Null or empty input gives null without attempting any JSON parsing.
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        // The envelope is read as a plain BaseMsg first, because msgType alone decides which class
        // the body becomes.
        BaseMsg baseMgs = JSON.parseObject(msg, BaseMsg.class);
        if (baseMgs == null || TextUtils.isEmpty(baseMgs.getMsgType())) {
            return null;
        }
        Class<?> sonClass = getSonClass(baseMgs.getMsgType());
        Object parseObject = JSON.parseObject(baseMgs.getMessage(), sonClass);
        // A null result here means there was no usable body; for example, an exitMiniApp envelope
        // with no message still yields a TinyAppDiedCmd.
        if (parseObject == null) {
            // no message body: fall back to a default instance of the command class
            try {
                // Any exception from creating the instance is swallowed, so the method then
                // returns null.
                parseObject = Class.forName(sonClass.getName()).newInstance();
            } catch (Exception ignore) {
            }
        }
        return (BaseMsgParser) parseObject;
    }

    /**
     * getSonClass
     *
     * @param msgType msgType
     * @return Class<?>
     */
    public Class<?> getSonClass(String msgType) {
        if (TextUtils.isEmpty(msgType)) {
            return null;
        }
        // Both vipSignCard and vipLoginAlipay map to ZFBVipSignCmd; any type not listed returns
        // null.
        if (link.isEmpty()) {
            link.put("vipSignCard", ZFBVipSignCmd.class);
            link.put("vipLoginAlipay", ZFBVipSignCmd.class);
            link.put("vipRegisterAlipay", ZFBVipRegisterCmd.class);
            link.put("facepaySubmit", FacepayCmd.class);
            link.put("config", ConfigCmd.class);
            link.put("exitMiniApp", TinyAppDiedCmd.class);
        }
        return link.get(msgType);
    }

}
