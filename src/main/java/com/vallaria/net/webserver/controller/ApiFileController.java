/*
 * Serves the LAN sync HTTP endpoints for study data between devices in one group. discovery
 * records the calling peer in the shared host cache, heartbeat checks a group key, and groupInfo
 * returns the group data as JSON. sync (automatic, under "auto") and asyncMainScaleMap (manual,
 * under "hand") each export study data into a directory named after the request time, zip it, and
 * stream the archive back with MD5, timestamp and path headers. The export directory is deleted
 * once the archive is built, but the archive stays on disk; its absolute path goes back in a
 * header, and deleteAsyncMainScaleMap accepts such a path to remove it.
 */
package com.vallaria.net.webserver.controller;

import android.util.Log;

import cn.calmebex.yoyolib.libs.enums.SetStudyModeType;
import cn.calmebex.yoyolib.utils.CommonUtilsKt;
import cn.calmebex.yoyolib.utils.MD5Util;
import cn.calmebex.yoyolib.utils.MyZipUtils;
import cn.calmebex.yoyolib.utils.PathConstant;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.qiniu.android.utils.IPAddressUtil;
import com.yanzhenjie.andserver.framework.body.FileBody;
import com.yanzhenjie.andserver.framework.body.JsonBody;
import com.yanzhenjie.andserver.framework.body.StringBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.ResponseBody;
import com.vallaria.net.nsd.bean.HostInfo;
import com.vallaria.net.nsd.utils.CacheHostInfo;
import com.vallaria.net.nsd.utils.GroupInfoOption;
import com.vallaria.net.webserver.bean.DataSyncInfo;
import com.vallaria.yoyobase.log.LogExtKt;
import com.vallaria.yoyobase.log.SLogUtils;
import com.vallaria.yoyodata.sealeds.GroupFlagStatusSealed;
import com.vallaria.yoyodata.sealeds.StudyDataExportSealed;
import com.vallaria.yoyodata.sp.SpUtilKt;
import com.vallaria.yoyodata.utils.ScBaseConfig;
import com.vallaria.yoyodata.utils.StringExtKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no fields; each endpoint reads the local group, mode and path settings through SpUtilKt,
 * PathConstant and ScBaseConfig, and reports only through the response status, headers and
 * returned body.
 */
class ApiFileController {

