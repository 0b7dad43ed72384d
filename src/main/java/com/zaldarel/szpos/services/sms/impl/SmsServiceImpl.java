/*
 * Sends SMS messages and one-time verification codes through the gateway proxy, and checks the
 * codes users type back. Both send paths build a SendSmsReq with a random 20-character serial and
 * read the message text from pay mode "99". On success they return that serial as sendNo.
 * sendAuthCode also stores the generated code in authCodeCache under the serial and in AppLife,
 * and checkAuthCode consumes it.
 */
package com.zaldarel.szpos.services.sms.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.sms.SmsProxy;
import com.zaldarel.szpos.services.sms.SmsService;
import com.zaldarel.szpos.services.sms.req.SendSmsReq;
import com.zaldarel.szpos.services.sms.res.SendSmsRes;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmsServiceImpl implements SmsService {
    private final static Logger log = LoggerFactory.getLogger(SmsServiceImpl.class);
    /**
     * Maps the serial of each sent code to that code; an entry is removed only when it is checked
     * successfully.
     */
    private Map<String, String> authCodeCache = new HashMap<>(100);

    @Override
    public SendSmsRes sendSms(String phone) {
        try {
            if (StrKit.isEmpty(phone)) {
                return SendSmsRes.error("手机号不能为空!");
            }
            // 参数注入
            PayModeVO payMode = PayService.getInstance().getPayMode("99");
            SendSmsReq req = new SendSmsReq();
            req.setUserNumber(phone);
            req.setSerialNumber(Randoms.getRandomSequence(20));
            req.setMessageContent(payMode.getParam("sms_message"));
            SendSmsRes smsRes = SmsProxy.newSmsApi().execute(req);
            if (smsRes.isSuccess()) {
                smsRes.setSendNo(req.getSerialNumber());
            }
            return smsRes;
        } catch (Exception e) {
            log.error("发送短信验证码异常:", e);
            return new SendSmsRes(false, "网络异常,请稍后重试");
        }
    }

    @Override
    public boolean checkAuthCode(String inputCode, String key) {
        // Without a key, the input is compared with the last code sent from this app, whichever
        // phone it went to.
        if (StrKit.isEmpty(key)) {
            return StrKit.equals(AppLife.getInstance().getLastAuthCode(), inputCode);
        }
        boolean res = StrKit.equals(inputCode, authCodeCache.get(key));
        if (res) {
            authCodeCache.remove(key);
            // Replacing the last code with a fresh random value stops the used code from also
            // passing the keyless check. For example, with serial S cached as 4821, input 4821
            // returns true and drops S, so a second check of 4821 with S returns false.
            AppLife.getInstance().setLastAuthCode(Randoms.getRandomNum(8));
        }
        return res;
    }

    @Override
    public SendSmsRes sendAuthCode(String phone) {
        try {
            if (StrKit.isEmpty(phone)) {
                return SendSmsRes.error("手机号不能为空!");
            }
            PayModeVO payMode = PayService.getInstance().getPayMode("99");
            SendSmsReq req = new SendSmsReq();
            req.setUserNumber(phone);
            req.setSerialNumber(Randoms.getRandomSequence(20));
            // The sms_message template is used as a String.format pattern with the code as its one
            // argument. The code is generated and cached before sending, so it stays cached even
            // if the send fails.
            req.setMessageContent(String.format(payMode.getParam("sms_message"), generateAuthCode(req.getSerialNumber())));
            SendSmsRes smsRes = SmsProxy.newSmsApi().execute(req);
            if (smsRes.isSuccess()) {
                smsRes.setSendNo(req.getSerialNumber());
            }
            return smsRes;
        } catch (Exception e) {
            log.error("发送短信异常:", e);
            return new SendSmsRes(false, "网络异常,请稍后重试");
        }
    }

    private String generateAuthCode(String serialNumber) {
        // Code length comes from sms_auth_code_length, and is 4 when that setting is absent.
        String authCode = Randoms.getRandomNum(PayService.getInstance().getPayMode("99").getInt("sms_auth_code_length", 4));
        authCodeCache.put(serialNumber, authCode);
        AppLife.getInstance().setLastAuthCode(authCode);
        return authCode;
    }
}
