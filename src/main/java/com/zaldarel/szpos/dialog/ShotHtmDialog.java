/*
 * Loads HTML into a WebView, either from a string or from a path, takes a screenshot once the page
 * has finished, and passes the bitmap or an error text to OnResultListener before closing. Content
 * must be set with setHtmlCode or setHtmlFilePath, and any size with setWidth, before show. show
 * configures the WebView, wires up the capture callback and starts the load, with inline HTML
 * taking priority over the path. The capture runs 50 ms after onPageFinished, and when delay is
 * set the result is delivered 1000 ms after the capture. On every shown path the dialog dismisses
 * itself, and dismiss blanks and destroys the WebView.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ScreenShotTool;
import com.zaldarel.szpos.tool.databinding.DialogShotHtmBinding;

/**
 * 网页截图对话框
 */
public class ShotHtmDialog extends BaseDialog {
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Only when this is true does the constructor call initWindow.
     */
    public ObservableBoolean visible = new ObservableBoolean(true);
    public ObservableBoolean showTipTxt = new ObservableBoolean(false);
    public ObservableField<String> txt = new ObservableField<>();
    private String html;
    private String path;
    private OnResultListener listener;
    /**
     * When true, the result and the dismiss happen 1000 ms after the capture instead of at once.
     */
    private boolean delay;//是否延迟返回
    /**
     * Initial WebView scale in percent: 100 by default and 95 once setWidth has been called. It is
     * read only when show runs.
     */
    private int pageRatio = 100;
    private DialogShotHtmBinding binding;

    public ShotHtmDialog(Context context, boolean visible, boolean showTipTxt, boolean delay, OnResultListener listener) {
        super(context, R.style.NoBgDialog);
        this.listener = listener;
        this.delay = delay;
        this.visible.set(visible);
        this.showTipTxt.set(showTipTxt);
        if(visible) {
            initWindow(visible);
        }
        binding = DialogShotHtmBinding.inflate(LayoutInflater.from(context));
        binding.setDialog(this);
        setContentView(binding.getRoot());
        cancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setHtmlCode(String htmlCode) {
        this.html = htmlCode;
    }

    public void setHtmlFilePath(String filePath) {
        this.path = filePath;
    }

    /**
     * A value of zero or below becomes WRAP_CONTENT. This must be called before show, otherwise
     * the reduced scale is not applied.
     */
    public void setWidth(int width, int height) {
        pageRatio = 95;
        logger.debug("内容尺寸{},{}", width, height);
        ViewGroup.LayoutParams params = binding.webViewForPrint.getLayoutParams();
        params.width = width <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
        params.height = height <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
        binding.webViewForPrint.setLayoutParams(params);
    }

    private void initWebView(WebView webView, ValueCallback<Bitmap> callback) {
        txt.set("正在绘制页面");
        final WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // File access must be enabled for loadUrl to open a local path given to setHtmlFilePath.
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webView.setInitialScale(pageRatio);
        webView.setWebViewClient( new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                // The page may not be drawn yet when onPageFinished fires, so the capture is
                // posted 50 ms later on the view itself.
                view.postDelayed(() -> {
                    try {
                        logger.debug("页面加载后尺寸,MeasuredWidth={},MeasuredHeight={},Width={},Height={},ContentHeight={},Scale={}",
                                view.getMeasuredWidth(),
                                view.getMeasuredHeight(),
                                view.getWidth(),
                                view.getHeight(),
                                view.getContentHeight(),
                                view.getScale());
                        Bitmap bitmap = ScreenShotTool.getIns().getScreenshot(view);
                        if (callback != null) {
                            callback.onReceiveValue(bitmap);
                        }
                    } catch (Exception ex) {
                        logger.error("网页截图时出错", ex);
                        // The error is reported once and the dialog is closed on failure too.
                        if (listener != null) {
                            listener.doResult(null, "截图失败，数据错误");
                        }
                        dismiss();
                    }
                }, 50);
            }
        });
    }


    @Override
    public void show() {
        super.show();
        // When there is neither html nor path, the dialog closes first and then reports that there
        // is nothing to show.
        if (binding == null || (TextUtils.isEmpty(html) && TextUtils.isEmpty(path))) {
            dismiss();
            if (listener != null) {
                listener.doResult(null, "没有内容可以显示");
            }
            return;
        }
        initWebView(binding.webViewForPrint, bitmap -> {
            try {
                txt.set("已截图");
                logger.debug("网页生成的图片已截图");
                if (delay) {
                    binding.webViewForPrint.postDelayed(() -> {
                        if (listener != null) {
                            listener.doResult(bitmap, null);
                        }
                        dismiss();
                    }, 1000);
                } else {
                    if (listener != null) {
                        listener.doResult(bitmap, null);
                    }
                    dismiss();
                }
            } catch (Exception ex) {
                txt.set("截图出错");
                logger.error("网页截图时出错", ex);
                if (listener != null) {
                    listener.doResult(null, "截图出错");
                }
                dismiss();
            }
        });
        // When both are set, the inline HTML wins and the path is ignored.
        if (!TextUtils.isEmpty(html)) {
            binding.webViewForPrint.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "utf-8", null);
        } else {
            binding.webViewForPrint.loadUrl(path);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // dismiss is called explicitly so that the WebView is also torn down when the back key is
        // used.
        dismiss();
    }

    @Override
    public void dismiss() {
        if (binding != null) {
            // A blank page is loaded before destroy, and the null check covers a dismiss that runs
            // before the binding exists.
            binding.webViewForPrint.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
            binding.webViewForPrint.destroy();
        }
        loading.set(false);
        super.dismiss();
    }

    /**
     * err is null when a bitmap is delivered, and bitmap is null on every failure path shown here.
     */
    public interface OnResultListener {
        public void doResult(Bitmap bitmap, String err);
    }


}
