/*
 * Reply bean for the affairs update call, holding one VersionTypeItemVO that stays null until
 * setVersionTypeItemVO is called.
 */
package com.zaldarel.szpos.services.update.res;

import com.zaldarel.szpos.data.vo.VersionTypeItemVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.io.Serializable;

public class AffairsUpdateRes extends BaseRes implements Serializable {

    private VersionTypeItemVO versionTypeItemVO;

    public void setVersionTypeItemVO(VersionTypeItemVO versionTypeItemVO) {
        this.versionTypeItemVO = versionTypeItemVO;
    }

    public VersionTypeItemVO getVersionTypeItemVO() {
        return versionTypeItemVO;
    }
}
