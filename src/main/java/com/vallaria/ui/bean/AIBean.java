package com.vallaria.ui.bean;

import cn.calmebex.yoyolib.core.aidl.YCInfo;
import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo;
import com.norroro.engine.combean.RecogOutputBean;

import java.util.List;

/**
 * A recognition: its tag, candidates, the engine output and the saved image.
 */
public class AIBean {
    public int retry_code;
    public String image_md5;
    public List<AIContentBean> items;
    public List<YoYoItemInfo> itemList;
    public List<YCInfo> yoyo_list;
    public String filePath;
    public RecogOutputBean output;
}
