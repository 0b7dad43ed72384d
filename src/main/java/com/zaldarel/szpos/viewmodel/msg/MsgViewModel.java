/*
 * Drives the store-notice screen. It loads notices page by page from the store service on a
 * background scheduler, wraps each one in a MsgItemViewModel, and shows the focused notice's text
 * in msgContent. Rows call back into onMsgClick, which moves focus across the list, marks the
 * notice read, sends the read receipt and report, and writes a log entry. selectItem moves focus
 * up or down with wrap-around. PAGE and LOAD_MORE_ENABLE are shared by all loading calls; a
 * non-search call increments PAGE before loading, so the first call should be a search.
 */
package com.zaldarel.szpos.viewmodel.msg;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.StoreNoticeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ResultCallback;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.utils.collections.Lists;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MsgViewModel extends BaseViewModel {
    private static final String TAG = "MsgViewModel";

    public ObservableField<String> msgContent = new ObservableField<>();
    public ObservableField<String> tipTxt = new ObservableField<>();

    /**
     * Page number passed to getNoticeList with a page size of 5. It starts at 1.
     */
    public int PAGE = 1;
    /**
     * Cleared when a page comes back empty or loading fails, and reset only by a search.
     * getLocalList itself never reads it.
     */
    public boolean LOAD_MORE_ENABLE = true;


    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public static class UIChangeObservable {

    }

    public final ObservableList<MsgItemViewModel> listMsg = new ObservableArrayList<>();
    /**
     * Binds each row to the item_msg layout through the BR.item variable.
     */
    public final ItemBinding<MsgItemViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_msg);

    public MsgViewModel(Application application) {
        super(application);
        saveLog("ON");
    }

    public void getLocalList(boolean search) {
        // A search restarts from page 1 with an empty list; otherwise the next page is requested.
        // For example, a search followed by one load-more requests page 2.
        if (search) {
            PAGE = 1;
            listMsg.clear();
            LOAD_MORE_ENABLE = true;
        } else {
            PAGE++;
        }
        tipTxt.set("");

        addSubscribe(Observable.create(
                (ObservableEmitter<List<StoreNoticeVO>> emitter) -> {
                    List<StoreNoticeVO> list = Services.getInstance().getStoreService()
                            .getNoticeList(PAGE, 5);
                    // A null result becomes an empty list, because RxJava does not accept null
                    // items and the subscriber relies on isEmpty.
                    emitter.onNext(list == null ? new ArrayList<>() : list);
                }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(list -> {
                    // An empty page stops further loading. Null entries inside a page are skipped.
                    if (list.isEmpty()) {
                        LOAD_MORE_ENABLE = false;
                    } else {
                        for (StoreNoticeVO entity : list) {
                            if (entity == null) {
                                continue;
                            }
                            listMsg.add(new MsgItemViewModel(this, entity));
                        }
                    }
                    // The tip checks the whole list, not just this page, so an empty later page
                    // leaves the earlier rows visible without a tip.
                    if (Lists.isEmpty(listMsg)) {
                        tipTxt.set(getStr(R.string.no_msg));
                    } else {
                        //查询刷新后默认选择第一条数据
                        if (search) {
                            // Only a search selects the first row. That also shows its content and
                            // sends its read receipt.
                            listMsg.get(0).forceSelected();
                        }
                    }
                }, throwable -> {
                    // Any failure stops further loading and shows the retry tip instead of the
                    // list state.
                    LOAD_MORE_ENABLE = false;
                    tipTxt.set(getStr(R.string.tip_msg_retry));
                    logger.error("查询本地消息异常", (Object) throwable);
                }));
    }

    public void onMsgClick(StoreNoticeVO entity) {
        // A null notice clears the shown content and skips the read receipt and the log entry.
        if (entity == null) {
            msgContent.set(null);
            return;
        }
        msgContent.set(entity.getContent());

        // Rows are matched by reference to the notice object. Setting the same row back into the
        // list makes the ObservableList report a change at that index, so it is redrawn with its
        // new read flag. Every other row loses focus.
        for (int i = 0; i < listMsg.size(); i++) {
            if (listMsg.get(i).entity == entity) {
                listMsg.get(i).entity.setReadInd("Y");
                listMsg.set(i, listMsg.get(i));
            } else {
                listMsg.get(i).onFocus.set(false);
            }
        }

        // Sends the read receipt for this notice, then the read report, in the background. Both
        // the results and any errors are discarded.
        addSubscribe(Observable.create(
                (ObservableEmitter<Object> emitter) -> {
                    //消息回执
                    Services.getInstance().getStoreService().readNotice(entity.getNoticeId());
                    emitter.onNext(Services.getInstance().getStoreService().readReport());
                }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                }, o -> {
                }));

        LogVO log = new LogVO();
        log.setType("RN");
        log.setRemark("通知id=" + entity.getNoticeId());
        saveLog(log);

    }

    public void selectItem(boolean down, ResultCallback callback) {
        // With one row or none, nothing moves.
        if (listMsg.size() > 1) {
            int i = getSelectedPos();
            // getSelectedPos returns -1 when no row is focused. Moving down then lands on 0, and
            // moving up on -1, which select wraps to the last row.
            select(down ? i + 1 : i - 1, callback);
        }
    }

    private void select(int pos, ResultCallback<Integer> callback) {
        try {
            // Wraps around: -1 goes to the last index and one past the end goes to 0. With 4 rows,
            // moving down from index 3 selects index 0.
            if (pos < 0) {
                pos = listMsg.size() - 1;
            } else if (pos > listMsg.size() - 1) {
                pos = 0;
            }
            listMsg.get(pos).forceSelected();
            if (callback != null) {
                callback.call(pos, null);
            }
        } catch (Exception e) {
            // If selecting the computed row throws, the first row is selected instead. A failure
            // there is only printed.
            try {
                listMsg.get(0).forceSelected();

                if (callback != null) {
                    callback.call(0, null);
                }
            } catch (Exception e1) {
                e1.printStackTrace();

            }
        }
    }

    private int getSelectedPos() {
        if (listMsg.isEmpty()) {
            return -1;
        }

        // A single row counts as selected even when it is not focused.
        if (listMsg.size() == 1) {
            return 0;
        }

        for (int i = 0; i < listMsg.size(); i++) {
            MsgItemViewModel msg = listMsg.get(i);
            if (msg != null && msg.entity != null && msg.onFocus.get()) {
                return i;
            }
        }
        return -1;
    }

    public void destroy() {
        // Only empties the row list. Subscriptions and the text fields are left as they are.
        listMsg.clear();
    }

}
