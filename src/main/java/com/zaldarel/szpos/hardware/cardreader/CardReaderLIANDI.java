/*
 * Drives a card reader through the landicorp device API, searching for a magnetic-stripe swipe and
 * a contactless card at the same time and reporting a single string result to a SimpleCallback.
 * read() logs in to DeviceService, stops any earlier search, stores the key and callback, then
 * searchCard() arms both the magnetic listener and the RF listener. A swipe joins the three tracks
 * into one string. An RF card of S50 or S70 type is activated, block 0 is authenticated with key
 * A, and blocks 1 and 2 are decoded from hex into text. The callback, key, reader, driver and
 * driverName fields are shared across these asynchronous listeners, so each new read() changes
 * where any pending result is delivered.
 */
package com.zaldarel.szpos.hardware.cardreader;

import android.text.TextUtils;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.card.MifareDriver;
import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.android.eptapi.device.Beeper;
import com.landicorp.android.eptapi.device.MagCardReader;
import com.landicorp.android.eptapi.device.RFCardReader;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.zaldarel.szpos.hardware.cons.HardwareCons;
import com.zaldarel.szpos.hardware.print.BytesUtil;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.core.Single;

/**
 * 连迪 读卡器，磁条卡和m1卡
 */
public class CardReaderLIANDI implements CardReader {

    // RF Card 接口参数
    interface RFCard {
        // Device
        String DEVICE_EXTERNAL = "EXTRFCARD";
        String DEVICE_INNER = "USERCARD";

        // driver name
        String DRIVER_NAME_S50 = "S50";
        String DRIVER_NAME_S70 = "S70";
        String DRIVER_NAME_PRO = "PRO";
        String DRIVER_NAME_CPU = "CPU";

        // key type
        int KEY_TYPE_A = 1;
        /**
         * KEY_TYPE_A is the key type that activeCard passes to authBlock.
         */
        int KEY_TYPE_B = 2;

        // card type
        int CARD_TYPE_S50 = 0;
        int CARD_TYPE_S70 = 1;
        int CARD_TYPE_PRO = 2;
    }


    /**
     * Replaced on every read(). errMsg and sucCall read this field when the result is delivered,
     * so the result goes to whichever callback is current at that moment.
     */
    private SimpleCallback callback;
    private RFCardReader reader;
    /**
     * Becomes true only after DeviceService.login returns without throwing. read() checks this
     * flag instead of the return value of initial(), which is true on every path.
     */
    private boolean init;
    //默认密钥
    private final String keyDefault = "FFFFFFFFFFFF";//默认密钥
    /**
     * Hex key string taken from read(). When it is null, onCardActivate replaces it with
     * keyDefault before converting it to bytes.
     */
    private String key;
    /**
     * Set when an RF card is activated. authBlock, read, write and the value operations all return
     * failure while this is null.
     */
    private MifareDriver driver;
    private String driverName;
    /**
     * The driver's return codes are compared with SUCCESS. FAIL (255) is the preset result that
     * increase, decrease, restore and transfer return when there is no driver or an exception is
     * thrown, so it never matches SUCCESS.
     */
    int SUCCESS = 0x00;
    int FAIL = 0xFF;


    //磁条卡--------------------------------------------------------------------
    private MagCardReader.OnSearchListener magListener = new MagCardReader.OnSearchListener() {
        // Holds the per-track validity array last passed to checkValid.
        private int[] trackStates = new int[3];

        @Override
        public void onCardStriped(boolean[] trackFlag, String[] data) {
            // Null tracks become "" so the concatenation never contains the text "null". If all
            // three tracks are null, the joined track is "" and sucCall reports a blank card.
            String track1 = data[0] == null ? "" : data[0];
            String track2 = data[1] == null ? "" : data[1];
            String track3 = data[2] == null ? "" : data[2];
            logger.info("磁条卡寻卡成功");
            // The tracks are joined with no separator. For example, an empty track1, track2
            // "6222021234567890=2512101" and an empty track3 give track2 alone.
            String track = track1 + track2 + track3;
            sucCall(track);
        }

        @Override
        public void onCrash() {
            logger.error("Mag Card Reader onCrash");
            errMsg("刷卡失败[oc]");
        }

        @Override
        public void onFail(int trackFlag) {
            String desc = getErrorDescription(trackFlag);
            // For example, trackFlag 2 produces "刷卡失败[2,no data]", and an unlisted code N produces
            // "unknown error - N".
            errMsg("刷卡失败[" + trackFlag + "," + desc + "]");
        }

        @Override
        public boolean checkValid(int[] trackValidity, String[] data) {
            // Returns true for every input; the validity array is only stored.
            trackStates = trackValidity;
            return true;
        }
    };

