/*
 * Sends text built from a log entry over one TCP socket to a device that shows it as OSD text.
 * sendMessage holds a lock while it connects if needed (up to six attempts) and, while not yet
 * authenticated, runs a two-packet handshake. It then sends a parameter packet and a content
 * packet, reading one reply byte after each. The socket, its streams, both flags and the retry
 * counter live in the instance, so it depends on being created once and reused, as
 * VideoSuperChargerHolder does. Host, port, key and text position come from the device
 * configuration.
 */
package com.zaldarel.szpos.services.video.wxdj;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.video.SuperChargerVendor;
import com.zaldarel.szpos.services.video.VideoSuperChargerService;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.codec.MD5;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuperChargerVendor(vendorCode = "wxdj", vendorName = "无锡迪杰")
public class WxdjVideoSuperServiceImpl implements VideoSuperChargerService {

    private static final Logger log = LoggerFactory.getLogger(WxdjVideoSuperServiceImpl.class);

    /**
     * In GBK, ASCII characters stay single bytes below 0x80, while other characters begin with a
     * byte that has the high bit set.
     */
    private static Charset charset = Charset.forName("GBK");

    private static final int MAX_BYTES_PER_LINE = 40;


    private Socket socket;
    private OutputStream outputStream;
    private InputStream inputStream;
    private boolean connected = false; // 连接状态标记
    private boolean authFlag = false; // 是否鉴权成功
    /**
     * Fixed string sent in the second handshake packet and hashed together with the device key.
     */
    private final String szRandom = "13579abcde";
    /**
     * One lock per instance makes sendMessage calls on the shared socket run one at a time.
     */
    private final Lock lock = new ReentrantLock();

    /**
     * Counts consecutive failed connect attempts. It resets to 0 only when a socket opens, so once
     * it passes 5, every sendMessage returns an error until the process restarts.
     */
    private int tryCount = 0;

    @Override
    public Result<String> sendMessage(LogVO logVO) {
        try {
            lock.lock(); // 确保线程安全
            if (tryCount > 5) {
                log.error("连接叠加器超过限制次数,请检查叠加器后重启程序！");
                return Result.error("连接叠加器超过限制次数,请检查叠加器后重启程序！");
            }

            // Any exception from connect, including a RuntimeException that wraps a handshake
            // IOException, becomes a generic error result here.
            if (!connected) {
                try {
                    connect(); // 在连接失败时尝试重连
                } catch (Exception e) {
                    log.error("连接叠加器服务失败！");
                    return Result.error("连接叠加器服务失败!");
                }
            }

            try {
                String message = buildMessage(logVO);
                outputStream.write(createOSDParams());
                outputStream.flush();
                // Waits up to the socket timeout for one reply byte to the parameter packet before
                // the content is sent.
                inputStream.read();

                outputStream.write(createOSDContent(message));
                outputStream.flush();
                // -1 means the device closed the stream; any other byte value is taken as
                // acceptance.
                if (inputStream.read() < 0) {
                    log.error("发送叠加器指令失败!");
                    return Result.error("发送叠加器指令失败!");
                }

            } catch (IOException e) {
                log.error("Failed to send message", e);
                // Clearing both flags makes the next call open a new socket and redo the
                // handshake. A read that exceeds the 30 s socket timeout also ends up here, as
                // SocketTimeoutException.
                connected = false; // 标记为断开，触发下次重连
                authFlag = false;
                return Result.error("Failed to send message");
            }
            return Result.success();
        } finally {
            lock.unlock();
        }

    }

    /**
     * Starts from the remark. It appends the order number for "VS", the product code, name and
     * actual fee for "SAP"/"SDP", old and new quantity for "SMQ", and old and new price for
     * "SCP"/"DCP". Any other type sends the remark alone, and a null type throws
     * NullPointerException at the switch. Example: type "VS", remark "X", order "123" gives
     * "X123", with no separator.
     */
    private String buildMessage(LogVO logVO) {
        String message = logVO.getRemark();
        String type = logVO.getType();
        switch (type) {
            case "VS":
                message = logVO.getRemark() + logVO.getOrderNo();
                break;
            case "SAP":
            case "SDP":
                message = logVO.getRemark() + ":" + logVO.getProductVO().getPluSkuVO().getPluCode() + ":" + logVO.getProductVO().getPluSkuVO().getPluName() + "-" + logVO.getProductVO().getPluSkuVO().getActualFee();
                break;
            case "SMQ":
                message = logVO.getRemark() + ":" + logVO.getProductVO().getPluSkuVO().getPluCode() + ":" + logVO.getProductVO().getPluSkuVO().getPluName() + "-改前数量：" + logVO.getPluQty() + "改后数量:" + logVO.getOprQty();
                break;
            case "SCP":
            case "DCP":
                message = logVO.getRemark() + ":" + logVO.getProductVO().getPluSkuVO().getPluCode() + ":" + logVO.getProductVO().getPluSkuVO().getPluName() + "-改前价格" + logVO.getOriPrice() + "-改后价格" + logVO.getOprPrice();
                break;

        }
        return message;
    }

