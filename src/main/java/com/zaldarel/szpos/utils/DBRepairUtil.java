/*
 * Sends a POS terminal's SQLite database file to a file server and fetches a repaired copy back.
 * repairDatabase uploads the damaged file with its MD5; only if the server's JSON reply reports
 * success does it call downloadDB into target and compare the downloaded file's MD5 with the value
 * the reply carried in data. uploadBackUpDB only uploads, and the network methods turn an
 * IOException into an error Result instead of throwing.
 */
package com.zaldarel.szpos.utils;

import com.alibaba.fastjson.JSON;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.body.FormBody;
import com.zaldarel.http.handler.DownloadHandler;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.szpos.data.Result;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DBRepairUtil {
    private static final Logger log = LoggerFactory.getLogger(DBRepairUtil.class);

    /**
     * One client serves every request in this class, built with timeout values of 5 and 600
     * seconds.
     */
    private static final HttpClient httpClient = HttpClient.create().timeout(5, 600, TimeUnit.SECONDS);

    /**
     * posNo and orgCode identify the terminal on the server. Errors come back as Result messages
     * taken from the server reply, the download step, the MD5 comparison or the HTTP status code.
     */
    public static Result<File> repairDatabase(File file, String fileHost, String orgCode, String posCode, File target) {
        try {
            HttpRequest post = httpClient.newRequest(fileHost + "/sqlite3/uploadDamageDB");

            FormBody body = new FormBody();
            body.addParameter("posNo", posCode);
            body.addParameter("orgCode", orgCode);
            body.addParameter("md5", calculateMD5(file));
            body.addBinary("file", file);

            HttpResponse response = post.body(body).post();

            // Only a 200 response is parsed as R; any other status is logged and reported with its
            // code.
            if (response.getResponseCode() == 200) {
                String s = StringHandler.INSTANCE.handle(response);
                R r = JSON.parseObject(s, R.class);
                if (r.getSuccess()) {
                    Result<File> fileResult = downloadDB(fileHost, orgCode, posCode, target);
                    if (fileResult.isSuccess()) {
                        // Here r.getData() is the MD5 the server expects; on a mismatch the error
                        // is returned and the downloaded file is left at target.
                        if (StrKit.equals(calculateMD5(fileResult.getData()), r.getData())) {
                            return Result.success(fileResult.getData());
                        } else {
                            return Result.error("检验文件MD5校验失败请重启程序后重试!");
                        }
                    } else {
                        return Result.error(fileResult.getMsg());
                    }
                } else {
                    return Result.error(r.getMessage());
                }
            } else {
                log.error("上传文件失败respCde:{}", response.getResponseCode());
                return Result.error("修复文件异常respCde：" + response.getResponseCode());
            }
        } catch (IOException e) {
            log.error("修复数据库文件异常：", e);
            return Result.error("网络异常请重启程序后重试！");
        }
    }

    /**
     * Same form as repairDatabase without the md5 field; success only means the server accepted
     * the file, and nothing is downloaded.
     */
    public static Result uploadBackUpDB(File file, String fileHost, String orgCode, String posCode) {
        try {
            HttpRequest post = httpClient.newRequest(fileHost + "/sqlite3/uploadBackUpDB");

            FormBody body = new FormBody();
            body.addParameter("posNo", posCode);
            body.addParameter("orgCode", orgCode);
            body.addBinary("file", file);

            HttpResponse response = post.body(body).post();

            if (response.getResponseCode() == 200) {
                String s = StringHandler.INSTANCE.handle(response);
                R r = JSON.parseObject(s, R.class);
                if (r.getSuccess()) {
                    return Result.success();
                } else {
                    return Result.error(r.getMessage());
                }
            } else {
                return Result.error("上传文件失败,respCode:" + response.getResponseCode());
            }
        } catch (IOException e) {
            log.error("上传数据库备份文件异常：", e);
            return Result.error("上传数据库备份文件异常");
        }
    }

    /**
     * Success means the request finished without IOException; this method checks no status code,
     * so repairDatabase verifies the file's MD5 before returning it.
     */
    public static Result<File> downloadDB(String fileHost, String orgCode, String posCode, File target) {
        try {
            HttpRequest post = httpClient.newRequest(fileHost + "/sqlite3/downLoadRepairDB");
            FormBody body = new FormBody();
            body.addParameter("posNo", posCode);
            body.addParameter("orgCode", orgCode);

            post.body(body).post(new DownloadHandler(target));

            return Result.success(target, "下载完成");
        } catch (IOException e) {
            log.error("下载数据库异常：", e);
            return Result.error("网络异常请重启程序后重试！");
        }
    }

    /**
     * Feeds the file through an MD5 digest in 1024-byte chunks and writes each of the 16 digest
     * bytes as two lowercase hex digits, giving a 32-character string; a byte of 10 becomes "0a"
     * and -1 becomes "ff". Returns null after logging if the file cannot be read.
     */
    public static String calculateMD5(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = fis.read(buffer)) != -1) {
                md.update(buffer, 0, bytesRead);
            }
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            log.error("解析文件MD5异常：", e);
        }
        return null;
    }

    @Data
    public static class R {
        protected Boolean success;
        protected Integer status;
        protected String message;
        protected String data;
    }
}
