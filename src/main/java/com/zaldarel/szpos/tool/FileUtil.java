/*
 * Static file helpers over java.io: copy an asset to disk, delete directory trees with an optional
 * keep list, delete one file, and read or write a whole file as UTF-8. The writers create missing
 * parent directories first. Both deleteAllFilesOfDir overloads end in the recursive deleteFiles.
 */
package com.zaldarel.szpos.tool;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 文件读写、复制与清理
 */
public class FileUtil {

    /**
     * 把 assets 中的文件复制到 targetPath
     *
     * @param cover 目标已存在时是否覆盖；不覆盖时直接返回
     */
    public static void copyFromAssets(AssetManager assets, String assetsName, String targetPath, boolean cover) throws IOException {
        File target = new File(targetPath);
        // An existing target with cover false is left untouched, even if its content differs from
        // the asset.
        if (target.exists() && !cover) {
            return;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Try-with-resources closes both streams even when copying throws, but a failure midway
        // can leave a partly written target.
        try (InputStream in = assets.open(assetsName); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        }
    }

    /**
     * 删除目录下的全部文件（含子目录）
     *
     * @param delDir 是否连目录本身一起删除
     */
    public static void deleteAllFilesOfDir(String path, boolean delDir) {
        if (path == null) {
            return;
        }
        deleteAllFilesOfDir(new File(path), delDir, null);
    }

    /**
     * @param keepNames 保留不删的文件名，可为 null
     */
    public static void deleteAllFilesOfDir(File dir, boolean delDir, List<String> keepNames) {
        if (dir == null) {
            return;
        }
        deleteFiles(dir, delDir, keepNames);
    }

    private static void deleteFiles(File file, boolean delSelf, List<String> keepNames) {
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            // Kept names match the bare file name at any depth, so one name in keepNames protects
            // every file with that name in the tree.
            if (keepNames == null || !keepNames.contains(file.getName())) {
                file.delete();
            }
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Subdirectories are always passed delSelf true. File.delete fails on a directory
                // that still holds a kept file, so such a directory remains.
                deleteFiles(child, true, keepNames);
            }
        }
        // With delSelf false on the top call, the directory is emptied but kept.
        if (delSelf) {
            file.delete();
        }
    }

    /**
     * 删除单个文件，不存在或不是文件时返回 false
     */
    public static boolean delFile(String path) {
        File file = new File(path);
        // isFile is checked first, so a directory path returns false without anything being
        // deleted.
        return file.isFile() && file.delete();
    }

    /**
     * 以 UTF-8 读出整个文件
     */
    public static String readFileFromSDPath(String path) throws IOException {
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length at open time. The loop stops when the
            // buffer is full or at end of stream, and only the off bytes actually read are
            // decoded.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int len;
            while (off < data.length && (len = in.read(data, off, data.length - off)) != -1) {
                off += len;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        }
    }

    /**
     * 以 UTF-8 写入字符串，目录不存在时先建目录
     *
     * @param append 是否追加，否则覆盖
     */
    public static void saveString2SDPath(String content, String path, boolean append) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            // A null content writes zero bytes, which with append false truncates the file to
            // empty.
            out.write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }
}
