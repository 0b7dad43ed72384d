package com.zaldarel.szpos.services.sms;

import com.zaldarel.szpos.services.sms.res.SendSmsRes;

public interface SmsService {

    /**
     * 发送短信
     * @param phone 手机号
     * @return SendSmsRes
     */
    SendSmsRes sendSms(String phone);

    /**
     * 校验验证码
     * @param inputCode 输入的验证码
     * @param key 发送验证码时的序列号
     * @return true=验证通过
     */
    boolean checkAuthCode(String inputCode, String key);

    /**
     * 发送短信验证码
     * @param phone 手机号
     * @return SendSmsRes
     */
    SendSmsRes sendAuthCode(String phone);
}
