package com.zaldarel.szpos.hardware.picReader.yoyo.callback;

import com.vallaria.yoyodata.bean.response.Reply;

/**
 * 初始化状态监听
 * 到底要传入什么东西是没有固定的
 * 可做 数据解析-界面显示
 */
public interface IInitStatusListener {
    /**
     * 设备激活后回调
     * @param activeResult
     */
    void onEventActive(Reply<?> activeResult);

    /**
     * 设备初始化后回调
     * @param initResult
     */
    void onEventInit(Reply<?> initResult);
}
