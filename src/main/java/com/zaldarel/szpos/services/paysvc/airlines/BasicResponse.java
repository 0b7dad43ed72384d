/*
 * Envelope common to every reply; invoke reads status, code, success and message from it, then
 * parses data separately.
 */
package com.zaldarel.szpos.services.paysvc.airlines;

import com.zaldarel.szpos.services.paysvc.airlines.res.BaseRes;

import lombok.Data;

@Data
public class BasicResponse {
    private int status;
    private int code;
    private long serverTime;
    private boolean success;
    private String message;
    private BaseRes data;
}
