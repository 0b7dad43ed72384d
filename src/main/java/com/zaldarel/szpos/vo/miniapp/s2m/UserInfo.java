/*
 * Nested user record holding only a user id, read by VipSignCmd.
 */
package com.zaldarel.szpos.vo.miniapp.s2m;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserInfo {
    private String userId;
}
