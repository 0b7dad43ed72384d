/*
 * Drives an ACS ACR122U USB reader through the ACS smartcard library using CCID escape commands.
 * initial() registers a state listener and a USB broadcast receiver, then asks permission for the
 * first supported device; the device is opened when permission is granted. Reading is driven by
 * the reader's state changes rather than by read(): when a card becomes present, the listener
 * loads the key, authenticates, reads blocks 1 and 2 and reports their decoded text. read() only
 * stores the key and callback that this flow uses.
 */
package com.zaldarel.szpos.hardware.cardreader;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.acs.smartcard.Reader;
import com.zaldarel.szpos.hardware.cons.HardwareCons;
import com.zaldarel.szpos.hardware.print.BytesUtil;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * ACR122U USB读卡器
 */
public class CardReaderACR122U implements CardReader {

    private static final String ACTION_USB_PERMISSION = "com.zaldarel.szpos.cardreader.USB_PERMISSION";

    /**
     * Indexed by the library's card-state codes; the listener clamps both states into the
     * CARD_UNKNOWN to CARD_SPECIFIC range before looking them up.
     */
    private static final String[] stateStrings = { "Unknown", "Absent无卡",
            "Present有卡", "Swallowed有卡可用", "Powered已上电未知模式",
            "Negotiable已重置待命", "Specific已重置已协议" };

    /**
     * Hex key text put into the load-key command; null means keyDefault is used.
     */
    private String key;
    private SimpleCallback callback;
    private final String keyDefault = "FFFFFFFFFFFF";

    /**
     * One Reader object serves the whole instance; it is created in initial(), opened from the
     * permission broadcast and closed on detach or destroy.
     */
    private Reader mReader;
    /**
     * Set to true in initial() before any device is open, and not read anywhere in this class.
     */
    private boolean init;
    private PendingIntent mPermissionIntent;
    private UsbManager mManager;

    @Override
    public boolean initial() {
        // The listener must be set before any device is opened so the first card-present change is
        // seen.
        mManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        mReader = new Reader(mManager);
        // ccid 读卡器的状态
        mReader.setOnStateChangeListener((slotNum, prevState, currState) -> {

            // States outside the known range fall back to CARD_UNKNOWN, which keeps the
            // stateStrings lookup in bounds.
            if (prevState < Reader.CARD_UNKNOWN
                    || prevState > Reader.CARD_SPECIFIC) {
                prevState = Reader.CARD_UNKNOWN;
            }

            if (currState < Reader.CARD_UNKNOWN
                    || currState > Reader.CARD_SPECIFIC) {
                currState = Reader.CARD_UNKNOWN;
            }

            logger.debug("状态变化" + "Slot " + slotNum + ": "
                    + stateStrings[prevState] + " -> "
                    + stateStrings[currState]);

            // 有卡时开始读卡
            if (currState == Reader.CARD_PRESENT) {
                // Runs only on a change into CARD_PRESENT, so a card left on the reader is handled
                // once until it is removed and presented again.
                logger.debug("准备读卡... ");
                // Its result is only logged; a failure here does not stop the key load and block
                // reads that follow.
                String atrCmd = "FF CA 00 00 00";
                String result0 = runCmd(slotNum, atrCmd);
                if (isSuc(result0)) {
                    //去掉卡获取成功标志
                    String cardType = result0.substring(0, result0.length() - 5);
                    logger.info("识别到卡:{}", cardType);
                } else {
                    logger.warn("获取卡失败:{}", result0);
                }
                try {
                    String result;
                    // 加载密钥数据
                    if (key == null) {
                        // A key supplied to read persists for later cards until destroy or detach
                        // clears it.
                        key = keyDefault;
                    }
                    // The key text is appended as is, so it must already be in the hex form
                    // hexString2Byte accepts.
                    String loadKeyCmd = "FF 82 00 00 06 " + key;
                    result = runCmd(slotNum, loadKeyCmd);
                    // 加载是否成功的判断
                    if (isSuc(result)) {
                        logger.debug("密钥已加载，开始认证");
                        // Each step runs only if the step before it ended in the success status;
                        // otherwise a message carrying the raw response goes to the callback.
                        String authCmd = "FF 86 00 00 05 01 00 01 60 00";
                        result = runCmd(slotNum, authCmd);
                        // 密钥是否验证成功的判断
                        if (isSuc(result)) {
                            logger.debug("已认证，开始读数据");
                            // 读01块的16个数据
                            String readCmd1 = "FF B0 00 01 10";
                            // The 16 bytes of block 1 are kept as hex text, still without a
                            // number, until block 2 has also been read.
                            result = runCmd(slotNum, readCmd1);
                            logger.debug("读数据结果1={}", result);
                            // 读取是否成功的判断
                            if (isSuc(result)) {
                                String cardNo = result.substring(0, result.length() - 5);
                                // 读02块的16个数据
                                String readCmd2 = "FF B0 00 02 10";
                                result = runCmd(slotNum, readCmd2);
                                logger.debug("读数据结果2={}", result);
                                // 读取第二块是否成功的判断
                                if (isSuc(result)) {
                                    // The two hex strings are joined, trailing spaces included,
                                    // before being decoded, so the card number is the text of both
                                    // blocks together.
                                    cardNo = BytesUtil.hexStringToString(cardNo
                                            + result.substring(0, result.length() - 5));
                                    logger.info("刷卡1+2={}", cardNo);
                                    sucCall(cardNo);
                                } else {
                                    errMsg("读卡失败(2_" + result + ")");
                                }
                            } else {
                                errMsg("读卡失败(1_" + result + ")");
                            }
                        } else {
                            errMsg("读卡失败，请重刷(" + result + ")");
                        }
                    } else {
                        errMsg("请重刷(" + result + ")");
                    }
                } catch (Exception e1) {
                    // Failures in the chain reach the caller as "读卡异常"; runCmd failures show up as
                    // a null response and take the status-check branches.
                    errMsg("读卡异常");
                    logger.error("读卡异常", e1);
                }
            }
        });
        // USB permission is requested before init is set, but the grant arrives later by
        // broadcast, and only then is the device opened.
        regPermission();
        init = true;
        return true;
    }

