/*
 * Captures a WebView's full content by scrolling it one view height at a time and copying its
 * drawing cache after each scroll, since each capture covers only the view's own size. The three
 * shot methods share this loop. shotViewToFile turns each piece black and white and writes it as a
 * PNG under the print path, shotView returns the pieces, and shotWholeView stitches them into one
 * bitmap through mergeBitmap. The saving helpers compress to PNG and return a path, a file or a
 * flag, and clear empties the print file directory.
 */
package com.zaldarel.szpos.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.zaldarel.szpos.utils.Randoms;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ScreenShotTool {

    private static final String TAG = "ScreenShotTool";
    /**
     * One shared instance handed out by getIns; the class keeps no per-call state in fields.
     */
    private static final ScreenShotTool ins = new ScreenShotTool();

    public static ScreenShotTool getIns() {
        return ins;
    }

    /**
     * 分段截webview全部内容，保存为黑白图片，返回文件路径集合
     *
     * @param webview
     * @return
     */
    public List<String> shotViewToFile(WebView webview) {
        List<String> urls = new ArrayList<>();
        // Measuring with UNSPECIFIED makes the WebView report its full content height rather than
        // its on-screen height.
        webview.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int webRealHeight = webview.getMeasuredHeight();
        final int webViewHeight = webview.getHeight();
        // count is how many whole view heights fit and lastCut is what is left. For content of
        // 2500 px in a 1000 px view, count is 2 and lastCut is 500.
        int count = webRealHeight / webViewHeight;
        final int lastCut = webRealHeight - count * webViewHeight;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                // The first piece is taken at the current scroll position; later pieces scroll to
                // each multiple of the view height.
                webview.setScrollY(i * webViewHeight);
            }
            Bitmap bmp = getScreenshot(webview);
            /**
             * 转成黑白图片
             */
            String path = saveBmpToUrl(BmpTool.convertToBlackWhite(bmp));
            // Pieces that fail to save are left out, so the list can be shorter than the number of
            // shots.
            if (path != null) urls.add(path);
        }
        /**
         * 有图片需要剪切
         */
        if (lastCut > 0) {
            // Scrolls to the full content height for the remainder shot; only the bottom lastCut
            // rows of this shot are kept.
            webview.setScrollY(webRealHeight);
            Bitmap bmp = getScreenshot(webview);
            // For a 1000 px shot and lastCut 500, the crop starts at y 500 and is 500 rows tall.
            bmp = Bitmap.createBitmap(bmp, 0, bmp.getHeight() - lastCut, bmp.getWidth(), lastCut);
            /**
             * 转成黑白图片
             */
            String path = saveBmpToUrl(BmpTool.convertToBlackWhite(bmp));
            if (path != null) urls.add(path);
        }
        return urls;
    }

    /**
     * 分段截webview全部内容，返回图片集合
     *
     * @param webview
     * @return
     */
    public List<Bitmap> shotView(WebView webview) {
        List<Bitmap> bms = new ArrayList<>();
        webview.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int webRealHeight = webview.getMeasuredHeight();
        final int webViewHeight = webview.getHeight();
        int count = webRealHeight / webViewHeight;
        final int lastCut = webRealHeight - count * webViewHeight;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                webview.setScrollY(i * webViewHeight);
            }
            // Pieces stay in colour and in memory and are handed to the caller as they are.
            bms.add(getScreenshot(webview));
        }
        /**
         * 有图片需要剪切
         */
        if (lastCut > 0) {
            webview.setScrollY(webRealHeight);
            Bitmap bmp = getScreenshot(webview);
            // Same bottom-rows crop as in shotViewToFile.
            bmp = Bitmap.createBitmap(bmp, 0, bmp.getHeight() - lastCut, bmp.getWidth(), lastCut);
            bms.add(bmp);
        }
        return bms;
    }

    /**
     * 截webview全部内容，返回合并后的图片
     *
     * @param webview
     * @return
     */
    public Bitmap shotWholeView(WebView webview) {
        webview.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int webRealHeight = webview.getMeasuredHeight();
        final int webViewHeight = webview.getHeight();
        int count = webRealHeight / webViewHeight;
        final int lastCut = webRealHeight - count * webViewHeight;
        Log.d("截图", "页面尺寸：高度 " + webRealHeight + "，控件高度 " + webViewHeight + ",滚动 " + count + "次，剩余 " + lastCut);
        List<Bitmap> bms = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                webview.setScrollY(i * webViewHeight);
            }
            bms.add(getScreenshot(webview));
        }
        /**
         * 有图片需要剪切
         */
        if (lastCut > 0) {
            webview.setScrollY(webRealHeight);
            Bitmap bmp = getScreenshot(webview);
            // The last shot is kept whole here; mergeBitmap crops its bottom lastCut rows when
            // drawing.
            bms.add(bmp);
        }
        return mergeBitmap(webRealHeight, lastCut, bms);
    }


    /**
     * 截图
     *
     * @param v 传入需要截图的view,整个页面即传入rootView
     * @return Bitmap对象
     */
    public Bitmap getScreenshot(View v) {
        v.setDrawingCacheEnabled(true);
        // The cache is copied before caching is turned off, so the returned bitmap stays valid
        // afterwards.
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 合并bitmap
     *
     * @param webRealHeight 真实的高度
     * @param lastCut       最后一个bmp的剪切
     * @return
     */
    public Bitmap mergeBitmap(int webRealHeight, int lastCut, List<Bitmap> bms) {
        // The result is as wide as the first piece and as tall as the full content, in RGB_565,
        // which has no alpha; bms must hold at least one bitmap.
        Bitmap resultBitmap = Bitmap.createBitmap(bms.get(0).getWidth(), webRealHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        int size = bms.size();
        for (int i = 0; i < size; i++) {
            Bitmap bmp = bms.get(i);
            // Each piece is placed at i times its own height, so the pieces are expected to share
            // one height; at height 1000 the second piece starts at y 1000.
            float top = bmp.getHeight() * i;
            if (i == size - 1 && lastCut > 0) {
                // The last piece contributes only its bottom lastCut rows, placed after the full
                // pieces. For 2500 px content in a 1000 px view, it fills y 2000 to 2500.
                int cutTop = bmp.getHeight() - lastCut;
                Rect src = new Rect(0, cutTop, bmp.getWidth(), bmp.getHeight());
                RectF det = new RectF(0, top, bmp.getWidth(), top + lastCut);
                canvas.drawBitmap(bmp, src, det, paint);
            } else {
                Rect src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
                RectF det = new RectF(0, top, bmp.getWidth(), top + bmp.getHeight());
                canvas.drawBitmap(bmp, src, det, paint);
            }
        }
        return resultBitmap;
    }


    /**
     * 保存Bitmap为图片文件
     *
     * @param bitmap
     * @return 图片文件
     */
    private File saveBmp(Bitmap bitmap) {
        File file = null;
        try {
            // 通过当前系统时间给文件命名
            String path = APPConstance.PATH.PATH_PRINT + "pic_" + System.currentTimeMillis() + Randoms.getRandomNum(4) + ".png";
            file = new File(path);
            // 通过文件路径创建输出流
            FileOutputStream out = new FileOutputStream(file);
            // 将位图压缩为PNG格式并放入文件输出流中
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            Log.d(TAG, "打印图片已经保存到：" + path);
        } catch (Exception e) {
        }
        return file;
    }

    /**
     * 保存Bitmap为图片,返回文件路径
     *
     * @param bitmap
     * @return 硬盘路径
     */
    private String saveBmpToUrl(Bitmap bitmap) {
        try {
            // The value from Randoms.getRandomNum(4) keeps names apart when two pieces are saved
            // in the same millisecond.
            String fileName = "prt_pic_" + System.currentTimeMillis() + Randoms.getRandomNum(4) + ".png";
            String path = APPConstance.PATH.PATH_PRINT + fileName;
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // The bitmap is recycled once written, so it must not be used after this call;
            // shotViewToFile passes the black-and-white copy.
            bitmap.recycle();
            Log.d(TAG, "打印图片已经保存到：" + path);
            return path;
        } catch (Exception e) {
            // Any failure yields null, which shotViewToFile leaves out of its list.
            return null;
        }
    }

    /**
     * 保存bitmap
     *
     * @param bitmap
     * @param path
     * @return
     */
    public boolean saveBmp(Bitmap bitmap, String path, boolean clean) {
        // A null bitmap or an empty path returns false at once; clean decides whether the bitmap
        // is recycled after writing.
        if (bitmap == null || TextUtils.isEmpty(path)) return false;
        try {
            // 通过文件路径创建输出流
            FileOutputStream out = new FileOutputStream(path);
            // 将位图压缩为PNG格式并放入文件输出流中
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            if (clean) bitmap.recycle();
            Log.d(TAG, "图片已经保存到：" + path);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 截图清理
     */
    public void clear() {
        try {
            // Removes the saved files under PATH_PRINT_FILE; any exception is swallowed.
            FileUtil.deleteAllFilesOfDir(APPConstance.PATH.PATH_PRINT_FILE, false, null);
        } catch (Exception e) {

        }
    }
}
