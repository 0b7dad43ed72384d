/*
 * Queues file URLs and downloads them, with at most maxCount transfers running at once. A URL is
 * skipped when it is already downloading or its file already exists under netCallback's path.
 * Three structures are shared under the instance monitor: downWait, the FIFO of pending URLs;
 * allPics, the set of URLs queued through downloads(); and downCalls, the OkHttp calls in progress
 * keyed by URL. Each download() runs an RxJava chain on the io scheduler: filter, length request,
 * local-file check, then streaming to a temp file that is renamed only when its length matches.
 * Every completion or error calls downNext, which starts the next queued URL.
 */
package com.vallaria.yoyonet.download;

import com.blankj.utilcode.util.FileUtils;
import com.vallaria.yoyobase.log.SLogUtils;
import com.vallaria.yoyodata.utils.StringExtKt;
import com.vallaria.yoyonet.YoyoNetUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class DownloadLimitManager {
     private static final AtomicReference<DownloadLimitManager> INSTANCE = new AtomicReference<>();
    private DownloadLimitManager() {

        downCalls = new HashMap<>();
        mClient = new OkHttpClient.Builder().build();
        downWait = new ArrayList<>();

    }

    /**
     * 获取单例
     */
    public static DownloadLimitManager getInstance() {
        // CAS loop: if two threads race, the loser's new instance is dropped and the next pass
        // returns the winner's.
        for (; ; ) {
            DownloadLimitManager instance = INSTANCE.get();
            if (instance != null) return instance;
            instance = new DownloadLimitManager();
            if (INSTANCE.compareAndSet(null, instance)) return instance;
        }
    }

    /**
     * URLs are used as both key and value, so the map acts as a set that keeps the same URL from
     * being queued twice before it is dequeued.
     */
    private Map<String,String> allPics = new HashMap<>();
    /**
     * Cap on downCalls.size(); at or above it, new URLs wait in downWait.
     */
    private int maxCount = 5;
    private boolean showLog = false;
    private HashMap<String, Call> downCalls;//用于存放下载的调用下载的url
    private OkHttpClient mClient;//okHttpClient 去进行请求

    //等待下载的缓存
    private List<String> downWait;


    /**
     * Linear scan of the wait queue. It is called from the filter while the monitor is already
     * held, which works because the lock is reentrant.
     */
    public synchronized boolean getWaitUrl(String url){
        for (String target : downWait){
            if (target.equals(url)){
                return true;
            }
        }
        return false;
    }

    /**
     * Because of subscribeOn(io) this returns at once. When the filter rejects the URL, the stream
     * completes empty, so onComplete still runs downNext.
     */
    public void download(String url) {

        Observable.just(url).filter(new Predicate<String>() {
            @Override
            public boolean test(final String s) throws Exception {
                synchronized (DownloadLimitManager.this) {
                String  pathUrl = s.substring(s.lastIndexOf("/"));
                boolean downing = downCalls.containsKey(s) || new File(YoyoNetUtils.netCallback.getPathShortCuts() + pathUrl).exists();
                //已经在下载则跳过下载
                if (downing) {
                    if (showLog) SLogUtils.e("当前文件已经下载  ==  本地地址 " + s);
                    return false;
                }
                //如果超过了最大的下载数量就放入等待
                if (downCalls.size() >= maxCount){
                    if (!getWaitUrl(s)){
                        downWait.add(s);
                    }
                    return false;
                }
                return true;
                }
            }
        })
                .flatMap(new Function<String, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(String pic) throws Exception {
                        if (showLog)SLogUtils.e("创建下载对象 ........ 剩余下载数量 == " + downWait.size());

                        return Observable.just(createDownInfo(pic));
                    }
                })
                .map(new Function<Object, DownloadInfo>() {
            @Override
            public DownloadInfo apply(Object o) {

                if (showLog)SLogUtils.e("如果已经下载，重新命名 ........ ");
                return getRealFileName((DownloadInfo) o);
            }
        })
                .flatMap(new Function<DownloadInfo, ObservableSource<DownloadInfo>>() {
                    @Override
                    public ObservableSource<DownloadInfo> apply(DownloadInfo downloadInfo) throws Exception {
                        if (showLog)SLogUtils.e("开始下载 ........ ");

                        return Observable.create(new DownloadSubscribe(downloadInfo));
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DownloadInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(DownloadInfo value) {

                    }

                    // A failed download still frees its turn by starting the next queued URL.
                    @Override
                    public void onError(Throwable e) {
                        if (showLog)SLogUtils.e(url +" 下载错误.... 即将进行下一个下载任务 --> " + Thread.currentThread().getName());
                        downNext();
                    }
                    // If the URL was rejected because all slots were busy, downNext finds
                    // downCalls still full and does nothing until a running transfer ends.
                    @Override
                    public void onComplete() {
                        if (showLog)SLogUtils.e(url +" 下载完成.... 即将进行下一个下载任务  ---> "  + Thread.currentThread().getName());
                        downNext();
                    }
                });
    }


    /**
     * Example: [a, a, b] queues a and b once each. A URL stays in allPics until downNext removes
     * it from the queue, so calling again with a still waiting adds nothing.
     */
    public synchronized void downloads(List<String> list){
        if (list == null){
            return;
        }
        try {
            if (downWait == null){
                downWait = new ArrayList<>();
            }
            for (String url : list){
                try {
                    //当当前数据没有下载才进入下载队列
                    if (allPics.get(url) == null) {
                        allPics.put(url,url);
                        downWait.add(url);
                    }
                }catch (Exception v){
                    v.printStackTrace();
                }


            }
            if (showLog)SLogUtils.e("总下载数量 = " + downWait.size());
            downNext();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Starts at most one URL per call. The filter runs on an io thread and blocks on this monitor
     * until this method returns, so by then the head has already been removed from downWait.
     * Dropping it from allPics lets the URL be queued again later.
     */
    public synchronized void downNext(){
        if (downCalls.size() < maxCount) {
            if (downWait.size() > 0) {
                try {
                    allPics.remove(downWait.get(0));
                    download(downWait.get(0));
                    downWait.remove(0);
                }catch (Exception e){
                    e.printStackTrace();
                }


            }

        }
    }


    /**
     * Cancelling the call makes the running transfer throw, so its onError also calls downNext
     * after this one.
     */
    public synchronized void pauseDownload(String url){
        Call call=downCalls.get(url);
        if(call!=null){
            call.cancel();
        }
        downCalls.remove(url);
        downNext();
    }
    /**
     * 取消下载
     */
    public void cancelDownload(DownloadInfo downloadInfo) {
        pauseDownload(downloadInfo.getUrl());
        //设置界面
        downloadInfo.setProgress(0L);
        downloadInfo.setDownloadStatus("cancel");
        //发送消息
        EventBus.getDefault().post(downloadInfo);
        //删除文件
        FileUtils.delete(downloadInfo.getFileDir()+downloadInfo.getFileName());
    }


    /**
     * The file name keeps the leading slash from the URL, e.g. "/b.png", and the total is whatever
     * getContentLength returns, possibly -1.
     */
    private DownloadInfo createDownInfo(String url) {
        DownloadInfo downloadInfo = new DownloadInfo(url);
        long contentLength = getContentLength(url);
        downloadInfo.setTotal(contentLength);
        String fileName = url.substring(url.lastIndexOf("/"));
        downloadInfo.setFileName(fileName);
        return downloadInfo;
    }

    /**
     * 获取真实文件名
     */
    private DownloadInfo getRealFileName(DownloadInfo downloadInfo) {
        SLogUtils.d("getRealFileName --> " + downloadInfo.getUrl());
        try {
            String fileName = downloadInfo.getFileName();

            long downloadLength = 0, contentLength = downloadInfo.getTotal();
            File file = new File(YoyoNetUtils.netCallback.getPathShortCuts());
            if (!file.exists()) file.mkdir();
            //判断本地是否存在
            File localFile = new File(YoyoNetUtils.netCallback.getPathShortCuts(), fileName);
            if (localFile.exists()) downloadLength = localFile.length();
            //如果下载的长度大于等于总长度
            if (downloadLength >= contentLength) {
                SLogUtils.d("重命名 === " + downloadInfo.getUrl());
            }
            downloadInfo.setProgress(downloadLength);
            downloadInfo.setFileName(localFile.getName());
        }catch (Exception e){
            e.printStackTrace();
        }
        return downloadInfo;
    }


    /**
     * 获取下载长度，失败时返回 -1
     */
    private long getContentLength(String downloadUrl) {

        try {
            Request request = new Request.Builder()
                    .url(downloadUrl)
                    .build();
            Response response = mClient.newCall(request).execute();
            if (response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.close();
                return contentLength == 0 ? -1L : contentLength;
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                synchronized (DownloadLimitManager.this) { downCalls.remove(downloadUrl); }
                SLogUtils.e(Thread.currentThread().getName());
            }catch (Exception vv){
                vv.printStackTrace();
            }
            return -1L;
        }
        return -1L;
    }

    /**
     * 执行单个下载并写入临时文件
     */
    private class DownloadSubscribe implements ObservableOnSubscribe<DownloadInfo> {
        private DownloadInfo downloadInfo;
        public DownloadSubscribe(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
        }
        @Override
        public void subscribe(ObservableEmitter<DownloadInfo> e) {
            String url = downloadInfo.getUrl();
            SLogUtils.d("开始下载 --> " + url + " length ---> " + downloadInfo.getTotal());
            if (downloadInfo.getTotal() == -1L) {
                synchronized (DownloadLimitManager.this) { downCalls.remove(url); }
                e.onError(new Throwable("未获取到下载文件"));
                SLogUtils.d("终止下载 当前文件不存在");
                return;
            }
            // Progress starts from the local length found by getRealFileName and adds each chunk
            // read.
            long downloadLength = downloadInfo.getProgress();
            e.onNext(downloadInfo);
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Call call = mClient.newCall(request);
            //记录下载中的调用
            synchronized (DownloadLimitManager.this) { downCalls.put(url,call); }
            Response response = null;
            File file = new File(YoyoNetUtils.netCallback.getPathShortCuts(), downloadInfo.getTempName());
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                response = call.execute();
                is = response.body().byteStream();
                // The temp file is overwritten, and the new body is requested from the start.
                fos = new FileOutputStream(file, false);
                byte[] buffer = new byte[2048];//缓冲数组2kB
                int len;
                //将下载的流写入文件
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);

                    downloadLength = downloadLength + len;
                    downloadInfo.setProgress(downloadLength);
                    e.onNext(downloadInfo);
                }
                fos.flush();
                try {
                    synchronized (DownloadLimitManager.this) { downCalls.remove(url); }
                }catch (Exception v){
                    v.printStackTrace();
                }
                try {
                    // Example: a total of 5000 with 5000 bytes written is renamed to the final
                    // name, while 4096 bytes is deleted. Both cases still complete normally.
                    if (file.length() == downloadInfo.getTotal()) {

                        file.renameTo(new File(YoyoNetUtils.netCallback.getPathShortCuts(), downloadInfo.getFileName()));

                    } else {
                        SLogUtils.e("文件下载异常 "+file.getPath() +" === " + file.length());
                        file.delete();
                    }
                }catch (Exception v){
                    v.printStackTrace();
                }
                //下载完成
                e.onComplete();
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    synchronized (DownloadLimitManager.this) { downCalls.remove(url); }
                }catch (Exception v){
                    v.printStackTrace();
                }
                e.onError(e1);
            } finally {
                try {
                    // Runs on success and failure, after the slot in downCalls has already been
                    // freed.
                    DownloadIO.closeAll(is, fos);
                }catch (Exception vv){
                    vv.printStackTrace();
                }
            }

        }
    }
}
