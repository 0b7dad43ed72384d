/*
 * Provides the Kuaishou voucher vendor, of which only ticket lookup works; query and swipe always
 * return a failure result. ticketQuery sends the scanned number through KuaishouPosProxy and
 * copies the returned ticket into a TicketVO. It then checks the discount rows of type "26" that
 * the local mapper returns for the current date, weekday, day of month and time. If one of those
 * rows matches this ticket's template on platform "KS" with type "02", the ticket fee is zeroed.
 * Every failure, including exceptions, comes back as a failed CrmRes rather than being thrown.
 */
package com.zaldarel.szpos.services.tripartite.kuaishou;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.tripartite.TripartiteService;
import com.zaldarel.szpos.services.tripartite.TripartiteVendor;
import com.zaldarel.szpos.services.tripartite.kuaishou.req.KuaishouTicketQueryReq;
import com.zaldarel.szpos.services.tripartite.kuaishou.res.KuaishouTicketQueryRes;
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

@TripartiteVendor(vendorCode = "kuaishou", vendorName = "快手券")
public class TripartiteServiceImpl implements TripartiteService {

    private final static Logger log = LoggerFactory.getLogger(TripartiteServiceImpl.class);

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
            // Rejects null or empty numbers before any network call.
            if (StrKit.isEmpty(cardNumber)) {
                return CrmRes.failed("快手券号不能为空");
            }
            KuaishouTicketQueryReq req = new KuaishouTicketQueryReq();
            req.setTicketNo(cardNumber);
            KuaishouTicketQueryRes res = KuaishouPosProxy.newBizApi().execute(req);
            if (res.isOk()) {
                // A successful reply with no ticket is turned into a message by looking up the
                // reply code in the POS ticket status enum.
                if (res.getTicketVO() == null) {
                    return CrmRes.failed(Consts.PosTicketStatus.transformEnum(res.getCode()).getMsg());
                }
                // The template id is read before setTicketInfoData and is what discount terms are
                // matched against.
                String ticketId = res.getTicketVO().getTemplateId();
                List<DscMainDB> dscList = AppLife.getInstance().getMapper(DscMainMapper.class)
                        .getDscByType("26", Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds());

                res.setTicketInfoData();
                TicketVO ticketVO = new TicketVO();
                ticketVO.setTicketNo(res.getTicketVO().getTicketNo());
                ticketVO.setTicketType(res.getTicketVO().getTicketType());
                ticketVO.setTicketFee(res.getTicketVO().getTicketFee());
                ticketVO.setTemplateId(res.getTicketVO().getTemplateId());
                ticketVO.setTicketNoList(res.getTicketVO().getTicketNoList());
                ticketVO.setVerifyToken(res.getTicketVO().getVerifyToken());
                ticketVO.setSaleFee(res.getTicketVO().getSaleFee());
                ticketVO.setTicketOrderId(res.getTicketVO().getTicketOrderId());
                // With no discount rows, the ticket keeps the fee returned by the service.
                if (!Lists.isNotEmpty(dscList)) {
                    return CrmRes.success(ticketVO);
                }
                // The first row matching on all three keys wins. For example, template "T1" and a
                // term {"ticketId":"T1","ticketPlatform":"KS","ticketType":"02"} set the fee to 0
                // and stop the loop, while the same term with ticketType "01" is skipped.
                for (DscMainDB mainDB : dscList) {
                    String dscTerm = mainDB.getDscTerm();
                    JSONObject dscTermJson = null;
                    // A term that fails to parse leaves dscTermJson null and is skipped below.
                    try {
                        dscTermJson = JSONObject.parseObject(dscTerm);
                    } catch (Exception e) {
                        // unparsable terms are skipped
                    }
                    if (dscTermJson == null) {
                        continue;
                    }
                    if (!StrKit.equals(ticketId, dscTermJson.getString("ticketId"))) {
                        continue;
                    }
                    if (!StrKit.equals("KS", dscTermJson.getString("ticketPlatform"))) {
                        continue;
                    }
                    if (!StrKit.equals("02", dscTermJson.getString("ticketType"))) {
                        continue;
                    }
                    ticketVO.setTicketFee(BigDecimal.ZERO);
                    break;
                }
                return CrmRes.success(ticketVO);
            } else {
                return CrmRes.failed(res.getMsg());
            }
        } catch (KuaishouOrgException e) {
            log.error("券查询失败，原因：", e);
            return CrmRes.failed(e.getMessage());
        } catch (Exception e) {
            log.error("券查询失败，原因：", e);
            return CrmRes.failed("网络异常,请稍后重试!");
        }
    }

}
