/*
 * File-system helpers on java.io.File that report failure by returning false or an empty string
 * instead of throwing. deleteDir and deleteFilesInDir call each other to remove a tree
 * depth-first. copyFile uses createOrExistsDir to prepare the destination's parent. Both MD5
 * overloads end in the File version, which streams the file in 8 KB chunks.
 */
package com.zaldarel.szpos.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * 文件操作
 */
public class FileTool {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** 目录已存在或创建成功时返回true */
    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        // An existing plain file at dirPath yields false; mkdirs also creates any missing parents.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /** 文件不存在或删除成功时返回true */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // A directory at filePath is left in place and yields false.
        return !file.exists() || (file.isFile() && file.delete());
    }

    /** 删除目录及其下所有内容，目录不存在时返回true */
    public static boolean deleteDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return true;
        }
        // Contents are deleted first because File.delete fails on a non-empty directory.
        return deleteFilesInDir(dirPath) && dir.delete();
    }

    /** 删除目录下的所有内容，保留目录本身 */
    public static boolean deleteFilesInDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        // listFiles returns null on an I/O error; that case is treated like an empty directory.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Subdirectories recurse through deleteDir, and the loop stops at the first
                // failure, so later entries stay on disk.
                boolean ok = f.isFile() ? f.delete() : deleteDir(f.getPath());
                if (!ok) {
                    return false;
                }
            }
        }
        return true;
    }

    /** 复制文件，目标目录不存在时创建；失败返回false */
    public static boolean copyFile(String srcPath, String destPath) {
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        // A destination with no parent, such as a bare file name, skips directory creation.
        if (parent != null && !createOrExistsDir(parent.getPath())) {
            return false;
        }
        // FileOutputStream truncates an existing destination, and try-with-resources closes both
        // streams even when a read or write fails.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String getFileMD5ToString(String filePath) {
        // A null path becomes a null File, which the overload below turns into an empty string.
        return getFileMD5ToString(filePath == null ? null : new File(filePath));
    }

    /** 文件MD5的大写十六进制串，文件不存在或读取失败时返回空串 */
    public static String getFileMD5ToString(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder(32);
            for (byte b : md.digest()) {
                // Each digest byte becomes two uppercase hex digits (0x0a gives 0A), so the
                // 16-byte MD5 yields 32 characters.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