    // 解析出磁道信息，磁道1+磁道2+磁道3

    @Override
    public boolean initial() {
        try {
            logger.debug("开始连接ld读卡器");
            // Any exception from login is caught, and init then keeps its earlier value.
            DeviceService.login(Utils.getContext());
            init = true;
        } catch (Exception ex) {
            return true;
        }
        return true;
    }

    @Override
    public void destroy() {
        stopSearch();
        DeviceService.logout();
        init = false;
        HardwareCons.resetCardReader();
    }

    @Override
    public void read(String key, SimpleCallback callback) {
        // initial() runs on every read, so login is repeated each time.
        initial();//连接读卡器
        // The stop happens before the callback is replaced, so a failure while stopping is
        // reported to the previous callback.
        stopSearch();//停止读卡器上一次读卡状态
        this.key = key;//秘钥
        this.callback = callback;//监听
        if (!init) {
            errMsg("读卡失败，读卡器连接失败");
            return;
        }
        searchCard();
    }

    /**
     * 开始读卡
     */
    public void searchCard() {
        // The two searches have separate try blocks. A failure while setting up the magnetic
        // reader is reported but does not prevent the RF search, so a caller can receive two
        // failure callbacks.
        try {
            MagCardReader.getInstance().enableTrack(7);
            MagCardReader.getInstance().setLRCCheckEnabled(true);
            MagCardReader.getInstance().searchCard(magListener);
            logger.info("磁条卡读卡器准备就绪，可以读卡");
        } catch (RequestException e) {
            logger.error("磁条卡读卡器读卡异常", e);
            errMsg("刷卡异常");
        }
        try {
            reader = RFCardReader.getInstance();
            reader.setParameter(14, 0);
            reader.searchCard(rfSearchListener);
        } catch (Exception e) {
            logger.error("m1读卡器读卡异常", e);
            errMsg("读卡异常");
        }
    }


    /**
     * 停止读卡
     */
    public void stopSearch() {
        try {
            MagCardReader.getInstance().stopSearch();
            // reader stays null until the first searchCard(), so the first stop only affects the
            // magnetic reader.
            if (reader != null) {
                reader.stopSearch();
            }
        } catch (Exception e) {
            logger.error("停止读卡异常", e);
            errMsg("停止读卡异常");
        }
    }


    // M1卡--------------------------------------------------------------
    private RFCardReader.OnSearchListener rfSearchListener = new RFCardReader.OnSearchListener() {
        @Override
        public void onFail(int error) {
            errMsg("读卡失败[" + error + "]");
        }

        @Override
        public void onCardPass(int cardType) {
            // Passing id 0 gives the long name, for example "S50_CARD".
            logger.info("M1寻卡成功:{}", getRfCardType(cardType, 0));
            setDriverName(cardType);//设置驱动名
            activeCard();//激活m1卡
        }

        @Override
        public void onCrash() {

        }
    };

    /**
     * Maps the search result to a driver name: 0 and 3 give S50, 1 and 4 give S70, 2 and any
     * unlisted value give PRO, and 5 gives CPU. For example, cardType 4 (PRO + 2) is handled as
     * S70. Only S50 and S70 get past the check in activeCard.
     */
    private void setDriverName(int cardType) {
        switch (cardType) {
            case RFCard.CARD_TYPE_PRO:
                driverName = RFCard.DRIVER_NAME_PRO;
                break;
            case RFCard.CARD_TYPE_S50:
            case RFCard.CARD_TYPE_PRO + 1:
                driverName = RFCard.DRIVER_NAME_S50;
                break;
            case RFCard.CARD_TYPE_S70:
            case RFCard.CARD_TYPE_PRO + 2:
                driverName = RFCard.DRIVER_NAME_S70;
                break;
            case RFCard.CARD_TYPE_PRO + 3:
                driverName = RFCard.DRIVER_NAME_CPU;
                break;
            default:
                driverName = RFCard.DRIVER_NAME_PRO;
                break;
        }
    }

