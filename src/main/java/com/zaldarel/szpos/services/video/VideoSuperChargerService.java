/*
 * Contract each vendor implementation fulfils: deliver one LogVO and report the outcome as a
 * Result.
 */
package com.zaldarel.szpos.services.video;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.LogVO;

public interface VideoSuperChargerService {

    Result<String> sendMessage(LogVO logVO);

}
