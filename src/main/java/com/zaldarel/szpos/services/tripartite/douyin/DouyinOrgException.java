/*
 * Unchecked error whose message the coupon query shows the cashier unchanged.
 */
package com.zaldarel.szpos.services.tripartite.douyin;

import lombok.Data;

@Data
public class DouyinOrgException extends RuntimeException {

    DouyinOrgException(String message) {
        super(message);
    }

}
