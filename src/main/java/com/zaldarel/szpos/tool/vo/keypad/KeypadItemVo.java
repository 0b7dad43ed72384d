/*
 * Holds one keypad shortcut binding: the key code and key name, the action code bound to it, a
 * display name and whether the key is disabled. Gson fills only the non-transient fields (code,
 * name, forbidden) from stored JSON. The key code and action name are therefore set afterwards by
 * the caller, as KeypadVO does from the map key. reset then copies an update onto an existing
 * item.
 */
package com.zaldarel.szpos.tool.vo.keypad;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zaldarel.szpos.config.KeypadAction;

public class KeypadItemVo {

    @SerializedName("code")
    public String actionCode;
    // 快捷键名称
    @SerializedName("name")
    public transient String keyName;
    // 快捷键的值
    public transient int keyCode;
    // 快捷键动作名称 （可以是动作名称，也可以是自定义名称）
    public String name;
    public transient String actionName;
    @SerializedName("forbidden")
    // 是否禁用
    public boolean disable;

    // setter
    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public KeypadItemVo() {
    }

    public KeypadItemVo(int keyCode, String name, String keyName, String actionCode, String actionName,
                        boolean disable) {
        this.keyCode = keyCode;
        this.name = name;
        this.keyName = keyName;
        this.actionCode = actionCode;
        this.actionName = actionName;
        this.disable = disable;
    }

    /**
     * Builds an unbound placeholder: no action code and disabled, with name and action name left
     * null.
     */
    public KeypadItemVo(int keyCode, String keyName) {
        this.keyCode = keyCode;
        this.keyName = keyName;
        this.actionCode = null;
        this.disable = true;
    }

    /**
     * 自动忽略空操作
     */
    public void reset(KeypadItemVo updatedVo, String defaultAction) {
        // A null update leaves the item untouched. Only the action code and disabled flag are
        // copied from it, so the key code, key name and name of this item stay as they are.
        if (updatedVo == null) {
            return;
        }
        this.actionCode = updatedVo.getActionCode();
        this.actionName = defaultAction;
        this.disable = updatedVo.isDisable();
        // When the update is disabled and defaultAction is null or empty, the label comes from
        // KeypadAction by this item's key code instead of staying empty.
        if (disable && TextUtils.isEmpty(defaultAction)) {
            this.actionName = KeypadAction.disableBtnName(this.keyCode);
        }
    }

    public  String getActionName() {
        // Empty action names are reported as null, so callers need only a null check.
        return TextUtils.isEmpty(actionName) ? null : actionName ;
    }


    public int getKeyCode() {
        return keyCode;
    }

    public String getName() {
        return name;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getActionCode() {
        return actionCode;
    }

    public boolean isDisable() {
        return disable;
    }
}
