/*
 * Defines the recognition reader contract and a static factory. getReader reads the vendor name
 * only when the dzcStatus flag is on and reuses the cached reader while the name is unchanged.
 * Otherwise it builds and initialises a new reader, destroys the old one and caches the new pair
 * in PicReaderContext.
 */
package com.zaldarel.szpos.hardware.picReader;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.vo.PicReadMarkVO;

import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.util.LinkedList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface PicReaderBase {
    String namePrefix = "PicReader";
    String TAG = "PicReaderBase";
    static Logger logger = LoggerFactory.getLogger(TAG);

    /**
     * Returns the vendor name last cached by getReader, or an empty string before any reader has
     * been chosen.
     */
    default String getName() {
        return PicReaderContext.name == null ? "" : PicReaderContext.name;
    }

    boolean initial();

    default boolean isAvailable(){
        return true;
    }
    void destroy();
    Single<PicReaderCall> ready();
    Single<PicReaderCall> read(BigDecimal weight, boolean weightStable);//读取数据
    void aiMark(PicReadMarkVO vo);//上报数据
    void watch(ValueCallback<LinkedList<String>> callback);//联调监听数据
    Single<PicReaderCall> openSetPage();//打开设置页
    Single<PicReaderCall> openStudyPage();//打开学习页
    void syncPlu(boolean isCover, SimpleCallback simpleCallback);//同步商品
    void syncStudyData(boolean isLocal, SimpleCallback simpleCallback);

    static PicReaderBase getReader() {
        String name = null;
        if (BaseApp.getInstance().isConfTrue("dzcStatus")) {
            name = BaseApp.getInstance().getDevConfig().getConf("dzcAIVendor");
            logger.debug("AI识别型号(后台配置)："+name);
        } else {
            logger.debug("没启用电子秤，所以不需要AI识别");
        }
        // Reuse needs a non-null, equal name, so while recognition is disabled each call builds a
        // fresh fallback reader and destroys the previous one.
        if (PicReaderContext.name!=null && PicReaderContext.name.equals(name)&& PicReaderContext.reader!=null){
            return PicReaderContext.reader;
        }
        PicReaderBase reader = null;
        if (!TextUtils.isEmpty(name)) {
            // Only "yoyo", in any letter case, maps to a real reader; a blank or unmatched name
            // falls through to PicReaderUNKNOWN.
            if ("yoyo".equalsIgnoreCase(name)) {
                reader = new PicReaderYOYO();
            }
        }
        if (reader == null) reader = new PicReaderUNKNOWN();
        reader.initial();

        // The old reader is destroyed only after the new one has run initial, so for a moment both
        // exist.
        if (PicReaderContext.reader!=null){
            PicReaderContext.reader.destroy();
        }
        PicReaderContext.reader = reader;
        PicReaderContext.name=name;
        return reader;
    }

}
