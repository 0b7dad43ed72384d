/*
 * Carries a sync result in two parts: PluSkuCatDB records with their count, and PluSkuCatPluDB
 * records with their own count. All four setters return this, so the response can be built in one
 * chain. Getters return the stored values unchanged, null until set.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.PluSkuCatDB;
import com.zaldarel.szpos.orm.db.PluSkuCatPluDB;

import java.util.List;

public class SyncPluCatRes extends BaseSyncRes {
    private Integer catCount;
    private List<PluSkuCatDB> catList;
    private Integer pluCount;
    private List<PluSkuCatPluDB> pluList;

    /**
     * No code here links either count to its list's size. Being Integer, an unset count reads as
     * null, and unboxing it to int throws NullPointerException.
     */
    public SyncPluCatRes setCatCount(Integer catCount){
        this.catCount = catCount;
        return this;
    }

    public SyncPluCatRes setCatList(List<PluSkuCatDB> catList){
        this.catList = catList;
        return this;
    }

    public SyncPluCatRes setPluCount(Integer pluCount){
        this.pluCount = pluCount;
        return this;
    }

    public SyncPluCatRes setPluList(List<PluSkuCatPluDB> pluList){
        this.pluList = pluList;
        return this;
    }

    public Integer getCatCount(){
        return catCount;
    }

    public List<PluSkuCatDB> getCatList(){
        return catList;
    }

    public Integer getPluCount(){
        return pluCount;
    }

    public List<PluSkuCatPluDB> getPluList(){
        return pluList;
    }
}
