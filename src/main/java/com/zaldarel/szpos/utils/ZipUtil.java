/*
 * Writes files into a flat zip archive and extracts a zip stream into a directory; both directions
 * move bytes through the shared copy helper in 8 KB chunks. zip names each entry by file name
 * only. unzip resolves each entry against the destination's canonical path before writing it.
 * try-with-resources closes all streams, including the caller's InputStream once unzip finishes.
 */
package com.zaldarel.szpos.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * zip 压缩与解压
 */
public class ZipUtil {

    /**
     * 把文件压缩到 zipPath，null 的文件跳过
     *
     * @return 生成的 zip 文件
     */
    public static File zip(String zipPath, File... files) throws IOException {
        File zipFile = new File(zipPath);
        File parent = zipFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                // Directories and missing paths are skipped too, since only isFile passes.
                if (file == null || !file.isFile()) {
                    continue;
                }
                // Only the base name is stored, so two files with the same name from different
                // folders make putNextEntry throw ZipException for a duplicate entry.
                zos.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    // copy leaves zos open because later entries still write to it; closeEntry
                    // ends this entry.
                    copy(in, zos);
                }
                zos.closeEntry();
            }
        }
        return zipFile;
    }

    /**
     * 把 zip 流解压到 destDir 目录下
     */
    public static void unzip(InputStream in, File destDir, Charset charset) throws IOException {
        // The trailing separator keeps a sibling such as dest2 from passing the prefix test meant
        // for dest.
        String destPath = destDir.getCanonicalPath() + File.separator;
        try (ZipInputStream zis = new ZipInputStream(in, charset)) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File target = new File(destDir, entry.getName());
                // An entry such as ../x resolves outside destDir and stops the whole extraction
                // with IOException; entries written before it stay on disk.
                if (!target.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("非法的压缩文件路径:" + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    // An existing file at target is overwritten.
                    try (OutputStream out = new FileOutputStream(target)) {
                        // Reading from zis returns -1 at the end of the current entry, so copy
                        // takes only this entry's bytes.
                        copy(zis, out);
                    }
                }
                zis.closeEntry();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