    /**
     * 刷卡异常
     */
    private void errMsg(final String msg) {
        logger.debug("------>errMsg={}", msg);
        if (callback != null) {
            // Single.just(1) is used only so the callback runs after passing through
            // RxUtils.schedulersTransformerSingle(). The callback field is read again at delivery,
            // so a read() that happens in between redirects this message.
            Single.just(1).compose(RxUtils.schedulersTransformerSingle()).subscribe(o -> {
                if (callback != null) {
                    callback.call(false, msg);
                }
            });
        }

    }


    /**
     * 回调,设置读卡成功事件监听
     */
    private void sucCall(final String data) {
        // Only the length is logged, not the card data.
        logger.debug("------>sucMsg length={}", data == null ? 0 : data.length());
        if (callback != null) {
            Single.just(1).compose(RxUtils.schedulersTransformerSingle()).subscribe(o -> {
                if (callback != null) {
                    // Empty data is reported as a failure ("空白卡"). This covers a swipe with no
                    // track text and an M1 card whose blocks decode to an empty string.
                    if (TextUtils.isEmpty(data)) {
                        callback.call(false, "空白卡");
                        return;
                    }
                    callback.call(true, data);
                }
            });
        }
        // The beep runs on every sucCall, whether or not the data is empty and whether or not a
        // callback is set.
        Beeper.startBeep(200);
    }


    @Override
    public void stopRead() {

    }


    /**
     * 银行卡判断
     */
    public boolean isBankCard(String track) {
        // Tests whether a string looks like track 2 of a bank card. For example,
        // "6222021234567890=25121011234567" is 31 long, '=' is at position 16, the year is 25 and
        // the month 12, so the result is true. Month 13 gives false, while year 00 with month 00
        // is accepted.
        boolean result = false;
        if (TextUtils.isEmpty(track)) {
            return false;
        }
        if (!track.contains("=")) {
            return false;
        }
        if (track.length() < 21 || track.length() > 40) {//21-40
            //磁道2长度长度近似20位
            return false;
        }
        int pos = track.indexOf("=");
        if (pos < 13 || pos > 19) {//13到19
            //银行卡号到=有估计13到19位
            return false;
        }
        String number = track.substring(0, pos);//截取卡号
        //必须全是数字比较准确
        for (int i = 0; i < number.length(); i++) {
            if (!Character.isDigit(number.charAt(i))) {
                return false;
            }
        }
        //=标志后面4位为过期日期YYMM
        int year = 0;
        int mouth = 0;
        try {
            // There may be fewer than eight characters after '='. When the substring then throws,
            // or a field is not numeric, the catch returns false.
            year = Integer.parseInt(track.substring(pos + 1, pos + 3));
            mouth = Integer.parseInt(track.substring(pos + 3, pos + 5));
            //服务码3位
            Integer.parseInt(track.substring(pos + 5, pos + 8));
        } catch (Exception e) {
            return false;
        }
        if ((mouth > 0) && (mouth < 13)) {
            result = true;
        } else if (mouth == 0 && year == 0) {
            result = true;
        }
        return result;
    }

    /**
     * 获取服务编码
     */
    private String getServiceCode(String track2) {
        int pos = track2.indexOf('=');
        if (pos + 5 + 3 > track2.length()) {
            return null;
        }
        return track2.substring(pos + 5, pos + 8);
    }

    /**
     * 获取过期日期
     */
    private String getExpiredDate(String track2) {
        int pos = track2.indexOf('=');
        return track2.substring(pos + 1, pos + 1 + 4);
    }


    private String getErrorDescription(int error) {
        // Codes not listed below keep this fallback text, which includes the number.
        String des = "unknown error - " + error;
        switch (error) {
            case 65281:
                des = "has invalid track";
                break;
            case 3:
                des = "need restart search";
                break;
            case 2:
                des = "no data";
                break;
            default:
                break;
        }

        return des;
    }


    private String getTrackStateDescription(int trackIndex, int[] trackStates) {
        String des = "unknown state";
        if (trackStates != null && trackStates.length > trackIndex) {
            switch (trackStates[trackIndex]) {
                case 128:
                    des = "JISS OK";
                    break;
                case 6:
                    des = "END ERROR";
                    break;
                case 2:
                    des = "HEAD ERROR";
                    break;
                case 5:
                    des = "LRC ERROR";
                    break;
                case 0:
                    des = "NULL";
                    break;
                case 1:
                    des = "OK";
                    break;
                case 3:
                    des = "PAR ERROR";
                    break;
                case 4:
                    des = "TAIL ERROR";
                    break;
                default:
                    break;
            }
        }

        return des;
    }