    // region  局域网自动发现
    void discovery(HttpRequest request, HttpResponse response) {
        // Every branch, including errors, adds the local NSD instance as the "instance" header, so
        // the caller learns this device's identity whatever the status.
        RequestBody body = request.getBody();
        if (body != null) {
            try {
                String content = body.string();
                if (!content.isEmpty()) {
                    JSONObject jsonObject = new JSONObject(content);
                    // optString and optInt fall back to "" and 0 for missing keys, so an empty
                    // JSON object still reaches the caching step with blank group fields and port
                    // 0.
                    String instance = jsonObject.optString("instance", "");
                    String addressString = request.getRemoteAddr();
                    SLogUtils.i("自动同步>>groupKey:查找>>查找>>设备ip：(" + addressString + ":" + jsonObject.optInt("port") + ")" +
                            ",设备信息：" + content);
                    List<String> ipv4List = new ArrayList<>();
                    List<String> ipv6List = new ArrayList<>();
                    // The peer address is taken from the connection, not from the body. A literal
                    // IPv4 or IPv6 address fills one list; anything else leaves both lists empty,
                    // so nothing is cached, yet the request still answers 200.
                    if (IPAddressUtil.isIPv4LiteralAddress(addressString)) {
                        ipv4List.add(addressString);
                    } else if (IPAddressUtil.isIPv6LiteralAddress(addressString)) {
                        ipv6List.add(addressString);
                    }
                    if (ipv4List.size() > 0 || ipv6List.size() > 0) {
                        HostInfo hostInfo = new HostInfo();
                        hostInfo.setIpv4(ipv4List);
                        hostInfo.setIpv6(ipv6List);
                        // The entry expires 2 * 60 * 1000 = 120000 ms, two minutes, after this
                        // request.
                        hostInfo.setExpiry(System.currentTimeMillis() + 2 * 60 * 1000);
                        hostInfo.setOnline(true);
                        hostInfo.setInstance(instance);
                        hostInfo.setService(ScBaseConfig.INSTANCE.getSERVICE_TYPE());
                        hostInfo.setDomain(ScBaseConfig.INSTANCE.getDOMAIN());
                        hostInfo.setPort(jsonObject.optInt("port"));
                        hostInfo.setGroupFlag(jsonObject.optInt("groupFlag"));
                        hostInfo.setGroupKey(jsonObject.optString("groupKey"));
                        hostInfo.setGroupName(jsonObject.optString("groupName"));
                        hostInfo.setGroupUpdateAt(jsonObject.optLong("groupUpdateAt"));
                        hostInfo.setSystemOS(jsonObject.optString("systemOS"));
                        hostInfo.setLatestOnlineTime(System.currentTimeMillis());
                        SLogUtils.i("自动同步>>groupKey:查找>>" + "更新设备信息成功:" + GsonUtils.toJson(hostInfo));
                        // Puts the record into the shared singleton cache, where other
                        // host-discovery code reads it.
                        CacheHostInfo.Companion.getInstance().set(hostInfo);
                    }
                    response.addHeader("instance", SpUtilKt.getNsdInstance());
                    response.setStatus(200);
                } else {
                    response.addHeader("instance", SpUtilKt.getNsdInstance());
                    // An empty body string is rejected with 400. Unparseable JSON throws instead
                    // and ends in the catch below with the same status.
                    response.setStatus(400);
                    SLogUtils.i("自动同步>>groupKey:查找>>参数不能为空");
                }
            } catch (Exception e) {
                response.addHeader("instance", SpUtilKt.getNsdInstance());
                response.setStatus(400);
                LogExtKt.logE(Log.getStackTraceString(e));
            }
        } else {
            response.addHeader("instance", SpUtilKt.getNsdInstance());
            response.setStatus(400);
            SLogUtils.i("自动同步>>groupKey:查找>>body must be not null");
        }
    }

    // 心跳
    void heartbeat(String groupKey, HttpResponse response) {
        LogExtKt.logI("心跳>>groupKey:" + "groupKey(" + groupKey + "),localGroupKey(" + SpUtilKt.getNsdGroupKey() + ")");
        // Only an exact, case-sensitive match with the locally stored group key answers 200; any
        // other key answers 403 with no body.
        if (groupKey.equals(SpUtilKt.getNsdGroupKey())) {
            response.setStatus(200);
        } else {
            response.setStatus(403);
        }
    }

    // 返回分组信息
    ResponseBody groupInfo(HttpResponse response) {
        // Serializes the current mDNS group info to JSON and returns it as the body.
        String strJson = GsonUtils.toJson(GroupInfoOption.getMdnsGroupInfoData());
        return new JsonBody(strJson);
    }
    // endregion

