/*
 * Empty reply to SaveAptOrderReq that carries only what BaseRes defines.
 */
package com.zaldarel.szpos.services.apt.res;

import com.zaldarel.szpos.posbiz.res.BaseRes;

public class SaveAptOrderRes extends BaseRes {
}