    //-------------------------------------------------------------------------------------------------------------

    private void activeCard() {
        try {
            // driverName is only set by onCardPass, so this guards activation before any card has
            // been found.
            if (driverName == null) {
                logger.error("需要先寻卡");
                return;
            }
            if (!RFCard.DRIVER_NAME_S50.equals(driverName) && !RFCard.DRIVER_NAME_S70.equals(driverName)) {
                errMsg("不支持该卡");
                return;
            }
            //激活寻到的卡
            reader.activate(driverName, new RFCardReader.OnActiveListener() {
                @Override
                public void onUnsupport(String driverName) {
                    logger.error("unsupport driverName = " + driverName);
                }

                @Override
                public void onCrash() {

                }

                @Override
                public void onActivateError(int error) {
                    logger.error("activate error, error = " + error);
                    errMsg("读卡失败[" + error + "]");
                }

                @Override
                public void onCardActivate(RFDriver rfDriver) {
                    driver = (MifareDriver) rfDriver;
                    logger.info("卡已激活,uid = {}", BytesUtil.bytes2HexString(getLastResponseData()));
                    try {
                        // read() writes the key on every call, so a null key is defaulted again
                        // for each read.
                        if (key == null) {
                            key = keyDefault;
                        }
                        // Under the MIFARE Classic layout, blocks 0 to 3 form sector 0, so
                        // authenticating block 0 with key A covers the reads of blocks 1 to 3
                        // below.
                        int blockNo = 0;
                        int keyType = RFCard.KEY_TYPE_A;
                        byte[] keyb = BytesUtil.hexString2Byte(key);
                        logger.debug("密钥已加载，开始认证");
                        boolean result = authBlock(blockNo, keyType, keyb);
                        if (result) {//读取数据
                            logger.debug("已认证，开始读数据");
                            // Inside this listener, read(int) resolves to the block-read method of
                            // this class, not to read(String, SimpleCallback).
                            String block0 = read(0);
                            String block1 = read(1);
                            String block2 = read(2);
                            String block3 = read(3);
                            logger.debug("块0-3已读取");
                            // The hex text of blocks 1 and 2 is joined in that order and decoded
                            // back into a string, which becomes the card's result.
                            String hex = BytesUtil.hexStringToString(block1 + block2);
                            logger.info("刷卡1+2已读取");
                            sucCall(hex);
                        } else {
                            errMsg("读卡失败，请重刷");
                        }
                    } catch (Exception e) {
                        // Any exception thrown during authentication, block reading or decoding is
                        // reported as a generic read error.
                        errMsg("读卡异常");
                        logger.error("读卡异常", e);
                    }
                }
            });
        } catch (RequestException e) {
            // A RequestException from activate is only printed, and no callback is sent for it.
            e.printStackTrace();
        }

    }


