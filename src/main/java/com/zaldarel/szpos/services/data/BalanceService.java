/*
 * Declares one argument-free read that returns the list of BalanceVO settlement entries.
 */
package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.vo.BalanceVO;

import java.util.List;

/*****************************************************
 *      结算
 * **************************************************
 */

public interface BalanceService {
    List<BalanceVO> getBalanceList();
}
