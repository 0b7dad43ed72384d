package com.zaldarel.szpos.hardware.print;

import com.zaldarel.szpos.utils.StringJoiner;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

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
        return new Single<PrintCall>() {
            @Override
            protected void subscribeActual(SingleObserver<? super PrintCall> observer) {
                observer.onSuccess(new PrintCall(true, 0, ""));
            }
        };
    }
}
