// Stand-in for com.tencent.mmkv.MMKV (the served AAR needs libmmkv.so, which cannot load here): a
// named key/value store kept in memory and written through to a file <files dir>/mmkv/<id> on
// every change, so values survive a restart of the app. Only the calls SPUtils makes.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {

    private static final Map<String, MMKV> OPEN = new HashMap<>();
    private static String rootDir;

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /**
     * Sets the folder the stores live in (the app's files dir + "/mmkv") and returns it.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (OPEN) {
            rootDir = dir.getAbsolutePath();
        }
        return rootDir;
    }

    /**
     * The store of that name; one shared instance per file while it is open.
     */
    public static MMKV mmkvWithID(String mmapID) {
        synchronized (OPEN) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            File f = new File(rootDir, mmapID);
            String path = f.getAbsolutePath();
            MMKV kv = OPEN.get(path);
            if (kv == null) {
                kv = new MMKV(f);
                OPEN.put(path, kv);
            }
            return kv;
        }
    }

    /**
     * Releases this instance; the values stay in the file and the next mmkvWithID reads them again.
     */
    public void close() {
        synchronized (OPEN) {
            OPEN.remove(file.getAbsolutePath());
        }
    }

    // ---- writing -------------------------------------------------------------------------------

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Copies every entry of the preferences into this store and returns how many were copied.
     */
    public int importFromSharedPreferences(SharedPreferences preferences) {
        int count = 0;
        synchronized (this) {
            for (Map.Entry<String, ?> e : preferences.getAll().entrySet()) {
                Object v = e.getValue();
                if (v instanceof Set) {
                    Set<String> set = new HashSet<>();
                    for (Object o : (Set<?>) v) {
                        set.add(String.valueOf(o));
                    }
                    v = set;
                }
                if (v instanceof String || v instanceof Integer || v instanceof Boolean || v instanceof Float
                        || v instanceof Long || v instanceof Set) {
                    values.put(e.getKey(), v);
                    count++;
                }
            }
            save();
        }
        return count;
    }

    public void remove(String key) {
        synchronized (this) {
            if (values.remove(key) != null) {
                save();
            }
        }
    }

    public void clearAll() {
        synchronized (this) {
            values.clear();
            save();
        }
    }

    // ---- reading -------------------------------------------------------------------------------

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public synchronized float decodeFloat(String key, float defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public synchronized byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = values.get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = values.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    /**
     * Rebuilds the object written by encode(key, Parcelable) through the class's CREATOR; null when
     * absent or unreadable.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key, null);
        if (bytes == null || tClass == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    // ---- file ----------------------------------------------------------------------------------

    private synchronized boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        // Every change here re-encodes all entries and rewrites the whole file through a temp file
        // and a rename, whereas MMKV appends each change to a memory-mapped file; the result is
        // false when the temp write or the rename fails.
        return save();
    }

    private static final byte T_STRING = 1, T_INT = 2, T_BOOL = 3, T_FLOAT = 4, T_LONG = 5, T_DOUBLE = 6,
            T_BYTES = 7, T_SET = 8;

    /**
     * The file layout is this stub's own (an entry count, then for each entry a key, a type tag
     * and the value), not MMKV's, so files are not shared with the real library; an unknown tag or
     * any read error drops every value read so far and the store starts empty.
     */
    private void load() {
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(file.toPath())))) {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                String key = in.readUTF();
                byte type = in.readByte();
                Object v;
                switch (type) {
                    case T_STRING: v = readString(in); break;
                    case T_INT: v = in.readInt(); break;
                    case T_BOOL: v = in.readBoolean(); break;
                    case T_FLOAT: v = in.readFloat(); break;
                    case T_LONG: v = in.readLong(); break;
                    case T_DOUBLE: v = in.readDouble(); break;
                    case T_BYTES: v = readBytes(in); break;
                    case T_SET: {
                        int m = in.readInt();
                        Set<String> set = new HashSet<>();
                        for (int j = 0; j < m; j++) {
                            set.add(readString(in));
                        }
                        v = set;
                        break;
                    }
                    default: throw new IOException("bad type " + type);
                }
                values.put(key, v);
            }
        } catch (IOException e) {
            values.clear();
        }
    }

    private boolean save() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof String) {
                    out.writeByte(T_STRING);
                    writeString(out, (String) v);
                } else if (v instanceof Integer) {
                    out.writeByte(T_INT);
                    out.writeInt((Integer) v);
                } else if (v instanceof Boolean) {
                    out.writeByte(T_BOOL);
                    out.writeBoolean((Boolean) v);
                } else if (v instanceof Float) {
                    out.writeByte(T_FLOAT);
                    out.writeFloat((Float) v);
                } else if (v instanceof Long) {
                    out.writeByte(T_LONG);
                    out.writeLong((Long) v);
                } else if (v instanceof Double) {
                    out.writeByte(T_DOUBLE);
                    out.writeDouble((Double) v);
                } else if (v instanceof byte[]) {
                    out.writeByte(T_BYTES);
                    writeBytes(out, (byte[]) v);
                } else {
                    out.writeByte(T_SET);
                    Set<?> set = (Set<?>) v;
                    out.writeInt(set.size());
                    for (Object o : set) {
                        writeString(out, String.valueOf(o));
                    }
                }
            }
        } catch (IOException e) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(bytes.toByteArray());
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    // writeUTF is limited to 64 KiB, so strings go as length-prefixed UTF-8.
    private static void writeString(DataOutputStream out, String s) throws IOException {
        writeBytes(out, s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String readString(DataInputStream in) throws IOException {
        return new String(readBytes(in), java.nio.charset.StandardCharsets.UTF_8);
    }

    private static void writeBytes(DataOutputStream out, byte[] b) throws IOException {
        out.writeInt(b.length);
        out.write(b);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return b;
    }
}
