/*
 * Card-reader contract plus a static factory that picks the implementation from the device config
 * key "cardReaderType". The factory keeps one reader and its class name in HardwareCons and reuses
 * them while the configured type stays the same. Each implementation gets initial() once when
 * created, then read/stopRead for each swipe, and destroy() when it is replaced. Any failure to
 * create the class falls back to CardReaderUnknown.
 */
package com.zaldarel.szpos.hardware.cardreader;

import android.text.TextUtils;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.hardware.cons.HardwareCons;
import com.zaldarel.szpos.tool.SimpleCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 读卡接口
 */
public interface CardReader {

    /**
     * Interface fields are implicitly static final, so TAG, namePrefix and logger are shared
     * constants for every implementation.
     */
    String TAG = "CardReader";

    String namePrefix = "CardReader";

    Logger logger = LoggerFactory.getLogger(TAG);

    /**
     * 是否没有可用的读卡器
     */
    static boolean isNoReader() {
        // Checks only the cached reader and creates nothing, so it stays true until getReader has
        // built a concrete reader.
        return HardwareCons.cardReader == null || HardwareCons.cardReader instanceof CardReaderUnknown;
    }

    /**
     * 单例获取读卡器
     */
    static CardReader getReader() {
        // An empty or missing type keeps whatever reader is already cached, whatever its type, and
        // creates the placeholder only when nothing is cached; that placeholder is cached without
        // a cardReaderName.
        String cardReaderType = BaseApp.getInstance().getDevConfig().getConf("cardReaderType");
        CardReader reader;
        if (TextUtils.isEmpty(cardReaderType)) {
            //未配置读卡器类型
            if (HardwareCons.cardReader != null) {
                return HardwareCons.cardReader;
            } else {
                reader = new CardReaderUnknown();
                HardwareCons.cardReader = reader;
            }
        } else {
            // Only the suffix is upper-cased, because toUpperCase binds to the parenthesised
            // ternary: "zcs300s" gives "CardReaderZCS300S" and "CardReadera8m72a5" gives
            // "CardReaderA8M72A5". startsWith is case-sensitive, so "cardreadera8m72a5" becomes
            // "CardReaderCARDREADERA8M72A5".
            String className = namePrefix + (cardReaderType.startsWith(namePrefix) ?
                            cardReaderType.substring(namePrefix.length())
                            : cardReaderType)
                    //转大写，如zcs300s -> ZCS300S
                    .toUpperCase();

            logger.debug("读卡器型号(处理后)：" + className);

            // Reuse depends on the processed class name matching the name recorded at the last
            // creation, not on the reader's runtime class.
            if (className.equals(HardwareCons.cardReaderName)) {
                //已有指定类型读卡器实例
                reader = HardwareCons.cardReader;
            } else {
                //之前没有该类型读卡器实例
                if (HardwareCons.cardReader != null) {
                    // A cached reader of another type is destroyed and cleared before the new
                    // one is created, since HardwareCons holds one reader at a time.
                    HardwareCons.cardReader.destroy();
                    HardwareCons.resetCardReader();
                }
                // The class is loaded reflectively from this package and needs a public no-arg
                // constructor. Any failure in loading, instantiation or initial() leaves the
                // placeholder reader.
                try {
                    String qualifiedName = "com.zaldarel.szpos.hardware.cardreader." + className;
                    reader = (CardReader) Class
                            .forName(qualifiedName)
                            .newInstance();
                    reader.initial();
                } catch (Exception e) {
                    logger.error("创建读卡器实例失败", e);
                    reader = new CardReaderUnknown();
                }
                // The name is recorded even when the placeholder was used, so later calls with the
                // same config return the placeholder without trying to create the class again.
                HardwareCons.cardReaderName = className;
                HardwareCons.cardReader = reader;
            }
        }
        return reader;
    }

    /**
     * 初始化读卡器
     */
    boolean initial();

    /**
     * 销毁卡读器
     */
    void destroy();

    /**
     * 读卡
     *
     * @param key      密码
     * @param callback 结果回调
     */
    void read(String key, SimpleCallback callback);

    /**
     * 停止读卡
     */
    void stopRead();
}
