// Stand-in for the native recognition and map-rule engine (cn.calmebex.scalesingle.jni.JniUtil and the
// libliteengine*.so behind it). It recognises an image by its bytes: the same image gives the same code. The
// answer lists the SKUs marked for that code first (most marks first), then the other SKUs the SDK transferred,
// in transfer order. Study data (the marks) can be saved, exported, merged and cleared as a text file.
package cn.calmebex.scalesingle.jni;

import cn.calmebex.yoyolib.core.aidl.IYoyoCallback;
import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo;
import com.norroro.engine.combean.RecogOutputBean;
import com.norroro.engine.combean.RecogYcAttriBean;
import com.norroro.engine.rulebean.MapSkuOutBean;
import com.norroro.engine.rulebean.MapSkuSimi;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JniUtil {
    // The order of SetStudyModeType.
    private static final int CLEAR = 0, SAVE = 1, EXPORT = 2, EXPORT_INCREMENT_FEATURE = 3, EXPORT_INCREMENT_SKU = 4, MERGER = 5;

    private static IYoyoCallback callback;
    private static final Map<String, String> skus = new LinkedHashMap<>();
    private static final Map<String, Map<String, Integer>> marks = new HashMap<>();
    private static final Map<Long, String> codes = new HashMap<>();
    private static final Map<Long, byte[]> images = new HashMap<>();
    private static final Map<String, Long> markTimes = new HashMap<>();
    private static final Map<String, Long> skuTimes = new HashMap<>();
    private static long lastId;
    private static boolean realLearning = true;

    public static synchronized void setIYoyoCallback(IYoyoCallback cb) {
        callback = cb;
    }

    public static synchronized int unInitYoYoSDK() {
        codes.clear();
        images.clear();
        return 0;
    }

    /** Starts the engine with the study data saved in the map file, if there is one. */
    public static synchronized int initRecognitionAndMapRule(String mapPath) {
        marks.clear();
        markTimes.clear();
        if (mapPath != null && new File(mapPath).isFile()) {
            return setMapDataManager(MERGER, mapPath, 0L);
        }
        return 0;
    }

    public static synchronized RecogOutputBean runInference(byte[] image) {
        if (image == null || image.length == 0) {
            return null;
        }
        long id = Math.max(System.currentTimeMillis(), lastId + 1);
        lastId = id;
        String code = digest(image);
        codes.put(id, code);
        images.put(id, image);
        RecogYcAttriBean attri = new RecogYcAttriBean();
        attri.setYcCode(code);
        attri.setScore(1.0);
        RecogOutputBean out = new RecogOutputBean();
        out.setRecogID(id);
        out.setCallTime(System.currentTimeMillis());
        out.setYcAttriSize(1);
        out.setVecYcAttri(new RecogYcAttriBean[]{attri});
        return out;
    }

    public static synchronized byte[] recogJpegData(long recogId) {
        return images.get(recogId);
    }

    public static synchronized MapSkuOutBean getSkuOutputMapRule(RecogOutputBean output) {
        if (output == null) {
            return null;
        }
        Map<String, Integer> counts = marks.getOrDefault(codes.get(output.getRecogID()), new HashMap<>());
        List<String> order = new ArrayList<>();
        counts.entrySet().stream().filter(e -> skus.containsKey(e.getKey()))
                .sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> order.add(e.getKey()));
        for (String plu : skus.keySet()) {
            if (!order.contains(plu)) {
                order.add(plu);
            }
        }
        MapSkuSimi[] list = new MapSkuSimi[order.size()];
        for (int i = 0; i < order.size(); i++) {
            String plu = order.get(i);
            list[i] = new MapSkuSimi(new MapSkuSimi.MapSku(plu, skus.get(plu)), counts.containsKey(plu) ? 1.0 : 0.5 / (i + 1));
        }
        return new MapSkuOutBean(list);
    }

    /** markMode 0 is a choice at the counter (learned only while real-time learning is on), 1 a study-mode mark. */
    public static synchronized int matchOptMapRule(long recogId, String sku, int markMode) {
        String code = codes.get(recogId);
        if (code == null || sku == null || sku.isEmpty()) {
            return -1;
        }
        if (markMode == 0 && !realLearning) {
            return 0;
        }
        marks.computeIfAbsent(code, k -> new HashMap<>()).merge(sku, 1, Integer::sum);
        markTimes.put(code + "\t" + sku, System.currentTimeMillis());
        if (callback != null) {
            callback.onEngineEvent(0, "mark " + sku);
        }
        return 0;
    }

    public static synchronized int skuSyncMapRule(List<YoYoItemInfo> list) {
        if (list == null) {
            return -1;
        }
        for (YoYoItemInfo info : list) {
            if (info != null && info.plu != null && !info.plu.isEmpty()) {
                skus.put(info.plu, info.itemName);
                skuTimes.put(info.plu, System.currentTimeMillis());
            }
        }
        return 0;
    }

    /**
     * CLEAR forgets the marks; SAVE writes them to the file at path; the EXPORT modes write them into the folder
     * at path (EXPORT all, EXPORT_INCREMENT_FEATURE the marks made since time, EXPORT_INCREMENT_SKU those of SKUs
     * transferred since time) and answer 7 when there is nothing to export; MERGER adds the marks of the file, or
     * of every file in the folder, at path.
     */
    public static synchronized int setMapDataManager(int mode, String path, long time) {
        try {
            switch (mode) {
                case CLEAR:
                    marks.clear();
                    markTimes.clear();
                    return 0;
                case SAVE:
                    write(new File(path), 0L, false);
                    return 0;
                case EXPORT:
                case EXPORT_INCREMENT_FEATURE:
                case EXPORT_INCREMENT_SKU:
                    File dir = new File(path);
                    dir.mkdirs();
                    long since = mode == EXPORT ? 0L : time;
                    return write(new File(dir, "map_rule.dat"), since, mode == EXPORT_INCREMENT_SKU) == 0 ? 7 : 0;
                case MERGER:
                    File in = new File(path);
                    File[] files = in.isDirectory() ? in.listFiles() : new File[]{in};
                    if (files == null) {
                        return -1;
                    }
                    for (File f : files) {
                        if (!f.isFile()) {
                            continue;
                        }
                        for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                            String[] parts = line.split("\t");
                            if (parts.length == 3) {
                                marks.computeIfAbsent(parts[0], k -> new HashMap<>()).merge(parts[1], Integer.parseInt(parts[2].trim()), Integer::sum);
                                markTimes.put(parts[0] + "\t" + parts[1], System.currentTimeMillis());
                            }
                        }
                    }
                    return 0;
                default:
                    return -1;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    /** Writes the marks (of those made, or of SKUs transferred, at or after since); answers how many. */
    private static int write(File file, long since, boolean bySkuTime) throws java.io.IOException {
        StringBuilder sb = new StringBuilder();
        int n = 0;
        for (Map.Entry<String, Map<String, Integer>> e : marks.entrySet()) {
            for (Map.Entry<String, Integer> m : e.getValue().entrySet()) {
                long t = bySkuTime ? skuTimes.getOrDefault(m.getKey(), 0L) : markTimes.getOrDefault(e.getKey() + "\t" + m.getKey(), 0L);
                if (t >= since) {
                    sb.append(e.getKey()).append('\t').append(m.getKey()).append('\t').append(m.getValue()).append('\n');
                    n++;
                }
            }
        }
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        return n;
    }

    public static synchronized int dealSkuFeature(List<String> list, boolean keepOnly) {
        if (list == null) {
            return -1;
        }
        for (Map<String, Integer> m : marks.values()) {
            m.keySet().removeIf(sku -> keepOnly != list.contains(sku));
        }
        if (keepOnly) {
            skus.keySet().retainAll(list);
        }
        return 0;
    }

    public static synchronized int studyDataCount() {
        int n = 0;
        for (Map<String, Integer> m : marks.values()) {
            n += m.size();
        }
        return n;
    }

    public static synchronized void setRealLearning(boolean on) {
        realLearning = on;
    }

    /** The stand-in's versions: 0 recognition, 1 recognition sub-version, 2 map rule. */
    public static String getVersion(int part) {
        switch (part) {
            case 0:
                return "standin-comm-1";
            case 1:
                return "0";
            default:
                return "standin-maprule-1";
        }
    }

    private static String digest(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(java.util.Arrays.hashCode(data));
        }
    }
}