    ResponseBody sync(HttpRequest request, HttpResponse response) {
        String remoteAddr = request.getRemoteAddr();
        // Devices flagged ReceiveOnly or OutOfSync refuse to export; every other group flag goes
        // on to the request checks.
        if (SpUtilKt.getNsdGroupFlag() != GroupFlagStatusSealed.ReceiveOnly.INSTANCE.getType()
                && SpUtilKt.getNsdGroupFlag() != GroupFlagStatusSealed.OutOfSync.INSTANCE.getType()) {
            RequestBody body = request.getBody();
            if (body != null) {
                long currentTime = System.currentTimeMillis();
                // Both paths share one millisecond timestamp, so currentTime 1000 gives directory
                // auto/1000 and archive auto/1000.zip side by side under the export root.
                File localFile = new File(PathConstant.INSTANCE.getPathSkuExport() + File.separator + "auto" + File.separator + currentTime);
                File zipFile = new File(PathConstant.INSTANCE.getPathSkuExport() + File.separator + "auto" + File.separator + currentTime + ".zip");
                // Stays -1 when the requested mode matches none of the three export types. The
                // nonzero check below then turns that into a 500.
                int statusSync = -1;
                try {
                    String content = body.string();
                    if (!content.isEmpty()) {
                        // A body of JSON null yields null and takes the else branch. Malformed
                        // JSON throws, and the outer catch answers 400 with "数据导出失败".
                        DataSyncInfo reqSyncInfo = GsonUtils.fromJson(content, DataSyncInfo.class);
                        if (reqSyncInfo != null) {
                            // The peer must match this device in three checks, in this order: AI
                            // mode, matching-rule library version, then group key. The first
                            // mismatch returns 400 with its own message.
                            if (reqSyncInfo.getAiMode() == SpUtilKt.getAiMode()) {
                                if (reqSyncInfo.getMatchingRuleVersion().equals(CommonUtilsKt.getMapRuleSoVersion())) {
                                    if (reqSyncInfo.getGroupKey().equals(SpUtilKt.getNsdGroupKey())) {
                                        LogExtKt.logI("自动同步>>学习数据同步>>开始导出");
                                        if (reqSyncInfo.getMode() == StudyDataExportSealed.ExportAll.INSTANCE.getType()) {// 全量
                                            LogExtKt.logI("自动同步>>学习数据同步>>开始导出>>全量导出>" + "mode = " + reqSyncInfo.getMode());
                                            // A full export takes no timestamp. The two
                                            // incremental modes below pass the peer's
                                            // lastExportTimestamp so that only data newer than it
                                            // is exported.
                                            statusSync = CommonUtilsKt.setMapDataManager(SetStudyModeType.EXPORT, localFile.getAbsolutePath());
                                        } else if (reqSyncInfo.getMode() == StudyDataExportSealed.ExportIncrementFeature.INSTANCE.getType()) {
                                            // 以当前同步时间戳为路径分组
                                            localFile = new File(PathConstant.INSTANCE.getPathSkuExport() + File.separator + "auto" + File.separator + currentTime);
                                            LogExtKt.logI("自动同步>>学习数据同步>>开始导出>>指定时间后的新特征>" + "mode = " + reqSyncInfo.getMode());
                                            statusSync = CommonUtilsKt.setMapDataManager(SetStudyModeType.EXPORT_INCREMENT_FEATURE, localFile.getAbsolutePath(), reqSyncInfo.getLastExportTimestamp());
                                        } else if (reqSyncInfo.getMode() == StudyDataExportSealed.ExportIncrementSku.INSTANCE.getType()) {
                                            localFile = new File(PathConstant.INSTANCE.getPathSkuExport() + File.separator + "auto" + File.separator + currentTime);
                                            LogExtKt.logI("自动同步>>学习数据同步>>开始导出>>指定时间后的新商品>" + "mode = " + reqSyncInfo.getMode());
                                            statusSync = CommonUtilsKt.setMapDataManager(SetStudyModeType.EXPORT_INCREMENT_SKU, localFile.getAbsolutePath(), reqSyncInfo.getLastExportTimestamp());
                                        }
                                        LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>上一次导出的时间戳->" + reqSyncInfo.getLastExportTimestamp());
                                        // 没有商品可以同步
                                        if (statusSync == 7) {
                                            // Export status 7 means there is nothing to sync. Here
                                            // it becomes a 400 with a text body, while
                                            // asyncMainScaleMap answers the same status with 204.
                                            response.setStatus(400);
                                            LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>学习数据为空>>" + statusSync);
                                            FileUtils.delete(localFile);
                                            return new StringBody("学习数据为空");
                                        }
                                        // 导出失败
                                        if (statusSync != 0) {
                                            // Any other nonzero status, including the initial -1,
                                            // returns 500 after the partial export directory is
                                            // removed.
                                            response.setStatus(500);
                                            LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>学习数据导出失败 status -> " + statusSync);
                                            FileUtils.delete(localFile);
                                            return new StringBody("学习数据导出失败");
                                        } else {
                                            // 检查待同步的文件
                                            boolean exists = FileUtils.isFileExists(localFile);
                                            // The export counts as usable only if the directory
                                            // exists, has at least one entry and has a nonzero
                                            // total length. A directory holding only empty files
                                            // is treated as empty.
                                            boolean hasFiles = false;
                                            if (exists) {
                                                hasFiles = FileUtils.listFilesInDir(localFile).size() > 0 && FileUtils.getLength(localFile) > 0;
                                            }
                                            if (!exists || !hasFiles) {
                                                LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>没有文件可以同步");
                                                response.setStatus(400);
                                                FileUtils.delete(localFile);
                                                return new StringBody("学习数据为空,没有文件可以同步");
                                            }
                                            LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>开始压缩学习数据");
                                            // Creates the auto directory before the archive is
                                            // written into it, and removes any stale archive with
                                            // the same name first.
                                            FileUtils.createOrExistsDir(zipFile.getParentFile());// 先创建父目录
                                            if (FileUtils.isFileExists(zipFile)) {
                                                LogExtKt.logI("自动同步>>学习数据同步>>删除已存在的学习数据");
                                                FileUtils.delete(zipFile);
                                            }
                                            try {
                                                // 收集待压缩的文件
                                                List<File> files = FileUtils.listFilesInDir(localFile);
                                                List<String> filePaths = new ArrayList<>();
                                                for (File file : files) {
                                                    // Leftover .zip files inside the export directory
                                                    // are deleted and skipped, so no earlier archive is
                                                    // packed into the new one.
                                                    if (file.getAbsolutePath().endsWith(".zip")) {
                                                        FileUtils.delete(file);
                                                        continue;
                                                    }
                                                    filePaths.add(file.getAbsolutePath());
                                                }
                                                LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>开始数据压缩 path === " + GsonUtils.getGson().toJson(filePaths));
                                                long startTime = System.currentTimeMillis();
                                                LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>开始数据压缩 startTime === " + startTime);
                                                // Each collected top-level path is packed into the
                                                // one archive. A false result leads to the 400
                                                // branch below.
                                                boolean zipStatus = MyZipUtils.zipFiles(filePaths, zipFile);
                                                if (zipStatus) {
                                                    LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>数据压缩完成 endTime === " + (System.currentTimeMillis() - startTime) + ", zipFile size -> " + FileUtils.getLength(zipFile));
                                                    String sMd5 = MD5Util.digestFileMd5(zipFile);
                                                    // A failed digest still sends the Content-MD5
                                                    // header, but with an empty value.
                                                    if (sMd5 == null) {
                                                        sMd5 = "";
                                                    }
                                                    response.setStatus(200);
                                                    response.addHeader("Content-Type", "application/octet-stream");//二进制流，不知道下载文件类型
                                                    response.addHeader("Content-Transfer-Encoding", "binary");//二进制
                                                    response.addHeader("Content-MD5", sMd5);//文件内容的MD5
                                                    // Export-Timestamp is the server time taken at the
                                                    // start of this request. Zip-Path is the archive's
                                                    // absolute path on this device, which
                                                    // deleteAsyncMainScaleMap accepts as syncFilePath.
                                                    response.addHeader("Export-Timestamp", String.valueOf(currentTime));//导出的时间戳
                                                    response.addHeader("Zip-Path", zipFile.getAbsolutePath());//压缩文件路径
                                                    LogExtKt.logI("自动同步>>学习数据同步>>数据导出成功----zipFile:" + zipFile);
                                                    LogExtKt.logI("自动同步>>学习数据同步>>数据导出成功----Content-MD5:" + sMd5);
                                                    LogExtKt.logI("自动同步>>学习数据同步>>数据导出成功----len:" + FileUtils.getLength(zipFile));
                                                    LogExtKt.logI("自动同步>>学习数据同步>>数据导出成功----time:" + currentTime);
                                                    // The export directory is deleted inside this log
                                                    // call's argument, so removing or changing this log
                                                    // line would leave the directory on disk.
                                                    LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>文件删除-> " + FileUtils.delete(localFile) + "... localFile:" + localFile.getAbsolutePath());
                                                    LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>学习文件-> " + FileUtils.isFileExists(zipFile) + "... zipFile:" + zipFile.getAbsolutePath());
                                                    // The archive is not deleted here; it stays until a
                                                    // delete request or a later request with the same
                                                    // timestamp removes it.
                                                    return new FileBody(zipFile);
                                                } else {
                                                    // A failed zip, or any exception in the try, removes
                                                    // both the directory and the archive, then falls
                                                    // through to the generic "数据导出失败" return.
                                                    response.setStatus(400);
                                                    LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>数据压缩失败... zipFile:" + zipFile);
                                                    FileUtils.delete(zipFile);
                                                    FileUtils.delete(localFile);
                                                }
                                            } catch (Exception e) {
                                                response.setStatus(400);
                                                FileUtils.delete(localFile);
                                                FileUtils.delete(zipFile);
                                                LogExtKt.logE("自动同步>>学习数据同步>>导出异常>>" + Log.getStackTraceString(e));
                                            }
                                        }
                                    } else {
                                        response.setStatus(400);
                                        LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>客户端与服务端不在同一分组");
                                        return new StringBody("客户端与服务端不在同一分组");
                                    }
                                } else {
                                    response.setStatus(400);
                                    LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>匹配算法不一致>>mapRule -> " + reqSyncInfo.getMatchingRuleVersion() + ",localMapRule -> " + CommonUtilsKt.getMapRuleSoVersion());
                                    return new StringBody("匹配算法不一致");
                                }
                            } else {
                                response.setStatus(400);
                                LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>识别模型不一致>>aiMode -> " + reqSyncInfo.getAiMode() + ",localAiMode -> " + SpUtilKt.getAiMode());
                                return new StringBody("识别模型不一致");
                            }
                        } else {
                            response.setStatus(400);
                            LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>Json解析失败，请查看数据正确性");
                            return new StringBody("Json解析失败，请查看数据正确性");
                        }
                    } else {
                        response.setStatus(400);
                        LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>参数不能为空");
                        return new StringBody("参数不能为空");
                    }
                } catch (Exception e) {
                    // Catches failures anywhere after the body is read, such as reading it or
                    // parsing the JSON, and cleans up both paths.
                    if (response != null) {
                        response.setStatus(400);
                    }
                    FileUtils.delete(localFile);
                    FileUtils.delete(zipFile);
                    LogExtKt.logE("自动同步>>学习数据同步>>导出异常>>" + Log.getStackTraceString(e));
                }
                // Reached only after a zip failure or a caught exception; every other outcome has
                // already returned.
                return new StringBody("数据导出失败");
            } else {
                response.setStatus(400);
                LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>body must be not null");
                return new StringBody("参数不能为空");
            }
        } else {
            response.setStatus(400);
            LogExtKt.logI("自动同步>>学习数据同步>>" + remoteAddr + ">>该设备已禁用自动同步，或者仅允许接收");
            return new StringBody("该设备已禁用自动同步，或者仅允许接收");
        }
    }

