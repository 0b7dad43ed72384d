/*
 * Submit-order response whose isSuccess simply returns the result of the inherited BaseRes isOk.
 */
package com.zaldarel.szpos.services.order.res;

import com.zaldarel.szpos.posbiz.res.BaseRes;

public class SubmitOrderRes extends BaseRes{

    public boolean isSuccess(){
        return isOk();
    }

}