    /**
     * Loops until a socket opens. Each failure logs, increments tryCount and sleeps 5 s, and the
     * sixth failure (tryCount 6) throws, so a dead device costs about 25 s of sleep. Reads then
     * block for at most 30 s. The handshake runs only while authFlag is false.
     */
    private void connect() throws Exception {
        while (!connected) {
            try {
                DevConfVO vo = Services.getInstance().getDeviceService().getDevConf();
                String host = vo.getConf("videoWxdjIp");
                int port = vo.getInt("videoWxdjPort");
                // 设置Socket连接参数
                socket = new Socket(host, port);
                socket.setSoTimeout(30000);
                connected = true;
                tryCount = 0;
            } catch (Exception e) {
                log.error("连接无锡迪杰视频叠加器失败：", e);
                tryCount++;
                if(tryCount > 5){
                    log.error("重试里连接叠加器超出限制次数！");
                    throw new Exception("重试连接叠加器超出限制次数！");
                }
                try {
                    Thread.sleep(5000); // 等待5秒再重试
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt(); // 恢复中断状态
                }
            }
        }


        if (!authFlag) {
            try {
                // 获取Socket的输入输出流
                outputStream = socket.getOutputStream();
                inputStream = socket.getInputStream();
                // 创建鉴权报文
                byte[] authRequest = createAuthRequest();
                outputStream.write(authRequest);
                outputStream.flush();

                // 读取服务器返回的鉴权信息
                byte[] responseBuffer = new byte[2048];
                // One read into a 2048-byte buffer. parseAuthInfo looks only at the first 102
                // bytes, and unfilled bytes stay zero.
                inputStream.read(responseBuffer);


                parseAuthInfo(responseBuffer);
                byte[] netData = createNetData();
                outputStream.write(netData);
                outputStream.flush();
                int r = inputStream.read();
                // Only a positive reply byte marks the handshake done; 0 or -1 leaves authFlag
                // false.
                if (r > 0) {
                    authFlag = true;
                }

                log.debug("wxdj叠加器鉴权结果：{}", r);

            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 创建鉴权报文 (0xA6)
     */
    private byte[] createAuthRequest() {
        // Four bytes in ByteBuffer's default big-endian order: the command byte, a reserved byte,
        // then the length 4 as a short.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.put((byte) 0xA6); // CMD
        buffer.put((byte) 0x00); // DATA部分和EXT均为保留
        buffer.putShort((short) 4); // 包长度
        return buffer.array();
    }

    /**
     * Builds the second handshake packet: a 6-byte header followed by three 32-byte fields, 6 + 3
     * × 32 = 102. The device-id field stays all zero. The random field holds szRandom, and the
     * hash field holds the lowercased MD5.encode output of szRandom followed by the key. Longer
     * values are cut at 32 bytes, shorter ones padded with zeros, and shorts are big-endian.
     */
    private byte[] createNetData() {
        DevConfVO vo = Services.getInstance().getDeviceService().getDevConf();
        String key = vo.getConf("videoWxdjKey");
        String md5Str = MD5.encode(szRandom + (StrKit.isEmpty(key) ? "YOUR_WXDJ_KEY" : key)).toLowerCase();
        byte[] szMd5Info = md5Str.getBytes();
        byte[] szRandomBytes = szRandom.getBytes();

        byte[] szDevId = new byte[32];
        byte[] szRandomPadded = new byte[32];
        byte[] szMd5InfoPadded = new byte[32];

        // 填充数组
        System.arraycopy(szMd5Info, 0, szMd5InfoPadded, 0, Math.min(szMd5Info.length, 32));
        System.arraycopy(szRandomBytes, 0, szRandomPadded, 0, Math.min(szRandomBytes.length, 32));

        // 创建数据包
        ByteBuffer buffer = ByteBuffer.allocate(102);
        buffer.put((byte) 0xA7); // cmd
        buffer.put((byte) 0x00); // 保留
        buffer.putShort((short) 0); // ext
        buffer.putShort((short) 102); // len
        buffer.put(szDevId);       // szDevId
        buffer.put(szRandomPadded); // szRandom
        buffer.put(szMd5InfoPadded); // szMd5Info
        return buffer.array();
    }


    /**
     * Builds the 54-byte little-endian parameter packet. After the 6-byte header come four
     * one-byte flags, then two blocks of font scale, font size and x, y, with an int 1 between the
     * blocks. Both blocks use "videoWxdjX"/"videoWxdjY", defaulting to 10, and are read on every
     * call. Written fields fill 6 + 4 + 12 + 4 + 12 = 38 bytes, so the last 16 stay zero.
     */
    private static byte[] createOSDParams() {


        ByteBuffer buffer = ByteBuffer.allocate(54);
        buffer.order(ByteOrder.LITTLE_ENDIAN); // 小端字节序

        // 设置命令类型和状态
        buffer.put((byte) 0XA1);  // CMD
        buffer.put((byte) 0);       // 数据部分为保留。
        buffer.putShort((short) 0); // 扩展部分

        // 包长度
        buffer.putShort((short) 54);


        // 设置OSD参数
        buffer.put((byte) 1);      // unVisible
        buffer.put((byte) 0);      // nBlackAndWhite
        buffer.put((byte) 0);      // TxtTransParent
        buffer.put((byte) 0);      // BkTransParent

        // 第一行文字属性
        buffer.putShort((short) -1); // nFontScale
        buffer.putShort((short) 16); // nFontSize
        // 坐标位置，未配置时默认为10
        Integer x = Services.getInstance().getDeviceService().getDevConf().getInt("videoWxdjX", 10);
        Integer y = Services.getInstance().getDeviceService().getDevConf().getInt("videoWxdjY", 10);
        buffer.putInt(x); // x
        buffer.putInt(y);    // y

        // 第二行文字属性
        buffer.putInt(1);
        buffer.putShort((short) -1); // nFontScale
        buffer.putShort((short) 16); // nFontSize
        buffer.putInt(x); // x
        buffer.putInt(y);    // y

        return buffer.array();
    }

    /**
     * 创建OSD信息报文 (0xA5)
     */
    private static byte[] createOSDContent(String message) {
        // 按GBK编码并按行切分
        byte[] messageBytes = message.getBytes(charset);

        byte[] result = formatByteArray(messageBytes, MAX_BYTES_PER_LINE);

        // 创建报文
        ByteBuffer buffer = ByteBuffer.allocate(result.length + 6);
        buffer.order(ByteOrder.LITTLE_ENDIAN); // 小端字节序

        // 设置命令类型和状态
        buffer.put((byte) 0xA5);  // CMD
        buffer.put((byte) 0);  // 保留
        buffer.putShort((short) 0); // ext
        buffer.putShort((short) (result.length+6)); // 包长度

        buffer.put(result); // 文字内容
        return buffer.array();
    }

    /**
     * Recomputes the lowercased MD5.encode of device id, random and configured key, then compares
     * it with the hash the device sent. Any exception counts as a mismatch.
     */
    private boolean verifyMD5(AUTH_INFO info) {
        try {
            DevConfVO vo = Services.getInstance().getDeviceService().getDevConf();
            String key = vo.getConf("videoWxdjKey");
            String expectedMD5 = MD5.encode(info.szDevId + info.szRandom + key).toLowerCase();
            return StrKit.equals(expectedMD5, info.szMd5Info);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 解析鉴权响应包
     */
    private static AUTH_INFO parseAuthInfo(byte[] data) {
        // Skips the 6-byte header and reads three 32-byte fields, so data needs at least 102 bytes
        // or get throws BufferUnderflowException. Each field is decoded with the platform charset
        // and trimmed, which also strips zero padding.
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.get(); // 跳过cmd
        buffer.get(); // 跳过保留
        buffer.getShort(); // 跳过ext
        buffer.getShort(); // 跳过len

        byte[] devIdBytes = new byte[32];
        buffer.get(devIdBytes);
        byte[] randomBytes = new byte[32];
        buffer.get(randomBytes);
        byte[] md5Bytes = new byte[32];
        buffer.get(md5Bytes);

        return new AUTH_INFO(
                new String(devIdBytes).trim(),
                new String(randomBytes).trim(),
                new String(md5Bytes).trim()
        );
    }


    // 内部类用于存储鉴权信息
    static class AUTH_INFO {
        String szDevId;
        String szRandom;
        String szMd5Info;

        AUTH_INFO(String devId, String random, String md5) {
            this.szDevId = devId;
            this.szRandom = random;
            this.szMd5Info = md5;
        }
    }


    /**
     * Copies input in windows of at most maxLength bytes, moving each window's end back past
     * high-bit bytes so it ends on an ASCII byte. A window made entirely of high-bit bytes is
     * taken whole. Windows are written back to back, so the output holds the input bytes in order.
     * Example with 40: 30 ASCII then 15 high-bit bytes gives [0,30) and [30,45).
     */
    private static byte[] formatByteArray(byte[] input, int maxLength) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < input.length) {
            int next = pos + maxLength;
            int end = Math.min(next, input.length);

            // 向后回退到完整汉字边界
            while (end > pos && (input[end - 1] & 0x80) != 0) {
                end--;
            }
            if (end == pos) { // 异常处理
                end = Math.min(next, input.length);
            }
            baos.write(input, pos, end - pos);
            pos = end;
        }
        return baos.toByteArray();
    }

}
