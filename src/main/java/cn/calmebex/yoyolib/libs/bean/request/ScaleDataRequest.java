/*
 * Carries the input for a scale data job, taken either from a file path or from an in-memory list
 * of YoYoItemInfo, together with a Chinese-to-pinyin flag, a scale type and an optional uid. Each
 * source has a pair of constructors, one with uid and one without.
 */
package cn.calmebex.yoyolib.libs.bean.request;

import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo;

import com.vallaria.yoyodata.enums.ScaleTypeEnum;

import java.util.List;

public class ScaleDataRequest {
    /**
     * Stays null after the file-path constructors; only the list constructors or setData fill it.
     */
    private List<YoYoItemInfo> data;
    private String filePath;
    /**
     * Empty string by default, so the three-argument constructors give "" rather than null, while
     * the uid constructors store whatever is passed, null included.
     */
    private String uid = "";
    //是否是中文2拼音模式
    private boolean isChinese2Pinyin;

    private ScaleTypeEnum scaleType;

    public ScaleDataRequest(String filePath,boolean isChinese2Pinyin, ScaleTypeEnum scaleType) {
        this.filePath = filePath;
        this.isChinese2Pinyin = isChinese2Pinyin;
        this.scaleType = scaleType;
    }

    public ScaleDataRequest(String filePath,boolean isChinese2Pinyin, ScaleTypeEnum scaleType, String uid) {
        this.filePath = filePath;
        this.isChinese2Pinyin = isChinese2Pinyin;
        this.scaleType = scaleType;
        this.uid = uid;
    }

    public ScaleDataRequest(List<YoYoItemInfo> data, boolean isChinese2Pinyin,  ScaleTypeEnum scaleType) {
        // The list constructors set the path to "" rather than null, and the list itself is stored
        // by reference.
        this.filePath = "";
        this.data = data;
        this.isChinese2Pinyin = isChinese2Pinyin;
        this.scaleType = scaleType;
    }

    public ScaleDataRequest(List<YoYoItemInfo> data, boolean isChinese2Pinyin,  ScaleTypeEnum scaleType, String uid) {
        this.filePath = "";
        this.data = data;
        this.isChinese2Pinyin = isChinese2Pinyin;
        this.scaleType = scaleType;
        this.uid = uid;
    }

    public List<YoYoItemInfo> getData() {
        return data;
    }

    public void setData(List<YoYoItemInfo> data) {
        this.data = data;
    }

    public boolean isChinese2Pinyin() {
        return isChinese2Pinyin;
    }

    public void setChinese2Pinyin(boolean chinese2Pinyin) {
        isChinese2Pinyin = chinese2Pinyin;
    }

    public ScaleTypeEnum getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleTypeEnum scaleType) {
        this.scaleType = scaleType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
