/*
 * Wraps the SUNMI payment SDK to read magnetic-stripe and MIFARE cards and report the outcome
 * through a SimpleCallback. initial() binds the SDK asynchronously: its connect callback sets init
 * and the card-reader handle, and its disconnect callback clears them. read() cancels any pending
 * search, re-initialises, stores the key and callback, then after 500 ms runs searchCard(). The
 * SDK callbacks in searchCard() either join the magnetic tracks or authenticate sector 0 with key
 * A and decode blocks 1 and 2. Results are passed on through errMsg and sucCall, which post to the
 * callback via RxUtils' scheduler transformer.
 */
package com.zaldarel.szpos.hardware.cardreader;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.zaldarel.szpos.hardware.cons.HardwareCons;
import com.zaldarel.szpos.hardware.print.BytesUtil;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

import io.reactivex.rxjava3.core.Single;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import sunmi.paylib.SunmiPayKernel;

public class CardReaderSUNMIPD implements CardReader  {

    private SunmiPayKernel sunmiPayKernel;


    private ReadCardOptV2 sunmiCardReader;//v2

    /**
     * Set only by the SDK connect and disconnect callbacks and by destroy(); because initPaySDK
     * connects asynchronously, this can still be false right after initial() returns.
     */
    private boolean init;
    private String key;
    /**
     * errMsg and sucCall read this field when their posted task runs, so results go to whichever
     * callback the latest read() stored.
     */
    private SimpleCallback callback;
    private final String keyDefault = "FFFFFFFFFFFF";
    private static final int KEY_A = 0;
    private static final int KEY_B = 1;
    /**
     * read(int) treats any non-negative mifareReadBlock result as the number of bytes read.
     */
    int SUCCESS = 0;
    private final int waitTimeOut = 30;

    @Override
    public boolean initial() {
        try {
            // Rebinds when either handle is missing or init is false; otherwise it only logs that
            // the connection is fine.
            if (sunmiPayKernel == null || sunmiCardReader == null || init == false) {
                logger.info("开始连接sunmi读卡器");

                sunmiPayKernel = SunmiPayKernel.getInstance();
                sunmiPayKernel.initPaySDK(Utils.getContext(), new SunmiPayKernel.ConnectCallback() {
                    @Override
                    public void onConnectPaySDK() {
                        init = true;
                        try {

                            sunmiCardReader = sunmiPayKernel.mReadCardOptV2;

                            logger.info("sunmi读卡器已连接：设备型号{}硬件版本{}序列号{}",
                                    sunmiPayKernel.mBasicOptV2.getSysParam("DeviceModel"),
                                    sunmiPayKernel.mBasicOptV2.getSysParam("HardwareVersion"),
                                    sunmiPayKernel.mBasicOptV2.getSysParam("SN"));

                        } catch (RemoteException e) {
                            logger.error("sunmi读卡器已连接，但是获取硬件版本异常", e);
                        }
                    }

                    @Override
                    public void onDisconnectPaySDK() {
                        init = false;
                        sunmiCardReader = null;
                        logger.info("sunmi读卡器连接已断开");
                    }
                });
            }else {
                logger.info("sunmi读卡器连接正常");
            }
        } catch (Exception e) {
            logger.error("sunmi读卡器连接异常", e);
        }

        // Returns true whether or not the bind succeeded, so callers must rely on init rather than
        // on this value.
        return true;
    }

    @Override
    public void destroy() {
        try {
            logger.info("开始断开sunmi读卡器");
            init = false;
            // stopSearch cancels only while sunmiCardReader is non-null, so it must run before the
            // handle is cleared below.
            stopSearch();
            if(sunmiCardReader != null){
                sunmiCardReader = null;
            }
            if(sunmiPayKernel != null){
                sunmiPayKernel.destroyPaySDK();
            }

            HardwareCons.resetCardReader();
        } catch (Exception e) {
            logger.error("sunmi读卡器断开异常", e);
        }
    }

