/*
 * Carries ShopBagDB records and their separate Integer count as a sync result. Setters return this
 * so both can be set in one chain, and getters return the stored values, null until set.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.ShopBagDB;

import java.util.List;

public class SyncShopBagRes extends BaseSyncRes {
    private Integer bagCount;
    private List<ShopBagDB> shopBagList;

    /**
     * The count is stored as given and is not derived from shopBagList's size.
     */
    public SyncShopBagRes setBagCount(Integer bagCount){
        this.bagCount = bagCount;
        return this;
    }

    public SyncShopBagRes setShopBagList(List<ShopBagDB> shopBagList){
        this.shopBagList = shopBagList;
        return this;
    }

    public Integer getBagCount(){
        return bagCount;
    }

    public List<ShopBagDB> getShopBagList(){
        return shopBagList;
    }
}
