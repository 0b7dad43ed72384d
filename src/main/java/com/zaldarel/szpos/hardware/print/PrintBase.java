/*
 * Base printer that builds text and image printing on subclass primitives. printLines joins the
 * lines with newlines and calls printText. printPic wraps one path into a list. printPicList
 * prints each image file in turn, then sends a cut command and reports success. Any failure ends
 * the sequence and comes back as a failed PrintCall rather than as a stream error.
 */
package com.zaldarel.szpos.hardware.print;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zaldarel.szpos.utils.StringJoiner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

public abstract class PrintBase implements Printer {
    protected static String TAG = "print";
    @Override
    public Single<PrintCall> printLines(List<String> lines) {
        String str = formatLines(lines);
        return printText(str);
    }


    protected String formatLines(List<String> lines){
        StringJoiner joiner = StringJoiner.on("\n").acceptEmptyValue(true);
        for(String line: lines){
            joiner.join(line);
        }
        return joiner.toString();
    }

    @Override
    public Single<PrintCall> printPic(String picBase64) {
        List<String> pics = new ArrayList<>();
        pics.add(picBase64);
        return this.printPicList(pics);
    }

    @Override
    public Single<PrintCall> printPicList(List<String> picList) {
        // A null list is treated as empty, so only the cut command runs and success is reported.
        return Observable.fromIterable(picList == null ? new ArrayList<String>() : picList)
                .concatMap(path -> Observable.<Boolean>create(emitter -> {
                    // decodeFile yields null for a missing or undecodable file, and that aborts
                    // the remaining images.
                    Bitmap bmp = BitmapFactory.decodeFile(path);
                    if (bmp == null) {
                        emitter.onError(new Throwable("打印失败，文件不存在"));
                        return;
                    }
                    printBmpPic(bmp, (b, msg) -> {
                        if (b) emitter.onComplete();
                        else emitter.onError(new Throwable(msg));
                    });
                }))
                .ignoreElements()
                .andThen(Single.fromCallable(() -> {
                    sendCutCmd();
                    return new PrintCall(true, 0, "打印成功");
                }))
                .onErrorReturn(e -> new PrintCall(false, -1, e.getMessage()));
    }
}
