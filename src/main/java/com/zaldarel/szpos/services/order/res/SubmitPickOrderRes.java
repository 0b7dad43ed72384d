/*
 * Reply type for a pick-order submit; it declares no fields of its own, so it returns only the
 * inherited BaseRes state.
 */
package com.zaldarel.szpos.services.order.res;

import com.zaldarel.szpos.posbiz.res.BaseRes;

import lombok.Data;

@Data
public class SubmitPickOrderRes extends BaseRes{
}
