/*
 * Gift ticket reply: the gift's name and type added to the BaseRes fields.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class QueryGiftTicketRes extends BaseRes {
    private String giftName;
    private String giftType;
}
