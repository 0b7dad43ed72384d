/*
 * Carries PluDO records and their Integer count as a sync result. Both setters return this for
 * chaining, and getters return stored values, null until set.
 */
package com.zaldarel.szpos.services.sync.res;

import java.util.List;

public class SyncPluRes extends BaseSyncRes {
   private Integer count;
   private List<PluDO> list;

   public SyncPluRes setCount(Integer count){
      this.count = count;
      return this;
   }

   public SyncPluRes setList(List<PluDO> list){
      this.list = list;
      return this;
   }

   public Integer getCount() {
      return count;
   }

   public List<PluDO> getList() {
      return list;
   }
}
