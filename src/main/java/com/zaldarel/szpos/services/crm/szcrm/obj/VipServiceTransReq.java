/*
 * Request body for the sale_service call, which records a member's purchase of service items. The
 * @API annotation links it to VipServiceTransRes as its response type, and Lombok's @Data
 * generates its getters, setters, equals and hashCode.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Data;

import java.util.List;

@Data
@API(type = VipServiceTransRes.class, value = "sale_service")
public class VipServiceTransReq extends BaseReq{
    //sale_service
    private String reqSeq;//[request_sequence]请求流水号
    private String outBillNo;//[out_bill_no]原交易单据编号
    private String orderSrc;//[order_src]单据来源
    private String vipCode;//[vip_code]会员号码
    /**
     * Amounts are boxed Double, so an unset amount stays null rather than defaulting to zero.
     */
    private Double orderFee;//[order_fee]订单金额
    private Double actualFee;//[actual_fee]实际消费金额
    /**
     * Lombok derives getDiscFee and setDiscFee from this capitalised name.
     */
    private Double DiscFee;//[disc_fee]优惠金额
    private String cashUserCode;//[cash_user_code]收银员代码
    private String cashUserName;//[cash_user_name]收银员名称
    private String remark;//[remark]备注
    private List<VipServicePayInfoVO> payList;//[pay_list]支付方式列表
    private List<VipServiceVO> serviceList;//[service_list]服务项目列表
}
