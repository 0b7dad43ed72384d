/*
 * Reads M1 contactless cards and magnetic-stripe cards through an AIDL device service. initial()
 * only starts the bind; the connection callback later fetches both card readers from
 * AbcDeviceHelper and sets init. read() stores the key and callback, then starts an RF search and
 * a magnetic search at the same time; whichever finds a card first reports. An M1 card is
 * activated, authenticated and read block by block to get its number, a stripe card reports track
 * 2, and every success beeps.
 */
package com.zaldarel.szpos.hardware.cardreader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.hardware.cons.HardwareCons;
import com.zaldarel.szpos.hardware.print.BytesUtil;
import com.zaldarel.szpos.hardware.print.printer.abc.AbcDeviceHelper;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;
import com.alleno.deviceservice.aidl.IDeviceService;
import com.alleno.deviceservice.aidl.IMagCardReader;
import com.alleno.deviceservice.aidl.IRFCardReader;
import com.alleno.deviceservice.aidl.MagCardListener;
import com.alleno.deviceservice.aidl.RFSearchListener;

import io.reactivex.rxjava3.core.Single;

/**
 * A8M72A5读卡器（M1卡、磁条卡）
 */
public class CardReaderA8M72A5 implements CardReader {

    /**
     * Key-type selector passed to authBlock; every authentication here uses key A.
     */
    private static final int KEY_A = 1;
    private static final int KEY_B = 2;
    private IDeviceService deviceService;
    private IMagCardReader magCardReader;
    private IRFCardReader M1CardReader;

    /**
     * Hex string for the M1 sector key, set by each read call and replaced by keyDefault when
     * null.
     */
    private String key;
    /**
     * Shared by both search listeners and the connection callbacks; cleared by destroy so late
     * results are dropped.
     */
    private SimpleCallback callback;
    private final String keyDefault = "FFFFFFFFFFFF";

    /**
     * Becomes true only once onServiceConnected has got both readers, and false on disconnect,
     * failure or destroy.
     */
    private boolean init;

    @Override
    public boolean initial() {
        // Returns true right away, although the service connects asynchronously, so a read made
        // before the connection completes fails with the connection error.
        bindDeviceService();
        return true;
    }

    @Override
    public void destroy() {
        // stopRead runs first so neither search can fire against the cleared callback.
        stopRead();
        key = null;
        callback = null;
        init = false;
        HardwareCons.resetCardReader();
    }

    @Override
    public void read(String key, SimpleCallback callback) {
        // The key and callback are stored before the init check so the failure message can still
        // reach this callback.
        this.key = key;
        this.callback = callback;
        if (!init) {
            errMsg("读卡失败，读卡器连接失败");
            return;
        }
        // Both searches run together, and each listener reports on its own. RF onFail and magnetic
        // onError are only logged, so the caller hears nothing in those cases.
        try {
            //M1寻卡器
            M1CardReader.searchCard(new RFSearchListener.Stub() {
                @Override
                public void onFail(int i, String s) {
                    logger.error("M1寻卡失败:{}", s);
                }

                @Override
                public void onCardPass(int i) {
                    // cardType is turned into a name twice: the long form, such as "S50_CARD", for
                    // the log, and the short form, such as "S50", for activate. For example, 1
                    // logs "S70_CARD" and activates as "S70".
                    logger.info("M1寻卡成功:{}", getRfCardType(i, 0));
                    String cardNo = getCardNo(getRfCardType(i, 1));
                    // getCardNo has already sent an error to the callback when it returns null, so
                    // this path only stops here.
                    if (cardNo == null) {
                        return;
                    }
                    sucCall(cardNo);
                }
            });

            // The magnetic search is given a timeout of 60, in units set by the device service;
            // when it expires, the caller gets "读卡超时".
            magCardReader. searchCard(60 ,new MagCardListener.Stub() {
                @Override
                public void onTimeout() {
                    logger.info("磁条卡寻卡超时");
                    errMsg("读卡超时");
                }

                @Override
                public void onSuccess (Bundle bundle) {
                    String track1 = bundle.getString("TRACK1");
                    String track2 = bundle.getString("TRACK2");
                    String track3 = bundle.getString("TRACK3");
                    logger.info("磁条卡寻卡成功:磁道1={}磁道2={}磁道3={}", track1, track2, track3);
                    // Only track 2 is passed on as the card number; tracks 1 and 3 are just
                    // logged, and track 2 may be null if the bundle lacks it.
                    sucCall(track2);
                }

                @Override
                public void onError (int i) throws RemoteException {
                    logger.error("磁条卡寻卡失败");
                }
            });
        } catch (RemoteException e) {
            logger.error("读卡异常", e);
            errMsg("读卡异常");
        }
    }

