/*
 * Permission record mapped to sys_casher_permit and keyed by permitId, holding a code, name, type,
 * priority, URL and parent id. The mapped fields are public and can also be set through setters
 * that return this, which allows chaining. The two @Transient fields, authType and deleted, carry
 * extra state through their own setters. isDeleted reads the deleted field rather than a status
 * column, unlike CasherDB.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;
import com.zaldarel.szpos.utils.StrKit;

@Table(name = "sys_casher_permit")
public class CasherPermitDB {
    @Id
    public Long permitId;
    public String code;
    public String name;
    public Integer parentId;
    public String type;
    public Integer priority;
    public String url;

    /**
     * Public like the fields above, so it can be set directly or through setAuthType.
     */
    @Transient
    public String authType;

    /**
     * It is the only private field, so code outside the class reaches it through setDeleted,
     * getDeleted and isDeleted.
     */
    @Transient
    private String deleted;

    public CasherPermitDB setPermitId(Long permitId) {
        this.permitId = permitId;
        return this;
    }

    public CasherPermitDB setCode(String code) {
        this.code = code;
        return this;
    }

    public CasherPermitDB setName(String name) {
        this.name = name;
        return this;
    }

    public CasherPermitDB setParentId(Integer parentId) {
        this.parentId = parentId;
        return this;
    }

    public CasherPermitDB setType(String type) {
        this.type = type;
        return this;
    }

    public CasherPermitDB setPriority(Integer priority) {
        this.priority = priority;
        return this;
    }

    public CasherPermitDB setUrl(String url) {
        this.url = url;
        return this;
    }

    public CasherPermitDB setAuthType(String authType) {
        this.authType = authType;
        return this;
    }

    public CasherPermitDB setDeleted(String deleted) {
        this.deleted = deleted;
        return this;
    }

    public Long getPermitId() {
        return permitId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getType() {
        return type;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getUrl() {
        return url;
    }

    public String getAuthType() {
        return authType;
    }

    public String getDeleted() {
        return deleted;
    }

    /**
     * Uses the marker Y, whereas CasherDB treats a status of D as deleted; any other deleted value
     * reads as not deleted.
     */
    public boolean isDeleted() {
        return StrKit.equals("Y", deleted);
    }
}
