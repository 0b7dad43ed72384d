/*
 * Value object holding three card strings (cardId, cardEncryptId, cardBiz); it has no base class
 * or API pairing, Lombok setters chain and return this, and the getters are written by hand.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Accessors(chain = true)
public class CardInfoVo {

    private String cardId;

    private String cardEncryptId;

    private String cardBiz;

    public String getCardId() {
        return cardId;
    }

    public String getCardEncryptId() {
        return cardEncryptId;
    }

    public String getCardBiz() {
        return cardBiz;
    }
}
