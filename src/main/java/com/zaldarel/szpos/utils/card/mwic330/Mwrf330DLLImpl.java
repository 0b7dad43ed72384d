/*
 * Reads and decodes a card number through the mwrf32 native library. getInstance copies port and
 * baud from device configuration into static fields and loads the library file. readCardNo opens
 * the port, loads a key derived from cardReadPassWord, selects the card, authenticates sector 2,
 * reads its first block and decrypts the text with decryptStr. The card is halted and the port
 * closed in the finally block.
 */
package com.zaldarel.szpos.utils.card.mwic330;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.utils.StrKit;
import com.sun.jna.Native;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Mwrf330DLLImpl {

    private static final Logger log = LoggerFactory.getLogger(Mwrf330DLLImpl.class);
    private static Mwrf330DLLImpl instance = null;
    private static String DLL_PATH;
    private static Integer COM;

    private static Integer BAUD;

    /**
     * Port and baud default to 1 and 9600 and are reassigned on every call; System.load runs only
     * when the computed path differs from the one last loaded.
     */
    public synchronized static Mwrf330DLLImpl getInstance() {
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String windowsCardReadDll = AppLife.getInstance().getLocatPath() + File.separator + "readCardDLL" + File.separator + "mwrf32.dll";
        COM = devConfVO.getInt("cardReaderCom", 1);
        BAUD = devConfVO.getInt("cardReaderBaud", 9600);
        if (StrKit.isEmpty(DLL_PATH) || StrKit.notEquals(DLL_PATH, windowsCardReadDll)) {
            DLL_PATH = windowsCardReadDll;
            System.load(DLL_PATH);
        }
        if (instance == null) {
            instance = new Mwrf330DLLImpl();
        }
        return instance;
    }

    /**
     * Set to 2 before authentication in every read, so the block read is 2 * 4 = 8; the increment
     * in finally is overwritten before the next use.
     */
    short sector = 0;

    public Result<String> readCardNo() {
        Mwrf330DLL mwrf330DLL = Native.loadLibrary("mwrf32", Mwrf330DLL.class);
        int ret = 0;
        short blkno = 0;
        byte[] db = new byte[20];
        //初始化
        int icdev = mwrf330DLL.rf_init(COM.shortValue(), BAUD);

        try {
            ret = mwrf330DLL.rf_get_status(icdev, db);
            if (ret != 0) {
                return Result.error("连接设备失败!");
            }
            //加载密码
            String devPassWord = Services.getInstance().getDeviceService().getDevConf().getConf("cardReadPassWord");
            String password;
            // With no password the key is six 0xFF bytes; otherwise the six-character hexEncy
            // output (digits 0-8) plus FFFFFF gives 12 hex digits, which become a 6-byte key.
            if (StrKit.isEmpty(devPassWord)) {//未配置密码
                password = "FFFFFFFFFFFF";
            } else {
                password = hexEncy(devPassWord, "A8B49D") + "FFFFFF";
            }
            byte[] pwd = hexStringToByteArray(password);//卡密码转byte
            // The same key is loaded for i = 0 through 15; the first nonzero return aborts the
            // read.
            for (short i = 0; i < 16; i++) {
                ret = mwrf330DLL.rf_load_key(icdev, (short) 0, i, pwd);//加载到密码区域
                if (ret != 0) {
                    return Result.error("加载扇区密码失败!");
                }
            }

            //鸣叫
            ret = mwrf330DLL.rf_beep(icdev, (short) 30);

            ret = mwrf330DLL.rf_card(icdev, (short) 1, new byte[5]);
            if (ret != 0) {
                return Result.error("寻卡失败!");
            }
            int LgnKey = 0;//A密钥
            sector = 2;
            ret = mwrf330DLL.rf_authentication(icdev, (short) LgnKey, sector);//密码验证
            if (ret != 0) {
                return Result.error("密码验证失败!");
            }
            //读取数据,卡内容存储在第2扇区block0中
            blkno = (short) (sector * 4);
            db = new byte[17];
            ret = mwrf330DLL.rf_read(icdev, blkno, db);
            if (ret == 0) {
                // Trailing zero bytes among the first 16 are dropped before the text is built; the
                // 17th byte is never part of it.
                int len = 16;
                while (len > 0 && db[len - 1] == 0) {
                    len--;
                }
                String info = new String(db, 0, len);
                if (StrKit.isEmpty(info)) {
                    return Result.error("卡内容为空！请检查卡是否正确");
                }
                log.info("读数据成功，数据：{}", info);
                return Result.success(decryptStr(info, 6789), "读取成功!");
            }
            return Result.error("读取卡内容失败!");
        } catch (Exception e) {
            log.error("读取卡内容异常：", e);
            return Result.error("读取卡内容异常,请联系管理员!");
        } finally {
            sector++;
            mwrf330DLL.rf_halt(icdev);
            mwrf330DLL.rf_exit(icdev);
        }
    }


    /**
     * Turns each pair of hex digits into one byte, high digit first, e.g. "1F" gives 0x1F; an
     * odd-length string throws on the last pair.
     */
    private byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * 解密字符串
     *
     * @param input 密文
     * @param key   初始密钥
     * @return 明文
     */
    public String decryptStr(String input, int key) {
        // XORs each char with the high byte of a running 16-bit sum seeded by key; with key 6789
        // the first mask is 6789 >> 8 = 26, so 'A' (65) becomes '[' (91), and the sum becomes 65 +
        // 6789 = 6854.
        StringBuilder decryptedString = new StringBuilder();
        int hashnum = key;
        for (int i = 0; i < input.length(); i++) {
            char encryptedChar = input.charAt(i);
            decryptedString.append((char) ((hashnum >> 8) ^ encryptedChar));
            hashnum = 0xFFFF & (encryptedChar + hashnum);
        }
        return decryptedString.toString();
    }

    /**
     * ssm 加密函数
     *
     * @param specialKey 卡密码
     * @param salt       盐值
     */
    public String hexEncy(String specialKey, String salt) {
        String ssmKey = "000000000000000000";
        char[] SM1Table = ssmKey.toCharArray();

        if (specialKey.length() > 6) {
            specialKey = specialKey.substring(0, 6);
        } else {
            if (specialKey.length() < 6) {
                String str = "7DF5CB";
                specialKey = specialKey + str.substring(0, 6 - specialKey.length());
            }
        }
        if (salt.length() > 6) {
            salt = salt.substring(0, 6);
        } else if (salt.length() < 6) {
            String SM1Sa = "DC2AD4";
            salt = salt + SM1Sa.substring(0, 6 - salt.length());
        }

        StringBuilder strTran = new StringBuilder(specialKey);

        // Rewrites the pairs (0,1), (2,3) and (4,5) after both inputs have been cut or padded to
        // six characters. The odd position is computed first, and be keeps its old char, so both
        // new values come from the unmodified pair. Each result is a sum modulo 9, written as a
        // digit 0-8. A char whose numeric value is -1 or above 17 makes the table lookup throw.
        for (int i = 1; i < 6; i += 2) {
            char be = strTran.charAt(i);
            strTran.setCharAt(i, Character.forDigit((Character.getNumericValue(strTran.charAt(i - 1)) + Character.getNumericValue(salt.charAt(i)) + Character.getNumericValue(SM1Table[Character.getNumericValue(strTran.charAt(i))])) % 9, 16));
            strTran.setCharAt(i - 1, Character.forDigit((Character.getNumericValue(be) + Character.getNumericValue(salt.charAt(i - 1)) + Character.getNumericValue(SM1Table[Character.getNumericValue(strTran.charAt(i - 1))])) % 9, 16));
        }
        return strTran.toString();
    }
}