    @Override
    public void stopRead() {
        try {
            // Any exception is swallowed, including the NullPointerException raised when the
            // readers are still unset because the service has not connected.
            magCardReader.stopSearch();
            M1CardReader.stopSearch();
        } catch (Exception e) {

        }
    }

    public void bindDeviceService() {
        // Binds only when no service is held, so repeated initial() calls, and reconnects after
        // binder death, do not stack bindings.
        if (deviceService == null) {
            logger.debug("开始绑定硬件服务");
            Intent intent = new Intent();
            intent.setAction("com.alleno.device_service");
            intent.setPackage("com.alleno.deviceservice");
            Utils.getContext().bindService(intent, abcDeviceConn, Context.BIND_AUTO_CREATE);
        }
    }

    private ServiceConnection abcDeviceConn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing deviceService here lets a later bindDeviceService bind again, and
            // AbcDeviceHelper.reset drops the cached device handles.
            deviceService = null;
            init = false;
            AbcDeviceHelper.reset();
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            deviceService = IDeviceService.Stub.asInterface(service);
            try {
                // A failure in initDevices is only logged; the next block still tries to fetch the
                // readers and decides init.
                AbcDeviceHelper.initDevices(deviceService);
            } catch (Exception e) {
                logger.error("abc设备连接异常", e);
            }
            try {
                magCardReader = AbcDeviceHelper.getMagCardReader();
                M1CardReader = AbcDeviceHelper.getRFCardReader();

                init = true;
            } catch (Exception e) {
                logger.error("读卡器连接异常", e);
                init = false;
            }
            // On binder death the service reference is cleared and a rebind starts, unless the
            // app's debugData() flag is set.
            try {
                //连接成功之后，监测连接是否断开，断开的时候，重新连接
                service.linkToDeath(() -> {
                    deviceService = null;
                    if (!BaseApp.getInstance().debugData()) {
                        bindDeviceService();
                    }
                }, 0);
            } catch (Exception e) {
                logger.error("abc设备绑定异常", e);
            }
        }
    };

    /**
     * Runs inside the RF listener and returns the text in block 4, an error-signalled null, or
     * "0000" when block 7 cannot be read.
     */
    private String getCardNo(String cardType) {
        if (!init) {
            errMsg("读卡失败，读卡器连接失败");
            return null;
        }
        byte[] pin = new byte[8];
        byte[] m1CardNoByte = new byte[16];
        // The results of activate and authBlock are only logged; whether they failed shows up only
        // as later read codes or exceptions.
        try {
            // key must be an even-length hex string that hexString2Byte can convert; the default
            // used here is twelve hex digits, that is six bytes.
            if (key == null) {
                key = keyDefault;
            }
            byte[] secArr;

            //激活卡
            int actResult = M1CardReader.activate(cardType, pin);
            Log.i("test", "actResult:" + actResult);

            //验证密钥
            secArr = BytesUtil.hexString2Byte(key);
            int abResult = M1CardReader.authBlock(0, KEY_A, secArr);
            Log.i("test", "abResult:" + abResult);

            //读0块
            byte[] m1BlockData = new byte[16];
            M1CardReader.readBlock(0, m1BlockData);
            Log.i("test", "read [0] :" + BytesUtil.bytes2HexString(m1BlockData));

            //验证密钥
            secArr = BytesUtil.hexString2Byte(key);
            // Block 4 is authenticated before blocks 7 and 4 are read, so reading them relies on
            // that authentication.
            int abResult4 = M1CardReader.authBlock(4, KEY_A, secArr);
            Log.i("test", "authBlock[" + abResult4 + "]");

            //读7块
            m1BlockData = new byte[16];
            int blockRetCode = M1CardReader.readBlock(7, m1BlockData);
            Log.i("test", "readBlock 7 [" + blockRetCode + "] :" + BytesUtil.bytes2HexString(m1BlockData));
            // A nonzero code from block 7 returns the fixed "0000" instead of a card number, and
            // sucCall passes it on as a success.
            if (blockRetCode != 0) {
                return "0000";
            }

            //读4块（卡号）
            m1CardNoByte = new byte[16];
            int cardNoRetCode = M1CardReader.readBlock(4, m1CardNoByte);
            Log.i("test", "readBlock [" + cardNoRetCode + "] :" + BytesUtil.bytes2HexString(m1CardNoByte));

        } catch (Exception e) {
            logger.error("读卡异常", e);
            errMsg("读卡异常");
            return null;
        }

        String pinStr = BytesUtil.bytes2HexString(pin);
        // The 16 raw bytes become a String in the platform default charset, and trim drops padding
        // such as spaces or zero bytes at either end.
        String m1CardNo = (new String(m1CardNoByte)).trim();
        logger.info("M1pin={},M1cardNo={}", pinStr, m1CardNo);

        return m1CardNo;
    }

    private void errMsg(String errMsg) {
        if (callback != null) {
            // Delivery goes through RxUtils.schedulersTransformerSingle, so it runs on the
            // scheduler that transformer applies.
            Single.just(1)
                    .compose(RxUtils.schedulersTransformerSingle())
                    .subscribe(i -> {
                        // The field is read again at delivery, so a callback cleared by destroy in
                        // the meantime is not called.
                        SimpleCallback callback = this.callback;
                        if (callback != null) {
                            callback.call(false, errMsg);
                        }
                    });
        }
    }

    private void sucCall(String cardNo) {
        if (callback != null) {
            Single.just(1)
                    .compose(RxUtils.schedulersTransformerSingle())
                    .subscribe(i -> {
                        SimpleCallback callback = this.callback;
                        if (callback != null) {
                            callback.call(true, cardNo);
                        }
                    });
        }
        //响铃提示
        try {
            // A beep of 200 follows every success, even when no callback is set; a beeper failure
            // is rethrown as a RuntimeException.
            AbcDeviceHelper.getBeeper().startBeep(200);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Codes 3 and 4 both shorten to "PRO" like code 2, and any code outside 0 to 5 gives null in
     * both forms.
     */
    private String getRfCardType(int cardType, int standard) {
        //standard为0时输出S50_CARD、S70_CARD等，否则输出S50、S70等
        String cardTypeName;
        switch (cardType) {
            case 0:
                cardTypeName = standard == 0 ? "S50_CARD" : "S50";
                break;
            case 1:
                cardTypeName = standard == 0 ? "S70_CARD" : "S70";
                break;
            case 2:
                cardTypeName = standard == 0 ? "PRO_CARD" : "PRO";
                break;
            case 3:
                cardTypeName = standard == 0 ? "S50_PRO_CARD" : "PRO";
                break;
            case 4:
                cardTypeName = standard == 0 ? "S70_PRO_CARD" : "PRO";
                break;
            case 5:
                cardTypeName = standard == 0 ? "CPU_CARD" : "CPU";
                break;
            default:
                cardTypeName = null;
                break;
        }
        return cardTypeName;
    }
}