    ResponseBody deleteAsyncMainScaleMap(HttpRequest request, HttpResponse response) {
        try {
            // A missing parameter skips every branch, and the method still answers "删除成功".
            String syncFilePath = request.getParameter("syncFilePath");
            if (syncFilePath != null) {
                if (!syncFilePath.isEmpty()) {
                    // 只允许删除导出目录下的文件
                    String exportDir = new File(PathConstant.INSTANCE.getPathSkuExport()).getCanonicalPath() + File.separator;
                    if (!new File(syncFilePath).getCanonicalPath().startsWith(exportDir)) {
                        // A rejected path, a missing file and a successful delete all end in the
                        // same "删除成功" body; only the log tells them apart.
                        SLogUtils.e("自动同步>>学习数据同步>>删除学习数据压缩文件>>路径不在导出目录内：" + syncFilePath);
                    } else if (FileUtils.isFileExists(syncFilePath)) {
                        SLogUtils.i("自动同步>>学习数据同步>>删除学习数据压缩文件>>路径：" + syncFilePath + "，删除结果：" + FileUtils.delete(syncFilePath));
                    } else {
                        SLogUtils.e("自动同步>>学习数据同步>>删除学习数据压缩文件>>当前文件已被删除");
                    }
                } else {
                    SLogUtils.e("自动同步>>学习数据同步>>删除学习数据压缩文件>>参数为null");
                }
            }
        } catch (Exception e) {
            // An IOException from canonicalizing a path, or any other exception, returns a null
            // body.
            e.printStackTrace();
            return null;
        }
        return new StringBody("删除成功");
    }

