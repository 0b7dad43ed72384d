/*
 * View model for the discount search screen, holding the search key, the loading and result flags,
 * and a flat list of rows. doSearch clears the rows and runs getPlu. getPlu queries PLUs in the
 * background, picks one, and passes it to getPluDiscList. getPluDiscList puts a PLU row first and
 * queries that PLU's discounts. showDiscList then appends the title and discount rows and ends
 * loading. Keyboard navigation moves the single onFocus flag through listPlu with wraparound, and
 * one-shot uc events drive the fragment's keypad dialog and text selection.
 */
package com.zaldarel.szpos.activity.more.plu.discsearch;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.PluSkuDiscVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.collections.Lists;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PluDiscSearchViewModel extends BaseViewModel {
    public ObservableField<String> searchKey = new ObservableField<>();
    /**
     * 空列表时的提示信息
     */
    public ObservableField<String> holderMsg = new ObservableField<>();

    public ObservableBoolean showKeypad = new ObservableBoolean(false);

    public ObservableBoolean enableKeypad = new ObservableBoolean(false);

    public ObservableBoolean hideTitle = new ObservableBoolean(true);

    public ObservableBoolean gotResult = new ObservableBoolean(false);

    public ObservableBoolean loading = new ObservableBoolean(false);

    public ObservableBoolean noDiscList = new ObservableBoolean(false);

    //查询出来的多个Plu对象，供选择用
    public ObservableField<List<PluSkuVO>> mulPluList = new ObservableField<>();

    /**
     * Row order after a search: the PLU row at index 0, then a title row and the discount rows if
     * any survive filtering.
     */
    public final ObservableList<PluDiscItemViewModel> listPlu = new ObservableArrayList<>();
    /**
     * oddPos is position % 2 == 0, so rows 0, 2, 4 get true. The PLU check runs first, then the
     * title, then the discount check.
     */
    public final ItemBinding<PluDiscItemViewModel> itemBindingPluDisc = ItemBinding.of((itemBinding, position, viewModel) -> {
        itemBinding.bindExtra(BR.oddPos, position % 2 == 0);

        if (viewModel.isPluType()) {
            itemBinding.set(BR.item, R.layout.item_plu_disc_search_plu);
        } else if (viewModel.isDiscTitleType()) {
            itemBinding.set(BR.item, R.layout.item_plu_disc_search_disc_title);
        } else if (viewModel.isDiscType()) {
            itemBinding.set(BR.item, R.layout.item_plu_disc_search_disc_item);
        }
    });

    //显示键盘的事件
    public BindingCommand keypadOnClickCommand = new BindingCommand<>(() -> {
        // Flips the flag and fires keyPad; the fragment opens the dialog only when the new value
        // is true.
        showKeypad(!showKeypad.get());
    });

    public BindingCommand backClick = new BindingCommand<>(() -> {
        // The fragment's "return" and "shutdown" key actions also run this command.
        Messenger.getDefault().sendNoMsg("SP_FRAGMENT_PLU_DISC_SEARCH_CLOSE");
    });

    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Single-shot events the fragment observes for a tip message, the keypad dialog and
     * reselecting the edit text.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent<String> tipMsg = new SingleLiveEvent<>();
        public SingleLiveEvent keyPad = new SingleLiveEvent<>();
        public SingleLiveEvent selectedEdit = new SingleLiveEvent<>();
    }

    public PluDiscSearchViewModel(Application application) {
        super(application);
        init();
    }

    /*初始化*/
    private void init() {
        logger.debug("进入促销查询页面");
        String uiVersion = SPUtils.getConfigInstance().getString("ui_version");
        // The keypad is enabled unless ui_version equals "mkbui" ignoring case; a missing value
        // also leaves it enabled.
        enableKeypad.set(!"mkbui".equalsIgnoreCase(uiVersion));
    }

    public void doSearch() {
        // Each search starts from an empty list with the no-discount flag cleared.
        noDiscList.set(false);
        listPlu.clear();
        getPlu();
    }

    private void getPlu() {
        // With an empty key nothing is queried: the list stays empty and gotResult becomes true.
        if (TextUtils.isEmpty(searchKey.get())) {
            gotResult.set(true);
            return;
        }
        // Logs each searched key with type "PP" before querying.
        LogVO logVO = new LogVO();
        logVO.setType("PP");
        logVO.setOrderNo(searchKey.get());
        BaseApp.getInstance().saveLog(logVO);

        logger.debug("开始查询商品");
        gotResult.set(false);
        loading.set(true);
        // The PLU query runs in the emitter with a 200 ms delay. A null result becomes an empty
        // list, so the subscriber only sees empty or filled lists.
        Disposable disposable = Observable.create((ObservableOnSubscribe<List<PluSkuVO>>) emitter -> {
            List<PluSkuVO> plus = Services.getInstance().getPluSkuService().getPluSkuAndPack(searchKey.get(),false,1,18);
            if (plus == null) {
                plus = new ArrayList<>();
            }
            emitter.onNext(plus);
            emitter.onComplete();
        }).delay(200, TimeUnit.MILLISECONDS).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(plus -> {
                    // No match shows an error tip and ends loading here, since getPluDiscList is
                    // not reached.
                    if (plus.isEmpty()) {
                        autoTipForView(getStr(R.string.hint_add_no_product), APPConstance.NoticeIcon.ERR);
                        loading.set(false);
                        gotResult.set(true);
                    } else if (plus.size() == 1){
                        getPluDiscList(plus.get(0));
                    } else {
                        //多个结果时优先取pluType为"0"的商品，否则取第一个
                        for (PluSkuVO item : plus){
                            if (item != null && "0".equals(item.getPluType())){
                                getPluDiscList(item);
                                return;
                            }
                        }
                        getPluDiscList(plus.get(0));
                    }
                }, throwable -> {
                    logger.error("查询[商品]促销异常", throwable);
                    autoTipForView(getStr(R.string.tip_query_plu_failed), APPConstance.NoticeIcon.ERR);
                    loading.set(false);
                    gotResult.set(true);
                });
        addSubscribe(disposable);
    }

    public void getPluDiscList(PluSkuVO pluSkuVO) {
        // A null PLU ends loading and shows the failure tip without changing gotResult or the
        // list.
        if (pluSkuVO == null) {
            loading.set(false);
            autoTipForView(getStr(R.string.tip_query_plu_failed), APPConstance.NoticeIcon.ERR);
            return;
        }
        logger.debug("开始查询促销列表");
        // Cleared again because the selector dialog calls this directly, bypassing doSearch.
        listPlu.clear();
        PluDiscItemViewModel pluDiscItemViewModelTemp = new PluDiscItemViewModel(this);
        pluDiscItemViewModelTemp.addPlu(pluSkuVO);
        listPlu.add(pluDiscItemViewModelTemp);
        Observable<List<PluSkuDiscVO>> observable = Observable.create(emitter -> {
            // A null discount list becomes empty, so showDiscList gets null only from the error
            // branch.
            List<PluSkuDiscVO> pluSkuDiscVOs = Services.getInstance().getPluSkuService().getPluSkuDiscByPlu(pluSkuVO);
            if (pluSkuDiscVOs == null) {
                pluSkuDiscVOs = new ArrayList<>();
            }
            emitter.onNext(pluSkuDiscVOs);
            emitter.onComplete();
        });
        Disposable disposable = observable
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(discs -> {
                    showDiscList(discs);
                }, throwable -> {
                    logger.error("查询商品[促销]异常", throwable);
                    // Passing null lets showDiscList show the failure message instead of the
                    // no-discount one.
                    showDiscList(null);
                });
        addSubscribe(disposable);
    }

    private void showDiscList(List<PluSkuDiscVO> discs) {
        if (Lists.isNotEmpty(discs)) {
            logger.debug("显示促销列表:{}条", discs.size());
            List<PluDiscItemViewModel> listPluDiscItemViewModelTemp = new ArrayList<>();
            for (PluSkuDiscVO obj : discs) {
                // Only non-null discounts with a non-empty number or name become rows.
                if (obj != null && (!TextUtils.isEmpty(obj.getDiscNo()) || !TextUtils.isEmpty(obj.getDiscName()))) {
                    PluDiscItemViewModel pluDiscItemViewModelTemp = new PluDiscItemViewModel(this);
                    pluDiscItemViewModelTemp.addDiscList(obj);
                    listPluDiscItemViewModelTemp.add(pluDiscItemViewModelTemp);
                }
            }
            // If every discount was filtered out, no title row is added and the no-discount
            // message is shown.
            if (listPluDiscItemViewModelTemp.isEmpty()) {
                holderMsg.set(getStr(R.string.disc_search_no_yet));
                noDiscList.set(true);
            }else {
                //如果有优惠列表
                PluDiscItemViewModel pluDiscTitleItemViewModelTemp = new PluDiscItemViewModel(this);
                pluDiscTitleItemViewModelTemp.addDiscTitle();
                listPlu.add(pluDiscTitleItemViewModelTemp);
                listPlu.addAll(listPluDiscItemViewModelTemp);
                noDiscList.set(false);
            }
        } else {
            noDiscList.set(true);
            // null means the query failed, and an empty list means none exist; each picks its own
            // message.
            holderMsg.set(getStr(discs == null ? R.string.tip_query_disc_failed : R.string.disc_search_no_yet));
        }
        // Every path through here ends loading and marks a result.
        loading.set(false);
        gotResult.set(true);
    }

    public void showTip(String tipMsg) {
        if (TextUtils.isEmpty(tipMsg)) return;
        uc.tipMsg.postValue(tipMsg);
    }

    /**
     * 显示键盘
     */
    public void showKeypad(boolean show) {
        showKeypad.set(show);
        // call fires whether show is true or false; the fragment decides whether to open the
        // dialog.
        uc.keyPad.call();
    }

    /**
     * Lists of zero or one row are ignored. From the first row or no selection it wraps to the
     * last: with 5 rows, 0 becomes 4.
     */
    public void selectLast() {
        if (getListSize() <= 1) {
            return;
        }
        int oldPosition = getSelectedPosition();
        if (oldPosition > 0) {
            selectedCartItem(oldPosition - 1);
        } else {
            selectedCartItem(); // 默认选中最后一条
        }
    }

    /**
     * No selection (-1) moves to row 0, and the last row wraps to row 0: with 5 rows, 4 + 1 = 5 is
     * not below 5, so 0.
     */
    public void selectNext() {
        if (getListSize() <= 1) {
            return;
        }
        int oldPosition = getSelectedPosition();
        int nextPosition = oldPosition + 1;
        if (nextPosition < getListSize()) {
            selectedCartItem(nextPosition);
        } else {
            selectedCartItem(0); //默认选中第一条
        }
    }

    public int getListSize(){
        if (listPlu == null) return 0;
        return listPlu.size();
    }

    /**
     * Index of the first focused row, or -1 if none has focus.
     */
    public int getSelectedPosition() {
        try {
            for (int i = 0; i < getListSize(); i++) {
                if (listPlu.get(i).onFocus.get()) return i;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Positions outside 0 to size - 1 are ignored.
     */
    public void selectedCartItem(int pos) {
        try {
            if (listPlu == null || pos < 0 || getListSize() <= pos) return;
            listPlu.get(pos).forceSelected();
        }catch (Exception e) {

        }
    }

    /**
     * Focuses the last row; an empty list is ignored.
     */
    private void selectedCartItem() {
        try {
            if (listPlu == null || listPlu.isEmpty()) return;
            selectedCartItem(getListSize() - 1);
        }catch (Exception e) {

        }
    }

}
