package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

/**
 * One key/value row of the SYSTEM table (versions, device binding, serial counters, receipt
 * templates). saveOrUpdate replaces the row with the same key.
 */
@Table(name = "system")
public class SystemDB {

    @Id
    private String key;

    private String value;

    private String remark;

    public SystemDB() {
    }

    public SystemDB(String key, String value, String remark) {
        this.key = key;
        this.value = value;
        this.remark = remark;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }
}
