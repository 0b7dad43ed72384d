/*
 * Renders HTML, given either as markup or as a URL, in a WebView of a chosen width, screenshots
 * the page to image files, and prints them a given number of times. Callers run init() first to
 * inflate the binding and store the listener, flags and copy count. They then set the HTML or
 * path, optionally setWidth(), and call show(). When the page finishes loading, a delayed
 * screenshot feeds print(). Outcomes go through OnResultListener, and dismiss() tears the WebView
 * down.
 */
package com.zaldarel.szpos.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.databinding.ViewHtmPrinterBinding;
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.ScreenShotTool;
import com.zaldarel.szpos.utils.Calculate;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HtmPrinterView extends BaseView {
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean visible = new ObservableBoolean(true);
    public ObservableBoolean priceTag = new ObservableBoolean(false);
    public ObservableField<String> txt = new ObservableField<>();
    private ViewHtmPrinterBinding binding;
    private OnResultListener listener;
    private String html;
    private String path;
    /**
     * The default width of 90 mm, converted to pixels for this context when the view is
     * constructed.
     */
    private int width = AutoSizeUtils.mm2px(getContext(), 90);
    /**
     * The number of copies. print() acts only on values of 1 or more, so zero or a negative number
     * prints nothing.
     */
    private int times;
    /**
     * Written only by PrintHelper.getSize from dimensions reported as strings.
     */
    private int webContentWidth;
    private int webContentHeight;

    public HtmPrinterView(Context context) {
        super(context);
    }

    public HtmPrinterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmPrinterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must run before show(). If it has not, binding is null and initView reports that there is
     * nothing to print. removeAllViews() discards any earlier layout, so each call creates a new
     * WebView.
     */
    public void init(boolean visible, boolean priceTag, int times, OnResultListener listener) {
        this.listener = listener;
        this.visible.set(visible);
        this.priceTag.set(priceTag);
        this.times = times;
        removeAllViews();
        binding = ViewHtmPrinterBinding.inflate(LayoutInflater.from(getContext()));
        binding.setDialog(this);
        addView(binding.getRoot());
    }

    public void setHtmlCode(String html) {
        this.html = html;
    }

    public void setHtmlFilePath(String path) {
        this.path = path;
    }

    /**
     * With append, the width is multiplied by 100 divided by the pixel count of 10 mm. For
     * example, if 10 mm is 80 px, 400 becomes 500. Without append, 5 mm in pixels is added.
     */
    public void setWidth(int width, boolean append) {
        if (append) {
            double dw = AutoSizeUtils.mm2px(getContext(), 10);
            this.width = Calculate.create(width).mul(Calculate.create(100).div(dw).dv(4)).iv();
        } else {
            this.width = width + AutoSizeUtils.mm2px(getContext(), 5);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(final WebView webView, ValueCallback<List<String>> callback) {
        txt.set("正在绘制页面");
        // A zero or negative width from setWidth falls back to 90 mm.
        if (width <= 0) {
            width = AutoSizeUtils.mm2px(getContext(), 90);
        }
        // A height of -2 is WRAP_CONTENT, so the page's height follows its content and the whole
        // page can be captured.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, -2);
        binding.webViewForPrint.setLayoutParams(params);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);                    //设置运行JavaScript
        settings.setAllowContentAccess(true);                   //允许访问content资源
        settings.setDatabaseEnabled(true);                      //允许数据库存储
        settings.setDomStorageEnabled(true);                    //设置运行DOM存储
        settings.setSaveFormData(false);                        //禁止保存表单
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
        settings.setAllowFileAccess(true);                      //设置运行加载file://协议文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置是否允许JS打开新窗口
        settings.setLoadsImagesAutomatically(true);             //设置自动加载图片
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The screenshot is taken 500 ms after the finish event. If it throws, the
                // callback gets null and the listener is told the print failed.
                view.postDelayed(() -> {
                    try {
                        List<String> pathList = ScreenShotTool.getIns().shotViewToFile(view);
                        if (callback != null) {
                            callback.onReceiveValue(pathList);
                        }
                    } catch (Exception e) {
                        logger.error("网页截图时出错", e);
                        if (callback != null) {
                            callback.onReceiveValue(null);
                        }
                        if (listener != null) {
                            listener.doResult(false, "打印失败，数据错误");
                        }
                    }
                }, 500);
            }
        });
    }

    private void initView() {
        // With no binding, or with neither html nor path set, the view dismisses and reports a
        // failure instead of loading anything.
        if (binding == null || (TextUtils.isEmpty(html) && TextUtils.isEmpty(path))) {
            dismiss();
            if (listener != null) {
                listener.doResult(false, "没有内容可以打印");
            }
            return;
        }
        initWebView(binding.webViewForPrint, pathList -> {
            try {
                txt.set("正在打印");
                // A null list means the screenshot failed and the WebViewClient has already
                // reported it, so nothing is printed here.
                if (pathList != null) {
                    logger.debug("打印网页生成的图片:{}", pathList);
                    print(times, pathList);
                }
            } catch (Exception e) {
                txt.set("打印出错");
                logger.error("打印网页截图时出错", e);
                dismiss();
                if (listener != null) {
                    listener.doResult(false, "打印出错");
                }
            }
        });
        // html takes precedence over path when both are set.
        if (!TextUtils.isEmpty(html)) {
            binding.webViewForPrint.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "utf-8", null);
        } else {
            binding.webViewForPrint.loadUrl(path);
        }
    }

    /**
     * Prints recursively, one copy per call. For times = 3, the first print succeeds and calls
     * print(2), which calls print(1); that call dismisses the view and reports the result. A
     * failure on any earlier copy reports the printer's message.
     */
    private void print(int times, List<String> pathList) {
        if (times == 1) {
            // The result is passed through a one-item Single with the schedulers transformer, so
            // dismiss() and the listener run on that transformer's scheduler.
            Printer.getPrinter().printPicList(pathList).subscribe(doResult ->
                    Single.just(1).compose(RxUtils.schedulersTransformerSingle())
                            .subscribe(add -> {
                                dismiss();
                                if (listener != null) {
                                    listener.doResult(doResult.isSuccess(), doResult.getMsg());
                                }
                            })
            );
        } else if (times > 1) {
            Printer.getPrinter().printPicList(pathList).subscribe(doResult -> {
                if (doResult.isSuccess()) {
                    print(times - 1, pathList);
                } else {
                    Single.just(1).compose(RxUtils.schedulersTransformerSingle())
                            .subscribe(add -> {
                                if (listener != null) {
                                    listener.doResult(false, doResult.getMsg());
                                }
                            });
                }
            });
        }
    }

    public void show() {
        setVisibility(VISIBLE);
        initView();
    }

    /**
     * Blanks the page, clears its data and destroys the WebView, so init() must run again before
     * the next show(). loading is cleared in finally even if the teardown throws.
     */
    public void dismiss() {
        try {
            if (binding != null) {
                binding.webViewForPrint.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
                binding.webViewForPrint.clearFormData();
                binding.webViewForPrint.clearHistory();
                binding.webViewForPrint.clearCache(true);
                binding.webViewForPrint.destroy();
            }
            setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            loading.set(false);
        }
    }

    public interface OnResultListener {
        void doResult(boolean yes, String msg);
    }

    /**
     * A JavaScript-bridge method that parses page size strings. height is parsed only when width
     * is non-null, and text that is not a number throws NumberFormatException.
     */
    private class PrintHelper {
        @JavascriptInterface
        public void getSize(String width, String height) {
            if (width != null) {
                webContentWidth = Integer.parseInt(width);
                webContentHeight = Integer.parseInt(height);
                logger.debug("网页宽度 {} px，高 {} px", webContentWidth, webContentHeight);
            }
        }
    }
}
