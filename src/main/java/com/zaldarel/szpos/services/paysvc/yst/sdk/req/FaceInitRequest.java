/*
 * Holds the fields of a face-recognition initialisation call. Simple XML binds each field to a
 * child element of a data root, and the inherited toString turns the object into that XML. The
 * constructor sets the request type, and BasicRequest finds FaceInitResponse as the reply class
 * from the generic argument. Store name and terminal id start with values, so beyond the inherited
 * fields a caller only has to set the channel and init data.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.req;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.services.paysvc.yst.sdk.req.basic.BasicRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.FaceInitResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class FaceInitRequest extends BasicRequest<FaceInitResponse> {

    @Element(name = "appid", required = false)
    protected String appid;

    @Element(name = "channel")
    protected String channel;

    @Element(name = "init_data")
    protected String initData;

    @Element(name = "mch_id", required = false)
    protected String mchID;

    @Element(name = "store_name")
    protected String storeName = AppLife.getInstance().getStoreInfo().getOrgName();

    @Element(name = "terminal_id ")
    protected String deviceID = "CJAS10001515P2006230048";

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setInitData(String initData) {
        this.initData = initData;
    }

    public void setMchID(String mchID) {
        this.mchID = mchID;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getInitData() {
        return initData;
    }

    public String getChannel() {
        return channel;
    }

    public FaceInitRequest() {
        super.setRequestType("unitive_face_init_request");
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAppid() {
        return appid;
    }

    public String getMchID() {
        return mchID;
    }

    public String getDeviceID() {
        return deviceID;
    }
}
