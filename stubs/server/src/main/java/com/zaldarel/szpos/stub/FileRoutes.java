package com.zaldarel.szpos.stub;

// Stand-in for the file host (devconf "FileHost"): update download tokens, the update packages
// (built here from the data file), their completion, log upload and plain file downloads.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class FileRoutes {

    static final String DOWNLOAD = "/system/version/downLoadVersionFile";

    private final StubServer server;
    private final Data data;
    private final Set<String> tokens = new LinkedHashSet<>();
    private static final Map<String, byte[]> PACKAGES = new HashMap<>();
    /** Files the devices uploaded, by the /file/ path they are downloaded from again. */
    private final Map<String, byte[]> stored = new HashMap<>();

    FileRoutes(StubServer server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        // At most "maxDownloads" devices download at once; each holds a token until it hands it back.
        server.route("/system/version/getDownLoadToken", req -> {
            JSONObject cfg = data.object("fileHost");
            int max = cfg == null ? 2 : cfg.getIntValue("maxDownloads");
            synchronized (tokens) {
                if (tokens.size() >= max) {
                    return updateRes(false, null, "下载人数已满，请稍后再试");
                }
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.add(t);
                return updateRes(true, t, "获取成功");
            }
        });
        server.route("/system/version/downLoadComplete", req -> {
            synchronized (tokens) {
                boolean had = tokens.remove(req.query.get("token"));
                return updateRes(had, null, had ? "回收成功" : "token不存在");
            }
        });
        server.route(DOWNLOAD, req -> {
            String name = req.query.get("name");
            JSONObject pkg = findPackage(name);
            if (pkg == null) {
                return StubServer.Res.text(404, "no package " + name);
            }
            return StubServer.Res.bytes("application/octet-stream", packageBytes(pkg));
        });
        server.route("/api/file/uploadLogFiles", req -> upload(req, "posLog"));
        server.route("/dev/pos/logInstruct/uploadFile", req -> upload(req, "instructFile"));
        // Plain files of the data file's "files" map (path -> text), e.g. FileUtils.downloadFile.
        server.prefix("/file/", req -> {
            synchronized (stored) {
                if (stored.containsKey(req.path)) {
                    return StubServer.Res.bytes("application/octet-stream", stored.get(req.path));
                }
            }
            JSONObject files = data.object("files");
            String text = files == null ? null : files.getString(req.path);
            return text == null ? StubServer.Res.text(404, "no file " + req.path)
                    : StubServer.Res.bytes("application/octet-stream", text.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static StubServer.Res updateRes(boolean ok, String data, String msg) {
        JSONObject r = new JSONObject(true);
        r.put("success", ok);
        r.put("code", ok ? 200 : 500);
        r.put("data", data);
        r.put("msg", msg);
        return StubServer.Res.json(r.toJSONString());
    }

    private StubServer.Res upload(StubServer.Req req, String kind) {
        JSONObject rec = new JSONObject(true);
        JSONArray files = new JSONArray();
        JSONArray success = new JSONArray();
        JSONArray fail = new JSONArray();
        List<StubServer.Part> parts = req.multipart();
        if (!req.contentType.startsWith("multipart/")) {
            // Without files the app's FormBody goes urlencoded; keys may repeat (failLogDates).
            for (String kv : req.text().split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    StubServer.Part p = new StubServer.Part();
                    p.name = URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8);
                    p.data = URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8);
                    parts.add(p);
                }
            }
        }
        for (StubServer.Part p : parts) {
            if (p.filename != null || "files".equals(p.name)) {
                JSONObject f = new JSONObject(true);
                f.put("name", p.filename);
                f.put("size", p.data.length);
                f.put("text", new String(p.data, StandardCharsets.UTF_8));
                files.add(f);
            } else if ("successDates".equals(p.name)) {
                success.add(p.text());
            } else if ("failLogDates".equals(p.name)) {
                fail.add(p.text());
            } else {
                rec.put(p.name, p.text());
            }
        }
        if (rec.getString("posNo") == null) {
            JSONObject r = new JSONObject(true);
            r.put("success", false);
            r.put("status", "F");
            r.put("message", "缺少收款机编号");
            return StubServer.Res.json(r.toJSONString());
        }
        rec.put("kind", kind);
        parts.stream().filter(p -> p.filename != null || "files".equals(p.name)).forEach(p -> keep(rec, p));
        rec.put("files", files);
        rec.put("successDates", success);
        rec.put("failLogDates", fail);
        synchronized (data) {
            data.logs.add(rec);
        }
        // Dates now received are no longer asked for by the heartbeat.
        for (JSONObject p : data.table("pos")) {
            if (rec.getString("posNo").equals(p.getString("posNo")) && p.getJSONArray("logDates") != null) {
                p.getJSONArray("logDates").removeAll(success);
                p.getJSONArray("logDates").removeAll(fail);
            }
        }
        JSONObject r = new JSONObject(true);
        r.put("success", true);
        r.put("status", "S");
        r.put("code", "200");
        r.put("message", "上传成功，共" + files.size() + "个文件");
        return StubServer.Res.json(JSON.toJSONString(r));
    }

    /** A learning-data file (upload type "0") is kept where the device downloads it: /file/aistudydata/<org>/aistudydata. */
    private void keep(JSONObject rec, StubServer.Part p) {
        if ("0".equals(rec.getString("uploadType")) && rec.getString("orgCode") != null) {
            synchronized (stored) {
                stored.put("/file/aistudydata/" + rec.getString("orgCode") + "/aistudydata", p.data);
            }
        }
    }

    private JSONObject findPackage(String name) {
        if (name == null) {
            return null;
        }
        for (JSONObject u : data.table("clientUpdate")) {
            if (name.equals(u.getString("fileName"))) {
                return u;
            }
        }
        JSONObject a = data.object("affairs");
        return a != null && name.equals(a.getString("fileName")) ? a : null;
    }

    /** The package is a zip of the data file's "entries" (path -> text), built once. */
    static byte[] packageBytes(JSONObject pkg) {
        synchronized (PACKAGES) {
            String key = pkg.getString("fileName") + "@" + pkg.getString("version");
            byte[] b = PACKAGES.get(key);
            if (b != null) {
                return b;
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(out, StandardCharsets.UTF_8)) {
                    JSONObject entries = pkg.getJSONObject("entries");
                    for (String path : entries.keySet()) {
                        ZipEntry e = new ZipEntry(path);
                        e.setTime(0L);
                        zip.putNextEntry(e);
                        zip.write(entries.getString(path).getBytes(StandardCharsets.UTF_8));
                        zip.closeEntry();
                    }
                }
                b = out.toByteArray();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            PACKAGES.put(key, b);
            return b;
        }
    }

    static String md5(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** ClientUpdateVO / VersionTypeItemVO for a package of the data file. */
    static JSONObject versionItem(JSONObject u) {
        JSONObject v = new JSONObject(true);
        v.put("updateInd", u.getString("updateInd"));
        v.put("version", u.getString("version"));
        v.put("versionName", u.getString("versionName"));
        v.put("updateLog", u.getString("updateLog"));
        v.put("versionType", u.getString("versionType"));
        JSONObject f = new JSONObject(true);
        byte[] b = packageBytes(u);
        f.put("name", u.getString("fileName"));
        f.put("path", DOWNLOAD + "?name=" + u.getString("fileName"));
        f.put("md5", md5(b));
        f.put("fileType", u.getString("fileType"));
        f.put("operate", "U");
        JSONArray list = new JSONArray();
        list.add(f);
        v.put("fileList", list);
        return v;
    }
}
