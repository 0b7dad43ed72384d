/*
 * Unbind reply that adds no fields and carries only what BaseRes defines.
 */
package com.zaldarel.szpos.services.setup;

import com.zaldarel.szpos.posbiz.res.BaseRes;

public class DevUnbindRes extends BaseRes {
}
