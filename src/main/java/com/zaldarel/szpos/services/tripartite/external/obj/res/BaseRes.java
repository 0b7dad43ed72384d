/*
 * Status, code and message fields shared by the replies that extend it.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.res;

import lombok.Data;

@Data
public class BaseRes {
    //结果
    private Boolean status;
    //错误信息
    private String code;
    //错误信息
    private String message;

    /**
     * Unboxes status, so status must be non-null when this is called.
     */
    public boolean isSuccess() {
        return this.status;
    }
}
