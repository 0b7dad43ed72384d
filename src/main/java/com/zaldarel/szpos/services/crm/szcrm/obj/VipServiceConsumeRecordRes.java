/*
 * Paged reply to the service consumption-record query: Long total, page and size counters plus the
 * record list, with Lombok-generated accessors.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.List;
import lombok.Data;

@Data
public class VipServiceConsumeRecordRes extends BaseRes {

    /**
     * 总条数
     */
    private Long total;

    /**
     * 当前页
     */
    private Long current;

    /**
     * 分页数量
     */
    private Long pages;

    /**
     * 每页记录数
     */
    private Long size;
    /**
     * 服务消费记录
     */
    private List<VipServiceConsumeRecordVO> serviceChangeList;

}
