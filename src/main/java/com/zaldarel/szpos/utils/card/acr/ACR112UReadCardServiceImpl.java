/*
 * Reads a card number from a smart card through the first PC/SC reader found, using the
 * javax.smartcardio API. readCardNo caches the chosen terminal in an instance field, loads a key
 * taken from device configuration, authenticates, reads two data blocks and joins them, then turns
 * the bytes into text by way of a hex string. Because the registry holder reuses one instance, the
 * cached terminal persists between reads. Any exception triggers a reflective reset of the JDK's
 * internal PC/SC context and terminal list so a later read can find the reader again. The current
 * read still returns an error.
 */
package com.zaldarel.szpos.utils.card.acr;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.card.CardVendor;
import com.zaldarel.szpos.utils.card.ReadCardService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

import javax.smartcardio.Card;
import javax.smartcardio.CardChannel;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.CardTerminals;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;
import javax.smartcardio.TerminalFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CardVendor(vendorName = "ACR112U", vendorCode = "ACR112U")
public class ACR112UReadCardServiceImpl implements ReadCardService {

    private static final Logger log = LoggerFactory.getLogger(ACR112UReadCardServiceImpl.class);
    /**
     * Chosen once on the first read and then reused. Only the exception handler replaces it.
     */
    private CardTerminal terminal;
    // 认证密钥，A密钥
    private static final byte[] COMMAND_AUTHENTICATE = new byte[]
            {(byte) 0xFF, (byte) 0x86, 0x00, 0x00, 0x05, 0x01, 0x00, 0x00, 0x60, 0x00};
    // 读块，0号块
    private static final byte[] COMMAND_READ_BLOCK = new byte[]
            {(byte) 0xFF, (byte) 0xB0, 0x00, 0x00, 0x10};


