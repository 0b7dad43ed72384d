package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.extInfo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.utils.enums.UnitType;

import java.io.Serializable;

/**
 * The type Customer client info.
 * <p>
 *     付款方（客户）信息
 * </p>
 */
public class CustomerClientInfo extends ExtraInfoBase implements Serializable {

    /**
     * Java serialization stream identity; changing it makes instances serialized earlier
     * unreadable. MerchantClientInfo declares the same value.
     */
    private static final long serialVersionUID = 5548047154011121414L;

    /**
     * No field carries a JSONField name, so fastjson derives each key from its getter, e.g.
     * getCustomerIpAddress gives customerIpAddress. Renaming a getter renames the key.
     */
    private Long lastAuthDate;
    private String customerIpAddress;
    private UnitType unitType;
    private String unitModel;
    private String systemVersion;
    private String userAgent;
    private String mac;
    private String deviceId;
    private String imei;
    private String gps;

    /**
     * Sets last auth date.
     *
     * @param lastAuth the last auth
     */
    public void setLastAuthDate(Long lastAuth) {
        this.lastAuthDate = lastAuth;
    }

    /**
     * Sets customer ip address.
     *
     * @param address the address
     */
    public void setCustomerIpAddress(String address) {
        this.customerIpAddress = address;
    }

    /**
     * Sets unit type.
     *
     * @param type the type
     */
    public void setUnitType(UnitType type) {
        this.unitType = type;
    }

    /**
     * Sets unit model.
     *
     * @param type the type
     */
    public void setUnitModel(String type) {
        this.unitModel = type;
    }

    /**
     * Sets system version.
     *
     * @param version the version
     */
    public void setSystemVersion(String version) {
        this.systemVersion = version;
    }

    /**
     * Sets user agent.
     *
     * @param agent the agent
     */
    public void setUserAgent(String agent) {
        this.userAgent = agent;
    }

    /**
     * Sets mac.
     *
     * @param mac the mac
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Sets device id.
     *
     * @param id the id
     */
    public void setDeviceId(String id) {
        this.deviceId = id;
    }

    /**
     * Sets imei.
     *
     * @param imei the imei
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Sets gps.
     *
     * @param longitude the longitude
     * @param latitude  the latitude
     */
    public void setGps(String longitude, String latitude) {
        // Stored as one string with longitude first: setGps("121.47", "31.23") gives
        // "121.47,31.23". String concatenation writes a null argument as the text null. gps has no
        // one-argument setter, so this is the only way to set it.
        this.gps = longitude + "," + latitude;
    }

    /**
     * Gets last auth date.
     *
     * @return the last auth date
     */
    public Long getLastAuthDate() {
        return lastAuthDate;
    }

    /**
     * Gets customer ip address.
     *
     * @return the customer ip address
     */
    public String getCustomerIpAddress() {
        return customerIpAddress;
    }

    /**
     * Gets unit type.
     *
     * @return the unit type
     */
    public UnitType getUnitType() {
        return unitType;
    }

    /**
     * Gets unit model.
     *
     * @return the unit model
     */
    public String getUnitModel() {
        return unitModel;
    }

    /**
     * Gets system version.
     *
     * @return the system version
     */
    public String getSystemVersion() {
        return systemVersion;
    }

    /**
     * Gets user agent.
     *
     * @return the user agent
     */
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Gets mac.
     *
     * @return the mac
     */
    public String getMac() {
        return mac;
    }

    /**
     * Gets device id.
     *
     * @return the device id
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Gets imei.
     *
     * @return the imei
     */
    public String getImei() {
        return imei;
    }

    /**
     * Gets gps.
     *
     * @return the gps
     */
    public String getGps() {
        return gps;
    }

    /**
     * Kept out of the JSON so the node name is not written as a name field inside the node. It
     * names the node itself, here customer_client_info.
     */
    @Override
    @JSONField(serialize = false)
    public String getName() {
        return "customer_client_info";
    }
}
