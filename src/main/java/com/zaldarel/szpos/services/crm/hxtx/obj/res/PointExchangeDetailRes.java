/*
 * Wraps a list of PointExchangeDetailVO in a Serializable holder with no XML mapping; the setter
 * returns this, so new PointExchangeDetailRes().setExchangeDetailList(list) builds and fills it in
 * one expression.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.res;

import com.zaldarel.szpos.data.vo.PointExchangeDetailVO;

import java.io.Serializable;
import java.util.List;

public class PointExchangeDetailRes implements Serializable {
    private List<PointExchangeDetailVO> exchangeDetailList;

    public PointExchangeDetailRes setExchangeDetailList(List<PointExchangeDetailVO> exchangeDetailList) {
        this.exchangeDetailList = exchangeDetailList;
        return this;
    }

    public List<PointExchangeDetailVO> getExchangeDetailList() {
        return exchangeDetailList;
    }
}
