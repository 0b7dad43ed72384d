/*
 * Serves Meituan vouchers under vendor code meituan: query and swipe always return a failure, and
 * ticketQuery fetches a ticket through MeituanPosProxy and maps it into a CRM TicketVO. The mapped
 * face value is set to zero when a type "26" discount row, valid for the current date, weekday,
 * day of month and time, names the ticket's template with platform MT and ticket type 02. Any
 * exception, including network errors from the proxy, becomes one generic failure.
 */
package com.zaldarel.szpos.services.tripartite.meituan;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.tripartite.TripartiteService;
import com.zaldarel.szpos.services.tripartite.TripartiteVendor;
import com.zaldarel.szpos.services.tripartite.meituan.req.MeituanTicketQueryReq;
import com.zaldarel.szpos.services.tripartite.meituan.res.MeituanTicketQueryRes;
import com.zaldarel.szpos.services.tripartite.vo.TripartiteSearchVO;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TripartiteVendor(vendorCode = "meituan", vendorName = "美团券")
public class TripartiteServiceImpl implements TripartiteService {
    private static final Logger log = LoggerFactory.getLogger(TripartiteServiceImpl.class);

    @Override
    public CrmRes<List<VipVO>> query(TripartiteSearchVO vo) throws RuntimeException {
        return CrmRes.failed("不支持手动输入查询");
    }

    @Override
    public CrmRes<VipVO> swipe(TripartiteSearchVO vo) throws RuntimeException {
        return CrmRes.failed("暂时不支持");
    }

    @Override
    public CrmRes<TicketVO> ticketQuery(TripartiteSearchVO vo) {
        try {
            String cardNumber = vo.getCardNumber();
            // An empty card number fails before any request is sent.
            if (StrKit.isEmpty(cardNumber)) {
                return CrmRes.failed("美团券号不能为空");
            }
            MeituanTicketQueryReq req = new MeituanTicketQueryReq();
            req.setTicketNo(cardNumber);
            MeituanTicketQueryRes res = MeituanPosProxy.newBizApi().execute(req);
            // A non-OK response passes its own message through as the failure.
            if (!res.isOk()) {
                return CrmRes.failed(res.getMsg());
            }
            // An OK response without a ticket fails with the message that Consts.PosTicketStatus
            // maps from the response code.
            if(res.getTicketVO()==null){
                return CrmRes.failed(Consts.PosTicketStatus.transformEnum(res.getCode()).getMsg());
            }
            String templateId = res.getTicketVO().getTemplateId();
            // The discount rows are loaded before the result is built, so a mapper error also ends
            // in the generic failure below.
            List<DscMainDB> orders = AppLife.getInstance().getMapper(DscMainMapper.class).getDscByType("26", Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds());
            res.setTicketInfoData();
            TicketVO ti = new TicketVO();
            // Only ticket number, type, face fee, sale fee and template id are copied into the CRM
            // ticket.
            ti.setTicketNo(res.getTicketVO().getTicketNo());
            ti.setTicketType(res.getTicketVO().getTicketType());
            ti.setTicketFee(res.getTicketVO().getTicketFee());
            ti.setSaleFee(res.getTicketVO().getSaleFee());
            ti.setTemplateId(templateId);
            //兜底0元逻辑
            if (Lists.isNotEmpty(orders)) {
                for (DscMainDB order : orders) {
                    String dscTerm = order.getDscTerm();
                    JSONObject jsonObject = null;
                    // A dscTerm that is not valid JSON leaves jsonObject null, and that row is
                    // skipped.
                    try {
                        jsonObject = JSONObject.parseObject(dscTerm);
                    } catch (Exception e) {
                    }
                    // For example, templateId T1 with dscTerm
                    // {"ticketId":"T1","ticketPlatform":"MT","ticketType":"02"} sets the ticket
                    // fee to 0, while the sale fee stays unchanged. The first matching row ends
                    // the loop.
                    if (jsonObject != null && StrKit.equals(templateId, jsonObject.getString("ticketId"))
                            && StrKit.equals("MT", jsonObject.getString("ticketPlatform"))
                            && StrKit.equals("02", jsonObject.getString("ticketType"))) {
                        ti.setTicketFee(BigDecimal.ZERO);
                        break;
                    }
                }
            }
            return CrmRes.success(ti);
        } catch (Exception e) {
            log.error("券查询失败，原因：", e);
            return CrmRes.failed("网络异常,请稍后重试!");
        }
    }
}
