/*
 * Wraps MMKV key-value stores behind one SPUtils instance per store name, cached in a static map
 * so that each getXxxInstance shortcut returns a shared object for a fixed name such as sysConfig
 * or CartInfo. init hands MMKV the application context, and MMKV needs that before any store is
 * opened. checkTrans then copies old SharedPreferences data into the matching MMKV stores once,
 * guarded by a flag kept in its own spToMmkv store. Writes go through put, which picks an MMKV
 * encode overload by the runtime type of the value. Reads go through getValue or the typed
 * getters, which fall back to fixed defaults.
 */
package com.zaldarel.szpos.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.tencent.mmkv.MMKV;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

/**
 * @描述 基于 MMKV 的通用存储工具类
 */

public final class SPUtils {

    private static final String TAG = "SPUtils";

    /**
     * The MMKV store this instance reads and writes; put, getValue and every getter delegate to
     * it.
     */
    private final MMKV mmkv;
    /**
     * Cache of instances keyed by store name, so repeated calls for the same name reuse one object
     * and one MMKV handle.
     */
    private static final ConcurrentHashMap<String, SPUtils> sSPMap = new ConcurrentHashMap<>();

    public SPUtils(String spName) {
        mmkv = MMKV.mmkvWithID(spName);
    }

    /**
     * 获取 SPUtils 的实例
     *
     * @param spName sp 的名字
     * @return SPUtils
     */
    public static SPUtils getInstance(String spName) {
        // Null or all-whitespace names fall back to the default store, so getInstance(null) and
        // getInstance("  ") return the same object as getInstance().
        if (isSpace(spName)) spName = "SZPos";
        SPUtils sp = sSPMap.get(spName);
        // On a cache miss the instance is built under the class lock and stored for later lookups.
        if (sp == null) {
            synchronized (SPUtils.class) {
                if (sp == null) {
                    sp = new SPUtils(spName);
                    sSPMap.put(spName, sp);
                }
            }
        }
        return sp;
    }

    public static void init() {
        MMKV.initialize(BaseApp.getInstance());
    }

    /**
     * 检查需不需要迁移
     */
    public static void checkTrans(){
        // Runs only while the flag in the spToMmkv store is unset or true. After the five listed
        // stores are copied the flag is set to false, so later calls do nothing.
        if (spNeedTrans()){
            sp2mmkv("SZPos");
            sp2mmkv("sysConfig");
            sp2mmkv("CartInfo");
            sp2mmkv("Selfhelp");
            sp2mmkv("iotLog");
            setSpNeedTrans(false);
        }
    }

    /**
     * 是否需要执行sp2mmkv
     *
     * @return
     */
    public static boolean spNeedTrans() {
        // The flag lives in a separate store that is opened and closed around each read. A missing
        // key reads as true, so a fresh install also runs the migration once.
        MMKV mmkv = MMKV.mmkvWithID("spToMmkv");
        boolean needTrans = mmkv.decodeBool("spToMmkv", true);
        mmkv.close();
        return needTrans;
    }

    /**
     * 标记sp2mmkv
     *
     * @param needTrans
     */
    public static void setSpNeedTrans(boolean needTrans) {
        MMKV mmkv = MMKV.mmkvWithID("spToMmkv");
        // Writing false here is what stops checkTrans from copying again on the next start.
        mmkv.encode("spToMmkv", needTrans);
        mmkv.close();
    }

    /**
     * 把之前sp存储的参数搬到mmkv中
     */
    private static void sp2mmkv(String spName) {
        if (isSpace(spName)) spName = "SZPos";
        try {
            SPUtils mmkv = SPUtils.getInstance(spName);
            // The SharedPreferences file with the same name is the source, and the target comes
            // from getInstance so the cached instance sees the imported keys.
            SharedPreferences sp = BaseApp.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
            //先判断sp中是否有数据
            if (!sp.getAll().isEmpty()) {
                // importFromSharedPreferences returns how many entries were imported, which is
                // logged below. The preferences are cleared afterwards so the same data is not
                // imported twice.
                int i = mmkv.mmkv.importFromSharedPreferences(sp);
                sp.edit().clear().apply();
                Log.d(TAG, "数据迁移 " + spName + " 已结束，共 " + i);
            }
            /**
             * 删除主程序与自助程序两个路径下的sp文件
             */
            FileUtil.delFile("data/data/com.zaldarel.szpos/shared_prefs/" + spName + ".xml");
            // Both deletions run even when the preferences held nothing, so a leftover empty file
            // is removed as well.
            FileUtil.delFile("data/data/com.zaldarel.szpos.self/shared_prefs/" + spName + ".xml");
        } catch (Exception e) {

        }
    }

    /**
     * 获取 SPUtils 的实例
     *
     * @return SPUtils
     */
    public static SPUtils getInstance() {
        return getInstance("SZPos");
    }


    /**
     * 获取 系统信息 sp
     *
     * @return SPUtils
     */
    public static SPUtils getConfigInstance() {
        return getInstance("sysConfig");
    }

    /**
     * 获取 收银相关数据
     *
     * @return SPUtils
     */
    public static SPUtils getAppInstance() {
        return getInstance("appuc");
    }

    /**
     * 保存收银员信息
     *
     */
    public static void setCashier(CasherVO cashier) {
        // Stores the cashier as a JSON string under key user in the appuc store; getCasherVO reads
        // it back when AppLife holds none.
        getAppInstance().put("user", GsonUtil.toStr(cashier));
    }

