/*
 * Status fields shared by the response classes that extend it; Lombok setters chain and return
 * BaseRes, while the getters are written by hand.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Accessors(chain = true)
public class BaseRes {

    /**
     * Boxed, so it is null until set; unboxing a null status throws NullPointerException.
     */
    private Boolean status;
    private String code;
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
