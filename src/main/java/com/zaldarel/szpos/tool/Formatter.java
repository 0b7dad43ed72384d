/*
 * Turns BigDecimal amounts, prices and quantities into display strings or rounded values, applies
 * the payment mode's moling rounding, checks money and phone strings, and groups or pads phone,
 * card, code and date strings. Decimal places for amounts, prices and quantities come from three
 * static scale fields. onConfigChanged reloads these from the device config and clamps them to
 * 0..10, so the config* methods follow the current device settings. formatFee, salePrice and the
 * explicit-scale methods use fixed or caller-given scales instead. Call init at startup; until the
 * config has been read, the defaults 2, 2 and 4 apply. Null handling differs per method: some
 * return null, some an empty string, some zero.
 */
package com.zaldarel.szpos.tool;

import android.text.TextUtils;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class Formatter {

    /**
     * Accepts an optional minus sign, an integer part that is 0 or has no leading zero, and at
     * most two decimals: "-12.5" and "0.05" match, while "012", "1." and "1.234" do not.
     */
    private static final Pattern moneyPattern = Pattern.compile("^(\\-?(0|[1-9]\\d{0,})((\\.[0-9]{1,2})?))$");
    /**
     * Always prints two decimals; the grouping separator sits four digits from the end of the
     * integer part, so 1234567.8 becomes "123,4567.80", using the default locale's symbols.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("#,###0.00");

    /**
     * Decimal places for fees, prices and quantities; onConfigChanged overwrites them and the
     * config* methods read them, so each call uses whatever value is current at that moment.
     */
    public static int SCALE_AMOUNT_COT = 2;
    public static int SCALE_PRICE_COT = 2;
    public static int SCALE_NUM_COT = 4;

    /**
     * Loads the configured scales; until this has run, the config* methods use the defaults above.
     */
    public static void init() {
        onConfigChanged();
    }

    /**
     * Rereads the three scales from the device config inside an Observable wrapped with the
     * RxUtils exception and scheduler transformers; subscribe starts the work, and its only effect
     * is on the static fields.
     */
    public static void onConfigChanged() {
        Observable.create((ObservableEmitter<Integer> emitter) -> {
            DevConfVO conf = BaseApp.getInstance().getDevConfig();
            SCALE_AMOUNT_COT = conf.getInt("amountCot");
            SCALE_PRICE_COT = conf.getInt("priceCot");
            SCALE_NUM_COT = conf.getInt("numCot");

            // Clamps each scale to 0..10, e.g. an amountCot of 12 becomes 10 and -1 becomes 0, so
            // the "%.nf" patterns built in formatUp never get a negative precision.
            if (SCALE_AMOUNT_COT < 0) {
                SCALE_AMOUNT_COT = 0;
            } else if (SCALE_AMOUNT_COT > 10) {
                SCALE_AMOUNT_COT = 10;
            }

            if (SCALE_PRICE_COT < 0) {
                SCALE_PRICE_COT = 0;
            } else if (SCALE_PRICE_COT > 10) {
                SCALE_PRICE_COT = 10;
            }

            if (SCALE_NUM_COT < 0) {
                SCALE_NUM_COT = 0;
            } else if (SCALE_NUM_COT > 10) {
                SCALE_NUM_COT = 10;
            }

            // Completes without emitting a value; the emission itself carries nothing.
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe();
    }



    /**
     * Null passes through as null rather than becoming the text "null".
     */
    public static String int2Str(Integer i) {
        if (i==null)return null;
        return String.valueOf(i);
    }

    /**
     * Treats null as zero, so callers can test optional amounts without a separate null check.
     */
    public static boolean isZero(BigDecimal decimal) {
        return decimal == null || MathUtil.eq(BigDecimal.ZERO, decimal);
    }

    /**
     * Exact complement of isZero: null counts as zero and yields false.
     */
    public static boolean isNotZero(BigDecimal decimal) {
        return decimal != null && !MathUtil.eq(BigDecimal.ZERO, decimal);
    }

    public static String bdNoZero(BigDecimal decimal) {
        return bdNoZero(decimal, "");
    }

    /**
     * Returns nullStr for null and "0" for zero; otherwise trailing zeros are dropped and
     * toPlainString avoids exponent notation, e.g. 12.500 gives "12.5" and 1000.00 gives "1000"
     * rather than "1E+3".
     */
    public static String bdNoZero(BigDecimal decimal, String nullStr) {
        if (decimal == null) {
            return nullStr;
        }

        // Handled separately so any zero comes out as the single text "0".
        if (MathUtil.eq(decimal.abs(), BigDecimal.ZERO)) {
            return "0";
        }

        return decimal.stripTrailingZeros().toPlainString();
    }

    /**
     * Null gives an empty string; other values are printed with exactly one decimal place through
     * formatFee.
     */
    public static String bd2str(BigDecimal decimal) {
        if (decimal == null) {
            return "";
        }

        return formatFee(decimal, 1);
    }


    // region 格式化

    public static String formatFee(BigDecimal decimal) {
        // Fixed two decimals, independent of SCALE_AMOUNT_COT.
        return formatFee(decimal, 2);
    }

    /**
     * Negative values pick the minus variant of the currency template and pass the absolute value,
     * so the string resource places the sign; the number uses SCALE_AMOUNT_COT places, and null
     * returns null.
     */
    public static String formatFeeWithRmb(BigDecimal decimal) {
        if (decimal == null) {
            return null;
        }

        return String.format(Locale.CHINA,
                Utils.getContext().getString(MathUtil.lt(decimal, BigDecimal.ZERO) ? R.string.tip_rmb_front_minus : R.string.tip_rmb),
                formatFee(decimal.abs(), SCALE_AMOUNT_COT));
    }

    /**
     * Builds a pattern such as "%.2f" for scale 2 and fills it with the value from Calculate.dv;
     * Locale.CHINA keeps '.' as the decimal point whatever the device locale.
     */
    public static String formatFee(BigDecimal decimal, int scale) {
        if (decimal == null) {
            return null;
        }

        return String.format(Locale.CHINA, "%." + scale + "f",
                Calculate.create(decimal).dv(scale));
    }

    /**
     * Applies moling through the two-argument afterMoling, then prints with the given decimal
     * count.
     */
    public static String afterMolingStr(BigDecimal value, PayModeVO payModeVO, int scale) {
        return formatFee(afterMoling(value, payModeVO), scale);
    }

    public static BigDecimal afterMoling(BigDecimal value, PayModeVO payModeVO, int scale) {
        // Null passes through; otherwise digits beyond the scale are rounded half-up.
        BigDecimal result = afterMoling(value, payModeVO);
        return result == null ? null : result.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 处理抹零, 不处理精度
     */
    public static BigDecimal afterMoling(BigDecimal value, PayModeVO payModeVO) {
        // Null and zero return unchanged, so null input gives null.
        if (isZero(value)) {
            return value;
        }
        // Without a payment mode, with share_enabled off, or with no moling_type, the value is
        // returned as is.
        if (payModeVO == null || !payModeVO.isTrue("share_enabled")) {
            return value;
        }
        String molingType = payModeVO.getParam("moling_type");
        if (TextUtils.isEmpty(molingType)) {
            return value;
        }
        // 抹零单位为"2"时抹到元, 否则抹到角
        boolean toYuan = "2".equals(payModeVO.getParam("moling_unit"));

        int scale = toYuan ? 0 : 1;

        // Any non-empty moling_type other than "3" or "4" truncates. For 12.31 at one decimal,
        // ROUND_DOWN gives 12.3, type "3" (ROUND_HALF_UP) gives 12.3 and type "4" (ROUND_UP) gives
        // 12.4; at scale 0, type "4" turns 12.31 into 13.
        int roundType = BigDecimal.ROUND_DOWN;
        if ("3".equals(molingType)) {
            roundType = BigDecimal.ROUND_HALF_UP;
        } else if ("4".equals(molingType)) {
            roundType = BigDecimal.ROUND_UP;
        }
        value = Calculate.create(value).bd(scale, roundType);
        return value;
    }

    /**
     * 返回抹零后保留的小数位数, 不抹零时返回-1
     */
    public static int getMolingLength(PayModeVO payModeVO) {
        // Uses the same payment-mode, share_enabled and moling_type checks as afterMoling.
        if (payModeVO == null) {
            return -1;
        } else if (!payModeVO.isTrue("share_enabled")){
            return -1;
        }
        String molingType = payModeVO.getParam("moling_type");
        if (TextUtils.isEmpty(molingType)) {
            return -1;
        }
        // Unit 1 keeps one decimal and unit 2 none; a missing unit or any other value gives -1
        // here, whereas afterMoling still rounds such a mode to one decimal.
        int molingLength = payModeVO.getInt("moling_unit", -1);
        if (molingLength == 1) {
            return 1;
        } else if (molingLength == 2) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Rounds half-up to the scale first, then prints through a double with a "%.nf" pattern, e.g.
     * 2.345 at scale 2 gives "2.35"; null gives an empty string.
     */
    public static String formatUp(BigDecimal b, int scale) {
        if (b == null) {
            return "";
        }
        return String.format(Locale.CHINA, "%." + scale + "f",
                b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * Quantity text with SCALE_NUM_COT places; null gives an empty string.
     */
    public static String configQtyStr(BigDecimal qty) {
        return formatUp(qty, SCALE_NUM_COT);
    }

    /**
     * Rounds through Calculate to cot places and prints with toPlainString, so the result never
     * uses exponent notation.
     */
    public static String formatQtyStr(BigDecimal qty, int cot) {
        return Calculate.create(qty)
                .bd(cot).toPlainString();
    }

    /**
     * Empty text gives null; the string is first converted through Calculate at 10 decimals and
     * then rounded half-up to the requested scale, e.g. "1.23456" at scale 2 gives 1.23.
     */
    public static BigDecimal formatQtyBD(String qtyStr, int scale) {
        if (TextUtils.isEmpty(qtyStr)) {
            return null;
        }
        return Calculate.create(qtyStr)
                .bd(10)
                .setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Same two-step rounding as the String overload, applied to an existing BigDecimal.
     */
    public static BigDecimal formatQtyBD(BigDecimal qty, int scale) {
        if (qty == null) {
            return null;
        }
        return Calculate.create(qty)
                .bd(10)
                .setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Same as formatQtyBD(String, int), using the configured quantity scale.
     */
    public static BigDecimal configQtyBD(String qtyStr) {
        if (TextUtils.isEmpty(qtyStr)) {
            return null;
        }
        return Calculate.create(qtyStr)
                .bd(10)
                .setScale(SCALE_NUM_COT, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Rounds half-up directly to SCALE_NUM_COT, without the intermediate 10-decimal step.
     */
    public static BigDecimal configQtyBD(BigDecimal qty) {
        if (qty == null) {
            return null;
        }
        return qty.setScale(SCALE_NUM_COT, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Price text at SCALE_PRICE_COT places; null gives an empty string.
     */
    public static String formatFeeConfig(BigDecimal price) {
        if (price == null) {
            return "";
        }
        return formatUp(price, SCALE_PRICE_COT);
    }

    /**
     * Price rounded half-up to SCALE_PRICE_COT; null stays null.
     */
    public static BigDecimal configFeeBDPrice(BigDecimal price) {
        if (price == null) {
            return null;
        }
        return price.setScale(SCALE_PRICE_COT, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Amount text at SCALE_AMOUNT_COT places; null stays null, unlike configFeeStrZero.
     */
    public static String configFeeStr(BigDecimal fee) {
        if (fee == null) {
            return null;
        }
        return formatUp(fee, SCALE_AMOUNT_COT);
    }

    /**
     * Null is treated as zero, so with the default scale of 2, null prints "0.00".
     */
    public static String configFeeStrZero(BigDecimal fee) {
        return formatUp(fee == null ? BigDecimal.ZERO : fee, SCALE_AMOUNT_COT);
    }

    /**
     * Amount rounded half-up to SCALE_AMOUNT_COT, e.g. 1.005 at scale 2 gives 1.01.
     */
    public static BigDecimal configFeeBD(BigDecimal fee) {
        if (fee == null) {
            return null;
        }
        return fee.setScale(SCALE_AMOUNT_COT, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Discount amounts use the same amount scale and rounding as configFeeBD.
     */
    public static BigDecimal configDiscFeeBD(BigDecimal fee) {
        if (fee == null) {
            return null;
        }
        return configFeeBD(fee);
    }

    /**
     * Sale prices always keep four decimals, independent of the configured price scale.
     */
    public static BigDecimal salePrice(BigDecimal price) {
        if (price == null) {
            return null;
        }
        return price.setScale(4, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Empty text gives zero rather than null, unlike the other String converters here.
     */
    public static BigDecimal salePrice(String priceStr) {
        if (TextUtils.isEmpty(priceStr)) {
            return BigDecimal.ZERO;
        }
        return Calculate.create(priceStr).bd(4);
    }

    /**
     * Four-decimal price text; null gives an empty string through formatUp.
     */
    public static String salePriceStr(BigDecimal price) {
        return formatUp(price, 4);
    }

    // endregion 格式化

    // region 正则校验

    /**
     * 是否是正确的钱
     */
    public static boolean isMoney(String money) {
        // Null is not money; any other text must match moneyPattern in full.
        if (money == null) {
            return false;
        }
        return moneyPattern.matcher(money).matches();
    }

    /**
     * 判断手机号码合法
     */
    public static boolean isPhoneNum(String phoneStr) {
        if (phoneStr == null) {
            return false;
        }

        // Eleven digits: a leading 1, a second digit from 3 to 9, then nine more digits. matches()
        // needs the whole string to fit, so spaces or a country prefix fail.
        String phoneRegex = "1[3456789]{1}[0-9]{9}";
        return Pattern.compile(phoneRegex).matcher(phoneStr).matches();
    }

    /**
     * Null and zero are returned as they are; any other value comes back negative, e.g. 5 and -5
     * both give -5.
     */
    public static BigDecimal absNegate(BigDecimal value) {
        if (isZero(value)) {
            return value;
        }
        return value.abs().negate();
    }

    /**
     * Null and zero pass through unchanged.
     */
    public static BigDecimal abs(BigDecimal value) {
        if (isZero(value)) {
            return value;
        }
        return value.abs();
    }

    /**
     * Flips the sign; null and zero pass through unchanged.
     */
    public static BigDecimal negate(BigDecimal value) {
        if (isZero(value)) {
            return value;
        }
        return value.negate();
    }

    // endregion 正则校验

    // region 格式化

    public static String moneyFriendly(int money) {
        // Only values strictly above 10000 are shortened, so 10000 itself prints as "10000"; above
        // 100000000 the unit is 亿, otherwise 万. Trailing zeros are stripped, e.g. 123456 gives
        // "12.3456万" and 250000000 gives "2.5亿".
        if (money > 10000) {
            if (money > 100000000) {
                return Calculate.create(Integer.valueOf(money))
                                .div(Integer.valueOf(100000000), 10)
                                .bd(10, 1)
                                .stripTrailingZeros().toPlainString() + "亿";
            } else {
                return Calculate.create(Integer.valueOf(money))
                                .div(Integer.valueOf(10000), 5)
                                .bd(5, 1)
                                .stripTrailingZeros().toPlainString() + "万";
            }
        } else {
            return String.valueOf(money);
        }
    }

    public static String formatPhone(String phone) {
        // Only 11-character strings are grouped 3-4-4, and only when they start with 1; any other
        // input comes back unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.replaceAll("(1\\w{2})(\\w{4})(\\w{4})", "$1 $2 $3");
    }

    public static String formatCardNumber(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return null;
        } else if (cardNumber.length() < 5) {
            return cardNumber;
        } else {
            // Inserts a space after every full group of five characters, so a length that is a
            // multiple of five ends with a space, e.g. "1234567890" becomes "12345 67890 ".
            return cardNumber.replaceAll("(.{5})", "$1 ");
        }
    }

    public static String formatCodeNumber(String code) {
        // Also maps the literal text "null", in any letter case, to null.
        if (TextUtils.isEmpty(code) || "null".equalsIgnoreCase(code)) {
            return null;
        } else if (code.length() < 6) {
            return code;
        } else {
            return code.replaceAll("(.{5})", "$1 ");
        }
    }

    public static String formatMoneyStr(String money) {
        if (TextUtils.isEmpty(money)) {
            return null;
        }

        // Text that is not valid money is returned untouched instead of being parsed.
        if (!Formatter.isMoney(money)) return money;

        return Formatter.formatMoneyStr(Calculate.create(money).bd());
    }

    public static String formatMoneyStr(BigDecimal money) {
        if (money == null) {
            return null;
        }

        return decimalFormat.format(money);
    }

    public static String formatStartTimeSec(String start) {
        if (TextUtils.isEmpty(start)) {
            return start;
        }

        // Only 10- and 16-character inputs are extended; other lengths, such as a full
        // 19-character timestamp, are returned as given.
        if (start.length() == 10) {
            // yyyy-MM-dd -> yyyy-MM-dd 00:00:00
            start += " 00:00:00";
        } else if (start.length() == 16) {
            // yyyy-MM-dd hh:mm -> yyyy-MM-dd hh:mm:00
            start += ":00";
        }

        return start;
    }

    public static String formatEndTimeSec(String end) {
        if (TextUtils.isEmpty(end)) {
            return end;
        }

        // End bounds are padded to the last second so that a range covers the whole day or minute;
        // other lengths pass through unchanged.
        if (end.length() == 10) {
            // yyyy-MM-dd -> yyyy-MM-dd 23:59:59
            end += " 23:59:59";
        } else if (end.length() == 16) {
            // yyyy-MM-dd hh:mm -> yyyy-MM-dd hh:mm:59
            end += ":59";
        }

        return end;
    }

// endregion 格式化
}
