/*
 * Mutable settings for automatic data sync: a type code, a frequency, a target IP address and
 * port, a sync time held as a string, and an add mode from which the export mode is derived.
 * Fields are public and also have getters and setters, and the defaults hold until a setter or a
 * direct field write changes them.
 */
package cn.calmebex.yoyolib.libs.bean.request;

import com.vallaria.yoyodata.sealeds.StudyDataAddSealed;
import com.vallaria.yoyodata.sealeds.StudyDataExportSealed;

public class DataAutoSyncRequest {

    public int type = 1;

    /**
     * 频率
     */
    public int frequency = 5;

    public String ipAddress;
    public String syncTime = "0";
    public int port = 8000;
    /**
     * With this default, getExportMode returns ExportIncrementFeature until Replace is set.
     */
    public StudyDataAddSealed addMode = StudyDataAddSealed.Merger.INSTANCE;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }


    // Replace 导出全部，其他模式只导出增量特征
    public StudyDataExportSealed getExportMode() {
        // Compared by reference with the Replace singleton, so any other value, null included,
        // falls to the else branch.
        if (addMode == StudyDataAddSealed.Replace.INSTANCE) {
            return StudyDataExportSealed.ExportAll.INSTANCE;
        } else {
            return StudyDataExportSealed.ExportIncrementFeature.INSTANCE;
        }
    }

    public StudyDataAddSealed getAddMode() {
        return addMode;
    }

    public void setAddMode(StudyDataAddSealed addMode) {
        this.addMode = addMode;
    }
}
