/*
 * Reply holding ticketDetailList, a list of TicketVO entries, with accessors from Lombok's @Data.
 */
package com.zaldarel.szpos.services.data.res;

import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

import lombok.Data;

@Data
public class TicketDetailListRes extends BaseRes {

    private List<TicketVO> ticketDetailList;

}