    /**
     * 获取用户信息
     *
     * @param log
     */
    public static CasherVO getCasherVO(Logger log) {
        // The in-memory cashier from AppLife wins; the stored copy is read only when that is null.
        CasherVO user = AppLife.getInstance().getCasherVO();
        if (user == null) {
            /**
             * 当AppLife为空时，从本地读取
             */
            String casherStr = getAppInstance().getString("user");
            // Empty text and the literal text null, in any letter case, both count as no saved
            // cashier.
            if (!TextUtils.isEmpty(casherStr) && !casherStr.equalsIgnoreCase("null")) {
                user = GsonUtil.fromStr(casherStr, CasherVO.class);
                if (user != null) {
                    log.error("appLife 收银员为空，已经使用本地缓存 {} 覆盖", user.getCashierCodeName());
                    // Puts the parsed cashier back into AppLife so later calls take the in-memory
                    // path. The error log above records each time this fallback was used.
                    AppLife.getInstance().setCasherVO(user);
                }
            }
        }
        return user;
    }

    /**
     * 获取 购物车 相关数据
     *
     * @return SPUtils
     */
    public static SPUtils getCartInstance() {
        return getInstance("CartInfo");
    }

    /**
     * 获取 硬件 相关数据
     *
     * @return SPUtils
     */
    public static SPUtils getHardwareInstance() {
        return getInstance("hardware");
    }

    /**
     * 获取 交易订单 数据
     *
     * @return SPUtils
     */
    public static SPUtils getOrderInstance() {
        return getInstance("orderInfo");
    }

    /**
     * 获取 挂单 相关数据
     *
     * @return SPUtils
     */
    public static SPUtils getPauseOrderInstance() {
        return getInstance("pauseOrderInfo");
    }

    /**
     * 获取 pda 相关数据
     *
     * @return SPUtils
     */
    public static SPUtils getPda() {
        return getInstance("pda");
    }

    /**
     * 获取 支付 相关数据
     *
     * @return SPUtils
     */
    public static SPUtils getPaymentInstance() {
        return getInstance("paymentInfo");
    }

    public static SPUtils getSelfInstance() {
        return getInstance("Selfhelp");
    }

    public static SPUtils getBankPay() {
        return getInstance("bankPay");
    }

    public static SPUtils getIotLogInstance() {
        return getInstance("iotLog");
    }

    /**
     * Put the key-value pairs in the store.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public <T> void put(String key, T value) {
        // The branch is chosen by runtime type. For example, put("count", 3) autoboxes to Integer
        // and uses the int overload, so it must be read back with getInt or with getValue and an
        // Integer default.
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (int) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (float) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (long) value);
        } else if (value instanceof Double) {
            mmkv.encode(key, (double) value);
        } else if (value instanceof Set) {
            // Any Set is cast to Set<String>, so a set passed here is expected to hold strings.
            mmkv.encode(key, (Set<String>) value);
        } else if (value instanceof Parcelable) {
            mmkv.encode(key, (Parcelable) value);
        } else {
            // Other objects are saved as a JSON string and null as an empty string, so they read
            // back through getString rather than getValue with their own type.
            mmkv.encode(key, value == null ? "" : GsonUtil.toStr(value));
        }
    }

    /**
     * 获取值
     *
     * @param key          支持类型 String int boolean float long double Parcelable
     * @param defaultValue 默认值
     * @return T?
     */
    public <T> T getValue(String key, T defaultValue) {
        // The type of the default picks the decoder, so it must match how the key was written; a
        // null default reads the key as a string.
        if (defaultValue instanceof String || defaultValue == null) {
            return (T) mmkv.decodeString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return (T) (Integer) mmkv.decodeInt(key, (int) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return (T) (Boolean) mmkv.decodeBool(key, (boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return (T) (Float) mmkv.decodeFloat(key, (float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return (T) (Long) mmkv.decodeLong(key, (long) defaultValue);
        } else if (defaultValue instanceof Double) {
            return (T) (Double) mmkv.decodeDouble(key, (double) defaultValue);
        } else if (defaultValue instanceof Parcelable) {
            // For a Parcelable the default only supplies its class; the default object itself is
            // never returned.
            return (T) (mmkv.decodeParcelable(key, ((Parcelable) defaultValue).getClass()));
        }
        // Any other default type, such as a Set, returns null.
        return null;
    }


    public void remove(String key) {
        mmkv.remove(key);
    }

    public boolean contains(String key) {
        return mmkv.contains(key);
    }

    public String getString(String key) {
        // Missing string keys read as an empty string.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public int getInt(String key) {
        // Missing int keys read as -1, as do long and float keys below; booleans default to false
        // and doubles to 0.0.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    public float getFloat(String key) {
        return getFloat(key, -1f);
    }

    public float getFloat(String key, float defaultValue) {
        return mmkv.decodeFloat(key, defaultValue);
    }


    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public double getDouble(String key) {
        return getDouble(key, 0.0d);
    }

    public double getDouble(String key, double defaultValue) {
        return mmkv.decodeDouble(key, defaultValue);
    }

    public byte[] getByte(String key) {
        // Missing byte-array and string-set keys return null unless a default is passed.
        return getByte(key, null);
    }

    public byte[] getByte(String key, byte[] defaultValue) {
        return mmkv.decodeBytes(key, defaultValue);
    }

    public Set<String> getList(String key) {
        return getList(key, null);
    }

    public Set<String> getList(String key, Set<String> defaultValue) {
        return mmkv.decodeStringSet(key, defaultValue);
    }

    /**
     * The parameter named spName is the key inside this store, not a store name.
     */
    public <T extends Parcelable> T getParcelable(String spName, Class<T> t) {
        return mmkv.decodeParcelable(spName, t);
    }

    /**
     * Remove all preferences.
     */
    public void clear() {
        try {
            // Removes every key in this store only; other named stores keep their data.
            mmkv.clearAll();
        } catch (Exception e) {
        }
    }


    /**
     * True for null, empty or whitespace-only text; getInstance and sp2mmkv use it to pick the
     * default store.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
