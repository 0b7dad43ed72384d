/*
 * Card query reply that adds vipInfo to the BaseRes fields.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.res;

import com.zaldarel.szpos.services.tripartite.external.obj.vo.ExternalVipVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Generated equals and hashCode ignore the inherited BaseRes fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class CardQueryRes extends BaseRes{
    private ExternalVipVO vipInfo;
}
