/*
 * Serves pay and balance-query bank requests for the "bm-czk" vendor through the stored-card
 * proxy. execute dispatches on the business code. pay and queryBalance first get a sign-in
 * sequence from bxStoreCardSign, which reuses a successful sign-in for the rest of the calendar
 * day through this instance's fields. Each then fills a BXStoreCardPayReq and sends it. A reply
 * with empty code, ret 1 and retCode "00" is mapped into a BankRes, and any other reply becomes an
 * error Result.
 */
package com.zaldarel.szpos.services.bank.bx.storedcard;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.bank.BankService;
import com.zaldarel.szpos.services.bank.BankVendor;
import com.zaldarel.szpos.services.bank.bx.storedcard.obj.req.BXStoreCardPayReq;
import com.zaldarel.szpos.services.bank.bx.storedcard.obj.req.BXStoreCardSignReq;
import com.zaldarel.szpos.services.bank.bx.storedcard.obj.res.BXStoreCardPayRes;
import com.zaldarel.szpos.services.bank.bx.storedcard.obj.res.BXStoreCardSignRes;
import com.zaldarel.szpos.services.bank.obj.BankReq;
import com.zaldarel.szpos.services.bank.obj.BankRes;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BankVendor(vendorCode = "bm-czk", vendorName = "示例商超储值卡")
public class BXStoredCardImpl implements BankService {
    private static final Logger log = LoggerFactory.getLogger(BXStoredCardImpl.class);

    /**
     * Sequence from the last successful sign-in, sent as vloginseq on every card request.
     */
    private String retSeq;

    /**
     * Local date of that sign-in. A new day forces a fresh sign-in even when retSeq is set.
     */
    private LocalDate signDate;

    @Override
    public Result<BankRes> execute(BankReq req) throws Exception {
        switch (req.getBusinessCode()) {
            case "pay":
                return pay(req);
            case "refund":
                return refund(req);
            case "queryBalance":
                return queryBalance(req);
            default:
                throw new IllegalStateException("不支持的业务code: " + req.getBusinessCode());
        }
    }

    // sign-in sequence is cached for the current day
    private String bxStoreCardSign() {
        if (!StrKit.isEmpty(retSeq) && LocalDate.now().equals(signDate))
            return retSeq;

        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        String orgCode = devConf.getConf("bxOrgCode");
        BXStoreCardSignReq req = new BXStoreCardSignReq();
        req.setVshop(orgCode);
        req.setVtype("S");
        // vmemo1 carries today's date formatted yyyy/MM/dd and is posted without URL encoding, so
        // its slashes stay literal.
        req.setVmemo1(DateTimes.String.from(DateTimes.Date.now(), "yyyy/MM/dd"));
        BXStoreCardSignRes res = BXStoreCardProxy.newBXStoreCardApi().execute(req);
        // On failure nothing is updated and retSeq is returned as it stands, so the caller's
        // emptiness check decides. Success requires all three: empty code, ret 1 and retCode "00".
        if (!StrKit.isEmpty(res.getCode()) ||
                Objects.isNull(res.getRet()) ||
                1 != res.getRet() ||
                !StrKit.equals("00", res.getRetCode()))
            ;
        else {
            retSeq = res.getRetSeq();
            signDate = LocalDate.now();
        }
        return retSeq;
    }

    private Result<BankRes> pay(BankReq req) {
        BXStoreCardPayReq payReq = new BXStoreCardPayReq();
        // Sign-in must succeed first. An empty sequence stops the payment before any card request
        // is sent.
        String seq = bxStoreCardSign();
        if (StrKit.isEmpty(seq))
            return Result.error("签到失败！");

        String casherCode = AppLife.getInstance().getCasherVO().getCasherCode();
        String requestSequence = req.getPayReq().getRequestSequence();
        payReq.setVloginseq(seq);
        payReq.setAmount(String.valueOf(req.getPayReq().getTotalFee()));
        // The auth code is the card track data, posted unencoded as vtrack2 and masked in the log.
        payReq.setVtrack2(req.getPayReq().getAuthCode());
        payReq.setVsyyh(casherCode);
        payReq.setVtype("01");
        payReq.setVinvno(req.getOrderVO().getOrderNo());
        payReq.setVtrace(requestSequence);
        BXStoreCardPayRes res = BXStoreCardProxy.newBXStoreCardApi().execute(payReq);
        if (!StrKit.isEmpty(res.getCode()) ||
                Objects.isNull(res.getRet()) ||
                1 != res.getRet() ||
                !StrKit.equals("00", res.getRetCode()))
            return Result.error("卡支付异常，请联系管理员！");
        else {
            BankRes bankRes = new BankRes();
            bankRes.setRspCode(res.getRetCode());
            // The reply's own sequence is not used. Both payReq and paySeq echo the caller's
            // request sequence.
            bankRes.setPayReq(requestSequence);
            bankRes.setPaySeq(requestSequence);
            bankRes.setRspMsg(res.getRetMsg());
            // totalFee reports the requested fee, not an amount read from the reply.
            bankRes.setTotalFee(Calculate.create(req.getPayReq().getTotalFee()).bd(AppLife.getInstance().getAmountCot()));
            return Result.success(bankRes);
        }
    }


    private Result<BankRes> queryBalance(BankReq req) {
        BXStoreCardPayReq payReq = new BXStoreCardPayReq();
        String seq = bxStoreCardSign();
        if (StrKit.isEmpty(seq))
            return Result.error("签到失败！");

        String casherCode = AppLife.getInstance().getCasherVO().getCasherCode();
        String requestSequence = req.getPayReq().getRequestSequence();
        payReq.setVloginseq(seq);
        // Type "05" with amount "0" queries the card instead of charging it. With no order, vinvno
        // reuses the request sequence.
        payReq.setAmount("0");
        payReq.setVtrack2(req.getPayReq().getAuthCode());
        payReq.setVsyyh(casherCode);
        payReq.setVtype("05");
        payReq.setVinvno(requestSequence);
        payReq.setVtrace(requestSequence);
        BXStoreCardPayRes res = BXStoreCardProxy.newBXStoreCardApi().execute(payReq);
        if (!StrKit.isEmpty(res.getCode()) ||
                Objects.isNull(res.getRet()) ||
                1 != res.getRet() ||
                !StrKit.equals("00", res.getRetCode()))
            return Result.error("卡不存在请重新刷卡！");
        else {
            BankRes bankRes = new BankRes();
            bankRes.setRspCode(res.getRetCode());
            bankRes.setPayReq(requestSequence);
            bankRes.setRspMsg(res.getRetMsg());
            // The card number goes into referNo and the rIsPw flag into chanName, reusing BankRes
            // fields for the query result.
            bankRes.setReferNo(res.getRCardNo());
            bankRes.setChanName(res.getRIsPw());
            // new BigDecimal throws NumberFormatException if rAmount is not numeric. For example,
            // "12.50" parses but "" does not.
            bankRes.setTotalFee(new BigDecimal(res.getRAmount()));
            return Result.success(bankRes);
        }
    }

    private Result<BankRes> refund(BankReq req) {


        return null;
    }


}
