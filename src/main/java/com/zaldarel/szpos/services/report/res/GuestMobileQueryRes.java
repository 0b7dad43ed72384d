/*
 * Response holding a single GuestMobileQueryVO rather than a list; Lombok @Data generates its
 * accessors.
 */
package com.zaldarel.szpos.services.report.res;

import com.zaldarel.szpos.data.vo.GuestMobileQueryVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import lombok.Data;

@Data
public class GuestMobileQueryRes extends BaseRes {
    private GuestMobileQueryVO guestMobileQuery;
}
