/*
 * Turns a money amount string into spoken tokens and then into one audio file made by joining
 * prerecorded clips. The tokens are digits, unit words (shi, bai, qian, wan, yi) and "dian" for
 * the decimal point. moneyToTxt checks and normalizes the amount, splits it at the point, builds
 * the integer tokens with getChineseInteger (helped by toArray and isMust5) and the decimal tokens
 * with getDecimal. audioToFile maps each token to a tts_<token>.mp3 clip in the material folder
 * and merges the clips it finds into a randomly named file in the temp folder. The token list can
 * hold null or empty placeholders, which audioToFile skips.
 */
package com.zaldarel.szpos.utils.audio;

import android.text.TextUtils;
import android.util.Log;

import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.utils.Randoms;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功 能 : 收款金额转语音文字，并合成声音文件
 */
public class MoneyTTSUtil {

    private static final String TAG = "MoneyTTSUtil";

    /**
     * Returns the output path, or null when the temp folder cannot be created, when no token has
     * an existing clip (including a null or empty list), or when merging throws. A token without a
     * clip is dropped silently, so the audio can miss words.
     */
    public static String audioToFile(List<String> txts) {
        File tmpFile = new File(APPConstance.PATH.PATH_AUDIO_TEMP);
        if (!tmpFile.exists()) {
            if (!tmpFile.mkdirs()) {
                Log.e("szAudio", "语音文件临时目录，创建失败");
                return null;
            }
        }

        // The random suffix from Randoms.getRandomNum(10) keeps successive output files apart.
        String to = APPConstance.PATH.PATH_AUDIO_TEMP + "audio_" + Randoms.getRandomNum(10) + ".mp3";

        List<File> list = new ArrayList<>();
        if (txts != null) {
            Log.d("szAudio", "播放文字：" + txts.toString());
            for (String txt : txts) {
                // Skips the null and empty placeholders that moneyToTxt leaves in its list.
                if (TextUtils.isEmpty(txt)) continue;
                File txtFile = new File(APPConstance.PATH.PATH_AUDIO_MATERIAL + "tts_" + txt + ".mp3");
                if (txtFile.exists()) {
                    list.add(txtFile);
                }
            }
        }
        if (!list.isEmpty()) {
            File toFile = new File(to);
            try {
                WavMergeUtil.mergeWav(list, toFile);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return to;
        } else {
            return null;
        }
    }

    /*
    数字常量
     */
    private static final String[] NUMBERS = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    /*
    单位常量
     */
    private static final String[] IUNIT = new String[]{"yuan", "shi", "bai", "qian", "wan", "shi", "bai", "qian", "yi", "shi", "bai", "qian", "wan", "shi", "bai", "qian"};

    /**
     * 将金额转换为语音文字列表
     *
     * @param inputNumber 传入的金额
     * @return 金额对应的语音文字列表，金额不合规时返回null
     */
    public static List<String> moneyToTxt(String inputNumber) {
        if (!Formatter.isMoney(inputNumber)) {
            Log.e(TAG, "不是正确的金额:" + inputNumber);
            return null;
        }
        if("0".equals(inputNumber)){
            List<String> list = new ArrayList<>();
            list.add( "0");
            return list;
        }
        if("2".equals(inputNumber)){
            List<String> list = new ArrayList<>();
            list.add( "liang");
            return list;
        }
        String reverseNumber = inputNumber.replaceAll(",", "");// 去掉','
        String integerPart, decimalPart = "";// 分为整数部分与小数部分

        if (reverseNumber.contains(".")) {
            String[] numbers = reverseNumber.split("\\.");
            integerPart = numbers[0];
            decimalPart = numbers[1];
        } else {
            integerPart = reverseNumber;
        }
        // 去掉011这种数值的前导0
        if (!integerPart.equals("")) {
            // parseLong strips leading zeros, so "011" becomes "11". A zero integer part becomes
            // empty, so "0.5" produces no integer tokens here.
            integerPart = Long.toString(Long.parseLong(integerPart));// 去前导0
            if (integerPart.equals("0")) {
                integerPart = "";
            }
        }
        if (integerPart.length() <= IUNIT.length) {// 输入的数值长度不能超过最大位数
            List<String> resultIntegerTmp = getChineseInteger(toArray(integerPart), isMust5(integerPart));

            List<String> resultInteger = new ArrayList<>();
            if (!resultIntegerTmp.isEmpty()) {
                // 去掉yuan
                for (String txt : resultIntegerTmp) {
                    // Drops the trailing "yuan" that getChineseInteger appends after the units
                    // digit.
                    if (!IUNIT[0].equals(txt)) {
                        resultInteger.add(txt);
                    }
                }
            } else {
                resultInteger = resultIntegerTmp;
            }
            if (!TextUtils.isEmpty(decimalPart)) {
                if(resultInteger.isEmpty()){
                    // Restores the leading zero for amounts below one, so "0.5" gives [0, dian,
                    // 5].
                    resultInteger.add("0");
                }
                resultInteger.add("dian");
                resultInteger.addAll(getDecimal(toArray(decimalPart)));
            }

            // 以"1 shi"开头时只读"shi"
            if(resultInteger.size() > 1 && "1".equals(resultInteger.get(0)) && "shi".equals(resultInteger.get(1))){
                resultInteger.set(0,null);
            }

            // This joined string is only logged; the caller receives the list, nulls included.
            String result = "";
            for(String txt : resultInteger) {
                if(TextUtils.isEmpty(txt)){
                    continue;
                }
                result += txt+",";
            }
            Log.e(TAG, "金额"+reverseNumber+"处理后，对应:" + result );

            return resultInteger;
        }
        Log.e(TAG, "输入数值不合规");
        return null;
    }

    // 将字符串转换成数组
    private static int[] toArray(String number) {
        // Each character is parsed as a digit, so the input must contain digits only.
        int[] array = new int[number.length()];
        for (int i = 0; i < number.length(); i++) {
            array[i] = Integer.parseInt(number.substring(i, i + 1));
        }
        return array;
    }

    /**
     * 得到整数部分
     *
     * @param numberArray 转换后的int数组
     * @param must5       如万，千亿，千万，这些单位在无数字时是否强制加上
     * @return 整数部分的语音文字
     */
    private static List<String> getChineseInteger(int[] numberArray, boolean must5) {
        List<String> tmpCur = new ArrayList<>();
        String tmpUnit = "";
        int j = 0;
        int position = 0;

        j = numberArray.length;
        for (int i = 0; i < j; i++) {
            position = j - i;// 位数位置（个：1，十：2，百：3...）
            tmpUnit = "";
            if (numberArray[i] == 0) {
                if (position == 13) {
                    tmpUnit = IUNIT[4];// 简单处理单位，不过此总方法对参数不进行验证不适合通用
                } else if (position == 9) {
                    tmpUnit = IUNIT[8];// 简单处理单位，不过此总方法对参数不进行验证不适合通用
                } else if (position == 5 && must5) {
                    tmpUnit = IUNIT[4];// 当个,万,亿，千万在尾部时出现0则补充单位，如230000是二十三万，而230002是二十三万零二，中间是否补单位
                    // 但如果是230020，则二十三万零二十，而230302应为二十三万零三百零二
                }
                // position > 1 means i + 1 < j, so the look-ahead stays in range.
                if (position > 1 && numberArray[i + 1] != 0) {
                    if (TextUtils.isEmpty(tmpUnit)) {
                        tmpUnit = NUMBERS[0];// 零单独提取
                    } else {
                        tmpUnit += ("," + NUMBERS[0]);// 零单独提取
                    }
                }
            }

            if (numberArray[i] == 0) {
                tmpCur.add(tmpUnit);
            } else {
                tmpCur.add(NUMBERS[numberArray[i]]);
                tmpCur.add(IUNIT[j - i - 1]);
            }
        }
        return tmpCur;
    }

    /**
     * 得到小数部分
     *
     * @param numberArray 转换后的int数组
     * @return 小数部分的语音文字（最多两位）
     */
    private static List<String> getDecimal(int[] numberArray) {
        List<String> cur = new ArrayList<>();
        int j = numberArray.length;
        for (int i = 0; i < j; i++) {
            if (i == 2) break;
            cur.add(NUMBERS[numberArray[i]]);
        }
        return cur;
    }

    // 万位段（第5~8位）是否有非零数字
    private static boolean isMust5(String numStr) {
        int ten_thousand = 4;
        int len = numStr.length();
        if (len <= ten_thousand) return false;
        String tmp = len > ten_thousand * 2 ? numStr.substring(len - ten_thousand * 2, len - ten_thousand) : numStr.substring(0, len - ten_thousand);
        return Integer.parseInt(tmp) > 0;
    }

}
