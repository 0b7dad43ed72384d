/*
 * Holds a POS name and number, with Lombok-generated accessors and equality.
 */
package com.zaldarel.szpos.data.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DevPosVO implements Serializable {

    private String posName;
    private String posNo;
}