    @Override
    public void read(String key,SimpleCallback simpleCallback) {
        // Ends any search still running from an earlier read, so the new key and callback apply to
        // the next card.
        stopSearch();
        initial();
        this.key = key;
        this.callback = simpleCallback;
        // If the SDK was not connected yet, initial() has only started binding and this read fails
        // at once; a later read can succeed after onConnectPaySDK has run.
        if(init == false) {
            errMsg("读卡失败，读卡器连接失败");
            return;
        }
        // searchCard starts after 500 ms, on the schedulers chosen by
        // RxUtils.schedulersTransformerSingle.
        Single.just(1).delay(500, TimeUnit.MILLISECONDS).compose(RxUtils.schedulersTransformerSingle())
                .subscribe((a) -> {
                    searchCard();
                });

    }

    @Override
    public void stopRead() {
        stopSearch();
    }

    public void searchCard() {

        try {
            if (sunmiCardReader != null) {
                logger.info("等待读卡");
                // ORing the two card-type values lets one search detect either a magnetic or a
                // MIFARE card.
                sunmiCardReader.checkCard(AidlConstants.CardType.MAGNETIC.getValue() | AidlConstants.CardType.MIFARE.getValue(), new CheckCardCallbackV2.Stub() {

                    @Override
                    public void findRFCard(String atr) throws RemoteException {
                    }

                    @Override
                    public void findMagCard(Bundle info) throws RemoteException {
                        logger.info("发现磁条卡");
                        if (info != null) {
                            String trackData1 = info.getString("TRACK1");
                            String trackData2 = info.getString("TRACK2");
                            String trackData3 = info.getString("TRACK3");
                            // Missing tracks become empty strings, so the join never contains
                            // "null"; a card with no track data reaches sucCall as "" and is
                            // reported as a blank card.
                            trackData1 = trackData1 == null ? "" : trackData1;
                            trackData2 = trackData2 == null ? "" : trackData2;
                            trackData3 = trackData3 == null ? "" : trackData3;
                            logger.info("磁条卡寻卡成功:磁道1长度={}磁道2长度={}磁道3长度={}", trackData1.length(),trackData2.length(),trackData3.length());
                            sucCall(trackData1+trackData2+trackData3);
                        }
                    }

                    @Override
                    public void findRFCardEx(Bundle info) throws RemoteException {
                        if (info != null) {
                            String uuid = info.getString("uuid");
                            int cardType = info.getInt("cardType");
                            logger.info("发现RF卡：cardType={},uuid={}", cardType, uuid);

                            if(key == null){
                                key =  keyDefault;
                            }
                            byte[] keyBytes = BytesUtil.hexString2Byte(key);
                            // Authenticates sector 0 (blocks 0–3) with key A; the key hex string
                            // is converted to bytes first.
                            int res = sunmiCardReader.mifareAuth(KEY_A,0,keyBytes);
                            if (res == 0) {
                                logger.debug("已认证，开始读数据");
                                String block0 = read(0);
                                String block1 = read(1);
                                String block2 = read(2);
                                String block3 = read(3);
                                logger.info("块0-3读取完成");
                                // Only blocks 1 and 2 decide the result; blocks 0 and 3 do not
                                // affect what is reported.
                                if (block1 == null || block2 == null) {
                                    logger.error("m1卡读块失败");
                                    errMsg("读卡失败");
                                    return;
                                }
                                // The two hex strings are joined and decoded into text; for
                                // example, two 16-byte blocks give 64 hex characters.
                                String block1_2 = block1+block2;
                                String resMsg = BytesUtil.hexStringToString(block1_2);
                                logger.info("刷卡1+2读取完成");
                                sucCall(resMsg);
                            }else {
                                logger.error("m1卡认证失败");
                                errMsg("读卡失败");
                            }

                        } else {
                            logger.info("发现RF卡");
                        }
                    }



                    @Override
                    public void findICCardEx(Bundle info) throws RemoteException {

                    }

                    @Override
                    public void findICCard(String atr) throws RemoteException {
                        logger.info("发现IC卡：atr={}", atr);
                    }

                    // This path only logs, so the callback is not invoked for errors reported
                    // here.
                    @Override
                    public void onError(int code, String message) throws RemoteException {
                        logger.error("读卡错误{}", message);

                    }

                    @Override
                    public void onErrorEx(Bundle info) throws RemoteException {
                        if (info != null) {
                            try{
                                int code = info.getInt("code");
                                String message = info.getString("message");
                                // Errors with this message or this code return without calling
                                // back.
                                if("重复调用".equals(message) || code==-20001){
                                    return;
                                }

                                int cardType = info.getInt("cardType");
                                logger.error("读卡错误：cardType={},code={},msg={}", cardType, code, message);
                                // Falls back to a generic failure text when the SDK gives no
                                // message.
                                errMsg(TextUtils.isEmpty(message)?"读卡失败":message);
                            }catch (Exception e){

                            }

                        }
                    }

                }, waitTimeOut);
            }else{
                logger.info("读卡器未连接，sunmiCardReader is null 开始连接");
                // Starts connecting but does not retry the search, so the caller gets no callback
                // from this path.
                initial();
            }
        } catch (Exception e) {
            logger.error("读卡异常", e);
            errMsg("读卡异常");
        }
    }


