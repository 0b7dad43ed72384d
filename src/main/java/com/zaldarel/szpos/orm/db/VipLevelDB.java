/*
 * Holds one member level for the vip_level table: an Integer id, a code, a name, a status, a
 * description and a flag for joining the whole-order discount. Its setters return this for
 * chaining. Of these four classes it alone implements Serializable, and all its fields are Strings
 * or Integers, which Java can also serialize.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

import java.io.Serializable;

@Table(name = "vip_level")
public class VipLevelDB implements Serializable {

    /**
     * 等级ID
     */
    @Id
    private Integer levelId;

    /**
     * 等级代码
     */
    private String levelCode;

    /**
     * 等级名称
     */
    private String levelName;

    /**
     * 状态
     */
    private String status;

    /**
     * 说明
     */
    private String description;

    /**
     * 是否参加全单折扣
     */
    private String joinFullDscStatus;


    public VipLevelDB() {
    }

    public VipLevelDB setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * joinFullDscStatus is a String, not a boolean; this class does not define which values mean
     * yes, so callers compare against the codes they use.
     */
    public VipLevelDB setJoinFullDscStatus(String joinFullDscStatus) {
        this.joinFullDscStatus = joinFullDscStatus;
        return this;
    }

    public VipLevelDB setLevelCode(String levelCode) {
        this.levelCode = levelCode;
        return this;
    }

    public VipLevelDB setLevelId(Integer levelId) {
        this.levelId = levelId;
        return this;
    }

    public VipLevelDB setLevelName(String levelName) {
        this.levelName = levelName;
        return this;
    }

    public VipLevelDB setStatus(String status) {
        this.status = status;
        return this;
    }


    public Integer getLevelId() {
        return levelId;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getJoinFullDscStatus() {
        return joinFullDscStatus;
    }
}
