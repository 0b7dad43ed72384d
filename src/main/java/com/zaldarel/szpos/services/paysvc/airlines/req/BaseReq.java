/*
 * Base request carrying the store code inherited by the pay, query and refund requests.
 */
package com.zaldarel.szpos.services.paysvc.airlines.req;

import lombok.Data;

@Data
public class BaseReq {
    String storeCode;
}