    /**
     * 认证
     *
     * @param blockNo 块号
     * @param keyType 密钥类型
     * @param key     密钥
     */
    public boolean authBlock(int blockNo, int keyType, byte[] key) {
        // Returns true only when the driver returns SUCCESS. A non-zero code, a RequestException
        // or a missing driver all give false.
        if (driver == null) {
            logger.error("please power card first");
            return false;
        }
        logger.info("authBlock card[blockNo = " + blockNo + ", keyType = " + keyType + "]");
        try {
            int result = driver.authBlock(blockNo, keyType, key);
            if (result == SUCCESS) {
                logger.debug("认证通过");
                return true;
            } else {
                logger.error("认证失败 {}", result);
            }
        } catch (RequestException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 读块
     *
     * @param blockNo 块号
     */
    public String read(int blockNo) {
        // Returns the block's data as hex text. It returns null when there is no driver, when the
        // driver returns a non-zero code, or when a RequestException is thrown.
        if (driver == null) {
            logger.error("please power card first");
            return null;
        }
        logger.info("read card[blockNo = " + blockNo + "]");

        BytesBuffer bytesBuffer = new BytesBuffer();

        try {
            int result = driver.readBlock(blockNo, bytesBuffer);
            if (result == SUCCESS) {
                String data = BytesUtil.bytes2HexString(bytesBuffer.getData());
                logger.info("read success");
                return data;
            } else {
                logger.error("read fail, error = " + result);
            }
        } catch (RequestException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 写块
     *
     * @param blockNo 块号
     * @param data    数据
     */
    public void write(int blockNo, byte[] data) {
        // The outcome is only logged, so the caller cannot tell whether the write succeeded.
        if (driver == null) {
            logger.warn("please power card first");
            return;
        }
        logger.info("write card[blockNo = " + blockNo + ", data = " + BytesUtil.bytes2HexString(data) + "]");

        try {
            int result = driver.writeBlock(blockNo, data);
            if (result == SUCCESS) {
                logger.info("write success");
            } else {
                logger.error("write fail, error = " + result);
            }
        } catch (RequestException e) {
            e.printStackTrace();
            logger.error("request exception has ocurred");
        }
    }


    /**
     * 充值
     *
     * @param blockNo 块号
     * @param value   金额
     */
    public void addValue(int blockNo, int value) {
        logger.info("card addValue [blockNo = " + blockNo + ", value = " + value + "]");

        // transfer runs only if increase succeeded. For example, addValue(4, 100) calls
        // increase(4, 100) and then transfer(4), and the two failure cases log different messages.
        int result = increase(blockNo, value);
        if (result == SUCCESS) {
            int resultTransfer = transfer(blockNo);
            if (resultTransfer == SUCCESS) {
                logger.info("addValue success");
            } else {
                logger.error("transfer fail, error = " + resultTransfer);
            }
        } else {
            logger.error("increase fail, error = " + result);
        }
    }


    /**
     * 减值
     *
     * @param blockNo 块号
     * @param value   金额
     */
    public void reduceValue(int blockNo, int value) {
        logger.info("card decrease [blockNo = " + blockNo + ", value = " + value + "]");
        // This mirrors addValue: decrease first, then transfer, and the result is only logged.
        int result = decrease(blockNo, value);
        if (result == SUCCESS) {
            int resultTransfer = transfer(blockNo);
            if (resultTransfer == SUCCESS) {
                logger.info("reduceValue success");
            } else {
                logger.error("transfer fail, error = " + resultTransfer);
            }
        } else {
            logger.error("decrease fail, error = " + result);
        }
    }


    private int increase(int blockNo, int value) {
        // The FAIL preset is returned unchanged when there is no driver or the driver call throws.
        int result = FAIL;
        if (driver == null) {
            logger.warn("please power card first");
            return result;
        }
        try {
            result = driver.increase(blockNo, value);
        } catch (RequestException e) {
            e.printStackTrace();
        }

        return result;
    }


    private int decrease(int blockNo, int value) {
        int result = FAIL;
        if (driver == null) {
            logger.warn("please power card first");
            return result;
        }
        try {
            result = driver.decrease(blockNo, value);
        } catch (RequestException e) {
            e.printStackTrace();
        }

        return result;
    }

    private int restore(int blockNo) {
        int result = FAIL;
        if (driver == null) {
            logger.warn("please power card first");
            return result;
        }
        try {
            result = driver.restoreRAM(blockNo);
        } catch (RequestException e) {
            e.printStackTrace();
        }

        return result;
    }

    private int transfer(int blockNo) {
        int result = FAIL;
        if (driver == null) {
            logger.warn("please power card first");
            return result;
        }
        try {
            result = driver.transferRAM(blockNo);
        } catch (RequestException e) {
            e.printStackTrace();
        }

        return result;
    }

    private void halt() {
        if (driver != null) {
            try {
                driver.halt();
                driverName = null;
            } catch (RequestException e) {
                e.printStackTrace();
            }
        }
    }


    // 得到RF卡字符串
    private String getRfCardType(int cardType, int id) {
        // id 0 selects the long names used in the log. Any other id gives the short driver-style
        // names, and unknown card types give null.
        switch (cardType) {
            case RFCard.CARD_TYPE_S50:
                return id == 0 ? "S50_CARD" : "S50";
            case RFCard.CARD_TYPE_S70:
                return id == 0 ? "S70_CARD" : "S70";
            case RFCard.CARD_TYPE_PRO:
                return id == 0 ? "PRO_CARD" : "PRO";
            case RFCard.CARD_TYPE_PRO + 1:
                return id == 0 ? "S50_PRO_CARD" : "PRO";
            case RFCard.CARD_TYPE_PRO + 2:
                return id == 0 ? "S70_PRO_CARD" : "PRO";
            case RFCard.CARD_TYPE_PRO + 3:
                return id == 0 ? "CPU_CARD" : "CPU";
            default:
                return null;
        }
    }
}
