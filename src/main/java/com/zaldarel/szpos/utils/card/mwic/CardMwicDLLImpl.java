/*
 * Reads a card number from a serial card reader through the Mwic_32 native library. getInstance
 * must run first: it copies port and baud from device configuration into static fields and loads
 * the library file. readCardNo then binds the library by name, opens the port, fills a buffer from
 * the card, beeps, closes the port and keeps only the digits.
 */
package com.zaldarel.szpos.utils.card.mwic;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.utils.StrKit;
import com.sun.jna.Native;

import java.io.File;

public class CardMwicDLLImpl {
    private static CardMwicDLLImpl instance = null;

    private static String MWIC_DLL_PATH;
    private static Integer COM;
    private static Integer BAUD;

    private CardMwicDLLImpl() {

    }

    /**
     * Re-reads cardReaderCom (default 1) and cardReaderBaud (default 9600) on every call, so a
     * configuration change applies to the next read even though the instance is created once.
     */
    public synchronized static CardMwicDLLImpl getInstance() {
        DevConfVO config = Services.getInstance().getDeviceService().getDevConf();
        String windowsCardReadDll = AppLife.getInstance().getLocatPath() + File.separator + "readCardDLL" + File.separator + "Mwic_32.dll";
        COM = config.getInt("cardReaderCom", 1);
        BAUD = config.getInt("cardReaderBaud", 9600);
        // System.load runs on the first call and again only when the application path yields a
        // different file.
        if (StrKit.isEmpty(MWIC_DLL_PATH) || StrKit.notEquals(MWIC_DLL_PATH, windowsCardReadDll)) {
            MWIC_DLL_PATH = windowsCardReadDll;
            System.load(MWIC_DLL_PATH);
        }
        if (instance == null) {
            instance = new CardMwicDLLImpl();
        }
        return instance;
    }

    public Result<String> readCardNo() {
        //功能函数定义
        CardMwicDLL cardMwic = Native.loadLibrary("Mwic_32", CardMwicDLL.class);

        //获取设备版本
        int ret;
        byte[] version = new byte[30];
        ret = cardMwic.lib_ver(version);
        if (ret != 0)
            return Result.error("获取设备版本错误!");

        //初始化设备[初始化设备串口]
        int icdev = cardMwic.ic_init(COM.shortValue(), BAUD);
        if (icdev < 0) {
            cardMwic.ic_exit(icdev);
            return Result.error("初始化设备端口错误,请检查设备端口号!");
        }

        //获取卡号
        byte[] snr = new byte[40];
        // Fills the 40-byte snr buffer; any nonzero return ends the read and puts the code in the
        // message.
        int ret1 = cardMwic.srd_4442(icdev, 40, 15, snr);
        if (ret1 != 0) {
            cardMwic.ic_exit(icdev);
            return Result.error("获取卡号错误, 错误code：" + ret1);
        }
        try {
            cardMwic.dv_beep(icdev, 20);
            cardMwic.ic_exit(icdev);
            Result<String> result = Result.success();
            result.setData(filterNonPrintableCharacters(snr));
            // A 13-digit result becomes 15 digits by prefixing "88", e.g. 1234567890123 becomes
            // 881234567890123; other lengths are returned unchanged.
            if (result.getData().length() == 13) {//判断是否补全卡号
                result.setData("88" + result.getData());
            }
            return result;
        } catch (Exception e) {
            cardMwic.ic_exit(icdev);
        }
        return Result.error("读卡失败！");
    }

    /**
     * 过滤非法字符
     */
    public String filterNonPrintableCharacters(byte[] snr) {
        StringBuilder filteredData = new StringBuilder();
        for (byte b : snr) {
            if (isPrintableCharacter(b)) {
                filteredData.append((char) b);
            }
        }
        // 去除空格、制表符以及其他不可见字符
        return filteredData.toString().trim().replaceAll("[\\s\\t]+", "").replaceAll("[^0-9]", "");
    }

    public boolean isPrintableCharacter(byte b) {
        return b >= 32 && b <= 126;
    }
}
