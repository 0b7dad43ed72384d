/*
 * Shows a web page in a WebView and, in settings mode, moves the device configuration between the
 * view model and that page. The intent extras supply the URL, an optional fixed title and the
 * mode. In settings mode initData first asks the view model for the stored config JSON, and only
 * the readConfigDone event loads the page. Once the page reaches full progress the config is
 * pushed in once through setPosConfig. A save click pulls the config back through getPosConfig and
 * hands it to the view model, whose done or failed events end in a confirm dialog.
 */
package com.zaldarel.szpos.activity.setting.general;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.Observable;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.databinding.ActivitySettingWebBinding;
import com.zaldarel.szpos.dialog.ConfirmDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Description: 设置页面 - H5
 */
public class SettingWebActivity extends BaseActivity<ActivitySettingWebBinding, SettingWebModel> {
    private static final String TAG = "SettingWebActivity";

    /**
     * Left/right focus targets; stays null until initViewObservable fills it, so
     * focusableViewsLeftRight returns null before that.
     */
    private View[] focusViews = null;

    /**
     * Read once from the intent extras in initParam; without extras URL and TITLE stay null and
     * isSetting stays false.
     */
    private String URL;
    private String TITLE;
    private boolean isSetting;
    /**
     * The dialog for the latest page alert, kept so a new alert or onDestroy can close it first.
     */
    private ConfirmDialog confirmDialog;

