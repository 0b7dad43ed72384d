// Stand-in for cn.finalteam.okhttpfinal.FileDownloadCallback (OkHttpFinal, not served): told on the
// main thread whether a download finished.
package cn.finalteam.okhttpfinal;

public abstract class FileDownloadCallback {

    public void onDone() {
    }

    public void onFailure() {
    }
}
