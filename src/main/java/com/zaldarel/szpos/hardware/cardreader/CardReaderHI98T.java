/*
 * Reads magnetic stripe cards through a card reader singleton's search callback instead of
 * polling. read gets the SDK handle via initial and opens the stripe reader. It then registers a
 * callback that joins the returned tracks and hands them to the caller, and starts one search.
 * stopRead closes the stripe reader and stops the search, and destroy goes through stopRead.
 */
package com.zaldarel.szpos.hardware.cardreader;

import android.text.TextUtils;

import com.zalmevik.pos.cardreader.MagCardResult;
import com.zalmevik.pos.cardreader.MagCardSearchCallback;
import com.zaldarel.szpos.hardware.print.printer.hisense.SDKAPI;
import com.zaldarel.szpos.tool.SimpleCallback;

public class CardReaderHI98T implements CardReader {

    private SDKAPI sdkapi;
    /**
     * Stays null until the first read, so calling stopRead before then only closes the SDK stripe
     * reader.
     */
    private com.zalmevik.pos.cardreader.CardReader reader=null;

    @Override
    public boolean initial() {
        try {
            if (sdkapi == null) {
                sdkapi = SDKAPI.getInstance();
            }
            logger.info("sdk已连接");
        } catch (Exception e) {
            logger.error("连接设备异常", e);
            // A failure here makes read report 连接读卡器失败 to the callback instead of searching.
            return false;
        }
        return true;
    }

    @Override
    public void destroy() {
        stopRead();
    }

    @Override
    public void read(String params, SimpleCallback callback) {
        if (initial()) {
            // The return value of openMagReader is not checked, and the search starts either way.
            sdkapi.openMagReader();
            reader = com.zalmevik.pos.cardreader.CardReader.getInstance();
            // Registered before searchCart starts the search, so the search result already has a
            // handler.
            reader.setMagCardSearchCallback(new MagCardSearchCallback() {
                @Override
                public void onSearchResult(int result, MagCardResult magCardResult) {
                    // Only a zero result with a non-null result object reaches the caller. Every
                    // other outcome is only logged, so the callback never hears of errors or empty
                    // searches.
                    if(result==0){
                        if(magCardResult!= null){
                            logger.info("磁条卡寻卡ok");
                            // Non-null tracks are joined in the order 1, 2, 3 with no separator.
                            // For example, if only track 2 is present, its text is passed with
                            // true, and if all are null the call is call(false, "").
                            StringBuilder data=new StringBuilder();
                            if(magCardResult.getTrack1()!=null){
                                data.append(new String(magCardResult.getTrack1()));
                            }
                            if(magCardResult.getTrack2()!=null){
                                data.append(new String(magCardResult.getTrack2()));
                            }
                            if(magCardResult.getTrack3()!=null){
                                data.append(new String(magCardResult.getTrack3()));
                            }
                            String dataStr = data.toString();
                            logger.info("磁条卡数据长度：{}", dataStr.length());
                            if (callback != null) {
                                callback.call(!TextUtils.isEmpty(dataStr), dataStr);
                            }
                        }else{
                            logger.info("磁条卡寻卡ok,但无结果");
                        }
                    }else{
                        logger.info("磁条卡寻卡err,result={}", result);
                    }
                }
            });
            searchCart();
        } else {
            if (callback != null) {
                callback.call(false, "连接读卡器失败");
            }
        }
    }

    @Override
    public void stopRead() {
        // If closeMagReader throws, stopSearch is skipped and the exception is only logged.
        try{
            if (sdkapi != null) {
                sdkapi.closeMagReader();
            }
            if (reader != null) {
                reader.stopSearch();
            }
            logger.info("磁条卡读卡器已断开");
        }catch(Exception e){
            logger.error("断开读卡器异常",e);
        }
    }

    private void searchCart(){
        if(reader != null){
            logger.info("开始寻卡（仅磁条卡槽）");
            // The arguments are passed as they are, and each read starts one search.
            reader.searchCard(3, 60000);
        }else{
            logger.error("寻卡失败 reader is null");
        }
    }
}
