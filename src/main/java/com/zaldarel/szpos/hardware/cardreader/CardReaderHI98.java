/*
 * Reads magnetic stripe cards by polling an SDK singleton. read gets the SDK through initial, then
 * opens and resets the stripe reader. It then starts a 100 ms interval on the io scheduler, which
 * calls readMagData on each tick while the shared running flag stays true. stopRead clears that
 * flag and closes the reader, which ends the polling, and destroy goes through stopRead.
 */
package com.zaldarel.szpos.hardware.cardreader;

import android.text.TextUtils;

import com.zalmevik.pos.magic.TrackResult;
import com.zaldarel.szpos.hardware.print.printer.hisense.SDKAPI;
import com.zaldarel.szpos.tool.SimpleCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CardReaderHI98 implements CardReader {

    private SDKAPI sdkapi;
    /**
     * Written by the caller's thread and read by the polling thread. takeWhile checks it before
     * each tick is passed on, so clearing it ends the interval at its next emission.
     */
    private boolean running = true;

    @Override
    public boolean initial() {
        try {
            if (sdkapi == null) {
                sdkapi = SDKAPI.getInstance();
            }
            logger.info("sdk已连接");
        } catch (Exception e) {
            logger.error("连接设备异常", e);
        }
        return true;
    }

    @Override
    public void destroy() {
        try {
            stopRead();
            logger.info("磁条卡读卡器已断开");
        } catch (Exception e) {
            logger.error("断开读卡器异常", e);
        }
    }

    @Override
    public void read(String params, SimpleCallback callback) {
        if (initial()) {
            try {
                int result = sdkapi.openMagReader();
                // Only a zero result counts as opened. Any other value is logged, and the callback
                // is not called.
                if (result == 0) {
                    sdkapi.resetMagReader();
                    logger.info("打开磁条读卡器成功，等待刷卡");
                    // Set again here so that a read after stopRead can poll once more.
                    running = true;
                    Observable.interval(100, 100, TimeUnit.MILLISECONDS)
                            .takeWhile(aLong -> running)
                            .subscribeOn(Schedulers.io())
                            .subscribe(aLong -> readMagData(callback),
                                    throwable -> logger.error("读磁条卡异常", throwable));
                } else {
                    logger.error("打开磁条读卡器失败");
                }
            } catch (Exception e) {
                logger.error("读磁条卡异常", e);
                if (callback != null) {
                    callback.call(false, "读卡失败");
                }
            }
        } else {
            if (callback != null) {
                callback.call(false, "连接读卡器失败");
            }
        }

    }

    @Override
    public void stopRead() {
        running = false;
        if (sdkapi != null) {
            sdkapi.closeMagReader();
        }
    }

    //循环读磁条卡
    private void readMagData(SimpleCallback callback) {
        int isMagSwiped = sdkapi.isMagSwiped();
        if (isMagSwiped == 0) {//刷了磁条卡
            logger.info("刷了磁条卡");
            // Tracks 1 to 3 are joined in order with no separator, each decoded with the platform
            // default charset. Invalid tracks add nothing.
            StringBuilder data = new StringBuilder();
            TrackResult trackResult = new TrackResult();
            int result = sdkapi.readMagData(trackResult);
            // A nonzero read result does nothing, and the next tick checks for a swipe again.
            if (result == 0) {
                logger.info("磁条读数据ok");

                if (trackResult.isTrackValid(1)) {
                    data.append(new String(trackResult.getTrackData(1)));
                } else {
                    logger.info("1无数据");
                }
                if (trackResult.isTrackValid(2)) {
                    data.append(new String(trackResult.getTrackData(2)));
                } else {
                    logger.info("2无数据");
                }
                if (trackResult.isTrackValid(3)) {
                    data.append(new String(trackResult.getTrackData(3)));
                } else {
                    logger.info("3无数据");
                }

                String dataStr = data.toString();
                logger.info("磁条卡数据长度：{}", dataStr.length());
                if (callback != null) {
                    // Success means some track gave text. For example, if no track is valid, the
                    // call is call(false, "").
                    callback.call(!TextUtils.isEmpty(dataStr), dataStr);
                }
            }
        }
    }
}
