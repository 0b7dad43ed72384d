/*
 * Third-party service registered under vendor code wfj, in which only card swiping does real work;
 * query and ticketQuery always return a failed CrmRes. swipe turns the card number into a
 * CardQueryReq and sends it through the shared WFJApi from WFJProxy. A successful CardQueryRes is
 * mapped onto a VipVO. Every error, including a thrown exception, comes back as a failed CrmRes
 * instead of propagating.
 */
package com.zaldarel.szpos.services.tripartite.wfj;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.StoreMapVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.crm.cycrm.utils.CyBillIdGenerator;
import com.zaldarel.szpos.services.tripartite.TripartiteService;
import com.zaldarel.szpos.services.tripartite.TripartiteVendor;
import com.zaldarel.szpos.services.tripartite.vo.TripartiteSearchVO;
import com.zaldarel.szpos.services.tripartite.wfj.req.CardQueryReq;
import com.zaldarel.szpos.services.tripartite.wfj.res.CardQueryRes;
import com.zaldarel.szpos.services.tripartite.wfj.res.WFJResult;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TripartiteVendor(vendorCode = "wfj", vendorName = "王府井券")
public class TripartiteServiceImpl implements TripartiteService {

    private static final Logger log = LoggerFactory.getLogger(TripartiteServiceImpl.class);

    @Override
    public CrmRes<List<VipVO>> query(TripartiteSearchVO searchVO) throws RuntimeException {
        return CrmRes.failed("不支持手动输入查询");
    }

    @Override
    public CrmRes<VipVO> swipe(TripartiteSearchVO searchVO) throws RuntimeException {
        try {
            CardQueryReq req = new CardQueryReq();
            // Type 4 is the default, and a card number containing ';' or '?' switches it to type
            // 5. A null card number throws here and is reported through the catch below.
            req.setType("4");
            if(searchVO.getCardNumber().contains(";") || searchVO.getCardNumber().contains("?")){
                req.setType("5");
            }
            StoreMapVO storeMapVO = Services.getInstance().getStoreService().getStoreMapByType("WFJ");
            // Without a WFJ store mapping, the store number is simply left unset.
            if (Objects.nonNull(storeMapVO)){
                req.setStoreNo(storeMapVO.getBusinessOrgCode());
            }
            req.setCardNo(searchVO.getCardNumber());
            req.setSeqNo(CyBillIdGenerator.generateOrderNumber());

            // WFJProxy parses the reply using CardQueryReq's generic type argument as the data
            // type, and the cast below relies on that argument being CardQueryRes.
            WFJResult res = WFJProxy.newWFJApi().execute(req);
            if (res.isSuccess()) {
                VipVO vip = new VipVO();
                Object data = res.getData();
                CardQueryRes cardQueryRes = (CardQueryRes) data;
                vip.setVipCode(cardQueryRes.getCode());
                vip.setCardFaceNo(cardQueryRes.getFqkh());
                vip.setBalance(cardQueryRes.getYke());
                vip.setEnterPassWord(false);
                vip.setMantissaCheckDigit(0);
                return CrmRes.success(vip);
            } else {
                return CrmRes.failed(res.getMessage());
            }
        } catch (Exception e) {
            log.error("调用刷卡接口异常:", e);
            return CrmRes.failed("调用刷卡接口异常,请联系管理员!");
        }
    }

    @Override
    public CrmRes<TicketVO> ticketQuery(TripartiteSearchVO searchVO) {
        return CrmRes.failed("王府井没有券查询接口");
    }
}
