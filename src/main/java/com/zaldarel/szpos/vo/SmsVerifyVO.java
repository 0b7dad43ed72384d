/*
 * Pairs an id with a value, with Lombok-generated accessors.
 */
package com.zaldarel.szpos.vo;

import lombok.Data;

@Data
public class SmsVerifyVO {
    String id;
    String value;

    public SmsVerifyVO(String id, String value) {
        this.id = id;
        this.value = value;
    }
}
