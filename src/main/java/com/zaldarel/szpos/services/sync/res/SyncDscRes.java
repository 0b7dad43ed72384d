/*
 * Carries one promotion sync result as several promotion record lists, most paired with a separate
 * Integer count. Setters store what they get and return this, so the whole response can be built
 * in one chained call. Getters return the stored references unchanged, and any field that was
 * never set reads as null.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.DscPondPluDB;
import com.zaldarel.szpos.orm.db.DscRelatePluDB;
import com.zaldarel.szpos.orm.db.DscTicketPayDB;
import com.zaldarel.szpos.orm.db.DscTicketScope;

import java.util.List;

/**
 * Counts and lists are set independently. No code here derives one from the other or checks that
 * they agree, so a count only means what the sender put in it.
 */
public class SyncDscRes extends BaseSyncRes {

    /**
     * 促销主档条数
     */
    private Integer dscMainCount;

    /**
     * 促销主档列表
     */
    private List<DscMainDB> dscMainList;

    /**
     * 促销全场档条数
     */
    private Integer dscPluCount;

    /**
     * 促销全场档列表
     */
    private List<DscPluDB> dscPluList;

    /**
     * 促销Plu档条数
     */
    private Integer dscPondPluCount;

    /**
     * 促销Plu档列表
     */
    private List<DscPondPluDB> dscPondPluList;

    /**
     * 限次促销绑定
     */
    private Integer dscRelatePluCount;

    /**
     * 限次促销绑定
     */
    private List<DscRelatePluDB> dscRelatePluList;

    /**
     * 支付方式限制
     */
    private List<DscTicketPayDB> dscTicketPayList;

    /**
     * 营业场所限制
     */
    private Integer dscTicketScopeCount;

    /**
     * 营业场所限制档
     */
    private List<DscTicketScope> dscTicketScopeList;

    /**
     * Each setter stores its argument without a null check or a copy, then returns this so further
     * setters can be chained onto the same response.
     */
    public SyncDscRes setDscMainCount(Integer dscMainCount) {
        this.dscMainCount = dscMainCount;
        return this;
    }

    public SyncDscRes setDscMainList(List<DscMainDB> dscMainList) {
        this.dscMainList = dscMainList;
        return this;
    }

    public SyncDscRes setDscPluCount(Integer dscPluCount) {
        this.dscPluCount = dscPluCount;
        return this;
    }

    public SyncDscRes setDscPluList(List<DscPluDB> dscPluList) {
        this.dscPluList = dscPluList;
        return this;
    }

    public SyncDscRes setDscPondPluCount(Integer dscPondPluCount) {
        this.dscPondPluCount = dscPondPluCount;
        return this;
    }

    public SyncDscRes setDscPondPluList(List<DscPondPluDB> dscPondPluList) {
        this.dscPondPluList = dscPondPluList;
        return this;
    }

    public SyncDscRes setDscRelatePluCount(Integer dscRelatePluCount) {
        this.dscRelatePluCount = dscRelatePluCount;
        return this;
    }

    public SyncDscRes setDscRelatePluList(List<DscRelatePluDB> dscRelatePluList) {
        this.dscRelatePluList = dscRelatePluList;
        return this;
    }

    /**
     * Unlike the other promotion lists, the payment-method limit list has no matching count field,
     * so a receiver can size it only from the list itself.
     */
    public SyncDscRes setDscTicketPayList(List<DscTicketPayDB> dscTicketPayList) {
        this.dscTicketPayList = dscTicketPayList;
        return this;
    }

    public SyncDscRes setDscTicketScopeCount(Integer dscTicketScopeCount) {
        this.dscTicketScopeCount = dscTicketScopeCount;
        return this;
    }

    public SyncDscRes setDscTicketScopeList(List<DscTicketScope> dscTicketScopeList) {
        this.dscTicketScopeList = dscTicketScopeList;
        return this;
    }

    /**
     * Counts are Integer rather than int, so an unset count comes back as null, and unboxing it
     * into an int throws NullPointerException.
     */
    public Integer getDscMainCount() {
        return dscMainCount;
    }

    /**
     * The returned list is the same object passed to setDscMainList, so changes made through it
     * also change this response.
     */
    public List<DscMainDB> getDscMainList() {
        return dscMainList;
    }

    public Integer getDscPluCount() {
        return dscPluCount;
    }

    public List<DscPluDB> getDscPluList() {
        return dscPluList;
    }

    public Integer getDscPondPluCount() {
        return dscPondPluCount;
    }

    public List<DscPondPluDB> getDscPondPluList() {
        return dscPondPluList;
    }

    public Integer getDscRelatePluCount() {
        return dscRelatePluCount;
    }

    public List<DscRelatePluDB> getDscRelatePluList() {
        return dscRelatePluList;
    }

    public List<DscTicketPayDB> getDscTicketPayList() {
        return dscTicketPayList;
    }

    public Integer getDscTicketScopeCount() {
        return dscTicketScopeCount;
    }

    public List<DscTicketScope> getDscTicketScopeList() {
        return dscTicketScopeList;
    }
}
