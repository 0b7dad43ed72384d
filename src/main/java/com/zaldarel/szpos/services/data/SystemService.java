/*
 * Gives the current SystemVO; reload also returns a SystemVO.
 */
package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.vo.SystemVO;

public interface SystemService {

    SystemVO getSystemVO();
    
    SystemVO reload();
}
