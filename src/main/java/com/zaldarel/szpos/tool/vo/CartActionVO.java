/*
 * Describes one cart action button or keypad key: its label, the value it sends, a badge count,
 * text colour, icon, and the list of scene codes in which it must be disabled. The query methods
 * test whether a given code is in that list. checkBtnEnableByScene recomputes and stores the
 * disable flag for one scene, and for the practice scene it reads the app's training-mode flag.
 */
package com.zaldarel.szpos.tool.vo;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.utils.Consts;

import java.util.List;

public class CartActionVO {

    /**
     * 按钮名称
     */
    public String name;
    /**
     * 矩阵键盘输入值
     */
    public String value;
    /**
     * 哪些场景下禁用该按钮该字段值从常量类中的 RefundTypeEnum + groupBuySale + practiceMode
     * + groupBuySale团购券核销
     */
    public List<String> disableScene;

    /**
     * 角标
     */
    public Integer count;

    /**
     * 文字颜色
     */
    public String color;

    /**
     * 键盘普通的文字显示
     */
    public String keyName;

    /**
     * 按钮是否禁用
     */
    private boolean disable;

    /**
     * 按钮的图标
     */
    private Drawable ico;

    public void setColor(String color) {
        this.color = color;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }
    public void setDisableScene(List<String> disableScene) {
        this.disableScene = disableScene;
    }

    public void setIco(Drawable ico) {
        this.ico = ico;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public CartActionVO() {
    }


    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public List<String> getDisableScene() {
        return disableScene;
    }

    public Integer getCount() {
        return count;
    }

    public String getColor() {
        return color;
    }

    public String getKeyName() {
        return keyName;
    }

    public boolean isDisable() {
        return disable;
    }

    public Drawable getIco() {
        return ico;
    }

    public CartActionVO(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Sets every field, including the private disable flag and icon, which otherwise change only
     * through their setters or checkBtnEnableByScene.
     */
    public CartActionVO(String name, String value, List<String> disableScene, Integer count, String color, String keyName, boolean disable, Drawable ico) {
        this.name = name;
        this.value = value;
        this.disableScene = disableScene;
        this.count = count;
        this.color = color;
        this.keyName = keyName;
        this.disable = disable;
        this.ico = ico;
    }

    /**
     * The badge shows only on the paused-order key with a count above zero; a null count hides it.
     */
    public boolean showCount() {
        if (isPausedOrder() && count != null && count > 0) {
            return true;
        }
        return false;
    }

    public boolean isPausedOrder() {
        // The literal comes first so that a null value gives false, and any letter case of
        // "menuAccess" matches.
        return "menuAccess".equalsIgnoreCase(value);
    }

    public Integer getTxtColor() {
        // Empty or null colour returns null so the caller keeps its default; otherwise
        // Color.parseColor turns text such as "#FF0000" into the int 0xFFFF0000 and throws
        // IllegalArgumentException for unrecognised text.
        return TextUtils.isEmpty(this.color) ? null : Color.parseColor(this.color);
    }

    /**
     * 是否禁用订单全部退款
     */
    public boolean refundAllDisable() {
        // This and each check below return false when disableScene is null, so a button with no
        // list is enabled in every scene.
        return disableScene != null && disableScene.contains(Consts.RefundTypeEnum.REFUND.getCode());
    }

    /**
     * 是否禁用订单部分退款
     */
    public boolean refundPartDisable() {
        return disableScene != null && disableScene.contains(Consts.RefundTypeEnum.REFUND_PART.getCode());
    }

    /**
     * 是否禁用订单无凭证退款
     */
    public boolean refundNoSerialDisable() {
        return disableScene != null && disableScene.contains(Consts.RefundTypeEnum.REFUND_NO_RECEIPTS.getCode());
    }

    /**
     * 是否禁用订单原单退款
     */
    public boolean refundOriginalDisable() {
        return disableScene != null && disableScene.contains(Consts.RefundTypeEnum.RORIGIN_REFUND.getCode());
    }

    /**
     * 是否在实训模式下禁用
     */
    public boolean practiceDisable() {
        return disableScene != null && disableScene.contains("practiceMode");
    }

    /**
     * 是否在团购券核销时禁用
     */
    public boolean groupSaleDisable() {
        return disableScene != null && disableScene.contains("groupBuySale");
    }


    /**
     * Overwrites disable on every call. If the scene is in the list, the flag becomes true, except
     * for practiceMode, where it follows AppLife's training-mode flag. Any other case clears it,
     * including a null scene or a null list. For example, with the list [practiceMode], the scene
     * practiceMode and training off, the result is false.
     */
    public boolean checkBtnEnableByScene(String disabledScene) {
        if (disabledScene != null && disableScene != null && disableScene.contains(disabledScene)) {
            if ("practiceMode".equals(disabledScene)){
                disable = AppLife.getInstance().getTrainMode();
            }else{
                disable = true;
            }
        }else{
            disable = false;
        }
        return disable;
    }
}
