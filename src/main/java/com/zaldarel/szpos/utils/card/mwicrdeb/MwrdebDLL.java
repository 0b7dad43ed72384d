package com.zaldarel.szpos.utils.card.mwicrdeb;

import com.sun.jna.Library;
import com.sun.jna.ptr.IntByReference;

/**
 * DLL库
 */
public interface MwrdebDLL extends Library {
    /**
     * 接触式IC_NAME卡初始化
     *
     * @param port
     * @param baud
     * @return 0	通讯成功   -1	通讯波特率不支持   -2	通讯不成功
     */

    int ic_init(int port, long baud);

    /**
     * 接触式IC_NAME卡关闭
     *
     * @param icdev
     * @return 0	正确关闭
     */
    int ic_exit(int icdev);

    /**
     * 接触式IC_NAME卡直接地址读
     *
     * @param icdev
     * @param offset
     * @param len
     * @param data
     * @return 0	正确
     */
    int srd_4442(int icdev, int offset, int len, byte[] data);

    /**
     * 固件版本读取
     *
     * @param icdev
     * @param vlen
     * @param ver
     * @return
     */
    int srd_ver(int icdev, int vlen, byte[] ver);

    /**
     * 接触式IC_NAME卡4442电路检测
     *
     * @param icdev
     * @return 0	是442卡		其它  不是442卡
     */
    int chk_4442(int icdev);

    /**
     * 蜂鸣函数
     *
     * @param icdev
     * @param ms
     * @return
     */
    int dv_beep(int icdev, int ms);

    /**
     * IC卡接触式自动选卡
     *
     * @param port
     * @param baud
     * @return 有效设备标识符	-2 通讯不成功因读写器未与主机连接或主机没有驱动动程序
     * -3 读写器内有卡   -5 读写器无卡  -6 读写器响应错
     */
    int auto_init(int port, long baud);

    /**
     * 卡的状态
     *
     * @param icdev
     * @param status 0	卡不在读写器位置    1 卡在读写器位置
     * @return
     */
    short get_status(int icdev, IntByReference status);

    /**
     * 对史各密卡中主卡号进行解密
     *
     * @param keys  钥密
     * @param Enkey 加密信息
     * @param len   信息长度
     * @param key   解密信息
     * @return
     */
    int ic_decrypt(byte[] keys, byte[] Enkey, int len, byte[] key);
}
