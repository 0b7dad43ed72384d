/*
 * Declares saving, priority-based reporting, and month-based deletion of operating logs.
 */
package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.vo.LogVO;

public interface OperatingLogService {

    boolean saveOperatingLogs(LogVO _logVO);

    void reportLog(int reportPriority);

    int deleteHistoryLog(int _historyMonth);

}
