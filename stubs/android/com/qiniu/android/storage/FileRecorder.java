// Stand-in for com.qiniu.android.storage.FileRecorder (Qiniu Android SDK 8.x, replaced whole): progress
// records kept as files in a folder, one per record key (the key's hash as file name).
package com.qiniu.android.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public final class FileRecorder implements Recorder {

    private final String directory;

    public FileRecorder(String directory) throws IOException {
        this.directory = directory;
        File f = new File(directory);
        if (!f.exists() && !f.mkdirs()) {
            throw new IOException("mkdir failed: " + directory);
        }
        if (!f.isDirectory()) {
            throw new IOException("not a directory: " + directory);
        }
    }

    private File fileOf(String key) {
        return new File(directory, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }

    @Override
    public void set(String key, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(data);
        } catch (IOException ignored) {
        }
    }

    @Override
    public byte[] get(String key) {
        File f = fileOf(key);
        try {
            return f.exists() ? Files.readAllBytes(f.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void del(String key) {
        fileOf(key).delete();
    }
}
