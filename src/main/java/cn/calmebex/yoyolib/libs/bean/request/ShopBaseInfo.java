/*
 * Mutable shop details used in activation, shop editing and device-info replies.
 */
package cn.calmebex.yoyolib.libs.bean.request;

public class ShopBaseInfo {
    private String name;
    private String code;
    private String phone;
    private String contact;

    /**
     * For callers that fill the fields through setters.
     */
    public ShopBaseInfo() {
    }

    /**
     * Takes name, contact, phone in that order, which differs from the field order, and leaves
     * code null. onDeviceInfo sets code separately after construction.
     */
    public ShopBaseInfo(String name, String contact, String phone) {
        this.name = name;
        this.contact = contact;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
