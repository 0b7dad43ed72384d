/*
 * Describes one version entry: the version string, its display name, an update log, an update
 * indicator, and the files that belong to it. The nested File type records each file's name, path,
 * checksum, type and operation. Files are appended through addFile, which always goes through the
 * lazily created list, so callers never see a null list.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VersionTypeItemVO {
    /**
     * Stays null until it is first read through getFileList, so code should use the getter rather
     * than this field.
     */
    private List<File> fileList;

    private String updateInd;

    private String updateLog;

    private String version;
    private String versionName;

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

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Creates an empty ArrayList on the first call and keeps it, so the result is never null.
     * Adding to the returned list changes this object's list, and after setFileList(null) the next
     * call starts a new empty list.
     */
    public List<File> getFileList() {
        if (fileList == null) {
            fileList =  new ArrayList<>();

        }

        return fileList;
    }

    /**
     * Builds a File from the five values and appends it. Duplicates are not checked, so adding the
     * same name and path twice gives two entries.
     */
    public void addFile(String name, String path, String md5, String fileType, String operate) {
        getFileList().add(new File(name, path, md5, fileType, operate));
    }
    public void addFile(File file) {
        getFileList().add(file);
    }

    /**
     * Static, so a File can be created without an enclosing VersionTypeItemVO.
     */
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

        @Override
        public String toString() {
            return "VersionTypeItemVO.File(name=" + this.getName() + ", path=" + this.getPath() + ", md5=" + this.getMd5() + ", fileType=" + this.getFileType() + ", operate=" + this.getOperate() + ")";
        }

        public File(String name, String path, String md5, String fileType, String operate) {
            this.name = name;
            this.path = path;
            this.md5 = md5;
            this.fileType = fileType;
            this.operate = operate;
        }

        /**
         * Leaves every field null, so the object can be created empty and filled through the
         * setters.
         */
        public File() {
        }

        public String getName() {
            return this.name;
        }

        public String getPath() {
            return this.path;
        }

        public String getMd5() {
            return this.md5;
        }

        public String getFileType() {
            return this.fileType;
        }

        public String getOperate() {
            return this.operate;
        }

        /**
         * Two files are equal when name and path match, and md5, fileType and operate are ignored.
         * A file with a changed checksum therefore counts as the same element in a HashSet.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            File file = (File) o;
            return Objects.equals(name, file.name) &&
                    Objects.equals(path, file.path);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal files land in the same
            // hash bucket.
            return Objects.hash(name, path);
        }
    }

}