    @Override
    public View defaultFocusView() {
        return binding.btnSure;
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return focusViews;
    }

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            URL = bundle.getString("INTENT_WEB_URL", null);
            TITLE = bundle.getString("INTENT_WEB_TITLE", null);
            isSetting = bundle.getBoolean("INTENT_WEB_SETTING", false);
        }
        // Hardware-accelerates the whole window, which the WebView draws in.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public void initData() {
        // 设置标题
        if (!TextUtils.isEmpty(TITLE)) {
            viewModel.pageTitle.set(TITLE);
        }
        // Runs before any load so the settings and clients are in place for the first request.
        setWebView(binding.webView);
        // In settings mode the load waits for the config read: getConfig ends in readConfigDone,
        // whose observer calls loadPage, and the dialog shown here is closed in onProgressChanged
        // once the config has been handled.
        if (isSetting) {
            showDialog("正在加载配置");
            binding.setIsSetting(true);
            getConfig();
        } else {
            loadPage();
        }
    }

    private void getConfig() {
        viewModel.getConfig();
    }

    private void loadPage() {
        binding.webView.loadUrl(URL);
    }

    @Override
    public void initViewObservable() {
        // Built here, after binding exists, so the focus list holds the confirm button.
        focusViews = new View[]{binding.btnSure};

        //ViewModel事件绑定
        viewModel.uc.save.observe(this, o -> saveConfig());

        // Second step of the settings-mode start: the page loads only after localConfig has been
        // filled.
        viewModel.uc.readConfigDone.observe(this, o -> loadPage());

        viewModel.uc.saveConfigDone.observe(this, o -> saveResult(true));

        // The failure event carries the error text as its value, which saveResult reads back.
        viewModel.uc.saveConfigFailed.observe(this, o -> saveResult(false));

        // Mirrors the view model's loading flag onto the base dialog, so a running save shows a
        // dialog.
        viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.loading.get()) {
                    showDialog();
                } else {
                    dismissDialog();
                }
            }
        });
    }

    /**
     * On success the confirm button (close) goes home and finishes, while cancel (continue
     * editing) keeps the page. On failure confirm retries and cancel leaves for home. The failure
     * text is wrapped for the format string, e.g. "保存失败" becomes "(保存失败)", while an empty or
     * literal "null" text becomes "".
     */
    private void saveResult(boolean result) {
        String errMsg = null;
        if (!result) {
            Object o = viewModel.uc.saveConfigFailed.getValue();
            if (o != null) {
                String s = (String) o;
                if (!TextUtils.isEmpty(s) && !"null".equalsIgnoreCase(s)) {
                    errMsg = "(" + o + ")";
                } else {
                    errMsg = "";
                }
            }
        }
        new ConfirmDialog(this, null, result ? getStr(R.string.tip_save_config_done) : String.format(getStr(R.string.tip_save_config_failed), errMsg),
                getStr(result ? R.string.close : R.string.retry), getStr(result ? R.string.con_edit : R.string.exit_set), new ConfirmDialog.OnConfirmListener() {
            @Override
            public void doConfirm() {
                // Retry resends the JSON that the last saveConfig call stored in configToSave, so
                // the same config is sent again.
                if (result) {
                    startActivity(HomeActivity.class);
                    finish();
                } else {
                    // 重试
                    viewModel.saveConfig(viewModel.configToSave.get());
                }
            }

            @Override
            public void doCancel() {
                if (!result) {
                    // 退出设置页面
                    startActivity(HomeActivity.class);
                    finish();
                }
            }
        }).show();
    }

    /**
     * Applies the settings and both clients; without a URL it returns at once, so the alert, title
     * and progress callbacks are not attached.
     */
    void setWebView(WebView webView) {
        if (TextUtils.isEmpty(URL)) {
            return;
        }
        WebSettings settings = webView.getSettings();

        /* 启用WebView对JavaScript的支持，默认false */
        settings.setJavaScriptEnabled(true);
        /* 允许WebView访问内容提供者 */
        settings.setAllowContentAccess(true);
        /* 设置是否支持数据库默认false */
        settings.setDatabaseEnabled(true);
        /* 设置是否启用DOM Storage API。默认false */
        settings.setDomStorageEnabled(true);
        /* 设置是否保存表单数据 */
        settings.setSaveFormData(false);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        // 设置是否支持缩放，若为false，则该WebView不可缩放
        settings.setSupportZoom(false);
        //隐藏原生的缩放控件
        settings.setBuiltInZoomControls(false);
        //其他细节操作
        settings.setDisplayZoomControls(true);
        // No cache, so each load fetches the page again from its source.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        // Lets a secure page also load plain-HTTP subresources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            // Routes the request-based callback into the string overload, which returns null, so
            // every request is loaded by WebView as normal.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Closes an earlier alert dialog before the reference is replaced, so at most one
                // is open.
                dismissAsk();
                // 监听到JS的提示
                confirmDialog = new ConfirmDialog(SettingWebActivity.this, null, message, getStr(R.string.got_it),
                        new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void doConfirm() {
                                result.confirm();
                            }

                            @Override
                            public void doCancel() {
                                result.cancel();
                            }
                        });
                confirmDialog.show();
                // Returning true tells WebView the alert is handled here; the page's alert waits
                // until confirm or cancel is called on result.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title from the intent wins; the page's own title is used only when none was
                // given.
                if (TextUtils.isEmpty(TITLE)) {
                    viewModel.pageTitle.set(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 1 shows the bar, other values below 100 only set its value, and 100
                // hides it and may inject the config.
                if (newProgress == 1) {
                    binding.progress.setVisibility(View.VISIBLE);
                } else if (newProgress < 100) {
                    binding.progress.setProgress(newProgress);
                } else if (newProgress == 100) {
                    binding.progress.setVisibility(View.GONE);
                    // Runs at most once: loadConfig becomes true before the injection, so later
                    // loads reaching 100 do not push the config again.
                    if (isSetting && !loadConfig) {
                        // 如果是设置页面，则回设配置
                        String localConf = viewModel.localConfig.get();
                        // With no stored config there is nothing to inject, but the loading dialog
                        // from initData must still close.
                        if (TextUtils.isEmpty(localConf)) {
                            dismissDialog();
                            return;
                        }
                        loadConfig = true;
                        // Inlines the JSON as a JavaScript argument, e.g. {"a":1} gives
                        // javascript:setPosConfig({"a":1}); the page has to define setPosConfig.
                        String script = "javascript:setPosConfig(" + localConf + ")";
                        binding.webView.evaluateJavascript(script, value -> {
                            if (!TextUtils.isEmpty(value)) {
                                logger.debug("加载：收到页面返回：{}", value);
                            }
                        });
                        // Closed as soon as the call is queued, without waiting for the page's
                        // reply.
                        dismissDialog();
                    }

                }
            }
        });
    }

    private boolean loadConfig;

    private void dismissAsk() {
        dismissDialog(confirmDialog);
    }

    /**
     * evaluateJavascript returns the result JSON-encoded, so a JS string arrives quoted and
     * undefined arrives as "null". An empty reply is dropped here, and the view model drops a
     * "false" reply.
     */
    private void saveConfig() {
        binding.webView.evaluateJavascript("javascript:getPosConfig()", value -> {
            if (!TextUtils.isEmpty(value)) {
                logger.debug("保存：收到页面返回：{}", value);
                viewModel.saveConfig(value);
                // The keyboard closes only after a non-empty reply has been passed on.
                hideSoftInput(this);
            }
        });
    }

    /**
     * Joins all lines of a UTF-8 asset with line breaks removed; on an error it returns what was
     * read so far, or "" if opening failed.
     */
    public String getFromAssets(String fileName) {
        String Result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(getApplicationContext().getAssets().open(fileName), StandardCharsets.UTF_8);
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            while ((line = bufReader.readLine()) != null)
                Result += line;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result;
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the activity only when there is none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        dismissAsk();
        // Blanks the page and clears form data, history and cache before destroy, which comes last
        // because the view cannot be used after it.
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
        binding.webView.clearFormData();
        binding.webView.clearHistory();
        binding.webView.clearCache(true);
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    public void keyBack() {
        // Runs the model's back command, which starts home and finishes, before the base key
        // handling.
        viewModel.backActivityOnClickCommand.execute();
        super.keyBack();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting_web;
    }

    @Override
    public int initVariableId() {
        return 60;
    }
}
