// Stand-in for cn.finalteam.okhttpfinal.HttpRequest (OkHttpFinal, not served): downloads a URL to a
// file in the background with the shared client, writing to a temporary file that replaces the
// target only when the body was read whole; the callback runs on the main thread.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequest {

    public static void download(String url, File target, FileDownloadCallback callback) {
        Request request = new Request.Builder().url(url).get().build();
        OkHttpFinal.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callback, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        File parent = target.getAbsoluteFile().getParentFile();
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs();
                        }
                        File tmp = new File(target.getPath() + ".download");
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) != -1) {
                                out.write(buf, 0, n);
                            }
                        }
                        ok = (!target.exists() || target.delete()) && tmp.renameTo(target);
                    }
                } catch (IOException e) {
                    ok = false;
                }
                post(callback, ok);
            }
        });
    }

    private static void post(FileDownloadCallback callback, boolean ok) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                callback.onDone();
            } else {
                callback.onFailure();
            }
        });
    }
}
