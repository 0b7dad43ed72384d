/*
 * Stored-value card vendor that supports only card swipe. A swipe sends a balance query through
 * BankServices and maps the bank reply onto a VipVO. Manual query and coupon query always return
 * fixed failed results.
 */
package com.zaldarel.szpos.services.tripartite.bxstorecard;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.services.bank.BankServices;
import com.zaldarel.szpos.services.bank.obj.BankReq;
import com.zaldarel.szpos.services.bank.obj.BankRes;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.tripartite.TripartiteService;
import com.zaldarel.szpos.services.tripartite.TripartiteVendor;
import com.zaldarel.szpos.services.tripartite.vo.TripartiteSearchVO;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TripartiteVendor(vendorCode = "bxczk", vendorName = "百姓储值卡")
public class TripartiteServiceImpl implements TripartiteService {

    private static final Logger log = LoggerFactory.getLogger(TripartiteServiceImpl.class);

    public TripartiteServiceImpl() {
    }

    @Override
    public CrmRes<List<VipVO>> query(TripartiteSearchVO tripartiteSearchVO) throws RuntimeException {
        return CrmRes.failed("不支持手动输入查询");
    }

    @Override
    public CrmRes<VipVO> swipe(TripartiteSearchVO tripartiteSearchVO) throws RuntimeException {
        try {
            // A new random sequence is generated for every swipe and becomes the request sequence
            // of the balance query.
            String orderNo = Randoms.getRandomSequence();
            BankReq bankServices = new BankReq();
            // The bank vendor and business code select the balance query inside BankServices, and
            // the order from the search object is sent along with it.
            bankServices.setBankVendor("bm-czk");
            bankServices.setBusinessCode("queryBalance");
            bankServices.setOrderVO(tripartiteSearchVO.getOrderVO());
            PayReq payReq = new PayReq();
            payReq.setRequestSequence(orderNo);
            // The swiped card number goes to the bank as the auth code.
            payReq.setAuthCode(tripartiteSearchVO.getCardNumber());
            bankServices.setPayReq(payReq);
            Result<BankRes> result = BankServices.getInstance().execute(bankServices);
            if (result.isSuccess()) {
                BankRes bankRes = result.getData();
                VipVO vipVO = new VipVO();
                vipVO.setVipCode(tripartiteSearchVO.getCardNumber());
                // Bank reply fields are reused: the reference number becomes the card face number,
                // and the total fee becomes the balance.
                vipVO.setCardFaceNo(bankRes.getReferNo());
                vipVO.setBalance(bankRes.getTotalFee());
                // Password entry is required unless the reply's channel name equals N.
                vipVO.setEnterPassWord(!StrKit.equals("N", bankRes.getChanName()));
                vipVO.setMantissaCheckDigit(0);
                return CrmRes.success(vipVO);
            } else {
                return CrmRes.failed(result.getMsg());
            }
        } catch (Exception e) {
            log.error("调用刷卡接口异常:", e);
            return CrmRes.failed("调用刷卡接口异常,请联系管理员!");
        }
    }

    @Override
    public CrmRes<TicketVO> ticketQuery(TripartiteSearchVO tripartiteSearchVO) {
        return CrmRes.failed("百姓储值卡没有券查询接口");
    }
}
