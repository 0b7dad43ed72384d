/*
 * Packs a list of files into one zip archive, streaming each file through one shared 8 KB buffer
 * and folding every failure into a false result.
 */
package cn.calmebex.yoyolib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MyZipUtils {
    /**
     * Zips the files (each by its name) into zipFile; false when any cannot be read or written.
     */
    public static boolean zipFiles(List<String> filePaths, File zipFile) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            byte[] buf = new byte[8192];
            for (String path : filePaths) {
                File file = new File(path);
                // Entries keep only the file name, so two paths ending in the same name give a
                // duplicate entry, which ZipOutputStream rejects with an exception, ending in
                // false.
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                out.closeEntry();
            }
            // An empty list still yields true and an archive with no entries.
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
