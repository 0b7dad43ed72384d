// Stand-in for com.qiniu.android.storage.UploadManager (Qiniu Android SDK 8.x, replaced whole): uploads
// a file or a byte array with one multipart form POST (fields token, key, x: params, file) to the
// upload host, in the background; the completion handler runs on the main thread. Chunked resumable
// upload (chunkSize, putThreshold, recorder) is not done by this stand-in: every upload is one form
// post. Host: the system property "qiniu.upHost" when set (a local stand-in), else the zone's host.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each request goes once to a single host, and a failure goes straight to the handler, with none
 * of the SDK's retries or switching to another host. The cancellation signal is read only once,
 * before the form is built, while the SDK also checks it as data is sent.
 */
public final class UploadManager {

    public static final String UP_HOST_PROPERTY = "qiniu.upHost";

    private final Configuration config;
    private final OkHttpClient client;

    public UploadManager(Configuration config) {
        this.config = config;
        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS);
        if (config.proxy != null) {
            b.proxy(config.proxy.proxy());
            if (config.proxy.user != null && config.proxy.password != null) {
                String credential = Credentials.basic(config.proxy.user, config.proxy.password);
                b.proxyAuthenticator((route, response) -> response.request().newBuilder()
                        .header("Proxy-Authorization", credential).build());
            }
        }
        client = b.build();
    }

    public void put(String filePath, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        put(new File(filePath), key, token, completionHandler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        if (file == null || !file.exists() || !file.isFile()) {
            done(completionHandler, key, new ResponseInfo(ResponseInfo.InvalidFile, null, "file not found", null, null));
            return;
        }
        if (file.length() == 0) {
            done(completionHandler, key, new ResponseInfo(ResponseInfo.ZeroSizeFile, null, "file is empty", null, null));
            return;
        }
        UploadOptions o = options == null ? UploadOptions.defaultOptions() : options;
        upload(RequestBody.create(file, MediaType.parse(o.mimeType)), file.getName(), key, token, completionHandler, o);
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        if (data == null || data.length == 0) {
            done(completionHandler, key, new ResponseInfo(ResponseInfo.ZeroSizeFile, null, "data is empty", null, null));
            return;
        }
        UploadOptions o = options == null ? UploadOptions.defaultOptions() : options;
        upload(RequestBody.create(data, MediaType.parse(o.mimeType)), key == null ? "?" : key, key, token, completionHandler, o);
    }

    private void upload(RequestBody content, String fileName, String key, String token,
                        UpCompletionHandler handler, UploadOptions options) {
        if (token == null || token.split(":").length < 3) {
            done(handler, key, new ResponseInfo(ResponseInfo.InvalidToken, null, "invalid token", null, null));
            return;
        }
        if (options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
            done(handler, key, new ResponseInfo(-2, null, "cancelled by user", null, null));
            return;
        }
        String host = upHost(token);
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token);
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        for (Map.Entry<String, String> e : options.params.entrySet()) {
            form.addFormDataPart(e.getKey(), e.getValue());
        }
        form.addFormDataPart("file", fileName, content);
        Request request = new Request.Builder().url(host).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(handler, key, new ResponseInfo(ResponseInfo.NetworkError, null, e.toString(), host, null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                JSONObject json = null;
                try {
                    json = text.isEmpty() ? null : new JSONObject(text);
                } catch (JSONException ignored) {
                }
                String error = null;
                if (response.code() != 200) {
                    error = json != null ? json.optString("error", text) : text;
                }
                ResponseInfo info = new ResponseInfo(response.code(), response.header("X-Reqid"), error, host, json);
                // Progress is reported only here, once, at 1.0 after a 200 reply with no error,
                // unlike the SDK, which reports it repeatedly as bytes are sent.
                if (info.isOK() && options.progressHandler != null) {
                    options.progressHandler.progress(key, 1.0);
                }
                done(handler, key, info);
            }
        });
    }

    private String upHost(String token) {
        String override = System.getProperty(UP_HOST_PROPERTY);
        String host = override != null && !override.isEmpty() ? override
                : (config.zone != null ? config.zone : FixedZone.zone0).upHost(token);
        if (host.startsWith("http://") || host.startsWith("https://")) {
            return host;
        }
        return (config.useHttps ? "https://" : "http://") + host;
    }

    private static void done(UpCompletionHandler handler, String key, ResponseInfo info) {
        if (handler == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, info.response));
    }
}
