/*
 * Reply bean for the client update check, holding a list of ClientUpdateVO entries. The setter
 * stores the given list reference as is, the getter returns it, and it is null until set.
 */
package com.zaldarel.szpos.services.update.res;

import com.zaldarel.szpos.data.vo.ClientUpdateVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.io.Serializable;
import java.util.List;

public class ClientUpdateRes extends BaseRes implements Serializable {

    private List<ClientUpdateVO> versionTypeItemVOList;

    public void setVersionTypeItemVOList(List<ClientUpdateVO> versionTypeItemVOList) {
        this.versionTypeItemVOList = versionTypeItemVOList;
    }

    public List<ClientUpdateVO> getVersionTypeItemVOList() {
        return versionTypeItemVOList;
    }
}