    private void regPermission() {
        // The same action string is used for the PendingIntent and the receiver filter so the
        // permission result comes back to mReceiver.
        mPermissionIntent = PendingIntent.getBroadcast(Utils.getContext(), 0, new Intent(
                ACTION_USB_PERMISSION), 0);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // The receiver is registered on the context from Utils.getContext() and must be
        // unregistered in destroy.
        Utils.getContext().registerReceiver(mReceiver, filter);

        // 查找已连接且支持的读卡器
        List<UsbDevice> deviceList = new ArrayList<>();
        // Every supported device is collected, but permission is requested only for the first one,
        // so with several readers attached only that one is used.
        for (UsbDevice device : mManager.getDeviceList().values()) {
            if (mReader.isSupported(device)) {
                deviceList.add(device);
                Log.d(CardReader.TAG, "device name -->" + device.getDeviceName());
            }
        }
        if (deviceList.isEmpty()) {
            logger.info("没有连接读卡器");
        } else {
            logger.info("开始请求读卡器权限");
            mManager.requestPermission(deviceList.get(0), mPermissionIntent);
        }
    }

    @Override
    public void destroy() {
        // Unregistering throws if the receiver is not registered, so that exception is ignored,
        // and the finally block still closes the reader and clears state.
        try {
            Utils.getContext().unregisterReceiver(mReceiver);
        } catch (Exception e) {

        } finally {
            mReader.close();
            key = null;
            callback = null;
            init = false;
        }
        // Runs after the cleanup, so the shared slot is emptied even when unregistering failed.
        HardwareCons.resetCardReader();
    }

    @Override
    public void read(String key, SimpleCallback callback) {
        // Nothing is sent to the device here; the stored values are used by the next card-present
        // change, and stopRead likewise has nothing to stop.
        this.key = key;
        this.callback = callback;

    }

    @Override
    public void stopRead() {

    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registers only the permission and detach actions, so the attached branch
            // is taken only if that action is delivered some other way.
            if (ACTION_USB_PERMISSION.equals(action)
                    || UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                // Locks on the receiver object itself, so this block and the detach block never
                // run at the same time.
                synchronized (this) {
                    UsbDevice device = intent
                            .getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // The device is opened only when the broadcast reports the permission as
                    // granted and carries a device.
                    if (intent.getBooleanExtra(
                            UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device != null) {
                            // call method to set up device communication

                            logger.debug("开始连接读卡器: "
                                    + device.getDeviceName());
                            // After open, the library's state listener starts reporting slot
                            // changes, and that drives the reads.
                            mReader.open(device);
                        }
                    } else {
                        logger.debug("没有权限连接读卡器: "
                                + device.getDeviceName());
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                synchronized (this) {
                    UsbDevice device = intent
                            .getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // Only the device currently held by mReader is closed; detaching any other USB
                    // device is ignored.
                    if (device != null && device.equals(mReader.getDevice())) {
                        logger.debug("正在断开读卡器");
                        mReader.close();
                        key = null;
                        callback = null;
                        init = false;
                    }
                }
            }
        }
    };

    private void errMsg(String errMsg) {
        if (callback != null) {
            Single.just(1)
                    .compose(RxUtils.schedulersTransformerSingle())
                    .subscribe(i -> {
                        // The field is read again at delivery, so a callback cleared by destroy or
                        // detach before the scheduled run is skipped.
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
    }

    // 写命令

    private String runCmd(int slotNum, String cmd) {
        // Returns null when any step throws, including bad hex in cmd or a control failure, and
        // isSuc treats null as failure.
        String resultCmd = null;
        try {
            // A 1200-byte response buffer; only the responseLength bytes reported by control are
            // converted.
            byte[] response = new byte[300 * 4];
            byte[] command = BytesUtil.hexString2Byte(cmd);
            int responseLength = mReader.control(slotNum,
                    Reader.IOCTL_CCID_ESCAPE, command, command.length, response,
                    response.length);
            // The response becomes spaced upper-case hex, which is the form isSuc and the
            // substring trimming expect.
            resultCmd = byteToStr(response, responseLength);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultCmd;
    }

    private boolean isSuc(String responseCmd) {
        // Accepts the final status either spaced or unspaced, so "AB 90 00" and "AB9000" both
        // count as success.
        return responseCmd != null && (responseCmd.endsWith("90 00") || responseCmd.endsWith("9000"));
    }

    private String byteToStr(byte[] byteArray, int bytesRead) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytesRead; i++) {
            // Masking with 0xFF keeps negative bytes positive, and single digits get a leading
            // zero: (byte)0x0A becomes "0A " and (byte)0xF0 becomes "F0 ".
            String ch = Integer.toHexString(byteArray[i] & 0xFF);
            if (ch.length() == 1)
                ch = '0' + ch;
            sb.append(ch.toUpperCase() + " ");
        }
        // trim drops the last separator, giving, for example, "12 34 90 00"; a zero length gives
        // an empty string.
        return sb.toString().trim();
    }

}
