/*
 * Holds the init_data and trans_seq values that Simple XML reads from a data element. strict=false
 * skips any other elements, and required=false leaves a field null when its element is absent.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.res;

import com.zaldarel.szpos.services.paysvc.yst.sdk.res.basic.BasicResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
* @Description 刷脸初始化接口（wx.init/alipay.spc.init）
* 针对刷脸终端，获取系统初始化接口函数参数data
 */
@Root(name = "data", strict = false)
public class FaceInitResponse extends BasicResponse {

    @Element(name = "init_data", required = false)
    protected String initData;

    @Element(name = "trans_seq", required = false)
    protected String transSeq;

    public void setInitData(String initData) {
        this.initData = initData;
    }

    public void setTransSeq(String transSeq) {
        this.transSeq = transSeq;
    }

    public String getInitData() {
        return initData;
    }

    public String getTransSeq() {
        return transSeq;
    }
}
