/*
 * Drives the Sunmi pay SDK card reader to read a magnetic stripe or MIFARE card and hand the
 * outcome to a SimpleCallback, and keeps at most one checkCard request open at a time. initial()
 * binds the SDK asynchronously; its callbacks fill or clear the reader handle and the init flag.
 * read() first cancels any running search, then stores the key and callback and calls
 * searchCard(), which sets isSearching before calling checkCard. The find and error callbacks
 * build the result, and sucCall or errMsg deliver it. destroy() cancels the search and releases
 * the SDK.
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

import sunmi.paylib.SunmiPayKernel;

public class CardReaderSUNMIP implements CardReader {
    /**
     * Key type used for the sector 0 authentication in findRFCardEx.
     */
    private static final int KEY_A = 0;
    private static final int KEY_B = 1;

    /**
     * Assigned in onConnectPaySDK; set to null on disconnect and in destroy(), after which
     * searches and block reads are refused.
     */
    private ReadCardOptV2 sunmiCardReader;

    /**
     * Replaced on each read() call; sucCall and errMsg read the field at delivery time, so an
     * older search's result reaches the newest callback.
     */
    private SimpleCallback callback;
    private String key;
    private boolean init;
    /**
     * Guards searchCard against a second checkCard while one is open. Set only in searchCard, it
     * is cleared by stopSearch and by the connect, disconnect and init-failure paths, not by the
     * card or error callbacks.
     */
    private boolean isSearching;
    private SunmiPayKernel sunmiPayKernel;

    /**
     * Used in findRFCardEx when read() was given a null key.
     */
    private final String keyDefault = "FFFFFFFFFFFF";
    /**
     * A block-read return at or above this value counts as success in read(int).
     */
    int SUCCESS = 0;

    @Override
    public boolean initial() {
        // 初始化读卡
        try {
            // Binding is skipped only when the kernel, the handle and init are all set; otherwise
            // initPaySDK runs again.
            if (this.sunmiPayKernel != null && this.sunmiCardReader != null && this.init) {
                // 已经连接，不需要初始化
                CardReader.logger.info("sunmi读卡器连接正常");
                return true;
            }
            CardReader.logger.info("开始连接sunmi读卡器");

            this.sunmiPayKernel = SunmiPayKernel.getInstance();
            // The connection result comes back through these callbacks, not the return value;
            // initial() returns true on every path, and read() checks init instead.
            this.sunmiPayKernel.initPaySDK(Utils.getContext(), new SunmiPayKernel.ConnectCallback() {
                @Override
                public void onConnectPaySDK() {
                    // A fresh connection has no open checkCard, so the flag is cleared and the
                    // next searchCard can start one.
                    isSearching = false;
                    init = true;
                    try {
                        // The handle is set before the device-info logging, so a RemoteException
                        // there still leaves the reader usable.
                        sunmiCardReader = sunmiPayKernel.mReadCardOptV2;
                        CardReader.logger.info("sunmi读卡器已连接：设备型号{}硬件版本{}序列号{}", sunmiPayKernel.mBasicOptV2.getSysParam("DeviceModel"), sunmiPayKernel.mBasicOptV2.getSysParam("HardwareVersion"), sunmiPayKernel.mBasicOptV2.getSysParam("SN"));
                    } catch (RemoteException remoteException) {
                        CardReader.logger.error("sunmi读卡器已连接，但是获取硬件版本异常", remoteException);
                    }
                }

                @Override
                public void onDisconnectPaySDK() {
                    isSearching = false;
                    init = false;
                    sunmiCardReader = null;
                    CardReader.logger.info("sunmi读卡器连接已断开");
                }
            });
        } catch (Exception e) {
            CardReader.logger.error("sunmi读卡器连接异常", e);
            // Clears the flag when binding throws, so a later searchCard is not blocked.
            isSearching = false;
        }
        return true;
    }

    @Override
    public void destroy() {
        // 注销读卡
        try {
            CardReader.logger.info("开始断开sunmi读卡器");
            // stopSearch runs before the handle is nulled, because cancelCheckCard needs the
            // handle.
            init = false;
            stopSearch();
            if (sunmiCardReader != null) {
                sunmiCardReader = null;
            }
            if (sunmiPayKernel != null) {
                sunmiPayKernel.destroyPaySDK();
            }
            HardwareCons.resetCardReader();
        } catch (Exception e) {
            CardReader.logger.error("sunmi读卡器断开异常", e);
        }
    }

    /**
     * Timeout passed to checkCard for each search.
     */
    private final int waitTimeOut = 30;  // 等待寻卡30s

    @Override
    public void read(String key, SimpleCallback callback) {
        // Cancelling first clears isSearching, which is otherwise left set after a card is found
        // or an error arrives; without it, searchCard would return early and never start a new
        // request.
        stopSearch();
        initial();
        // 启动读卡
        this.key = key;
        this.callback = callback;

        // init is set only by onConnectPaySDK, so a read made before the SDK connects reports the
        // connection failure and has to be repeated.
        if (!this.init) {
            errMsg("读卡失败，读卡器连接失败");
            return;
        }

        searchCard();
    }

    @Override
    public void stopRead() {
        stopSearch();
    }

    /**
     * 寻卡
     */
    public void searchCard() {
        try {
            // Without a handle, the else branch only starts a connection; it neither searches nor
            // calls the callback.
            if (sunmiCardReader != null) {
                // 寻卡
                CardReader.logger.info("等待读卡");
                // A second call while a request is open returns without a callback result; the
                // open request still delivers.
                if (isSearching) {
                    // 寻卡中 不必继续
                    return;
                }
                isSearching = true;
                // The two card type values are OR-ed so one request accepts either kind of card.
                sunmiCardReader.checkCard(AidlConstants.CardType.MAGNETIC.getValue() |
                        AidlConstants.CardType.MIFARE.getValue()
                        , new CheckCardCallbackV2.Stub() {
                            @Override
                            public void findMagCard(Bundle bundle) throws RemoteException {
                                // 发现磁条卡
                                CardReader.logger.info("发现磁条卡");
                                if (bundle != null) {
                                    String track1 = bundle.getString("TRACK1");
                                    String track2 = bundle.getString("TRACK2");
                                    String track3 = bundle.getString("TRACK3");
                                    // Null tracks become empty strings so none adds the text null;
                                    // if all are empty, sucCall reports a blank card.
                                    if (track1 == null) {
                                        track1 = "";
                                    }
                                    if (track2 == null) {
                                        track2 = "";
                                    }
                                    if (track3 == null) {
                                        track3 = "";
                                    }
                                    CardReader.logger.info("磁条卡寻卡成功:磁道1={}磁道2={}磁道3={}", track1, track2, track3);
                                    sucCall(track1 + track2 + track3);
                                }
                            }

                            @Override
                            public void findICCard(String s) throws RemoteException {
                                // IC cards are only logged; this, findRFCard, findICCardEx and
                                // onError produce no callback result.
                                CardReader.logger.info("发现IC卡：atr={}", s);

                            }

                            @Override
                            public void findRFCard(String s) throws RemoteException {
                            }

                            @Override
                            public void findICCardEx(Bundle bundle) throws RemoteException {
                            }

                            @Override
                            public void findRFCardEx(Bundle bundle) throws RemoteException {
                                // 发现RF卡，用密钥A认证扇区0后读块0~3
                                if (bundle != null) {
                                    CardReader.logger.info("发现RF卡：cardType={},uuid={}", bundle.getInt("cardType"), bundle.getString("uuid"));
                                    if (key == null) {
                                        key = keyDefault;
                                    }
                                    byte[] keyBytes = BytesUtil.hexString2Byte(key);
                                    // Authentication of sector 0, which holds blocks 0 to 3,
                                    // succeeds only on a zero return.
                                    if (sunmiCardReader.mifareAuth(KEY_A, 0, keyBytes) == 0) {
                                        CardReader.logger.debug("已认证，开始读数据");
                                        String read0 = read(0);
                                        String read1 = read(1);
                                        String read2 = read(2);
                                        String read3 = read(3);

                                        CardReader.logger.info("块0={}块1={}块2={}块3={}", read0, read1, read2, read3);
                                        // Blocks 0 and 3 are only logged; the card number is built
                                        // from blocks 1 and 2, so either one failing ends the read
                                        // with an error.
                                        if (read1 == null || read2 == null) {
                                            errMsg("读卡失败");
                                            return;
                                        }
                                        // 卡号取块1+块2的内容
                                        String str = read1 + read2;
                                        // Two 16-byte blocks give 32 hex digits each; the 64-digit
                                        // string goes through hexStringToString, and that output
                                        // is the card number.
                                        str = BytesUtil.hexStringToString(str);
                                        CardReader.logger.info("刷卡1+2={}", str);
                                        sucCall(str);
                                    } else {
                                        CardReader.logger.error("m1卡认证失败");
                                        errMsg("读卡失败");
                                    }
                                } else {
                                    CardReader.logger.info("发现RF卡");
                                }
                            }

                            @Override
                            public void onError(int i, String s) throws RemoteException {
                            }

                            @Override
                            public void onErrorEx(Bundle bundle) throws RemoteException {
                                if (bundle != null) {
                                    try {
                                        int code = bundle.getInt("code");
                                        String msg = bundle.getString("message");
                                        // The duplicate-call message and code -20001 are ignored;
                                        // other errors go to the callback, with the generic
                                        // failure text when no message is given.
                                        if (!"重复调用".equals(msg) && code != -20001) {
                                            CardReader.logger.error("读卡错误：cardType={},code={},msg={}", bundle.getInt("cardType"), code, msg);
                                            errMsg(TextUtils.isEmpty(msg) ? "读卡失败" : msg);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }, waitTimeOut);
            } else {
                CardReader.logger.info("读卡器未连接，sunmiCardReader is null 开始连接");
                initial();
            }
        } catch (Exception e) {
            CardReader.logger.error("读卡异常", e);
            errMsg("读卡异常");
        }
    }

    public void stopSearch() {
        // 停止寻卡
        try {
            // The flag is cleared before the handle check, so it is reset even when the reader is
            // not connected.
            isSearching = false;
            if (sunmiCardReader != null) {
                CardReader.logger.info("停止读卡");
                sunmiCardReader.cancelCheckCard();
            }
        } catch (Exception e) {
            CardReader.logger.error("停止读卡异常", e);
            // A cancel failure is also reported to the current callback.
            errMsg("停止读卡异常");
        }
    }

    private void errMsg(String errMsg) {
        CardReader.logger.info("------>errMsg={}", errMsg);
        // The callback is invoked inside a Single passed through
        // RxUtils.schedulersTransformerSingle, on the schedulers it sets; the inner null check
        // covers the field changing before the subscription runs.
        if (this.callback != null) {
            Single.just(1)
                    .compose(RxUtils.schedulersTransformerSingle())
                    .subscribe(o -> {
                        if (this.callback != null) {
                            this.callback.call(false, errMsg);
                        }
                    });
        }
    }

    private void sucCall(String sucMsg) {
        CardReader.logger.info("------>sucMsg={}", sucMsg);
        if (this.callback != null) {
            Single.just(1)
                    .compose(RxUtils.schedulersTransformerSingle())
                    .subscribe(o -> {
                        if (this.callback != null) {
                            // An empty result, for instance three empty tracks, is reported as a
                            // failure with the blank-card message.
                            if (TextUtils.isEmpty(sucMsg)) {
                                // 内容为空
                                this.callback.call(false, "空白卡");
                            } else {
                                this.callback.call(true, sucMsg);
                            }
                        }
                    });
        }
    }

    /**
     * Reads one block after mifareAuth and returns it as hex, or null when the handle is missing,
     * the return is negative or an exception is thrown.
     */
    public String read(int block) {
        // 读块
        CardReader.logger.info("开始读块{}", block);
        if (sunmiCardReader == null) {
            CardReader.logger.error("读卡服务未连接，中断");
            // Begins reconnecting, yet this call still returns null, so findRFCardEx reports a
            // failed read.
            initial();
            return null;
        }

        try {
            // A non-negative return is used as the byte count for Arrays.copyOf: 16 keeps 16
            // bytes, giving 32 hex digits, and 0 gives an empty string, not null.
            byte[] read = new byte[128];
            int ret = sunmiCardReader.mifareReadBlock(block, read);
            if (ret >= SUCCESS) {
                // 读取成功
                String bs = BytesUtil.bytes2HexString(Arrays.copyOf(read, ret));
                CardReader.logger.info("读块结果{}", bs);
                return bs;
            }
            CardReader.logger.error("读块失败，错误{}", ret);
        } catch (Exception e) {
            CardReader.logger.error("读块异常", e);
        }
        return null;
    }
}
