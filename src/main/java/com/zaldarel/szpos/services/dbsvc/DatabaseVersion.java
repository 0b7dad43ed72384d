package com.zaldarel.szpos.services.dbsvc;

import com.zaldarel.szpos.orm.db.AuthCardDB;
import com.zaldarel.szpos.orm.db.BalanceDB;
import com.zaldarel.szpos.orm.db.CartProductDB;
import com.zaldarel.szpos.orm.db.CartProductTrainDB;
import com.zaldarel.szpos.orm.db.CasherPermitDB;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.DscPondPluDB;
import com.zaldarel.szpos.orm.db.OperatingLogDB;
import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.orm.db.OrderDiscDB;
import com.zaldarel.szpos.orm.db.OrderDiscTrainDB;
import com.zaldarel.szpos.orm.db.OrderPauseDB;
import com.zaldarel.szpos.orm.db.OrderPauseTrainDB;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.orm.db.OrderPayTrainDB;
import com.zaldarel.szpos.orm.db.OrderPluSkuDB;
import com.zaldarel.szpos.orm.db.OrderPluSkuTrainDB;
import com.zaldarel.szpos.orm.db.OrderTrainDB;
import com.zaldarel.szpos.orm.db.PackPluDB;
import com.zaldarel.szpos.orm.db.PayModeDB;
import com.zaldarel.szpos.orm.db.PluSkuCatDB;
import com.zaldarel.szpos.orm.db.PluSkuCatPluDB;
import com.zaldarel.szpos.orm.db.PluSkuDB;
import com.zaldarel.szpos.orm.db.PrintTemplateDB;
import com.zaldarel.szpos.orm.db.StoreMapDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.db.SysCustomTypeDB;
import com.zaldarel.szpos.orm.db.SysLastShiftDB;
import com.zaldarel.szpos.orm.db.TakeOutConfigDB;
import com.zaldarel.szpos.orm.db.VasOrderDB;
import com.zaldarel.szpos.orm.db.VasOrderPayDB;
import com.zaldarel.szpos.orm.db.VipLevelDB;
import com.zaldarel.szpos.orm.db.temp.TempDscMainDB;
import com.zaldarel.szpos.utils.collections.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * Holds the current schema version and a map from version number to the entity classes whose
 * tables must be rebuilt when the stored version is at or below that key. The static initializer
 * fills the map once, and DatabaseServiceImpl.onUpgrade reads it with tailMap and clears it
 * afterwards. TreeMap keeps the keys ascending, so the rebuilds run in version order. A class
 * listed under several keys is rebuilt once for each key it appears under.
 */
class DatabaseVersion {

    /**
     * Any stored version below this value triggers onUpgrade's rebuild, e.g. a stored 45 is below
     * 46, so tailMap(45) rebuilds the classes under key 45.
     */
    public static final int DATABASE_VERSION = 46;

    /**
     * Public and mutable; DatabaseServiceImpl clears it after a create or an upgrade, and nothing
     * here refills it.
     */
    public static final TreeMap<Integer, List<Class<?>>> map = new TreeMap<>();

    static {
        // The classes under key 9 are rebuilt for any stored version of 9 or lower.
        List<Class<?>> list = new ArrayList<>();
        list.add(SyncTaskDB.class);
        list.add(AuthCardDB.class);
        list.add(DscMainDB.class);
        list.add(TempDscMainDB.class);
        list.add(VipLevelDB.class);
        list.add(SysCustomTypeDB.class);
        list.add(PackPluDB.class);
        map.put(9, list);

        // A fresh list for each key keeps the versions from sharing or overwriting each other's
        // class lists.
        list = new ArrayList<>();
        list.add(PackPluDB.class);
        map.put(10, list);

        list = new ArrayList<>();
        list.add(PrintTemplateDB.class);
        list.add(PluSkuDB.class);
        map.put(11, list);

        list = new ArrayList<>();
        list.add(PayModeDB.class);
        map.put(12, list);

        list = new ArrayList<>();
        list.add(DscPluDB.class);
        list.add(DscMainDB.class);
        map.put(13, list);

        list = new ArrayList<>();
        list.add(OrderPayDB.class);
        list.add(VasOrderPayDB.class);
        map.put(14, list);

        list = new ArrayList<>();
        list.add(OperatingLogDB.class);
        map.put(15, list);

        list = new ArrayList<>();
        list.add(OperatingLogDB.class);
        map.put(16, list);

        // singletonList is immutable, which works because the map's lists are only ever read.
        map.put(17, Collections.singletonList(DscPluDB.class));

        map.put(18, Lists.newList(DscMainDB.class, DscPondPluDB.class));

        // Key 20 is absent, so a stored version of 20 starts with the entry at 21.
        map.put(19, Lists.newList(OrderPauseDB.class, OrderPauseTrainDB.class));

        // Key 21 rebuilds the order, pay and SKU tables together with their Train counterparts.
        map.put(21, Lists.newList(PluSkuDB.class, OrderDB.class, OrderPayDB.class, OrderPluSkuDB.class,
                OrderTrainDB.class, OrderPayTrainDB.class, OrderPluSkuTrainDB.class));

        map.put(22, Lists.newList(DscPluDB.class));
        map.put(23, Lists.newList(OrderDB.class, VasOrderDB.class, BalanceDB.class));
        map.put(24, Lists.newList(OrderDiscDB.class, OrderDiscTrainDB.class));

        map.put(26, Lists.newList(PluSkuDB.class, StoreMapDB.class));

        map.put(27, Lists.newList(PluSkuDB.class, StoreMapDB.class));

        map.put(28, Lists.newList(CasherPermitDB.class));

        map.put(29, Lists.newList(CartProductDB.class, CartProductTrainDB.class));

        map.put(30, Lists.newList(TakeOutConfigDB.class));

        map.put(31, Lists.newList(PluSkuCatDB.class));

        map.put(32, Lists.newList(OrderDB.class));

        map.put(33, Lists.newList(SysLastShiftDB.class));

        map.put(34, Lists.newList(OrderPauseDB.class));

        map.put(35, Lists.newList(CartProductDB.class));

        map.put(36, Lists.newList(OrderPluSkuDB.class));

        map.put(37, Lists.newList(CartProductDB.class));

        map.put(38, Lists.newList(OrderPauseDB.class));

        map.put(39, Lists.newList(OrderPauseDB.class));

        map.put(40, Lists.newList(OrderPauseDB.class));

        map.put(42, Lists.newList(PluSkuDB.class));

        map.put(42, Lists.newList(PayModeDB.class));

        map.put(43, Lists.newList(PluSkuDB.class));

        map.put(44, Lists.newList(PluSkuCatPluDB.class));

        // 45 is the highest key. Because tailMap includes its start key, a database stored at 45
        // still rebuilds these two tables on its way to 46.
        map.put(45, Lists.newList(DscMainDB.class, DscPluDB.class));


    }
}
