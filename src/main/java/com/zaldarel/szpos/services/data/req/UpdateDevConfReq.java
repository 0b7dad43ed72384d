/*
 * Request for the submitDevConf endpoint that carries a list of DevConfDB rows, with
 * UpdateDevConfRes as the reply type.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.orm.db.DevConfDB;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.UpdateDevConfRes;

import java.util.List;

@API(value = "/pos/biz/submitDevConf", type = UpdateDevConfRes.class)
@SignRequired
public class UpdateDevConfReq extends BaseReq {

    /**
     * The setter stores the caller's list object itself, so later changes to that list show up in
     * this request.
     */
    List<DevConfDB> list;

    public void setList(List<DevConfDB> list) {
        this.list = list;
    }

    public List<DevConfDB> getList() {
        return list;
    }
}
