package com.vallaria.net.webserver.bean;

/**
 * A scale's request for another scale's study data: its recognition mode and rule version (which must match),
 * its group, what to export (StudyDataExportSealed) and since when.
 */
public class DataSyncInfo {
    private int aiMode;
    private String matchingRuleVersion;
    private String groupKey;
    private int mode;
    private long lastExportTimestamp;

    public DataSyncInfo(int aiMode, String matchingRuleVersion, String groupKey, int mode, long lastExportTimestamp) {
        this.aiMode = aiMode;
        this.matchingRuleVersion = matchingRuleVersion;
        this.groupKey = groupKey;
        this.mode = mode;
        this.lastExportTimestamp = lastExportTimestamp;
    }

    public int getAiMode() {
        return aiMode;
    }

    public String getMatchingRuleVersion() {
        return matchingRuleVersion;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public int getMode() {
        return mode;
    }

    public long getLastExportTimestamp() {
        return lastExportTimestamp;
    }
}
