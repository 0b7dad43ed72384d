/*
 * Lombok @Data generates accessors, equals, hashCode and toString for three string fields.
 */
package com.zaldarel.szpos.data.vo;

import lombok.Data;

@Data
public class TakeOutConfigVO {
    private String configType;
    private String ConfigInfo;
    private String status;
}
