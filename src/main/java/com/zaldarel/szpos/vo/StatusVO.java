/*
 * Carries a success flag with a title and description, with Lombok-generated accessors and
 * constructors.
 */
package com.zaldarel.szpos.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

// 通用状态信息，某些请求的结果
public @Data
@NoArgsConstructor
@AllArgsConstructor
class StatusVO {
    private boolean suc;
    private String title;
    private String desc;
}
