/*
 * Reply with no fields beyond those BaseRes already defines.
 */
package com.zaldarel.szpos.services.data.res;

import com.zaldarel.szpos.posbiz.res.BaseRes;

public class DevNoticeRes extends BaseRes {
}
