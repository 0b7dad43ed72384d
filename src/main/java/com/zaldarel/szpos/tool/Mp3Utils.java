/*
 * Joins MP3 files byte for byte, in list order, into one file under the audio temp directory and
 * returns its absolute path.
 */
package com.zaldarel.szpos.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * MP3 片段合并：MP3 由独立的帧组成，按顺序拼接各文件内容即可连续播放
 */
public class Mp3Utils {

    /**
     * 按顺序把各 mp3 合并成一个临时文件
     *
     * @return 合并后的文件路径；列表为空或有文件不存在时返回 null
     */
    public static String mergeMp3(List<String> paths) throws IOException {
        if (paths == null || paths.isEmpty()) {
            return null;
        }
        StringBuilder name = new StringBuilder();
        // Every input is checked before any output is opened, so a missing file returns null
        // without creating a target.
        for (String path : paths) {
            File file = new File(path);
            if (!file.isFile()) {
                return null;
            }
            name.append(file.getName());
        }
        File dir = new File(APPConstance.PATH.PATH_AUDIO_TEMP);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name comes from the hash of the concatenated file names, so the same list of names
        // maps to, and overwrites, the same file. toHexString of a negative hash gives eight hex
        // digits with no minus sign.
        File target = new File(dir, "merge_" + Integer.toHexString(name.toString().hashCode()) + ".mp3");
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (String path : paths) {
                // Each input is closed before the next opens, and one buffer is reused across all
                // inputs.
                try (InputStream in = new FileInputStream(path)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
            out.flush();
        }
        return target.getAbsolutePath();
    }
}
