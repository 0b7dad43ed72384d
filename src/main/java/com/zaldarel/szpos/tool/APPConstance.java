/*
 * Holds app-wide settings and shared keys: a few mutable static flags read and written across
 * screens, helpers that decide whether a payment code is a bank POS payment, and nested interfaces
 * of constants for event keys, file paths, timings, print-markup regexes, request codes and
 * payment filters. Interface fields are implicitly public static final. The String and int literal
 * ones are constant expressions that Java copies into each reading class when it is built, so
 * changing one means rebuilding its readers. Non-constant fields run code at initialization: the
 * outer flags call BaseApp.getInstance() when APPConstance is first initialized, and PATH calls
 * BaseApp and Utils the first time one of its non-constant fields is read, so both must be ready
 * by then.
 */
package com.zaldarel.szpos.tool;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import androidx.databinding.ObservableBoolean;

import com.zaldarel.szpos.BaseApp;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class APPConstance {
    /**
     * Evaluated once, when APPConstance is initialized, as "PDA or cashier"; it keeps that value
     * until some other code assigns it, whatever BaseApp reports later.
     */
    public static boolean softKeyboardEnable = BaseApp.getInstance().isPda() || BaseApp.getInstance().isCashier();
    /**
     * Defaults to false and nothing in this class sets it, so it changes only when another class
     * assigns it.
     */
    public static boolean qrMulBarcodeEnable;

    /**
     * Builds the app folder on external storage: the storage directory's path, a separator, the
     * name from BaseApp.appFilePath(), and a trailing separator, so callers can append child names
     * directly, e.g. pathRoot + "log" + separator. It is private but still reachable from the
     * nested PATH interface, because nested types share the enclosing class's private access.
     */
    private static String getRootPath(){
        return Environment.getExternalStorageDirectory() + File.separator + BaseApp.getInstance().appFilePath() + File.separator;
    }

    /**
     * Process-wide and mutable: a value one screen assigns is what every other reader sees.
     */
    public static boolean isCusDisplay = false;

    /**
     * An ObservableBoolean, so data-bound views are notified when set() changes it; one instance
     * is shared across the whole process.
     */
    public static ObservableBoolean isCartCounting = new ObservableBoolean(false);

    /**
     * True for any code that either bank check accepts. For example, "60" passes the BOC check,
     * "71" passes the ABC check and "72" passes neither. A null code yields false, because each
     * check calls equalsIgnoreCase on the constant, which returns false for a null argument.
     */
    public static boolean isBankPosPay(String code) {
        return isAbcBankPosPay(code) || isBocBankPosPay(code);
    }

    /**
     * Case-insensitive match against the two ABC codes "70" and "71". The constant is the
     * receiver, so a null code cannot throw.
     */
    public static boolean isAbcBankPosPay(String code) {
        return PAYCODE.PAY_CODE_ABC_BANK.equalsIgnoreCase(code) || PAYCODE.PAY_CODE_ABC_CHASE_BANK.equalsIgnoreCase(code);
    }

    /**
     * Single case-insensitive match against "60". A code differing only in letter case would still
     * match, though the current value is all digits.
     */
    public static boolean isBocBankPosPay(String code) {
        return PAYCODE.PAY_CODE_BOC_BANK.equalsIgnoreCase(code);
    }

    /**
     * Three independent flags that all start false. Nothing in this class keeps them mutually
     * exclusive, so readers must decide which wins when more than one is true.
     */
    public static boolean faceSignDisable = false;
    public static boolean faceSignAuto = false;
    public static boolean faceSignManual = false;

    /**
     * Shared mutable names, read by any screen, that change only when some other class assigns
     * them.
     */
    public static String keyNameSure = "";
    public static String keyNameCancel = "";

    /**
     * Event keys and timings for the self-service flow. Most values carry a SELF_ prefix so they
     * differ from similar keys in NOTIFY; for example, SELF.LOADING is "SELF_LOADING_DIALOG" while
     * NOTIFY.LOADING is "LOADING_DIALOG". SHOW_SELF_TIP, ASK_VIP_SIGN_OUT, DO_VIP_SIGN_OUT,
     * SEC_SCREEN_DATA_TO_MAIN, MAIN_SCREEN_DATA_TO_SEC, SEC_DISPLAY_FOR_SELF and
     * NETCHECK_START_TIME have no prefix, so check any new value against NOTIFY for clashes.
     */
    public interface SELF {
        String START = "SELF_START_SELF";
        String SHOW_SIGN_IN = "SELF_SHOW_SIGN_IN";
        String VIP_SIGN_IN = "SELF_VIP_SIGN_IN";
        String VIP_SELECTED = "SELF_VIP_SELECTED";
        String VIP_SIGN_UP = "SELF_VIP_SIGN_UP";
        String VIP_SIGN_OUT = "SELF_VIP_SIGN_OUT";
        String SHOW_SELF_TIP = "SHOW_SELF_TIP";

        String LOADING = "SELF_LOADING_DIALOG";
        String LOADING_DISMISS = "SELF_LOADING_DIALOG_DISMISS";

        String IDLE = "SELF_IDLE";
        String USING = "SELF_USING";

        String TIP = "SELF_TIP_MSG";

        /**
         * Its value "SELF_LOADING_DISMISS" differs from LOADING_DISMISS's
         * "SELF_LOADING_DIALOG_DISMISS", so a listener registered for one never receives the
         * other.
         */
        String SELF_LOADING_DISMISS = "SELF_LOADING_DISMISS";
        String ASK_VIP_SIGN_OUT = "ASK_VIP_SIGN_OUT";
        String DO_VIP_SIGN_OUT = "DO_VIP_SIGN_OUT";

        String SEC_SCREEN_DATA_TO_MAIN ="SEC_SCREEN_DATA_TO_MAIN";
        String MAIN_SCREEN_DATA_TO_SEC ="MAIN_SCREEN_DATA_TO_SEC";
        String MAIN_SCREEN_FOCUS_ENABLE ="SELF_MAIN_SCREEN_FOCUS_ENABLE";
        String MAIN_SCREEN_FOCUS_DISABLE ="SELF_MAIN_SCREEN_FOCUS_DISABLE";
        String SELF_NOTIFY_ORDER ="SELF_NOTIFY_ORDER";

        String SEC_DISPLAY_FOR_SELF = "SEC_DISPLAY_FOR_SELF";

        String NETCHECK_START_TIME = "NETCHECK_START_TIME";

        int SELF_AUTO_QUERY_TIME = 250;
        int SELF_PAGE_LOAD_DELAY = 100;
        int ASS_SEC_SCREEN_IGNORE_TIME = 1000;

        /**
         * Both values are built from ten: this one as a plain count, and SELF_COUNT_DOWN_DELAY as
         * 10 * 1000 = 10000. Editing one leaves the other unchanged.
         */
        int SELF_COUNT_DOWN_CANCEL_ORDER = 10;
        int SELF_COUNT_DOWN_DELAY = 10 * 1000;
    }

    /**
     * Groups key strings under nested interfaces; reach them as KEY.AUDIO and KEY.DEVICE_STATUS.
     */
    public interface KEY {

        interface AUDIO {
            String ORDER_DONE = "tradeFinishAfter";
            String CHECK = "settle";
        }

        /**
         * Single-letter status codes. "A" for ACTIVE is also the final letter that
         * DEFAULT.ALL_DEVICE_ACTIVE_REG requires, and the same letter as
         * DEFAULT.CHANNEL_SZ_ANDROID, so the surrounding context decides which meaning applies.
         */
        interface DEVICE_STATUS {
            String ACTIVE = "A";
            String DISABLE = "I";
            String NONE = "N";
            String OTHER = "R";
        }
    }

    /**
     * Paths come from three roots: private app directories returned by Context.getDir, which
     * Android creates if needed; the external-storage pathRoot; and the external-storage root
     * itself for the proxy files. Fields are set once, when PATH is first initialized, and in
     * declaration order, so each field may use those above it, as PATH_AUDIO_MATERIAL uses
     * PATH_AUDIO.
     */
    public interface PATH {
        String pathRoot = APPConstance.getRootPath();
        File PATH_PRINT_FILE = Utils.getContext().getDir("print", Context.MODE_PRIVATE);
        /**
         * Concatenating a File with a String uses the File's path, so this is the tts directory's
         * path followed by a separator.
         */
        String PATH_AUDIO = Utils.getContext().getDir("tts", Context.MODE_PRIVATE) + File.separator;
        String PATH_VIDEO = Utils.getContext().getDir("video",Context.MODE_PRIVATE) +File.separator;
        String PATH_AUDIO_MATERIAL = PATH_AUDIO + "mp3" + File.separator;
        String PATH_AUDIO_TEMP = PATH_AUDIO + "temp" + File.separator;
        /**
         * The String form of PATH_PRINT_FILE plus a trailing separator, so file names can be
         * appended directly; PATH_PRINT_FILE stays available as a File.
         */
        String PATH_PRINT = PATH_PRINT_FILE + File.separator;
        String PATH_LOG = pathRoot + "log" + File.separator;
        String CRASH_LOG = pathRoot + "crash" + File.separator;
        String PATH_APK = pathRoot + "file" + File.separator + "apk" + File.separator;
        String PATH_AD = pathRoot + "file" + File.separator + "ad" + File.separator;
        /**
         * Unlike its neighbours, this path ends in the name aistudydata with no trailing
         * separator, so a child name appended to it needs a separator first.
         */
        String PATH_AI_READ_DATA = pathRoot + "file" + File.separator + "aiData" + File.separator + "aistudydata";
        String PATH_STORE_BS_HTML = "file:///" + pathRoot + "StoreAffairsHtml/index.html";
        /**
         * Points at the databases folder inside the app's data directory, which is the parent of
         * getFilesDir(), with the file named by DEFAULT.DB_NAME; renaming DB_NAME moves this path
         * too.
         */
        String DB_PATH = Utils.getMyApplication().getFilesDir().getParentFile().getPath() + File.separator + "databases" + File.separator + DEFAULT.DB_NAME;
        /**
         * The backup and save copies sit side by side in one db folder under external pathRoot,
         * away from the live database at DB_PATH.
         */
        String PATH_BACKUP_DB = pathRoot + "file" + File.separator + "db" + File.separator + "szSelfDb.backup";
        String PATH_SAVE_DB = pathRoot + "file" + File.separator + "db" + File.separator + "szSelfDb.save";
        /**
         * Read from BaseApp once, when PATH initializes; a later change in BaseApp does not update
         * it.
         */
        String LOG_FILE_PREFIX = BaseApp.getInstance().logFilePrefix();

        /**
         * These proxy config files sit directly in the external-storage root, outside pathRoot,
         * one file for each name given.
         */
        String PROXY_FILE_SZ_SELF = Environment.getExternalStorageDirectory() + File.separator + "sz_self_net.conf";
        String PROXY_FILE_SZ_POS = Environment.getExternalStorageDirectory() + File.separator + "sz_pos_net.conf";
        String PROXY_FILE_ZFB = Environment.getExternalStorageDirectory() + File.separator + "alipay_net.conf";

    }

    public interface DEFAULT {
        /**
         * Single-letter channel codes. CHANNEL_SZ_SELF and CHANNEL_SZ_UNI share "H", so comparing
         * against one also matches the other.
         */
        String CHANNEL_SZ_ANDROID = "A";
        String CHANNEL_SZ_PDA = "M";
        String CHANNEL_SZ_WINDOWS = "W";
        String CHANNEL_SZ_SELF = "H";
        String CHANNEL_SZ_UNI = "H";
        /**
         * Appended to a day string in yyyy-MM-dd form to span a whole day: day + TIME_SUFFIX_START
         * and day + TIME_SUFFIX_END give the two ends in DEFAULT_TIME_FORMAT's shape. The _M pair
         * gives minute precision, and the _SEC pair completes a string that already ends at
         * minutes, e.g. "HH:mm" + ":00".
         */
        String TIME_SUFFIX_START = " 00:00:00";
        String TIME_SUFFIX_END = " 23:59:59";
        String TIME_SUFFIX_START_M = " 00:00";
        String TIME_SUFFIX_END_M = " 23:59";
        String TIME_SUFFIX_START_SEC = ":00";
        String TIME_SUFFIX_END_SEC = ":59";

        String DB_NAME = "sz_pos.db";

        int QR_CODE_MAX_PLU = 10;

        int CAL_SCALE = 8;
        int ITEM_INSERT_DELAY = 100; // 插入每个商品的间隔时间
        int PRICE_TAG_MAX_TIMES = 99;
        boolean PRICE_CAN_ZERO = false;
        boolean CART_ITEM_DISC_BY_LIST = false;
        // 默认时间格式
        String DEFAULT_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

        int PAGE_LOAD_DELAY = 1;
        int SHOW_LOADING_TIME = 200;

        int ANIM_START_DELAY = 80;
        int CONTENT_LOAD_DELAY = 400;

        int API_REQUEST_TIME_OUT = 20;
        int FORCE_SYNC_TIME_OUT = 10;
        int DB_INIT_TIMEOUT = 30;
        int PAGE_FIRST = 1;
        /**
         * 10 * 60 * 1000 = 600000, ten minutes if read as milliseconds; the product is evaluated
         * in int arithmetic, well within range.
         */
        int SYS_TIME_DIFFER_TIME = 10 * 60 * 1000;
        int TIP_MSG_SHOW_TIME = 2500;
        int KEY_SHORT_INPUT_TIMEOUT = 400;
        int SCAN_INPUT_TIMEOUT = 150;
        int KEY_ENTER_DELAY = 200;
        int AUTO_PAY_DELAY_TIME = 400;
        int AUTO_SEARCH_TIME = 200;
        int AUTO_SEARCH_TIME_LARGE = 2000;
        int AUTO_SEARCH_TIME_SWEEP_CARD = 400;

        int KEY_ENTER_INTERVAL = 150;
        int CLICK_INTERVAL_TIME = 1000;
        /**
         * Not a constant expression. It compares the clock with a fixed epoch-millisecond cutoff
         * once, when DEFAULT is initialized, and keeps the result for the life of the process. A
         * process started before the cutoff keeps key-event logging on even after the cutoff
         * passes, and any process started later has it off.
         */
        boolean LOG_KEY_ENVENT = System.currentTimeMillis() < 1736438400000L;

        int FAST_CLICK_DELAY_TIME = 200;

        int DISMISS_LOADING_RETRY = 100;
        int DIALOG_BG_DARK_PERCENT = 60;

        /**
         * -1 serves as the "unknown" marker, so a field using it cannot also treat -1 as a real
         * value.
         */
        int UNKNOWN_INT = -1;

        String ALL_DEVICE_ACTIVE_REG = "(H|A|W|M)@[\\S]+@[\\S]+@(http|https):\\S+@A";
        String ALL_DEVICE_ACTIVE_REG_SHUDAO = "(H|A|W|M)@[\\S]+@[\\S]+@[\\S]+@(http|https):\\S+@A";

        int CART_QTY_EDIT_DELAY = 1000;

        String UI_PDA ="pdaUI";

        int SERIOUS_ACTION_COUNTDOWN_TIME = 1;
        int UNBIND_ACTION_COUNTDOWN_TIME = 5;
        /**
         * 10 * 1000 * 60 = 600000, the same product as SYS_TIME_DIFFER_TIME written in a different
         * order.
         */
        int ORDER_TINYAPP_RESTART_TIME = 10 * 1000 * 60;

        int DEVICE_DISABLE_COUNTDOWN = 60;

        String[] APP_PERMS = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
        };

        String[] BLE_PERMS = new String[]{
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_CONNECT,
        };
    }

    /**
     * Markup for print text: tags in angle brackets mark alignment, barcodes, QR codes, images,
     * paper cuts and heading sizes, and the *_REGEX strings find them. Content groups use lazy
     * (.*?), so two tags on one line match separately. By default . does not match line breaks, so
     * a tag's content must stay on one line for these patterns to find it.
     */
    public interface PRINT {
        String ALIGN_TAG_CENTER = "<center>";
        String ALIGN_TAG_RIGHT = "<right>";
        String ALIGN_TAG_LEFT = "<left>";

        String BARCODE_TAG_START = "<barCode>";
        /**
         * For example, in "ab<barCode>123</barCode>cd" group 1 is "123". The angle brackets are
         * escaped here, although they are not special in Java regex.
         */
        String BARCODE_TAG_FULL_REGEX = "\\<barCode\\>(.*?)\\</barCode\\>";

        String QRCODE_TAG_END = "</QRCode>";
        String QRCODE_TAG_START = "<QRCode>";
        String QRCODE_TAG_END_REGEX = "\\</QRCode\\>";
        String QRCODE_TAG_START_REGEX = "\\<QRCode\\>";
        String QRCODE_TAG_FULL_REGEX = "\\<QRCode\\>(.*?)\\</QRCode\\>";
        String IMG_TAG_START = "<szimg>";
        String IMG_TAG_FULL_REGEX = "\\<szimg\\>(.*?)\\</szimg\\>";
        /**
         * \\1 requires the closing tag to repeat the opening name: "<QRCode>9</QRCode>" matches
         * with group 1 "QRCode" and group 2 "9", while "<QRCode>9</barCode>" does not match.
         */
        String REG_TAG = "<(barCode|QRCode|paperCut|szimg)>(.*?)</\\1>";
        String H_TAG_END = "</h";
        String CUT_TAG_START = "<paperCut>";
        String CUT_TAG_FULL_REGEX = "\\<paperCut\\>(.*?)\\</paperCut\\>";
        /**
         * Finds an opening alignment tag; group 1 is "left", "center" or "right", the same names
         * as the ALIGN_TAG_* strings.
         */
        String REG_align = "<(left|center|right)>";

        /**
         * For example, "<h2>Total</h2>" gives group 1 "h2" and group 2 "Total". Only h1 to h9 are
         * accepted, and H_TAG_END is the prefix shared by all their closing tags.
         */
        String HSIZE_TAG_FULL_REGEX = "<(h[1-9])>(.*?)<\\/\\1>";
        /**
         * Finds # followed by six hex digits and a word boundary, e.g. "#1A2B3C". "#1A2B3C4"
         * fails, because the seventh word character removes the boundary. The group is repeated
         * six times, so group 1 holds only the last digit.
         */
        String COLOR_TAG_FULL_REGEX = "#([a-fA-F0-9]){6}\\b";

        String TXT_TO = " 至 ";

        String ACTION_USB_PERMISSION = "com.zaldarel.szpos.print.printer.USB_PERMISSION";

        String SP_PRINTER_ENABLE = "SP_PRINTER_ENABLE";
    }

    public interface BLE_PRINTER {
        String BLE_PRINTER_SETTING_CHANGED = "BLE_PRINTER_SETTING_CHANGED";
        String BLE_PRINTER_TO_SETTING = "BLE_PRINTER_TO_SETTING";
        String BLE_DEVICE_CLICK = "BLE_DEVICE_CLICK";
        String BLE_AUTH_PASSED = "BLE_AUTH_PASSED";
        String BLE_OPEN = "BLE_OPEN";
        String BLE_PRINTER_STATUS = "BLE_PRINTER_STATUS";
        String BLE_OPEN_SET_PAGE = "BLE_OPEN_SET_PAGE";
        String BLE_PRINTER_DESTROY = "BLE_PRINTER_DESTROY";
        String BLE_PRINTER_INIT = "BLE_PRINTER_INIT";
        String CHANGE_PRINTER_STATS = "CHANGE_PRINTER_STATS";

        String CHECK_PRINTER_STATS = "CHECK_PRINTER_STATS";
        String CONECT_LATEST_PRINTER = "CONECT_LATEST_PRINTER";
        String PRINTER_SERVICE_RESTART = "PRINTER_SERVICE_RESTART";
        String BLE_PRINTER_KEY = "bluetoothPrinter";
    }

    public interface PDA {
        String PDA_BANK_PAY_CLICK = "PDA_BANK_PAY_CLICK";
        String PDA_BANK_PAY_ORDER_SAVE_RESULT = "PDA_BANK_PAY_ORDER_SAVE_RESULT";
        /**
         * A channel code, not an event key like its neighbours.
         */
        String PDA_BANK_PAY_CHANNEL_SWEEP_CARD = "SK";
        String SCAN_CAMERA_FOR_SCAN_DIALOG_TO_PAY = "SCAN_CAMERA_FOR_SCAN_DIALOG_TO_PAY";
        /**
         * Its value "SCAN_CAMERA_FOR_SCAN_DIALOG" differs from its name, so anything that matches
         * on the raw string must use the value.
         */
        String SCAN_CAMERA_FOR_SCAN_DIALOG_TO_BRAND_CARD = "SCAN_CAMERA_FOR_SCAN_DIALOG";
        String SCAN_CAMERA_FOR_VIP_SIGN_VIEW = "SCAN_CAMERA_FOR_VIP_SIGN_VIEW";
        String SCAN_CODE_VIP_CODE_FOR_SIGN_VIEW = "SCAN_CODE_VIP_CODE_FOR_SIGN_VIEW";
        String SCAN_CODE_VIP_CODE_FOR_BIND = "SCAN_CODE_VIP_CODE_FOR_BIND";

        String SCAN_CAMERA_FOR_CARD_BIND = "SCAN_CAMERA_FOR_CARD_BIND";
        String SCAN_CAMERA_FOR_CARD_SIGN = "SCAN_CAMERA_FOR_CARD_SIGN";
        String SCAN_CAMERA_FOR_PAY = "SCAN_CAMERA_FOR_PAY";
        String SCAN_CAMERA_FOR_PAY_RESULT = "SCAN_CAMERA_FOR_PAY_RESULT";
        String SCAN_CAMERA_FOR_CARD_QUERY = "SCAN_CAMERA_FOR_CARD_QUERY";
        String SCAN_CAMERA_FOR_REFUND_SERIAL = "SCAN_CAMERA_FOR_REFUND_SERIAL";
        String SCAN_CODE_SERIAL_NO_FOR_REFUND = "SCAN_CODE_SERIAL_NO_FOR_REFUND";
        String SCAN_CODE_VIP_CODE_FOR_QUERY = "SCAN_CODE_VIP_CODE_FOR_QUERY";
        String SCAN_CAMERA_FOR_REPRINT_TICKET = "SCAN_CAMERA_FOR_REPRINT_TICKET";
        String SCAN_CODE_SERIAL_NO_FOR_REPRINT_TICKET = "SCAN_CODE_SERIAL_NO_FOR_REPRINT_TICKET";
        String SCAN_CAMERA_FOR_ADD_TICKET = "SCAN_CAMERA_FOR_ADD_TICKET";

        String SCAN_CODE_AUTH_CARD_INPUT = "SCAN_CODE_AUTH_CARD_INPUT";

        String SCAN_CAMERA_FOR_PLU = "SCAN_CAMERA_FOR_PLU";
        String SCAN_CAMERA_FOR_PLU_RESULT = "SCAN_CAMERA_FOR_PLU_RESULT";

        String SCAN_CODE_VIP_CODE = "SCAN_CODE_VIP_CODE";
        String SCAN_CODE_UNI_CARD_CODE = "SCAN_CODE_UNI_CARD_CODE";

        int CART_ACTION_SPANCOUNT = 5;
    }

    /**
     * Read by the bank checks above, so changing a value here changes which codes isBankPosPay
     * accepts.
     */
    public interface PAYCODE {
        String PAY_CODE_BOC_BANK = "60";
        String PAY_CODE_ABC_BANK = "70";
        String PAY_CODE_ABC_CHASE_BANK = "71";
    }

    /**
     * Arrays.asList returns fixed-size lists backed by an array: contains and get work, but add
     * and remove throw UnsupportedOperationException. The first three are named as allow lists and
     * INVALID_PAYMENT_VAS as a deny list. A code can appear in both kinds, e.g. "02" is in
     * VALID_PAYMENT_SELF and in INVALID_PAYMENT_VAS.
     */
    public interface PAYMENT_FILTER {
        List<String> VALID_PAYMENT_SELF = Arrays.asList("03", "02");
        List<String> VALID_PAYMENT_PDA = Arrays.asList("03", "05", "01");
        List<String> VALID_PAYMENT_RECHARGE = Arrays.asList("01", "03");
        List<String> INVALID_PAYMENT_VAS = Arrays.asList("07", "02","06");
    }

    public interface CodePay {
        String SZ_VIP_CODE = "SZ_VIP_CODE";
        String AUTO_PAY_CODE = "auto_pay_code";
    }

    public interface FacePay {
        String FACE_PAY_FAILED = "FACE_PAY_FAILED";
        String FACE_PAY_INIT_FAILED ="FACE_PAY_INIT_FAILED";
        String FACE_PAY_CODE = "FACE_PAY";
        String FACE_PAY_EXIT = "FACE_PAY_EXIT";
        String FACE_PAY_SWITCH_CODE = "FACE_PAY_SWITCH_CODE";
    }

    /**
     * Mixes hex and decimal literals. All eleven values differ from one another, so each value
     * names exactly one entry; a new entry must not reuse any of them.
     */
    public interface CAMERA_SCAN_TYPE {
        int UNI_SCAN_CODE = 0x0801;
        int SIGN_VIP_FOR_BIND = 1407;
        int AUTH_CODE = 1803;
        int SIGN_VIP_CODE = 0x0602;
        int SIGN_VIP_FOR_VIEW = 0x0405;
        int REPRINT_TICKET = 0x04bc;
        int ADD_TICKET = 0x06d1;
        int ORDER_NO_FOR_REFUND = 0x079e;
        int SIGN_VIP_FOR_QUERY = 1439;
        int AUTH_CARD = 0x05f3;
        int PLU_CODE = 0x1a20;
    }

    public interface IOT {
        String IS_FACE_PAY = "facePay";
        String IS_CODE_PAY = "codePay";

        String USE_FACE_COUNT = "faceCount";
        String USE_CODE_COUNT = "codeCount";

        String CODE_PAID_COUNT = "codePaidCount";
        String CODE_FAILED_COUNT = "codeFailedCount";

        String PLU_CLASS_COUNT = "pluClassCount";
        String PLU_QTY = "pluQty";

        String CHECKOUT_COUNT = "checkCount";
        String SIGNIN_COUNT = "signInCount";
        String ADD_COUNT = "addCount";
        String TYPE_COUNT = "typeCount";

        String START = "onStart";
        String START_SIGNIN = "onStartSignIn";
        String START_TIME = "onStartInput";

        String VIP = "vip";

        String ABCP_APPID = "ABCP_APPID";
        String IOT_DEVICE_ID = "IOT_DEVICE_ID";
    }

    /**
     * pageUriBocShiji ends in "?", so query parameters are appended directly after it, e.g.
     * pageUriBocShiji + "k=v".
     */
    public interface BANK_APK_NAME {
        String apkPkgABC = "com.abc.smartpos.bankpay";
        String apkPkgCHASE = "com.chase.cashier";
        String apkPkgShiji = "ignore";
        String apkPageABC = "com.abc.smartpos.bankpay.ui.MainActivity";
        String apkPageCHASE = "com.chase.cashier.activity.InvokeActivity";
        String apkPageShiji = "android.sssoft.schemeurl.activity";
        String pageUriBocShiji = "sssoft://sssoft.uri.activity/payTrans?";
    }

    /**
     * Six distinct values, one written in hex; a new code must not repeat any of them, or two
     * results would share a code.
     */
    public interface BANK_PAY_REQUEST_CODE {
        int BOC_SCAN_PAY = 665500;
        int BOC_SWIPE_PAY = 113355;
        int BOC_TRADE_CLOSE = 775511;
        int BOC_TRADE_QUERY = 889944;
        int BOC_SWIPE_ORI_REFUND = 0x2c140;
        int BOC_TRADE_QUERY_ORI_REFUND = 180599;
    }

    public interface BANK_PAY_TRANS_TYPE_CODE {
        String BOC_PAY_SHIJI = "101";
        String BOC_REVOKE_SHIJI = "102";
        String BOC_REFUND_SHIJI = "103";
        String BOC_QUERY_SHIJI = "104";
    }

    /**
     * Each constant carries a function-code string returned by getValue(). The field is set only
     * in the constructor, so it stays fixed for each constant. Use getValue(), not name(), when
     * that string is needed: FACE_PAY.name() is "FACE_PAY", but getValue() is
     * "BPaaSFaceSmilePayVerify".
     */
    public enum AliFaceFuncCode {
        FACE_SIGN_IN("BPaaSSmileCard"),
        FACE_VIP_PAY("BPaaSSmileCardPay"),
        FACE_PAY("BPaaSFaceSmilePayVerify"),
        AD_VIEW("BPaaSBoothViewAndroidV2"),
        TINY_APP("BPaaSTemplatePosV1"),
        FACE_PAY_WITHOUT_INIT("BPaaSSmileVerifyNonInitV1");
        private String value;

        public String getValue(){
            return value;
        }

        AliFaceFuncCode(String code){
            value = code;
        }
    }

    public interface APP_PACK {
        String ALI_FACE_PAY = "com.alipay.zoloz.smile";
        String WX_FACE_PAY = "com.tencent.wxpayface";
    }

    /**
     * 配置项的键，取 name() 读写 SPUtils.getConfigInstance()
     */
    public enum ConfigEnum {
        IS_GUIDER_ENABLE,
        DONE_ORDER_COUNTDOWN
    }

    /**
     * 订单发券状态（OrderVO.wtkStatus）：N 无券，F 发券失败待补发
     */
    public enum GiveTicketStatusEnum {
        N,
        F
    }

    public enum RefundPaymentOpt {
        ImmediatelyPay,
        OriOrderRefund,
        ScanCardRefund
    }

    /**
     * Event keys shared by screens. Inside NOTIFY the simple name IOT means the nested NOTIFY.IOT,
     * not the top-level IOT interface, so code written there needs APPConstance.IOT to reach the
     * other one.
     */
    public interface NOTIFY {
        String DATA_DOWNLOAD_PROGRESS = "DATA_DOWNLOAD_PROGRESS";
        String DATA_DOWNLOAD_TITLE = "DATA_DOWNLOAD_TITLE";
        String SHOW_MSG_DIALOG = "SHOW_MSG_DIALOG";
        String DELETE_EDIT_KEYMODE = "DELETE_EDIT_KEYMODE";

        String UI_KEYPAD_SHOW_PLU_INPUT_DIALOG = "UI_KEYPAD_SHOW_PLU_INPUT_DIALOG";

        String SELECTED_EDIT_KEYMODE = "SELECTED_EDIT_KEYMODE";
        String CHANGED_EDIT_KEYMODE = "CHANGED_EDIT_KEYMODE";

        String VIP_SIGN_IN_VIEW_SHOW = "VIP_SIGN_IN_VIEW_SHOW";

        String GET_DISC_INFO_LOCATION_IN_SCREEN_RESULT = "GET_DISC_INFO_LOCATION_IN_SCREEN_RESULT";
        String GET_DISC_INFO_LOCATION_IN_SCREEN = "GET_DISC_INFO_LOCATION_IN_SCREEN";

        String ORDER_DEAL = "ORDER_DEAL";

        String VIP_SIGN_EDIT = "VIP_SIGN_EDIT";
        String VIP_SIGN_IN_AUTO = "VIP_SIGN_IN_AUTO";
        String RESET_CHECKVIEW_WHEN_DEAL_DISMISS = "RESET_CHECKVIEW_WHEN_DEAL_DISMISS";
        // 返回购物车
        String BACK_TO_CART = "BACK_TO_CART";
        // 自动返回购物车
        String AUTO_BACK_TO_CART = "AUTO_BACK_TO_CART";
        String ORDER_DONE_START_NEXT_WITH_CODE = "ORDER_DONE_START_NEXT_WITH_CODE";

        String VIP_SIGN_IN = "VIP_SIGN_IN";
        String VIP_SIGN_OUT = "VIP_SIGN_OUT";

        String DEVICE_TIME_ERR = "DEVICE_TIME_ERR";

        String LOADING = "LOADING_DIALOG";
        String LOADING_DISMISS = "LOADING_DIALOG_DISMISS";

        String GOT_NEW_UPGRADE = "GOT_NEW_UPGRADE";

        String NET_CHECK_CASHIER_PAGE = "NET_CHECK_CASHIER_PAGE";
        String CLOSE_CASHIER_PAGE = "CLOSE_CASHIER_PAGE";
        String NET_CONNECT_CHECK = "NET_CONNECT_CHECK";

        String EXIT = "EXIT_APP";

        String PAYING = "PAYING";
        String PAYMENT_DIALOG_DISMISS = "PAYMENT_DIALOG_DISMISS";
        String PAYMENT_OTHER_DIALOG_DISMISS = "PAYMENT_OTHER_DIALOG_DISMISS";

        String ORDER_SUC_HIDE_COUNTER = "ORDER_SUC_HIDE_COUNTER";
        String ORDER_DONE_START_NEXT = "ORDER_DONE_START_NEXT";
        String ORDER_DELA_OR_PAYMENT_CLOSE = "ORDER_DELA_OR_PAYMENT_CLOSE";
        String PRINT_OPEN_DRAWER = "PRINT_OPEN_DRAWER";
        String PRINT_FAILED = "PRINT_FAILED";

        String CART_LOADED = "CART_LOADED";

        String VIP_SIGN_UP = "VIP_SIGN_UP";
        String VIP_SELECTED = "VIP_SELECTED";
        String GIFT_SELECTED_LIST = "GIFT_SELECTED_LIST";
        String GIFT_SELECTED = "GIFT_SELECTED";

        String ORDER_DISC = "ORDER_DISC";

        String NET_STATUS = "NET_STATUS";

        String SP_DISMISS_TARGET_DIALOG = "SP_DISMISS_TARGET_DIALOG";
        String SP_COUNT_PAUSED_ORDER = "SP_COUNT_PAUSED_ORDER";

        String TAG_CLICK_ID = "TAG_CLICK_ID";

        String RESTART_SYS_SYNC_SERVICE = "RESTART_SYS_SYNC_SERVICE";
        String STOP_FORCE_SYNC = "STOP_FORCE_SYNC";
        String REFRESH_PRINTER_ICO = "REFRESH_PRINTER_ICO";
        String SWITCH_PRINTER_ENABLE = "SWITCH_PRINTER_ENABLE";

        String HOME_SHOW_LATEST_MSG = "HOME_SHOW_LATEST_MSG";
        String CLOSE_HOME_PAGE = "CLOSE_HOME_PAGE";

        String FINISH_CASHIER_ACTIVITY = "FINISH_CASHIER_ACTIVITY";

        String REFUND_ORDER_PARAM = "REFUND_ORDER_PARAM";
        String BACK_TO_CART_AFTER_BANK_REFUND = "BACK_TO_CART_AFTER_BANK_REFUND";
        String SP_ORDER_RESUME_DIALOG_ITEM_CLICK = "SP_ORDER_RESUME_DIALOG_ITEM_CLICK";

        String AUTH_DEL_PAUSE_ORDER = "AUTH_DEL_PAUSE_ORDER";

        String HIDE_ACTION_MORE_VIEW = "HIDE_ACTION_MORE_VIEW";

        String PART_PAID = "PART_PAID";
        String TOKEN_DEVICE_DISABLE = "TOKEN_DEVICE_DISABLE";
        String TOKEN_DEVICE_DISABLE_HANDLE = "TOKEN_DEVICE_DISABLE_HANDLE";
        String TOKEN_DEVICE_DISABLE_SHOW_NOTICE = "TOKEN_DEVICE_DISABLE_SHOW_NOTICE";
        String VIP_FACE_SIGN_IN_BY_MINIAPP = "VIP_FACE_SIGN_IN_BY_MINIAPP";
        String TIP = "TIP_MSG";

        String CHECK_PERMS_REFUND_TRADE_SEARCH = "CHECK_PERMS_REFUND_TRADE_SEARCH";

        String PAY_SUC_COUNTDOWN_START = "PAY_SUC_COUNTDOWN_START";
        String PLU_ADD_TO_CART_DONE = "PLU_ADD_TO_CART_DONE";

        interface PAY {
            String SP_SCAN_PAY_AUTH_CODE = "SP_SCAN_PAY_AUTH_CODE";
            String CANT_BACK_TO_SALE = "CANT_BACK_TO_SALE";
            String CHECK_REF_ORI_ITEM_REFUND = "CHECK_REF_ORI_ITEM_REFUND";
            String USE_HARDWARE_BANK_CARD_PAY = "USE_HARDWARE_BANK_CARD_PAY";
            String BANK_PAY_LOADING = "BANK_PAY_LOADING";
            String HIDE_SMS_VERIFY_DIALOG = "HIDE_SMS_VERIFY_DIALOG";
            String HM_BANK_PAY_REVOKED = "HM_BANK_PAY_REVOKED";
            String HM_BANK_PAY_SUC = "HM_BANK_PAY_SUC";
            String HIDE_TICKETS_SELECTOR_DIALOG = "HIDE_TICKETS_SELECTOR_DIALOG";
        }

        interface FRAGMENT {
            String TIP_TRADE_QUERY_MSG = "TIP_TRADE_QUERY_MSG";
            String SP_FRAGMENT_TRADE_SEARCH_CLOSE = "SP_FRAGMENT_TRADE_SEARCH_CLOSE";
            String SP_FRAGMENT_PRE_ORDER_SEARCH_CLOSE = "SP_FRAGMENT_PRE_ORDER_SEARCH_CLOSE";
            String SP_FRAGMENT_PLU_DISC_SEARCH_CLOSE = "SP_FRAGMENT_PLU_DISC_SEARCH_CLOSE";
            String PRE_ORDER_RESUME = "PRE_ORDER_RESUME";
        }

        /**
         * A separate interface from the top-level IOT; its two values are unprefixed, short
         * strings, so they must stay distinct from every other key used with the same listener.
         */
        interface IOT {
            String SHOW_TIP ="SHOW_TIP";
            String FACE_SIGN ="FACE_SIGN";
        }

        String REVOKE_RESULT_SINGLE = "REVOKE_RESULT_SINGLE";
        String SEC_DISPLAY_FOR_CUS = "SEC_DISPLAY_FOR_CUS";

        String NET_CONNECT_CHECK_RESULT_FOR_SELF = "NET_CONNECT_CHECK_RESULT_FOR_SELF";
        /**
         * Its value "NET_CONNECT_CHECK_RESULT" has no suffix, unlike its name and unlike the
         * FOR_SELF value above.
         */
        String NET_CONNECT_CHECK_RESULT_FOR_HAND = "NET_CONNECT_CHECK_RESULT";

        String DEAL_REFRESH_SERIAL_NO = "DEAL_REFRESH_SERIAL_NO";
        String SELLER_CONFIG_CHANGED = "SELLER_CONFIG_CHANGED";
        String COUNT_NEW_MSG = "COUNT_NEW_MSG";
        String COUNT_NEW_MSG_RESULT = "COUNT_NEW_MSG_RESULT";

        String HIDE_SOFT_INPUT = "HIDE_SOFT_INPUT";

        String TOKEN_ERROR_AUDIO = "TOKEN_ERROR_AUDIO";
        String TOKEN_START_MINI_APP = "TOKEN_START_MINI_APP";
        String TOKEN_MINI_APP_LOADED = "TOKEN_MINI_APP_LOADED";
        String VIP_FACE_PAY_TEST = "VIP_FACE_PAY_TEST";
        String CONFIG_CHANGED = "CONFIG_CHANGED";

        String CART_SHOW_QTY_EDIT_DIALOG = "CART_SHOW_QTY_EDIT_DIALOG";

        String POP_ACTION_EVENT = "POP_ACTION_EVENT";

        String BLE_CONNECT_CHANGE ="BLE_CONNECT_CHANGE";
        String BLE_CONNECTED ="BLE_CONNECTED";

        /**
         * Its value "CART_ACTION_SCENE_CHANGED" differs from its name, so anything matching on the
         * raw string must use the value.
         */
        String CHECK_CART_ACTION_BY_SCENE_CHANGED = "CART_ACTION_SCENE_CHANGED";

        String TRADE_CANCELED = "TRADE_CANCELED";

        String DEVICE_SCAN_VALUE = "DEVICE_SCAN_VALUE";

        String REFUND_VIP_SIGN_ENABLE = "REFUND_VIP_SIGN_ENABLE";
    }

    /**
     * Messages shown to the user. TIP_INPUT_POINT_2 and TIP_INPUT_POINT_COUNT are format patterns
     * whose %1$s takes one argument, e.g. String.format(TIP_INPUT_POINT_2, 2) puts 2 in that
     * place. Entries ending in a colon, such as TIP_INPUT_DISCOUNT_FEE_MORE_THAN_AUTH, read as
     * prefixes for a value appended after them.
     */
    public interface TIP {
        String TIP_INPUT_FEE_HINT = "输入的单价太大";
        String TIP_INPUT_FEE_LARGER = "要输入的金额太大";
        String TIP_INPUT_FEE_ERROR = "要输入的金额有误";
        String TIP_INPUT_CAN_NOT_ZERO = "不能设置为 0";
        String TIP_INPUT_PRICE_FIRST = "请先输入金额";
        String TIP_INPUT_NO_POINT = "不能输入小数";
        String TIP_INPUT_NO_NEGATE = "不能输入负数";
        String TIP_INPUT_POINT_2 = "最多%1$s位小数";
        String TIP_INPUT_FEE_DECIMAL_POINT_HINT = "小数点只能输入";
        String TIP_INPUT_POINT_COUNT = "小数点不能超过%1$s个";
        String TIP_INPUT_MONEY_ERROR = "金额格式错误";
        String TIP_INPUT_GREATER_THAN_ZERO = "金额需大于0";
        String TIP_INPUT_DISCOUNT_FEE_NOT_ZERO = "优惠金额必须大于0元";
        String TIP_INPUT_DISCOUNT_RATE_NOT_ZERO = "折扣额度必须大于0";
        String TIP_INPUT_ACTUAL_AMOUNT_NOT_ZERO = "惠后金额必须大于0元";
        String TIP_INPUT_DISCOUNT_FEE_MORE_THAN_AUTH = "超过最大授权优惠金额:";
        String TIP_INPUT_DISCOUNT_MORE_THAN_AUTH = "超过最大授权折扣额度:";
        String TIP_INPUT_ACTUAL_AMOUNT_OUT_PRICE = "惠后金额需小于原金额";
        String TIP_INPUT_DISCOUNT_OUT_PRICE = "优惠金额必须小于商品原金额";
        String TIP_INPUT_DISCOUNT_ERROR = "折扣只能小于";
        String TIP_ACTUAL_FEE_CANT_MORE_THAN = "惠后金额不能大于";
        String TIP_ACTUAL_FEE_CANT_LESS_THAN = "惠后金额不能小于";
        String TIP_MORE_THAN_NEED_PAY_SO_FAR = "现金金额远大于待支付金额，请检查";
        String TIP_INPUT_GREATER_THAN_NEED_PAY = "不能大于剩余待支付金额";
        String TIP_INPUT_NOT_PAY_CODE = "付款码不能为空";
        String TIP_ERROR_PAY_CODE = "付款码有误";
        String TIP_INPUT_PAY_CODE_SPECIAL = "付款码不能有特殊符号";
        String TIP_PLEASE_CHANGE_VAS_ITEM = "请选择充值项";

        String TIP_NO_TICKET = "该优惠券不存在";

        String TIP_NO_WHOLE_SALE = "批发客户不存在";

        String AI_READ_TAB_NAME = "智能识别";

        String STORE_CODE_HINT = "请输入门店编码";
        String COMPANY_CODE_HINT = "请输入商户编码";
        String SITE_URL_HINT = "请输入地址";
        String POS_CODE_HINT = "请输入收款机编码";

        String SITE_URL_ERROR = "中台地址格式错误";

        String HOST_URL_ERROR = "通讯地址错误";
        String TIP_INPUT_FIRST = "请先输入";


        String TIP_INPUT_ERR = "输入错误";
    }

    /**
     * Ratios on a scale where Full is 1f; checkcounter and plu are fractions of that whole.
     */
    public interface UI {
        float checkcounter = 0.63f;
        float plu = 0.52f;
        float Full = 1f;
    }

    /**
     * Span counts are column counts for grids; ACTION_MORE_MARGIN_RIGHT is a key string, not a
     * size.
     */
    public interface View {
        String ACTION_MORE_MARGIN_RIGHT = "ACTION_MORE_MARGIN_RIGHT";
        int PLU_GRID_SPAN_COUNT = 4;
        int ACTION_MORE_SPAN_COUNT = 3;
        int PAYMENT_GRID_SPAN_COUNT = 3;
    }

    public interface TEST_DATA {
        /**
         * Long lines of repeated markers, one with an inline <QRCode> tag and one with a <barCode>
         * tag in the middle, then a closing line and two blank lines, so one print run exercises
         * the PRINT tag patterns together with overlong text.
         */
        String PRINT_TEXT_TEST = "_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一_____一\n" +
                "_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二_____二\n" +
                "_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三_____三\n" +
                "_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四_____四\n" +
                "_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五_____五\n" +
                "_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六_____六\n" +
                "_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七_____七\n" +
                "_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八_____八\n" +
                "_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九_____九\n" +
                "_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十_____十\n" +
                "_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A_____A\n" +
                "_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B_____B\n" +
                "_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C_____C\n" +
                "_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D_____D\n" +
                "_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E_____E<QRCode>1234567890</QRCode>_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F_____F\n" +
                "_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G_____G\n" +
                "_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H_____H<barCode>1234567890</barCode>_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I_____I\n" +
                "_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J_____J\n" +
                "打印完毕\n" +
                "\n" +
                "\n";
    }

    public enum DevMenu {
        EXIT,
        POWER_OFF,
        REOPEN_APP
    }

    public enum NoticeIcon {
        NONE,
        WARN,
        SUC,
        ERR,
        LOADING
    }
}