    @Override
    public Result<String> readCardNo() {
        try {
            // 定义TerminalFactory
            if (Objects.isNull(terminal)) {
                // With no reader attached the list is empty and an error Result is returned, which
                // leaves terminal null so the next attempt searches again.
                TerminalFactory factory = TerminalFactory.getInstance("PC/SC", null);
                List<CardTerminal> terminals = factory.terminals().list();
                if (terminals.isEmpty()) {
                    return Result.error("未检测到读卡器设备！");
                }
                // 取第一个读卡器
                terminal = terminals.get(0);
            }
            // With no card on the reader, nothing is sent and the card-empty error is returned.
            if (terminal.isCardPresent()) {
                // 连接卡
                Card card = terminal.connect("*");
                // 通过卡获取信道
                CardChannel channel = card.getBasicChannel();

                String cardReadPassWord = Services.getInstance().getDeviceService().getDevConf().getConf("cardReadPassWord");
                // 将字符串转换为字节数组
                byte[] keyBytes = hexStringToByteArray(StrKit.isEmpty(cardReadPassWord) ? "FFFFFFFFFFFF" : cardReadPassWord);


                // The six key bytes are appended to the fixed load-key header. A configured key
                // shorter than twelve hex digits leaves keyBytes too short, and the index
                // exception lands in the catch below, which also resets the reader context.
                byte[] COMMAND_KEY_A = new byte[]{
                        (byte) 0xFF, (byte) 0x82, 0x00, 0x00, 0x06, keyBytes[0], keyBytes[1], keyBytes[2], keyBytes[3], keyBytes[4], keyBytes[5]
                };

                // 加载密钥
                CommandAPDU verifyAPDU = new CommandAPDU(COMMAND_KEY_A);
                ResponseAPDU verifyResponse = channel.transmit(verifyAPDU);
                // Status word 0x9000 is the ISO 7816 success code. Any other value is appended to
                // the error text as a decimal number.
                if (verifyResponse.getSW() != 0x9000) {
                    return Result.error("加载密钥失败!错误码："+verifyResponse.getSW());
                }
                // 复制一份副本
                byte[] authenticate = COMMAND_AUTHENTICATE.clone();
                authenticate[7] = 0x00; // 认证块号
                // 认证密钥
                CommandAPDU authenticateAPDU = new CommandAPDU(authenticate);
                ResponseAPDU authenticateResponse = channel.transmit(authenticateAPDU);
                if(authenticateResponse.getSW() != 0x9000){
                    return Result.error("认证密钥失败!错误码："+authenticateResponse.getSW());
                }
                // 读取1块数据
                byte[] readBlock = COMMAND_READ_BLOCK.clone();
                // Byte 3 of the read command selects the block. The cloned array is reused, first
                // with 1 and then with 2, so the shared constant itself is never modified.
                readBlock[3] = 0x01;
                CommandAPDU readBlockAPDU = new CommandAPDU(readBlock);
                ResponseAPDU readBlockResponse = channel.transmit(readBlockAPDU);
                if (readBlockResponse.getSW() != 0x9000){
                    return Result.error("读取02块数据失败!错误码："+readBlockResponse.getSW());
                }
                byte[] data = readBlockResponse.getData();
                // 读取2块数据
                readBlock[3] = 0x02;
                readBlockAPDU = new CommandAPDU(readBlock);
                readBlockResponse = channel.transmit(readBlockAPDU);
                if (readBlockResponse.getSW() != 0x9000){
                    return Result.error("读取03块数据失败!错误码："+readBlockResponse.getSW());
                }
                byte[] data1 = readBlockResponse.getData();

                // Holds block 1's bytes followed by block 2's bytes.
                byte[] allData = new byte[data.length + data1.length];
                // 使用 System.arraycopy() 方法将两个数组的数据复制到新数组中
                System.arraycopy(data, 0, allData, 0, data.length);
                System.arraycopy(data1, 0, allData, data.length, data1.length);

                // disconnect(false) ends the session without resetting the card. It is reached
                // only on the success path.
                card.disconnect(false);
                // The bytes go to hex and back to characters, so each non-zero byte becomes one
                // char and zero bytes are dropped. For example, bytes 0x31 0x32 0x00 give "313200"
                // and then "12".
                return Result.success(hexStringToString(bytesToHex(allData)),"读取成功");
            }
            return Result.error("卡内容为空!");
        } catch (Exception e) {
            log.error("读取IC卡异常：",e);
            // 重置PC/SC上下文并刷新读卡器列表
            try{
                // The reset reaches the JDK's internal sun.security.smartcardio classes through
                // reflection. If they cannot be reached, the catch below returns the reset error.
                Class PCSCTerminals = Class.forName("sun.security.smartcardio.PCSCTerminals");
                //得到contextId的值判断 不为0则重新获取设备句柄
                Field lContextId = PCSCTerminals.getDeclaredField("contextId");
                lContextId.setAccessible(true);
                // contextId is static, so the class object passed here is ignored. Zero means no
                // context exists, and in that case the reset is skipped.
                long contextId = lContextId.getLong(PCSCTerminals);
                if(contextId != 0){
                    Class PCSC = Class.forName("sun.security.smartcardio.PCSC");
                    //设备句柄
                    Method method = PCSC.getDeclaredMethod("SCardEstablishContext", Integer.TYPE);
                    method.setAccessible(true);

                    Field SCARD_SCOPE_USER = PCSC.getDeclaredField("SCARD_SCOPE_USER");
                    SCARD_SCOPE_USER.setAccessible(true);
                    // SCardEstablishContext is invoked with the user scope constant, and its
                    // returned handle replaces the stored context so later PC/SC calls use a fresh
                    // one.
                    long lScardUser = (Long)method.invoke(PCSC ,SCARD_SCOPE_USER.getInt(PCSC));
                    //重新赋值
                    lContextId.setLong(PCSCTerminals,lScardUser);
                    //重新刷设备
                    TerminalFactory factory = TerminalFactory.getDefault();
                    CardTerminals cardTerminals = factory.terminals();
                    Field m_List = PCSCTerminals.getDeclaredField("terminals");
                    m_List.setAccessible(true);
                    // The terminals field of the default CardTerminals holds known readers.
                    // Clearing it through the Map interface before list() drops readers remembered
                    // from the old context.
                    Object o = m_List.get(cardTerminals);
                    Class Map = Class.forName("java.util.Map");
                    Method clear = Map.getDeclaredMethod("clear");
                    clear.invoke(o);
                    List<CardTerminal> terminalList = cardTerminals.list();
                    // The first reader found replaces the cached terminal. An empty list throws
                    // here and is reported as a reset failure.
                    terminal = terminalList.get(0);
                }
            }catch (Exception ex){
                log.error("重新获取读卡器设备句柄异常:",ex);
                return Result.error("重置读卡设备异常请重试!如无法解决请重启收银程序!");
            }
            // Even after a successful reset this read fails, and the user is asked to try again.
            return Result.error("读卡器设备异常，请检查读卡器连接然是否正常后重新尝试读卡!");
        }
    }
    /**
     * 将字符串转换为字节数组
     */
    private byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] bytes = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            // Each pair of hex digits forms one byte, with the high digit shifted left four bits.
            // For example, "A1" gives 10*16+1 = 161, stored as byte -95. An odd-length string
            // throws at charAt(i + 1).
            bytes[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }

        return bytes;
    }


    // 自定义方法将字节数组转换为16进制字符串
    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02X prints each byte as two uppercase digits, treating negative bytes as unsigned,
            // so -1 becomes "FF".
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    public String hexStringToString(String hexString) {
        if (hexString == null) return null;

        // 去除多余的空格
        hexString = hexString.replaceAll(" ", "");

        StringBuilder sb = new StringBuilder();

        // Pairs are taken two characters at a time, so an odd-length string makes substring throw
        // on the last pair.
        for (int i = 0; i < hexString.length(); i += 2) {
            // 二位截取
            String tempString = hexString.substring(i, i + 2);
            // Zero pairs are skipped, so zero padding in the blocks does not appear in the card
            // number.
            if( "00".equals(tempString) ){
                continue;
            }
            // 16进制转字符
            sb.append((char) Integer.parseInt(tempString, 16));
        }

        return sb.toString();
    }
}
