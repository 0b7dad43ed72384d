/*
 * Carries a single line number, set through the constructor or a setter.
 */
package com.zaldarel.szpos.data.vo;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SkuPluTicketVO {

    private Integer lineNum;

    public SkuPluTicketVO(Integer lineNum) {
        this.lineNum = lineNum;
    }

}
