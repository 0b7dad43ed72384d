/*
 * Signed upload of payment share rows: the PayModeShareDB records travel as shareList to
 * /pos/sale/submitPayModeShare, and only the shared BaseRes reply comes back, so no row data is
 * returned.
 */
package com.zaldarel.szpos.services.order.req;

import com.zaldarel.szpos.orm.db.PayModeShareDB;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

/**
 * 上报支付方式分摊流水（sal_pay_mode_share）
 */
@SignRequired
@API(type = BaseRes.class, value = "/pos/sale/submitPayModeShare")
public class SubmitPayModeShareReq extends BaseReq {
    private List<PayModeShareDB> shareList;

    public List<PayModeShareDB> getShareList() {
        return shareList;
    }

    public void setShareList(List<PayModeShareDB> shareList) {
        this.shareList = shareList;
    }
}
