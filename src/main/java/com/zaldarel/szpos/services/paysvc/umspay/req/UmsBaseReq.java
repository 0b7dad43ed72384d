package com.zaldarel.szpos.services.paysvc.umspay.req;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Base request carrying the merchant and terminal codes that subclass requests inherit.
 */
@EqualsAndHashCode
@Setter
@Getter
@ToString
public class UmsBaseReq {
    private String merchantCode;
    private String terminalCode;
}