    ResponseBody asyncMainScaleMap(HttpRequest request, HttpResponse response) {
        String ip = request.getRemoteAddr();
        String logMsg = "同步ip:(" + ip + "):";
        long timestamp = System.currentTimeMillis();
        LogExtKt.logI("主秤同步>>学习数据同步>>" + logMsg + "准备数据同步,timestamp ->" + timestamp);
        // Every branch below writes under "hand", apart from the "auto" directory that sync uses,
        // so manual and automatic exports never share a path.
        File localFile;
        int status;
        //全量导出,或者增量导出
        String exportType = request.getParameter("mode");
        //上次同步的时间戳
        String lastTimestamp = request.getParameter("lastTimestamp");
        // A missing mode, or one that is neither incremental type, falls through to a full export.
        if (exportType != null && Integer.parseInt(exportType) == StudyDataExportSealed.ExportIncrementSku.INSTANCE.getType()) {
            localFile = new File(PathConstant.INSTANCE.getPathSkuExport() + File.separator + "hand" + File.separator + timestamp);
            long time = timestamp;
            // Without lastTimestamp the incremental export starts from this request's own time.
            if (lastTimestamp != null) {
                time = Long.parseLong(lastTimestamp);
            }
            status = CommonUtilsKt.setMapDataManager(SetStudyModeType.EXPORT_INCREMENT_SKU, localFile.getAbsolutePath(), time);
            LogExtKt.logI("主秤同步>>学习数据同步>>" + logMsg + "开始学习数据导出，EXPORT_INCREMENT_SKU ，lastTimestamp->" + time + ",status -> " + status);
        } else if (exportType != null && Integer.parseInt(exportType) == StudyDataExportSealed.ExportIncrementFeature.INSTANCE.getType()) {
            localFile = new File(PathConstant.INSTANCE.getPathSkuExport() + File.separator + "hand" + File.separator + timestamp);
            long time = timestamp;
            if (lastTimestamp != null) {
                time = Long.parseLong(lastTimestamp);
            }
            status = CommonUtilsKt.setMapDataManager(SetStudyModeType.EXPORT_INCREMENT_FEATURE, localFile.getAbsolutePath(), time);
            LogExtKt.logI("主秤同步>>学习数据同步>>" + logMsg + "开始学习数据导出，EXPORT_INCREMENT_FEATURE，lastTimestamp->" + time + ",status -> " + status);
        } else {
            localFile = new File(PathConstant.INSTANCE.getPathSkuExport() + File.separator + "hand" + File.separator + timestamp);
            status = CommonUtilsKt.setMapDataManager(SetStudyModeType.EXPORT, localFile.getAbsolutePath());
            LogExtKt.logI("主秤同步>>学习数据同步>>" + logMsg + "开始学习数据导出，EXPORT，status -> " + status);
        }
        LogExtKt.logE("主秤同步>>学习数据同步>>" + logMsg + "," + "localFile-> " + localFile.getAbsolutePath() + ",上次同步时间，lastTimestamp->" + lastTimestamp);
        // Status 7 gives 204 with no body, so the caller sees "nothing to sync" apart from a
        // failure.
        if (status == 7) {
            response.setStatus(204);// 没有商品可以同步
            LogExtKt.logE("主秤同步>>学习数据同步>>" + logMsg + "没有文件可以同步");
            FileUtils.delete(localFile);
            return null;
        }
        if (status != 0) {
            // Export failures carry their reason in a "msg" header, since the body is null.
            response.setStatus(500);// 导出失败
            response.addHeader("msg", "学习数据导出失败");
            LogExtKt.logE("主秤同步>>学习数据同步>>" + logMsg + "学习数据导出失败 status -> " + status);
            FileUtils.delete(localFile);
            return null;
        }

        LogExtKt.logI("主秤同步>>学习数据同步>>" + logMsg + "开始数据同步,同步路径 -> " + localFile.getAbsolutePath());
        // Set only when zipping fails or throws; the finally block reads it to decide whether to
        // drop the archive.
        boolean del_zip = false;
        File zipFile = new File(PathConstant.INSTANCE.getPathSkuExport() + File.separator + "hand" + File.separator + timestamp + ".zip");
        if (FileUtils.isFileExists(zipFile)) {
            LogExtKt.logI("主秤同步>>学习数据同步>>" + logMsg + "删除已存在的数据");
            FileUtils.delete(zipFile);
        }
        // Creates an empty archive file, with its parent directories, before zipping starts.
        FileUtils.createOrExistsFile(zipFile);
        try {
            // 收集待压缩的文件
            List<File> files = FileUtils.listFilesInDir(localFile);
            List<String> filePaths = new ArrayList<>();
            // Unlike sync, this path neither filters out .zip entries nor checks for an empty
            // directory before zipping.
            for (File file : files) {
                filePaths.add(file.getAbsolutePath());
            }
            LogExtKt.logI("主秤同步>>学习数据同步>>" + logMsg + "开始数据压缩 path === " + GsonUtils.getGson().toJson(filePaths));
            long startTime = System.currentTimeMillis();
            boolean zipStatus = MyZipUtils.zipFiles(filePaths, zipFile);
            LogExtKt.logI("主秤同步>>学习数据同步>>" + logMsg + "开始数据压缩 endTime = " + (System.currentTimeMillis() - startTime) + ", zipFile size -> " + FileUtils.getLength(zipFile));
            if (zipStatus) {
                String sMd5 = MD5Util.digestFileMd5(zipFile);
                if (sMd5 == null) {
                    sMd5 = StringExtKt.empty();
                }
                response.setStatus(200);
                // The header names here differ from those in sync: studyDataMd5, timestamp and
                // zipPath carry the digest, the request time and the archive path.
                response.addHeader("studyDataMd5", sMd5);//文件内容的MD5
                response.addHeader("timestamp", String.valueOf(timestamp));//同步的时间戳
                response.addHeader("zipPath", zipFile.getAbsolutePath());//压缩文件路径
                LogExtKt.logI("主秤同步>>学习数据同步>>" + logMsg + "数据加载成功... " + "zipPath:" + zipFile.getAbsolutePath());
                return new FileBody(zipFile);//返回学习数据压缩包
            } else {
                del_zip = true;
                response.setStatus(400);
                response.addHeader("msg", "学习数据压缩失败");
                LogExtKt.logE("数据加载失败... " + "zipPath:" + zipFile.getAbsolutePath());
            }
        } catch (Exception e) {
            del_zip = true;
            response.setStatus(400);
            response.addHeader("msg", "获取学习数据失败");
            LogExtKt.logE(Log.getStackTraceString(e));
        } finally {
            // The finally block also runs after the successful return above. The export directory
            // is therefore removed in every outcome, while the archive is removed only on failure.
            if (del_zip) {
                FileUtils.delete(zipFile);
            }
            boolean del = FileUtils.delete(localFile);
            LogExtKt.logI("主秤同步>>学习数据同步>>" + logMsg + "删除学习数据 -> localFile:" + localFile.getAbsolutePath() + "-> " + del);
        }
        // Reached only after a failed zip or an exception, with status 400 and the "msg" header
        // already set.
        return null;
    }

}
