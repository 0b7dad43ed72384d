/*
 * Describes a client update: an update indicator, version fields, a change log and the list of
 * files to fetch. Each File carries its name, path, MD5, type and operation. The download address
 * defaults to the application's file host plus a fixed version-download path, resolved when the
 * object is constructed. Files are added through addFile, which goes through getFileList so the
 * list exists before the first add.
 */
package com.zaldarel.szpos.data.vo;

import com.zaldarel.szpos.AppLife;
import lombok.ToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClientUpdateVO implements Serializable {

    private String updateInd;

    private String version;

    private String versionName;

    private String updateLog;

    private String versionType;

    private List<File> fileList;

    /**
     * Evaluated each time an instance is constructed, so AppLife.getInstance() must be usable
     * before any ClientUpdateVO is created. setFileHost replaces the whole address, path suffix
     * included.
     */
    private String fileHost = AppLife.getInstance().getFileHost() + "/system/version/downLoadVersionFile";

    public void setFileHost(String fileHost) {
        this.fileHost = fileHost;
    }

    public void setFileList(List<File> fileList) {
        this.fileList = fileList;
    }

    public void setUpdateInd(String updateInd) {
        this.updateInd = updateInd;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    public String getUpdateInd() {
        return updateInd;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getVersionType() {
        return versionType;
    }

    public String getFileHost() {
        return fileHost;
    }

    public List<File> getFileList() {
        // Never returns null: a missing list is created and stored. Callers can add to the
        // returned list directly, and the change shows up in this object.
        if (this.fileList == null) {
            this.fileList = new ArrayList<>();
        }

        return this.fileList;
    }

    public void addFile(String name, String path, String md5, String fileType, String operate) {
        this.getFileList().add(new File(name, path, md5, fileType, operate));
    }

    public void addFile(File file) {
        this.getFileList().add(file);
    }

    /**
     * Lombok generates a toString listing all five fields.
     */
    @ToString
    public static class File implements Serializable {
        private String name;
        private String path;
        private String md5;
        private String fileType;
        private String operate;

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }

        public void setPath(String path) {
            this.path = path;
        }

        /**
         * Leaves every field null, to be filled through the setters.
         */
        public File(){

        }

        public File(String name, String path, String md5, String fileType, String operate) {
            this.name = name;
            this.path = path;
            this.md5 = md5;
            this.fileType = fileType;
            this.operate = operate;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getMd5() {
            return md5;
        }

        public String getFileType() {
            return fileType;
        }

        public String getOperate() {
            return operate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            File file = (File) o;
            // Equality uses only name and path. Two entries for the same name and path compare
            // equal even when their md5, fileType or operate differ.
            return Objects.equals(name, file.name) &&
                    Objects.equals(path, file.path);
        }

        @Override
        public int hashCode() {

            // Hashes the same two fields that equals compares, which keeps the two consistent in
            // hash-based collections.
            return Objects.hash(name, path);
        }
    }


}
