/*
 * Holds a list of PointExchangeRecordVO in a Serializable holder with no XML mapping;
 * setExchangeList returns this so creation and filling chain, and the list stays null until set.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.res;

import com.zaldarel.szpos.data.vo.PointExchangeRecordVO;

import java.io.Serializable;
import java.util.List;

public class PointExchangeRecordRes implements Serializable {
    private List<PointExchangeRecordVO>exchangeList;

    public PointExchangeRecordRes setExchangeList(List<PointExchangeRecordVO> exchangeList) {
        this.exchangeList = exchangeList;
        return this;
    }

    public List<PointExchangeRecordVO> getExchangeList() {
        return exchangeList;
    }
}
