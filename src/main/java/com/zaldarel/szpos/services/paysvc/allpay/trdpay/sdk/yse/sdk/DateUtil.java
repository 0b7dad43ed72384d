package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yse.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 请求时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 商户日期 yyyyMMdd
     */
    public static String getDateNowYmd() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
}
