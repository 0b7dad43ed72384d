/*
 * Carries SalerDB records and their separate Integer count as a sync result. Both setters return
 * this for chaining, and getters return the stored values, null until set.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.SalerDB;

import java.util.List;

public class SyncSalerRes extends BaseSyncRes {
   private Integer count;
   private List<SalerDB> list;

   public SyncSalerRes setCount(Integer count){
      this.count = count;
      return this;
   }

   public SyncSalerRes setList(List<SalerDB> list){
      this.list = list;
      return this;
   }

   public Integer getCount() {
      return count;
   }

   public List<SalerDB> getList() {
      return list;
   }
}
