/*
 * Fallback reader that getReader uses when recognition is disabled or the vendor name has no
 * match. Every method does nothing: initial reports false, and the methods typed to return a
 * Single return null. watch, aiMark and both sync methods ignore their arguments, so callbacks
 * passed to them are never invoked.
 */
package com.zaldarel.szpos.hardware.picReader;

import android.webkit.ValueCallback;

import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.vo.PicReadMarkVO;

import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.util.LinkedList;

public class PicReaderUNKNOWN implements PicReaderBase{
    @Override
    public boolean initial() {
        return false;
    }

    @Override
    public void destroy() {

    }

    @Override
    public Single<PicReaderCall> ready() {
        // Callers get null here, so any result of ready, read or the page openers has to be
        // null-checked before subscribing.
        return null;
    }

    @Override
    public Single<PicReaderCall> read(BigDecimal weight, boolean weightStable) {
        return null;
    }

    @Override
    public void aiMark(PicReadMarkVO picReadMarkVO) {

    }

    @Override
    public void watch(ValueCallback<LinkedList<String>> callback) {

    }

    @Override
    public Single<PicReaderCall>  openSetPage() {
        return null;
    }

    @Override
    public Single<PicReaderCall>  openStudyPage() {
        return null;
    }

    @Override
    public void syncPlu(boolean isCover, SimpleCallback simpleCallback) {

    }

    @Override
    public void syncStudyData(boolean isLocal, SimpleCallback simpleCallback) {

    }
}
