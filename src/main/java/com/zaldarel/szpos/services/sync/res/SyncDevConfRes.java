/*
 * Holds one device-configuration sync result on top of whatever BaseSyncRes carries. It holds an
 * erpPosNo string, DevConfDB rows, DevConfDefaultDB rows and a take-out settings record. Each
 * setter stores its argument and returns this, so a response can be filled in one chained
 * expression. Each getter hands back the stored reference, which is null until it is set.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.DevConfDB;
import com.zaldarel.szpos.orm.db.DevConfDefaultDB;
import com.zaldarel.szpos.orm.db.TakeOutConfigDB;

import java.util.List;

public class SyncDevConfRes extends BaseSyncRes{
    private String erpPosNo;
    private List<DevConfDB> confList;
    private List<DevConfDefaultDB> defaultList;
    //外卖开关
    private TakeOutConfigDB takeOutConfig;

    /**
     * The list is stored without copying, so later edits to the caller's list show through
     * getConfList.
     */
    public SyncDevConfRes setConfList(List<DevConfDB> confList){
        this.confList = confList;
        return this;
    }

    public SyncDevConfRes setDefaultList(List<DevConfDefaultDB> defaultList){
        this.defaultList = defaultList;
        return this;
    }

    public SyncDevConfRes setErpPosNo(String erpPosNo) {
        this.erpPosNo = erpPosNo;
        return this;
    }

    public SyncDevConfRes setTakeOutConfig(TakeOutConfigDB takeOutConfig) {
        this.takeOutConfig = takeOutConfig;
        return this;
    }

    public String getErpPosNo() {
        return erpPosNo;
    }

    public List<DevConfDB> getConfList() {
        return confList;
    }

    public List<DevConfDefaultDB> getDefaultList() {
        return defaultList;
    }

    public TakeOutConfigDB getTakeOutConfig() {
        return takeOutConfig;
    }
}
