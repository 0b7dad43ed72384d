/*
 * Serves the balance list by delegating each call to a BalanceMapper that the constructor fetches
 * once from the AppLife singleton and keeps for the life of the service.
 */
package com.zaldarel.szpos.services.data.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.BalanceVO;
import com.zaldarel.szpos.orm.mapper.BalanceMapper;
import com.zaldarel.szpos.services.data.BalanceService;

import java.util.List;

public class BalanceServiceImpl implements BalanceService {

    private BalanceMapper balanceMapper;

    public BalanceServiceImpl() {
        this.balanceMapper = AppLife.getInstance().getMapper(BalanceMapper.class);
    }

    @Override
    public List<BalanceVO> getBalanceList() {
        return balanceMapper.getBalanceList();
    }
}
