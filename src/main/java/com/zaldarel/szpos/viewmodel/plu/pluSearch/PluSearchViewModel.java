/*
 * Backs a PLU lookup screen: search() checks the bound key, logs it, queries the SKU service
 * inside an RxJava Observable and refills listItemQueryProduct with one row per PluSkuVO. The view
 * is driven through four ObservableLong signals, and every path out of search() ends by raising
 * selectedEdit. backClick picks dialogDismiss or openHome from isTitle.
 */
package com.zaldarel.szpos.viewmodel.plu.pluSearch;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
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

public class PluSearchViewModel extends BaseViewModel {
    public ObservableList<PluSearchItemViewModel> listItemQueryProduct = new ObservableArrayList<>();
    public final ItemBinding<PluSearchItemViewModel> itemQueryProductBinding = ItemBinding.of(BR.item, R.layout.item_plu_search);
    // 标题是否显示
    public ObservableBoolean isTitle = new ObservableBoolean();
    // 搜索关键词
    public ObservableField<String> searchKey = new ObservableField<>();

    /**
     * Event signals for the view; ObservableLong only notifies when the value differs, so writing
     * System.currentTimeMillis() makes repeated events fire, except two in the same millisecond.
     */
    public ObservableLong keyPad = new ObservableLong();
    public ObservableLong dialogDismiss = new ObservableLong();
    public ObservableLong openHome = new ObservableLong();
    public ObservableLong selectedEdit = new ObservableLong();

    public PluSearchViewModel(Application application) {
        super(application);
    }
    public BindingCommand icoKeypadClick = new BindingCommand(() -> {
        keyPad.set(System.currentTimeMillis());
    });
    public BindingCommand backClick = new BindingCommand(() -> {
        if (isTitle.get()) {
            dialogDismiss.set(System.currentTimeMillis());
        } else {
           openHome.set(System.currentTimeMillis());
        }
    });

    public void search() {
        String key = searchKey.get();
        // Null or empty keys stop here without logging or querying; selectedEdit still fires so
        // the view can reselect the input field.
        if (TextUtils.isEmpty(key)) {
            autoTipForView(getStr(R.string.hint_no_plu_code), APPConstance.NoticeIcon.WARN);
            selectedEdit.set(System.currentTimeMillis());
            return;
        }
        // 保存操作日志
        LogVO vo = new LogVO();
        // Each non-empty search is recorded through BaseApp before the query runs, with the key
        // stored in the order number field.
        vo.setType("PC");
        vo.setOrderNo(key);
        BaseApp.getInstance().saveLog(vo);
        Observable<List<PluSkuVO>> observable = Observable.create((ObservableOnSubscribe<List<PluSkuVO>>) emitter -> {
            // The arguments false, 1 and 18 are passed through unchanged; a null return becomes an
            // empty list because RxJava 3 emitters reject null items.
            List<PluSkuVO> list = Services.getInstance().getPluSkuService().getPluSkuAndPack(key, false, 1, 18);
            if (list == null) {
                list = Lists.newEmptyList();
            }
            emitter.onNext(list);
            emitter.onComplete();
        });
        addSubscribe(observable.compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(result -> {
                            // 关闭loading
                            dismissDialog();
                            List<PluSkuVO> list = result;
                            // Old rows are cleared before new ones are added, so a search with no
                            // hits leaves the list empty.
                            listItemQueryProduct.clear();
                            if (Lists.isNotEmpty(list)) {
                                for (PluSkuVO m : list) {
                                    PluSearchItemViewModel item = new PluSearchItemViewModel(this, m);
                                    listItemQueryProduct.add(item);
                                }
                                // The key is cleared only after hits, so a missed key stays in the
                                // field for correction.
                                searchKey.set(null);
                            } else {
                                autoTipForView(getStr(R.string.hint_add_no_product), APPConstance.NoticeIcon.WARN);
                                Messenger.getDefault().sendNoMsg("TOKEN_ERROR_AUDIO");
                            }
                            selectedEdit.set(System.currentTimeMillis());
                        }
                        , throwable -> {
                            // Failures keep the current rows and the key; ExceptionHandle reduces
                            // the raw throwable to the message written to the log.
                            autoTipForView("查询失败", APPConstance.NoticeIcon.ERR);
                            String msg = ExceptionHandle.handleException(throwable).message;
                            logger.error("查询商品 {} 异常, {}", key, msg);
                            Messenger.getDefault().sendNoMsg("TOKEN_ERROR_AUDIO");
                            selectedEdit.set(System.currentTimeMillis());
                        }));
    }
}
