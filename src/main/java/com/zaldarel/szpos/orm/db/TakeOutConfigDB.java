/*
 * Maps one row of fod_takeout_config: a config id, type, info text and status. A record can be
 * built empty and filled through void setters, or all at once with the four-argument constructor.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

@Table(name = "fod_takeout_config")
public class TakeOutConfigDB {
    @Id
    private Integer configId;
    private String configType;
    private String configInfo;
    private String status;

    public void setConfigId(Integer configId) {
        this.configId = configId;
    }

    public void setConfigInfo(String configInfo) {
        this.configInfo = configInfo;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Assigns the arguments in the order id, type, info, status; swapping the two middle strings
     * still compiles but stores them in the wrong fields.
     */
    public TakeOutConfigDB(Integer configId, String configType, String configInfo, String status) {
        this.configId = configId;
        this.configType = configType;
        this.configInfo = configInfo;
        this.status = status;
    }

    public TakeOutConfigDB() {
    }

    public Integer getConfigId() {
        return configId;
    }

    public String getConfigType() {
        return configType;
    }

    public String getConfigInfo() {
        return configInfo;
    }

    public String getStatus() {
        return status;
    }
}
