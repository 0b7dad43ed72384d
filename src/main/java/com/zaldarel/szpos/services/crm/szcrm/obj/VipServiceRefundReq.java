package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Data;

import java.util.List;

@Data
@API(type = VipServiceRefundRes.class, value = "refund_service")
public class VipServiceRefundReq extends BaseReq {
    //refund_service
    private String reqSeq;//request_sequence	请求流水号	10
    private String outBillNo;//out_bill_no	原交易单据编号	64	退 货单对应的消费单据号
    private String oriBillNo;//ori_bill_no	原交易单据编号	64	携带此参数时，视为对单据进 行退货
    private String orderSrc;//order_src	单据来源	16	POS：POS 终端 MOBILE:移动端 分店直接输入退货：BRANCH
    private String vipCode;//vip_code	会员号码	16
    private Double totalRefundFee;//total_refund_fee	总退款金额	8	总退款金额=实际退款金额
    private String cashUserCode;//cash_user_code	收银员代码	20
    private String cashUserName;//cash_user_name	收银员名称	40
    private String remark;//remark	备注	40 退货备注
    /**
     * Stays null unless a caller sets it; no empty list is created here.
     */
    private List<VipServicePayInfoVO> payList;//pay_list	退款方式列表		多方式或者红包抵扣的情况, 需要明细退款列表
    private List<VipServiceVO> refundDetailList;//refund_detail_list	退款项目列表
}
