/*
 * Douyin coupon vendor in which only the coupon query works. It sends the coupon number through
 * the Douyin proxy and copies the returned ticket into a TicketVO. The ticket's fee is set to zero
 * when a discount row of type 26, loaded for the current date and time, has terms naming this
 * ticket template with platform DY and ticket type 02. Manual query and swipe return fixed
 * failures.
 */
package com.zaldarel.szpos.services.tripartite.douyin;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.tripartite.TripartiteService;
import com.zaldarel.szpos.services.tripartite.TripartiteVendor;
import com.zaldarel.szpos.services.tripartite.douyin.req.DouyinTicketQueryReq;
import com.zaldarel.szpos.services.tripartite.douyin.res.DouyinTicketQueryRes;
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

@TripartiteVendor(vendorCode = "douyin", vendorName = "抖音券")
public class TripartiteServiceImpl implements TripartiteService {

    private static final Logger log = LoggerFactory.getLogger(TripartiteServiceImpl.class);

    @Override
    public CrmRes<List<VipVO>> query(TripartiteSearchVO tripartiteSearchVO) throws RuntimeException {
        return CrmRes.failed("不支持手动输入查询");
    }

    @Override
    public CrmRes<VipVO> swipe(TripartiteSearchVO tripartiteSearchVO) throws RuntimeException {
        return CrmRes.failed("暂时不支持");
    }

    @Override
    public CrmRes<TicketVO> ticketQuery(TripartiteSearchVO tripartiteSearchVO) {
        try {
            String ticketNo = tripartiteSearchVO.getCardNumber();
            // An empty coupon number fails before any request is sent.
            if (StrKit.isEmpty(ticketNo)) {
                return CrmRes.failed("抖音券号不能为空");
            }
            DouyinTicketQueryReq data = new DouyinTicketQueryReq();
            data.setTicketNo(ticketNo);
            // Proxy exceptions surface here: a missing store mapping arrives as
            // DouyinOrgException, while a non-200 reply arrives wrapped in
            // UndeclaredThrowableException and falls to the general catch.
            DouyinTicketQueryRes res = DouyinPosProxy.newBizApi().execute(data);
            if (res.isOk()) {
                // A successful reply without ticket data is turned into a message by mapping the
                // reply code through PosTicketStatus.
                if (res.getTicketVO() == null) {
                    return CrmRes.failed(Consts.PosTicketStatus.transformEnum(res.getCode()).getMsg());
                }
                // The template id is read before setTicketInfoData runs, and it is the key matched
                // against the discount terms below.
                String templateId = res.getTicketVO().getTemplateId();
                // Discount rows are loaded with type 26, today's date, the weekday, the month day
                // and the current time from Times.
                List<DscMainDB> all = AppLife.getInstance().getMapper(DscMainMapper.class)
                        .getDscByType("26", Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(),
                                Times.nowToSeconds());
                // Runs before the copy below, so any ticket fields it sets are carried into the
                // TicketVO.
                res.setTicketInfoData();
                TicketVO ticketVO = new TicketVO();
                ticketVO.setTicketNo(res.getTicketVO().getTicketNo());
                ticketVO.setTicketType(res.getTicketVO().getTicketType());
                ticketVO.setTicketFee(res.getTicketVO().getTicketFee());
                ticketVO.setTemplateId(res.getTicketVO().getTemplateId());
                ticketVO.setTicketNoList(res.getTicketVO().getTicketNoList());
                ticketVO.setVerifyToken(res.getTicketVO().getVerifyToken());
                ticketVO.setSaleFee(res.getTicketVO().getSaleFee());
                // The first matching term wins: for example, terms
                // {"ticketId":"T1","ticketPlatform":"DY","ticketType":"02"} with template id T1
                // set the fee to zero and end the loop, while rows whose terms fail to parse or do
                // not match leave the fee as returned.
                if (Lists.isNotEmpty(all)) {
                    for (DscMainDB dsc : all) {
                        String dscTerm = dsc.getDscTerm();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = JSONObject.parseObject(dscTerm);
                        } catch (Exception e) {
                            // terms that are not valid JSON are skipped
                        }
                        if (jsonObject != null) {
                            if (StrKit.equals(templateId, jsonObject.getString("ticketId")) && StrKit.equals("DY", jsonObject.getString("ticketPlatform"))
                                    && StrKit.equals("02", jsonObject.getString("ticketType"))) {
                                ticketVO.setTicketFee(BigDecimal.ZERO);
                                break;
                            }
                        }
                    }
                }
                return CrmRes.success(ticketVO);
            } else {
                return CrmRes.failed(res.getMsg());
            }
        } catch (DouyinOrgException e) {
            log.error("券查询失败，原因：", e);
            return CrmRes.failed(e.getMessage());
        } catch (Exception e) {
            log.error("券查询失败，原因：", e);
            return CrmRes.failed("网络异常,请稍后重试!");
        }
    }

}
