/*
 * Reads a card number from a contact 4442 card through the native reader library, mapped by JNA
 * onto the MwrdebDLL interface. getInstance must run first because it fills the static port, baud
 * and MakeIcErp mode from device configuration and loads the native library file. readCardNo then
 * opens the reader, checks that a 4442 card is present, and in normal mode also checks the card's
 * system identifier. It then reads and decrypts the card-number block, or in mode "2" reads a
 * plain block at the start of the data area. The other methods support that identifier check and
 * the cleanup of the decrypted bytes.
 */
package com.zaldarel.szpos.utils.card.mwicrdeb;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.utils.StrKit;
import com.sun.jna.Native;
import com.sun.jna.ptr.IntByReference;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MwrdebDLLImpl {

    private static final Logger log = LoggerFactory.getLogger(MwrdebDLLImpl.class);

    /**
     * Path of the last library file passed to System.load, compared on each getInstance call so
     * the file is loaded again only when its path changes.
     */
    private static String DLL_PATH ;
    private static Integer COM;//通讯端口参数
    private static Integer BAUD;//通讯波特率；
    private static String MakeIcErp;//系统标志
    private static MwrdebDLLImpl instance;
    /**
     * Nineteen slots, one per card segment descriptor, filled at indexes 0 to 18 by
     * InitPartDataRead.
     */
    private static RDataPart[] dataParts = new RDataPart[19];

    /**
     * Static fields are overwritten on every call, so a configuration change takes effect the next
     * time a caller goes through here; synchronized keeps two callers from mixing up these
     * assignments.
     */
    public synchronized static MwrdebDLLImpl getInstance() {
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String dllPath = AppLife.getInstance().getLocatPath() + File.separator + "readCardDLL" + File.separator + "Mwic32_RDEB.dll";
        // Defaults are port 1 and 115200 baud when the device configuration has no entry.
        COM = devConfVO.getInt("cardReaderCom", 1);
        BAUD = devConfVO.getInt("cardReaderBaud", 115200);
        MakeIcErp = devConfVO.getConf("MakeIcErp", "0");
        // Any mode other than "2", including the default "0", uses the full layout and rebuilds
        // the segment table on each call.
        if (false == MakeIcErp.equals("2")) {
            InitPartDataRead();
        }
        // 路径变化时重新加载动态库
        if (StrKit.isEmpty(DLL_PATH) || StrKit.notEquals(DLL_PATH ,dllPath)) {
            // The path is stored before loading, so a failing System.load still leaves the new
            // path recorded.
            DLL_PATH = dllPath;
            System.load(dllPath);
        }
        // The single instance has no fields of its own; all its state is the static settings
        // refreshed above.
        if (instance == null) {
            instance = new MwrdebDLLImpl();
        }
        return instance;
    }

    public Result<String> readCardNo() {
        // The interface binding is created again on every read, by library name rather than by the
        // full path loaded in getInstance.
        MwrdebDLL mwrdebDLL = Native.loadLibrary("Mwic32_RDEB",MwrdebDLL.class);
        IntByReference status = new IntByReference();
        // auto_init returns a device handle on success or a negative code, such as -2 for no
        // connection or -5 for no card, and that handle is used for every later call.
        int icdev = mwrdebDLL.auto_init(COM.shortValue() , BAUD);//启动设备
        // Zero is rejected along with the negative codes; the message includes the code, baud and
        // port for diagnosis.
        if (icdev <= 0) {
            return Result.error("IC卡读写器初始化失败：" + Integer.toString(icdev) + ",波特率：" + Integer.toString(BAUD) + ",com:" + Integer.toString(COM));
        }
        // Each return inside this block, error or success, still passes through the finally block,
        // so the device opened above is always closed.
        try {
            //获取卡状态
            if (mwrdebDLL.get_status(icdev, status) != 0) {
                // A nonzero return from get_status means the query itself failed; only after it
                // succeeds is the value in status meaningful.
                return Result.error("获取设备状态失败!");
            } else if (status.getValue() != 1) {
                return Result.error("设备中没有IC卡!");
            }
            // chk_4442 returns 0 only for a 4442 card, and the read calls below assume that card
            // type.
            if (mwrdebDLL.chk_4442(icdev) != 0) {
                return Result.error("检查卡型失败，非442卡!");
            }
            // Mode "2" cards skip the identifier check because their layout is read differently
            // below.
            if( false == MakeIcErp.equals("2")) {
                if (VerifyCardID(mwrdebDLL, icdev) == false) { //非本系统ID的卡不能使用
                    return Result.error("非本系统卡!");
                }
            }
            //蜂鸣器响一声；
            mwrdebDLL.dv_beep(icdev, 20);

            //解密用的密钥；
            byte[] initkey1 = "52749813".getBytes();


            // 257 bytes is enough for either read below: 128 bytes in mode "2" or 16 bytes for the
            // card number.
            byte[] source1 = new byte[257];
            byte[] dest1 = new byte[257];
            String cardSn = "";
            // In mode "2" the 128 bytes start one byte past the data area at offset 33; only the
            // first 8 are used, as plain text with no decryption.
            if( MakeIcErp.equals("2"))//转门卡
            {
                if (mwrdebDLL.srd_4442(icdev,CardConst.OFF_INFOBGN+1, 128, source1) != 0) {
                    return Result.error("读取卡内容失败!");
                }
                // The 8-byte id becomes a String trimmed at both ends, so padding spaces or zero
                // bytes at either edge are dropped.
                byte[] id = new byte[8];
                System.arraycopy(source1,0,id,0,8);
                cardSn = new String(id).trim();
                log.info("读卡内容：{}",cardSn);
            }
            else
            {
                // In normal mode the card number sits at OFF_CARDNO, which works out to 32 + 7 + 1
                // + 16 + 8 = 64, and is CARDNO_LEN = 16 bytes long.
                if (mwrdebDLL.srd_4442(icdev, CardConst.OFF_CARDNO, CardConst.CARDNO_LEN, source1) != 0) {
                    return Result.error("读取卡内容失败!");
                }

                // The return code of ic_decrypt is not checked; whatever lands in dest1 is then
                // reduced to digits, so a failed decryption shows up as an empty or wrong number
                // rather than an error.
                mwrdebDLL.ic_decrypt(initkey1,source1,CardConst.CARDNO_LEN,dest1);
                cardSn = filterNonPrintableCharacters(dest1);
            }
            log.info("读数据成功，数据：{}",cardSn);
            return Result.success(cardSn,"读取成功!");
        } catch (Exception e) {
            log.error("读取卡内容异常：",e);
            return Result.error("读取卡内容异常,请联系管理员!");
        } finally {
            // Runs after every path past a successful auto_init, including the early error returns
            // and the catch block.
            mwrdebDLL.ic_exit(icdev);//关闭设备
        }
    }

    /*
     * 验证是否系统ID的卡；
     * 						结果：				true 可正常使用
     * 							false  				不可正常使用
     */
    private boolean VerifyCardID(MwrdebDLL mwrdebDLL,int icdev)
    {
        // The 7 identifier bytes at offset 32 fill only the start of this 256-byte buffer; the
        // rest stay zero.
        byte[] source = new byte[256];
        int i = mwrdebDLL.srd_4442(icdev, CardConst.OFF_IC_ID,
                CardConst.IC_ID_LEN,source);
        if (i != 0)
        {
            return false;
        }
        // The String covers all 256 bytes, and trim removes the trailing zero bytes because trim
        // strips every char up to the space character.
        String sour = new String(source);
        String trimmed = sour.trim();
        // Takes at most the first five chars, so an identifier shorter than five after trimming is
        // compared as it is and cannot match either five-letter prefix.
        String pwL = trimmed.substring(0, Math.min(5, trimmed.length()));

        // Matching ignores case, so "POWER12" and "power12" both give the prefix that passes.
        if(pwL.equalsIgnoreCase(CardConst.strPowerID))
        {
            return true;
        }
        else if(pwL.equalsIgnoreCase(CardConst.strHisenseID.substring(0,5)))
        {
            return true;
        }
        else
        {
            // Both the raw buffer text and the extracted prefix are logged so a rejected card can
            // be diagnosed.
            log.error("读取的内容：" + sour);
            log.error("读取的标志：" + pwL);
            return false;
        }
    }
    /**
     * Keeps only bytes from 0x20 to 0x7E, then removes whitespace and finally every non-digit. For
     * example, bytes " 12 3A4" followed by zeros become " 12 3A4", then "123A4", then "1234";
     * input with no digits gives an empty string.
     */
    public String filterNonPrintableCharacters(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (isPrintableCharacter(b)) {
                sb.append((char) b);
            }
        }
        String s = sb.toString().trim();
        s = s.replaceAll("[\\s\\t]+","");
        // After this step only ASCII digits remain, so the earlier whitespace step does not change
        // the final result.
        s = s.replaceAll("[^0-9]","");
        return s;
    }

    //初始化卡内各数据段的读取参数；
    private static void InitPartDataRead()
    {
        // Each descriptor holds a segment's length, offset, an encryption flag (0 for the first
        // four segments, 1 for the rest), and the two control numbers; offsets come from
        // CardConst, so segment 0 starts at 32 with length 7.
        dataParts[0] = new RDataPart();
        dataParts[0].setPartLength(CardConst.IC_ID_LEN);
        dataParts[0].setPartOFFLen(CardConst.OFF_IC_ID);
        dataParts[0].setIEncrypt (0);
        dataParts[0].setControAdr (3);
        dataParts[0].setPartAdr(1);
        dataParts[1] = new RDataPart();
        dataParts[1].setPartLength(CardConst.VIPSEX_LEN);
        dataParts[1].setPartOFFLen(CardConst.OFF_VIPSEX);
        dataParts[1].setIEncrypt (0);
        dataParts[1].setControAdr (3);
        dataParts[1].setPartAdr(2);
        dataParts[2] = new RDataPart();
        dataParts[2].setPartLength(CardConst.SHOPNAME_LEN);
        dataParts[2].setPartOFFLen(CardConst.OFF_SHOPNAME);
        dataParts[2].setIEncrypt (0);
        dataParts[2].setControAdr (7);
        dataParts[2].setPartAdr(4);
        dataParts[3]= new RDataPart();
        dataParts[3].setPartLength(CardConst.SHOPNO_LEN);
        dataParts[3].setPartOFFLen(CardConst.OFF_SHOPNO);
        dataParts[3].setIEncrypt (0);
        dataParts[3].setControAdr (7);
        dataParts[3].setPartAdr(5);
        dataParts[4]= new RDataPart();
        dataParts[4].setPartLength(CardConst.CARDNO_LEN);
        dataParts[4].setPartOFFLen(CardConst.OFF_CARDNO);
        dataParts[4].setIEncrypt (1);
        dataParts[4].setControAdr (7);
        dataParts[4].setPartAdr(6);
        dataParts[5] = new RDataPart();
        dataParts[5].setPartLength(CardConst.VIPCODE_LEN);
        dataParts[5].setPartOFFLen(CardConst.OFF_VIPCODE);
        dataParts[5].setIEncrypt (1);
        dataParts[5].setControAdr (11);
        dataParts[5].setPartAdr(8);
        dataParts[6] = new RDataPart();
        dataParts[6].setPartLength(CardConst.CARDTYPE_LEN);
        dataParts[6].setPartOFFLen(CardConst.OFF_CARDTYPE);
        dataParts[6].setIEncrypt (1);
        dataParts[6].setControAdr (11);
        dataParts[6].setPartAdr(9);
        dataParts[7] = new RDataPart();
        dataParts[7].setPartLength(CardConst.VIPNAME_LEN);
        dataParts[7].setPartOFFLen(CardConst.OFF_VIPNAME);
        dataParts[7].setIEncrypt (1);
        dataParts[7].setControAdr (11);
        dataParts[7].setPartAdr(10);
        dataParts[8] = new RDataPart();
        dataParts[8].setPartLength(CardConst.PASSWD_LEN);
        dataParts[8].setPartOFFLen(CardConst.OFF_PASSWD);
        dataParts[8].setIEncrypt (1);
        dataParts[8].setControAdr (15);
        dataParts[8].setPartAdr(12);
        dataParts[9] = new RDataPart();
        dataParts[9].setPartLength(CardConst.birth_LEN);
        dataParts[9].setPartOFFLen(CardConst.OFF_birth);
        dataParts[9].setIEncrypt (1);
        dataParts[9].setControAdr (15);
        dataParts[9].setPartAdr(13);
        dataParts[10] = new RDataPart();
        dataParts[10].setPartLength(CardConst.BGNDATE_LEN);
        dataParts[10].setPartOFFLen(CardConst.OFF_BGNDATE);
        dataParts[10].setIEncrypt (1);
        dataParts[10].setControAdr (15);
        dataParts[10].setPartAdr(14);
        dataParts[11] = new RDataPart();
        dataParts[11].setPartLength(CardConst.ENDDATE_LEN);
        dataParts[11].setPartOFFLen(CardConst.OFF_ENDDATE);
        dataParts[11].setIEncrypt (1);
        dataParts[11].setControAdr (19);
        dataParts[11].setPartAdr(16);
        dataParts[12] = new RDataPart();
        dataParts[12].setPartLength(CardConst.LEFTTOTAL_LEN);
        dataParts[12].setPartOFFLen(CardConst.OFF_LEFTTOTAL);
        dataParts[12].setIEncrypt (1);
        dataParts[12].setControAdr (19);
        dataParts[12].setPartAdr(17);
        dataParts[13] = new RDataPart();
        dataParts[13].setPartLength(CardConst.DRAFTJINE_LEN);
        dataParts[13].setPartOFFLen(CardConst.OFF_DRAFTJINE);
        dataParts[13].setIEncrypt (1);
        dataParts[13].setControAdr (19);
        dataParts[13].setPartAdr(18);
        dataParts[14] = new RDataPart();
        dataParts[14].setPartLength(CardConst.CORRECT_LEN);
        dataParts[14].setPartOFFLen(CardConst.OFF_CORRECT);
        dataParts[14].setIEncrypt (1);
        dataParts[14].setControAdr (23);
        dataParts[14].setPartAdr(20);
        dataParts[15] = new RDataPart();
        dataParts[15].setPartLength(CardConst.LASTDATE_LEN);
        dataParts[15].setPartOFFLen(CardConst.OFF_LASTDATE);
        dataParts[15].setIEncrypt (1);
        dataParts[15].setControAdr (23);
        dataParts[15].setPartAdr(21);
        dataParts[16] = new RDataPart();
        dataParts[16].setPartLength(CardConst.LASTJINE_LEN);
        dataParts[16].setPartOFFLen(CardConst.OFF_LASTJINE);
        dataParts[16].setIEncrypt (1);
        dataParts[16].setControAdr (3);
        dataParts[16].setControAdr (23);
        dataParts[16].setPartAdr(22);
        dataParts[17] = new RDataPart();
        // Segments 17 and 18 both start at OFF_ID; this one covers 16 bytes and segment 18 covers
        // ID_LEN / 3 = 8 bytes.
        dataParts[17].setPartLength(16);
        dataParts[17].setPartOFFLen(CardConst.OFF_ID);
        dataParts[17].setIEncrypt (1);
        dataParts[17].setControAdr (27);//控制字符-加密(1) 加密(1)加密(1) 加密(1)加密(1) 加密(1)加密(1) --全部加密
        dataParts[17].setPartAdr(24);
        dataParts[18] = new RDataPart();
        dataParts[18].setPartLength(CardConst.ID_LEN/3);
        dataParts[18].setPartOFFLen(CardConst.OFF_ID);
        dataParts[18].setIEncrypt (1);
        dataParts[18].setControAdr (27);//控制字符-加密(1) 加密(1)加密(1) 加密(1)加密(1) 加密(1)加密(1) --全部加密
        dataParts[18].setPartAdr(25);
    }

    public boolean isPrintableCharacter(byte b) {
        // Masking turns the signed byte into 0 to 255, so for example byte -96 becomes 160 and is
        // rejected as above 0x7E instead of passing as a negative value.
        int value = b & 0xFF;
        return value >= 0x20 && value <= 0x7E;
    }
}
