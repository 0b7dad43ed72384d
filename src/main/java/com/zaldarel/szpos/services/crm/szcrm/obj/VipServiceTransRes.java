/*
 * Response to sale_service, carrying the bill number, the request sequence and the service item
 * instances from the sale.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;

import java.util.List;

@Data
public class VipServiceTransRes extends BaseRes {
    //bill_no	单据编号
    private String billNo;
    //request_sequence	请求流水号
    private String reqSeq;
    //service_inst_list	服务项目实例列表
    private List<VipServiceVO> serviceInstList;
}
