/*
 * Selects and caches the one active scale driver. getEScale reads the dzcType setting and turns it
 * into a class name in the scaler package. If that name matches the cached one it returns the
 * instance held in EscaleContext; otherwise it destroys that instance, builds the new class by
 * reflection and calls initial on it. Callers then read weights through getWeight or watch, and
 * getName reports the cached model name.
 */
package com.zaldarel.szpos.hardware.escale;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.hardware.escale.scaler.EscaleUNKNOWN;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 智能电子秤
 */
public interface EscaleBase {
    String TAG = "EscaleBase";
    Logger logger = LoggerFactory.getLogger(TAG);
    String namePrefix = "Escale"; // 秤型号类名的前缀

    /**
     * 获取秤 <br/>
     * 按后台配置的秤型号加载 com.zaldarel.szpos.hardware.escale.scaler 包下对应的实现类，
     * 加载失败时使用 {@link com.zaldarel.szpos.hardware.escale.scaler.EscaleUNKNOWN}
     * @return 电子秤
     */
    static EscaleBase getEScale() {
        //秤型号
        String scaleName = BaseApp.getInstance().getDevConfig().getConf("dzcType");
        logger.debug("秤型号(后台配置)：" + scaleName);

        // An empty setting becomes "Unknown", which the normalisation below maps to EscaleUNKNOWN,
        // so an unconfigured device loads the no-op driver by reflection.
        if (TextUtils.isEmpty(scaleName)) {
            scaleName = "Unknown";
        }
        EscaleBase escaleBase;
        if (TextUtils.isEmpty(scaleName)) {
            if (null != EscaleContext.escaleBase) {
                escaleBase = EscaleContext.escaleBase;
            } else {
                EscaleContext.escaleBase = escaleBase = new EscaleUNKNOWN();
            }
        } else {
            scaleName = scaleName.replace("-", "");
            // Example: "Escale-Histone-AI" drops its hyphens to "EscaleHistoneAI" and loses the
            // case-sensitive prefix. The rest is upper-cased to "HISTONEAI" and re-prefixed as
            // EscaleHISTONEAI; "histone-ai" gives the same name.
            scaleName = namePrefix + (scaleName.startsWith(namePrefix) ? scaleName.substring(namePrefix.length()).toUpperCase() : scaleName).toUpperCase();
            logger.debug("秤型号(处理后)：" + scaleName);
            // Same model as the cached one: reuse it without calling initial again.
            if (scaleName.equals(EscaleContext.name)) {
                escaleBase = EscaleContext.escaleBase;
            } else {
                // Another model replaces the old driver, whose destroy runs before the new one is
                // created.
                if (EscaleContext.escaleBase != null) {
                    // 销毁原有的
                    EscaleContext.escaleBase.destroy();
                    EscaleContext.escaleBase = null;
                    EscaleContext.name = null;
                }
                try {
                    // Needs a public no-argument constructor. A missing class, failed
                    // construction, wrong type or an exception from initial falls back to
                    // EscaleUNKNOWN. The requested name is still cached, so later calls with it
                    // keep that fallback without retrying.
                    Class<?> type = Class.forName("com.zaldarel.szpos.hardware.escale.scaler." + scaleName);
                    escaleBase = (EscaleBase) type.newInstance();
                    escaleBase.initial();
                } catch (Exception e) {
                    e.printStackTrace();
                    escaleBase = new EscaleUNKNOWN();
                }
                EscaleContext.name = scaleName;
                EscaleContext.escaleBase = escaleBase;
            }
        }
        return escaleBase;
    }

    /**
     * 初始化
     * @return 是否成功开启
     */
    boolean initial();

    /**
     * 释放资源
     */
    void destroy();

    /**
     * 获取秤可用状态
     * @return 是否可用
     */
    default boolean isAvailable() { return true; }

    /**
     * 打开秤并开始读取重量
     */
    boolean ready();

    /**
     * 获取当前秤重量相关信息
     *
     * @return 重量，为空表示未获取到秤数据
     */
    EscaleValue getWeight();

    /**
     * 获取当前秤重量
     *
     * @param callback 监听数据返回
     */
    void getWeight(ValueCallback<EscaleValue> callback);

    /**
     * 监听秤重值
     *
     * @param callback 重量回调
     */
    void watch(ValueCallback<EscaleValue> callback);

    /**
     * 归零
     *
     * @return 是否归零完成，成功为true
     */
    boolean resetZero();

    /**
     * 重启
     */
    boolean restart();

    /**
     * 去皮
     */
    boolean setTareWeight();

    /**
     * 取消去皮
     */
    boolean exitTareWeight();

    /**
     * 取秤前 回调
     */
    default void beforeWeight() {}

    /**
     * 取完秤 回调
     */
    default void afterWeight() {}

    /**
     * 获取秤型号<br/>
     * 未加载秤时返回空字符串
     *
     * @see EscaleBase#getEScale()
     */
    default String getName() {
        // Reads the shared cached name, so it reports the latest loaded model whichever instance
        // it is called on.
        return null == EscaleContext.name ? "" : EscaleContext.name ;
    }
}
