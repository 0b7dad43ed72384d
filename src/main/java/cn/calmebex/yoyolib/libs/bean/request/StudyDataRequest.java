package cn.calmebex.yoyolib.libs.bean.request;

import cn.calmebex.yoyolib.libs.enums.SetStudyModeType;

/**
 * Study data to load into the engine, and how (replace or merge).
 */
public class StudyDataRequest {
    private byte[] data;
    private SetStudyModeType type;

    public StudyDataRequest(byte[] data, SetStudyModeType type) {
        this.data = data;
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public SetStudyModeType getType() {
        return type;
    }
}
