/*
 * Carries a fixed input of type T through processing, together with a result of type R and an
 * optional VipVO that are set after construction and stay null until then.
 */
package com.zaldarel.szpos.services.disc;

import com.zaldarel.szpos.data.crmvo.VipVO;

public class DiscCtx<T,R> {

    private final T data;

    private R res;

    private VipVO vip;

    public T getData() {
        return data;
    }

    public R getRes() {
        return res;
    }

    public void setRes(R res) {
        this.res = res;
    }

    public VipVO getVip() {
        return vip;
    }

    public void setVip(VipVO vip) {
        this.vip = vip;
    }

    public DiscCtx(T data){
        this.data = data;
    }

}
