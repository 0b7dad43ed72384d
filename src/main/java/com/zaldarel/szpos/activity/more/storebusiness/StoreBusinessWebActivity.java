/*
 * Shows the store-affairs web page in a WebView. `initParam` reads the URL and title from the
 * intent, and `initData` configures the WebView and asks the view model to load config. When
 * `readConfigDone` fires, `loadPage` installs the print-failure callback, registers the JavaScript
 * bridge and loads the URL. The view model's loading flag drives the progress dialog, and page
 * progress reaching 100 clears it. Back first walks WebView history, and `onDestroy` blanks and
 * destroys the WebView.
 */
package com.zaldarel.szpos.activity.more.storebusiness;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.Observable;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.databinding.ActivityStoreBusinessWebBinding;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.tool.GsonUtil;

/**
 * 店务
 */
public class StoreBusinessWebActivity extends BaseActivity<ActivityStoreBusinessWebBinding, StoreBusinessWebModel> {

    private ConfirmDialog confirmDialog;
    /**
     * Never assigned here, so `focusableViewsLeftRight` returns null.
     */
    private View[] focusViews = null;
    private String URL;
    private String TITLE;


    @Override
    public View[] focusableViewsLeftRight() {return focusViews;}

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_store_business_web;
    }

    @Override
    public void initParam() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // Both values stay null when there are no extras or the keys are absent.
            URL = data.getString("INTENT_WEB_URL", null);
            TITLE = data.getString("INTENT_WEB_TITLE", null);
        }
        // An empty URL is only logged. `setWebView` then skips all setup, but `loadPage` still
        // runs with that URL once config succeeds.
        if(TextUtils.isEmpty(URL)){
            logger.error("店务页面url配置有误");
        }else{
            logger.info("店务地址{}", URL);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public void initData() {
        // The dialog stays up until progress reaches 100 or the loading flag turns false.
        showDialog("正在加载配置");
        // The clients are installed before `getConfig` can trigger `loadPage`, so the first
        // `loadUrl` already goes through them.
        setWebView(binding.webView);
        viewModel.getConfig();
    }

    private void loadPage() {
        // A title from the intent takes priority; otherwise `onReceivedTitle` fills it from the
        // page.
        if(!TextUtils.isEmpty(TITLE)){
            viewModel.pageTitle.set(TITLE);
        }
        // Only failed prints are shown to the user; successful ones are silent.
        viewModel.dianwuJS.setPrintCallback((success, msg) -> {
            if(!success){
                autoTipForView(msg);
            }
        });
        // The bridge must be registered before `loadUrl`, because an added JavaScript interface
        // only becomes visible from the next page load.
        binding.webView.addJavascriptInterface(viewModel.dianwuJS, viewModel.dianwuJS.getName());
        binding.webView.loadUrl(URL);
    }

    @Override
    public void initViewObservable() {
        // Fires once for each successful config read, each time loading the page.
        viewModel.uc.readConfigDone.observe(this, v -> loadPage());
        // `getConfig` sets loading true, which shows the dialog; progress 100 sets it false, which
        // dismisses it.
        viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if(viewModel.loading.get()){
                    showDialog();
                }else{
                    dismissDialog();
                }
            }
        });

    }

    /**
     * 默认焦点按钮
     */
    @Override
    public View defaultFocusView() {
        return null;
    }

    /**
     * 绑定的ViewModel变量id
     */
    @Override
    public int initVariableId() {return 60;}

    void setWebView(WebView webView) {
        // With no URL, none of the settings or clients below are installed, and the WebView keeps
        // its defaults.
        if(TextUtils.isEmpty(URL)){
            return;
        }
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the page to call the bridge registered in `loadPage`.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        //大部分网页需要自己保存一些数据,这个时候就的设置下面这个属性
        webSettings.setDatabaseEnabled(true);
        //就是这个属性,设置之后,可以让DOM storage(DOM 存储) 功能打开，这样就可以保存数据啦
        //如果不设置的话,H5的缓存时灭有的哦
        webSettings.setDomStorageEnabled(true);
        //不保存表单数据
        webSettings.setSaveFormData(false);
        //将图片调整到适合webView的大小
        webSettings.setUseWideViewPort(true); // 关键点
        //缩放操作
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(false); //支持缩放，默认为true。
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。
        webSettings.setDisplayZoomControls(true); //显示原生的缩放控件。
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片.
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            //请求拦截,此处不做处理
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                logger.debug("店务页面 错误：{}", GsonUtil.toStr(error));
                super.onReceivedError(view, request, error);
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Any earlier alert dialog is closed first, so only one `confirmDialog` is open at
                // a time.
                dismissAsk();
                confirmDialog = new ConfirmDialog(StoreBusinessWebActivity.this, null
                        , message
                        , getStr(R.string.got_it)
                        , new ConfirmDialog.OnConfirmListener(){

                    @Override
                    public void doConfirm() {
                        // The page's alert stays blocked until the `JsResult` is confirmed or
                        // cancelled, so both buttons must settle it.
                        result.confirm();
                    }

                    @Override
                    public void doCancel() {
                        result.cancel();
                    }
                });
                confirmDialog.show();
                // Returning true tells the WebView that the app shows the alert itself instead of
                // using the default dialog.
                return true;
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title is used only when neither the intent nor an earlier
                // callback has set one.
                if(TextUtils.isEmpty(viewModel.pageTitle.get())){
                    viewModel.pageTitle.set(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 1 shows the bar, progress 45 moves it to 45, and progress 100 hides it
                // and ends loading.
                if (newProgress == 1) {
                    binding.progress.setVisibility(View.VISIBLE);
                } else if (newProgress < 100) {
                    binding.progress.setProgress(newProgress);
                } else if (newProgress == 100) {
                    binding.progress.setVisibility(View.GONE);
                    viewModel.loading.set(false);
                    dismissDialog();
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });

    }

    private void dismissAsk() {
        dismissDialog(confirmDialog);
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first and leaves the activity only at the first page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        dismissAsk();
        // The page is blanked before history, cache and form data are cleared, and `destroy` comes
        // last, just before the activity's own teardown.
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
        binding.webView.clearFormData();
        binding.webView.clearHistory();
        binding.webView.clearCache(true);
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    public void keyBack() {
        // Goes to the home screen through the view model's command, then also runs the base
        // class's back handling.
        viewModel.backActivityOnClickCommand.execute();
        super.keyBack();
    }
}
