/*
 * Answers card and coupon lookups for the externalCommon vendor by turning a TripartiteSearchVO
 * into an external request, sending it through the shared ExternalProxy API and mapping the reply
 * into CrmRes. query and swipe share queryCard and differ only in the read type they pass and in
 * how much of the result they return. Any exception from the proxy is logged and becomes a failed
 * CrmRes with a fixed message.
 */
package com.zaldarel.szpos.services.tripartite.external;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.tripartite.TripartiteService;
import com.zaldarel.szpos.services.tripartite.TripartiteVendor;
import com.zaldarel.szpos.services.tripartite.external.obj.req.CardQueryReq;
import com.zaldarel.szpos.services.tripartite.external.obj.req.TicketQueryReq;
import com.zaldarel.szpos.services.tripartite.external.obj.res.CardQueryRes;
import com.zaldarel.szpos.services.tripartite.external.obj.res.TicketQueryRes;
import com.zaldarel.szpos.services.tripartite.vo.TripartiteSearchVO;
import com.zaldarel.szpos.utils.collections.Lists;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: 通用第三方接口实现
 */
@TripartiteVendor(vendorCode = "externalCommon", vendorName = "外部接口通用")
public class ExternalTripartiteServiceImpl implements TripartiteService {

    private final static Logger log = LoggerFactory.getLogger(ExternalTripartiteServiceImpl.class);

    @Override
    public CrmRes<List<VipVO>> query(TripartiteSearchVO query) throws RuntimeException {
        return queryCard(query, "1");
    }

    @Override
    public CrmRes<VipVO> swipe(TripartiteSearchVO query) throws RuntimeException {
        // Uses read type "0" and returns only the first VipVO; queryCard's success result always
        // wraps one VipVO, so get(0) has an element. On failure the remote message is passed
        // through.
        CrmRes<List<VipVO>> listCrmRes = queryCard(query, "0");
        if(listCrmRes.isSuccess()){
            return CrmRes.success(listCrmRes.getData().get(0));
        }
        return CrmRes.failed(listCrmRes.getMsg());
    }

    /**
     * readType goes unchanged into the request: "1" from query, "0" from swipe. The pay code
     * copied here is what the proxy uses to pick the endpoint and key.
     */
    private CrmRes<List<VipVO>> queryCard(TripartiteSearchVO query, String readType) {
        try {
            CardQueryReq req = new CardQueryReq();
            req.setCardNo(query.getCardNumber());
            req.setPassWord(query.getPassWord());
            req.setPayCode(query.getPayCode());
            req.setType(readType);
            req.setOrderVO(query.getOrderVO());
            CardQueryRes execute = ExternalProxy.newExternalApi().execute(req);
            if (execute.getStatus()) {
                return CrmRes.success(Lists.newList(new VipVO(execute.getVipInfo())));
            }
            return CrmRes.failed(execute.getMessage());
        } catch (Exception e) {
            log.error("调用通用外部卡查询接口异常：", e);
            return CrmRes.failed("调用通用外部接口异常,请联系管理员!");
        }
    }

    @Override
    public CrmRes<TicketVO> ticketQuery(TripartiteSearchVO queryVO) {
        try {
            TicketQueryReq req = new TicketQueryReq();
            // The coupon code arrives in the search object's cardNumber field and is sent as
            // ticketNo.
            req.setTicketNo(queryVO.getCardNumber());
            req.setPassWord(queryVO.getPassWord());
            req.setPayCode(queryVO.getPayCode());
            req.setOrderVO(queryVO.getOrderVO());
            TicketQueryRes ticketQueryRes = ExternalProxy.newExternalApi().execute(req);
            if (ticketQueryRes.getStatus()) {
                return CrmRes.success(new TicketVO(ticketQueryRes.getTicketInfo()));
            }
            return CrmRes.failed(ticketQueryRes.getMessage());
        } catch (Exception e) {
            log.error("调用通用外部券接口异常：", e);
            return CrmRes.failed("调用通用外部接口异常,请联系管理员!");
        }
    }

}