    public void stopSearch() {
        try {
            if (sunmiCardReader != null) {
                logger.info("停止读卡");
                sunmiCardReader.cancelCheckCard();
            }
        } catch (Exception e) {
            logger.error("停止读卡异常", e);
            // A failed cancel is sent to the current callback as an error; because read() calls
            // this first, the failure goes to the previous caller's callback.
            errMsg("停止读卡异常");
        }
    }

    private void errMsg(String msg) {
        logger.info("------>errMsg={}", msg);
        if (callback != null) {
            // The callback is checked again inside the posted task, because it is read when the
            // task runs rather than when it is posted.
            Single.just(1).compose(RxUtils.schedulersTransformerSingle())
                    .subscribe((a) -> {
                        if(callback != null) {
                            callback.call(false, msg);
                        }
                    });
        }
    }

    private void sucCall(String msg) {
        logger.info("------>sucMsg");
        if (callback != null) {
            Single.just(1).compose(RxUtils.schedulersTransformerSingle())
                    .subscribe((a) -> {
                        if(callback != null) {
                            // A successful read with empty text is turned into a failure reporting
                            // a blank card.
                            if (TextUtils.isEmpty(msg)) {
                                callback.call(false, "空白卡");
                            } else {
                                callback.call(true, msg);
                            }
                        }
                    });
        }
    }

    public String read(int blockPosition) {
        logger.info("开始读块{}", blockPosition);
        // A local copy keeps the handle fixed for this read even if onDisconnectPaySDK clears the
        // field meanwhile.
        ReadCardOptV2 sunmiCardReader = this.sunmiCardReader;
        if(sunmiCardReader == null){
            logger.error("读卡服务未连接，中断");
            initial();
            return null;
        }
        try {
            // res is taken as the byte count, so Arrays.copyOf trims the 128-byte buffer; for
            // example, res 16 gives 32 hex characters.
            byte[] block = new byte[128];
            int res = sunmiCardReader.mifareReadBlock(blockPosition,block);
            if (res >= SUCCESS) {
                String blockStr = BytesUtil.bytes2HexString(Arrays.copyOf(block, res));
                logger.info("读块结果长度{}",res);
                return blockStr;
            }
            logger.error("读块失败，错误{}",res);
        } catch (Exception e) {
            logger.error("读块异常", e);
        }

        // null means failure, which findRFCardEx checks for blocks 1 and 2.
        return null;
    }

}
