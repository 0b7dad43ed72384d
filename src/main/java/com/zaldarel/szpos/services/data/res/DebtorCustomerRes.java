/*
 * Reply carrying customerList, a list of WholeSalerVO entries; the field stays null until
 * setCustomerList is called, so readers must allow for null.
 */
package com.zaldarel.szpos.services.data.res;

import com.zaldarel.szpos.data.vo.WholeSalerVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

public class DebtorCustomerRes extends BaseRes {
    private List<WholeSalerVO> customerList;

    public void setCustomerList(List<WholeSalerVO> customerList) {
        this.customerList = customerList;
    }

    public List<WholeSalerVO> getCustomerList() {
        return customerList;
    }
}
