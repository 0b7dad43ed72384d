/*
 * Bridges the store-affairs web page's JavaScript to the POS. `init` reads the page address from
 * device config and runs an update check, then reports the outcome through the callback it was
 * given. Once loaded, the page reads that address through `getUrl` and asks for receipts through
 * `printReceipts`. Each print result goes to whichever callback `setPrintCallback` stored last.
 */
package com.zaldarel.szpos.activity.more.storebusiness;

import android.webkit.JavascriptInterface;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.update.UpdateRes;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.SimpleCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 和前端交互的 接口
 */
public class DianwuJS {


    /**
     * Assigned inside `init`'s emitter, so `getUrl` returns null until that observable has run.
     */
    private String host;
    /**
     * Receives print results; while it is null, print outcomes are dropped.
     */
    private SimpleCallback callback;



    public void init(SimpleCallback callback){
        Observable
                .create((ObservableOnSubscribe<UpdateRes>) emitter -> {
                    // Host is read before the update check, so it is set even when the check
                    // fails.
                    host = BaseApp.getInstance().getDevConfig().getConf("storeAffairsUrl");
                    UpdateRes res = Services.getInstance().getClientUpdateService().checkAffairsUpdate();
                    if(res != null){
                        emitter.onNext(res);
                    }else{
                        // After an error, the following `onComplete` has no effect, because RxJava
                        // ignores further signals once an emitter has terminated.
                        emitter.tryOnError(new Throwable("打开店务出错"));
                    }
                    emitter.onComplete();
                })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(res->{
                    // A non-null response can still report failure, in which case its message is
                    // passed on.
                    if(res.isSuccess()){
                        callback.call(true, null);
                    } else {
                        callback.call(false, res.getMsg());
                    }
                }, e->{
                    callback.call(false, e.getMessage());
                }, ()->{});
    }

    public void setPrintCallback(SimpleCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public String getUrl(){
        return host;
    }

    @JavascriptInterface
    public void printReceipts(String orderJson, int printNum) {
        SZPrinter.printStr(orderJson, printNum, false, (success, msg) -> {
            // The field is read once, so the null check and the call use the same reference even
            // if `setPrintCallback` runs meanwhile.
            SimpleCallback callback = this.callback;
            if(callback != null){
                callback.call(success, msg);
            }
       });

    }

    public String getName() {
        return "andr";
    }
}
