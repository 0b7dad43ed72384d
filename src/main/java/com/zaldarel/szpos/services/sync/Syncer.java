/*
 * Contract for one data-sync job: each implementation carries one of these type codes in its
 * SyncerCode annotation, and doSync runs the download for a task, reporting progress to the
 * callback and the outcome as a SyncResult.
 */
package com.zaldarel.szpos.services.sync;

import com.zaldarel.szpos.orm.db.SyncTaskDB;

public interface Syncer {
    /**
     * Each constant's value equals its own name, e.g. AuthCardSyncer declares code =
     * SYNC_AUTH_CARD.
     */
    String SYNC_CASHER = "SYNC_CASHER";
    String SYNC_DEPT = "SYNC_DEPT";
    String SYNC_BRAND = "SYNC_BRAND";
    String SYNC_CUSTOM_TYPE = "SYNC_CUSTOM_TYPE";
    String SYNC_CLASSIFY = "SYNC_CLASSIFY";
    String SYNC_PLU_CAT = "SYNC_PLU_CAT";
    String SYNC_PLU = "SYNC_PLU";
    String SYNC_MULBAR = "SYNC_MULBAR";
    String SYNC_PACKPLU_ITEM = "SYNC_PACKPLU_ITEM";
    String SYNC_SALER = "SYNC_SALER";
    String SYNC_VAS_ITEM = "SYNC_VAS_ITEM";
    String SYNC_AUTH_CARD = "SYNC_AUTH_CARD";
    String SYNC_RECEIPT = "SYNC_RECEIPT";
    String SYNC_BALANCE = "SYNC_BALANCE";
    String SYNC_PAY_MODE = "SYNC_PAY_MODE";
    String SYNC_DSC = "SYNC_DSC";
    String SYNC_NOTICE = "SYNC_NOTICE";
    String SYNC_DEV_ADV = "SYNC_DEV_ADV";
    String SYNC_DEV_CONF = "SYNC_DEV_CONF";
    String SYNC_SHOP_BAG = "SYNC_SHOP_BAG";
    String SYNC_ORDER_CHANGE = "SYNC_ORDER_CHANGE";
    String SYNC_PRINT_TEMPLATE = "SYNC_PRINT_TEMPLATE";

    // full 为 true 时全量同步，否则增量同步
    DataSyncService.SyncResult doSync(SyncTaskDB task, boolean full, DataSyncService.Callback callback);
}
