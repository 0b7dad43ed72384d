/*
 * Reply named by SearchDevPosReq, holding a list of DevPosVO entries; the list is null until
 * setList is called.
 */
package com.zaldarel.szpos.services.data.res;

import com.zaldarel.szpos.data.vo.DevPosVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

public class SearchDevPosRes extends BaseRes {

    private List<DevPosVO> list;

    public void setList(List<DevPosVO> list) {
        this.list = list;
    }

    public List<DevPosVO> getList() {
        return list;
    }
}
