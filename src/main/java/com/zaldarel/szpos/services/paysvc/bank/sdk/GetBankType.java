/*
 * Reads the "bankVendor" entry from the device configuration held by the device service and
 * returns it as is.
 */
package com.zaldarel.szpos.services.paysvc.bank.sdk;

import com.zaldarel.szpos.services.Services;

//工具类:获取设备配置中的银行类型
public class GetBankType {
    public static String GetBankType() {
        String bankType = Services.getInstance().getDeviceService().getDevConf().getConf("bankVendor");
        return bankType;
    }
}
