/*
 * Builds a gift-ticket view from a QueryGiftTicketRes. It copies the name and type and fills in
 * the type's display text from Consts.GiftTicketEnum.
 */
package com.zaldarel.szpos.data.vo;

import com.zaldarel.szpos.services.crm.szcrm.obj.QueryGiftTicketRes;
import com.zaldarel.szpos.utils.Consts;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Setter
@Accessors(chain = true)
public class GiftTicketVO implements Serializable {
    @Getter
    private String giftName;
    @Getter
    private String giftType;
    @Getter
    private String giftTypeName;

    public GiftTicketVO(QueryGiftTicketRes res) {
        this.giftName = res.getGiftName();
        this.giftType = res.getGiftType();
        // Reads the field set on the line above, so giftType must be assigned first.
        this.giftTypeName = Consts.GiftTicketEnum.getDescrByCode(giftType);
    }
}
