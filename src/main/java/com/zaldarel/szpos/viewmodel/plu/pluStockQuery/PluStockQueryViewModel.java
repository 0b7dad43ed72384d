/*
 * Backs a PLU stock lookup screen: search() checks the bound key, asks the SKU service for stock
 * inside an RxJava Observable and refills listItemQueryProduct from the returned Result, one row
 * per SkuStockVO. When the Result carries no rows, its own message is shown as the warning. The
 * view is driven through four ObservableLong signals, and every path out of search() ends by
 * raising selectedEdit.
 */
package com.zaldarel.szpos.viewmodel.plu.pluStockQuery;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;

import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.SkuStockVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.net.ExceptionHandle;
import com.zaldarel.szpos.utils.collections.Lists;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PluStockQueryViewModel extends BaseViewModel {
    public ObservableList<PluStockQueryItemViewModel> listItemQueryProduct = new ObservableArrayList<>();
    public final ItemBinding<PluStockQueryItemViewModel> itemQueryProductBinding = ItemBinding.of(BR.item, R.layout.item_plu_stock_search);
    // 标题是否显示
    public ObservableBoolean isTitle = new ObservableBoolean();
    // 搜索关键词
    public ObservableField<String> searchKey = new ObservableField<>();

    /**
     * Event signals for the view; ObservableLong notifies only when the value changes, so each
     * event writes System.currentTimeMillis(), and two in the same millisecond would merge into
     * one.
     */
    public ObservableLong keyPad = new ObservableLong();
    public ObservableLong dialogDismiss = new ObservableLong();
    public ObservableLong openHome = new ObservableLong();
    public ObservableLong selectedEdit = new ObservableLong();

    public PluStockQueryViewModel(Application application) {
        super(application);
    }
    public BindingCommand icoKeypadClick = new BindingCommand(() -> {
        keyPad.set(System.currentTimeMillis());
    });
    /**
     * Back presses raise dialogDismiss when isTitle is true and openHome otherwise; the view
     * decides what each one does.
     */
    public BindingCommand backClick = new BindingCommand(() -> {
        if (isTitle.get()) {
            dialogDismiss.set(System.currentTimeMillis());
        } else {
           openHome.set(System.currentTimeMillis());
        }
    });

    public void search() {
        String key = searchKey.get();
        // Null or empty keys stop here without querying; selectedEdit still fires so the view can
        // reselect the input field.
        if (TextUtils.isEmpty(key)) {
            autoTipForView(getStr(R.string.hint_no_plu_code), APPConstance.NoticeIcon.WARN);
            selectedEdit.set(System.currentTimeMillis());
            return;
        }
        Observable<Result<List<SkuStockVO>>> observable = Observable.create((ObservableOnSubscribe<Result<List<SkuStockVO>>>) emitter -> {
            // The whole Result is emitted; a null one would surface as an error instead, since
            // RxJava 3 emitters reject null items.
            Result<List<SkuStockVO>> list = Services.getInstance().getPluSkuService().getSkuAndStock(key);
            emitter.onNext(list);
            emitter.onComplete();
        });
        addSubscribe(observable.compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(result -> {
                            // 关闭loading
                            dismissDialog();
                            Result<List<SkuStockVO>> res = result;
                            List<SkuStockVO> list = res.getData();
                            listItemQueryProduct.clear();
                            if (Lists.isNotEmpty(list)) {
                                for (SkuStockVO m : list) {
                                    PluStockQueryItemViewModel item = new PluStockQueryItemViewModel(this, m);
                                    listItemQueryProduct.add(item);
                                }
                                // The key is cleared only when rows came back, leaving a missed
                                // key in the field for correction.
                                searchKey.set(null);
                            } else {
                                // The warning text comes from the service's Result message rather
                                // than a fixed string resource, then the no-payload
                                // TOKEN_ERROR_AUDIO message is sent through Messenger.
                                autoTipForView(res.getMsg(), APPConstance.NoticeIcon.WARN);
                                Messenger.getDefault().sendNoMsg("TOKEN_ERROR_AUDIO");
                            }
                            selectedEdit.set(System.currentTimeMillis());
                        }
                        , throwable -> {
                            // Failures keep the current rows and key; ExceptionHandle turns the
                            // throwable into the message written to the log.
                            autoTipForView("查询失败", APPConstance.NoticeIcon.ERR);
                            String msg = ExceptionHandle.handleException(throwable).message;
                            logger.error("查询商品库存 {} 异常, {}", key, msg);
                            Messenger.getDefault().sendNoMsg("TOKEN_ERROR_AUDIO");
                            selectedEdit.set(System.currentTimeMillis());
                        }));
    }
}
