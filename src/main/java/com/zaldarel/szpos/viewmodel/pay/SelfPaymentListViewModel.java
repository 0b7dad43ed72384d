/*
 * Builds the observable list of payment modes for a payment screen by loading them from the pay
 * service off the main thread and wrapping each visible mode in an item view model. Setting
 * itemPaymentOnclick to a group mode and calling switchPaymentGroup reloads the list with that
 * group's code. exitGroupMode clears the selection and reloads the top level. isSecScreen, fixed
 * at construction, picks the self-service or the regular query, and reset empties the lists and
 * selection before onDestroy.
 */
package com.zaldarel.szpos.viewmodel.pay;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.MiniAppCons;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.command.BindingCommand;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SelfPaymentListViewModel extends BaseViewModel {

    public boolean isPort = BaseApp.getInstance().isPort();

    // 02 观察列表, auto refresh when payments fetched
    public final ObservableList<SelfPaymentItemViewModel> listPayment = new ObservableArrayList<>();
    /**
     * Every item uses the same layout whatever its position, binding the item view model to
     * BR.item.
     */
    public final ItemBinding<SelfPaymentItemViewModel> itemBindingPayment = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(BR.item,
                R.layout.item_payment_x3);
    });

    // 03 color list
    public String[] allColors = getApplication().getResources().getStringArray(R.array.pay_colors);

    public ObservableField<String> paymentsTitle = new ObservableField<>();
    public ObservableField<PayModeVO> itemPaymentOnclick = new ObservableField<>();
    /**
     * Set to the current time in milliseconds after each successful load, so observers can react
     * to a finished reload.
     */
    public ObservableLong paymentLoaded = new ObservableLong();// observable on this one

    // 05 切出组之前的列表应该回复过来
    public final ObservableList<SelfPaymentItemViewModel> listPaymentCopy = new ObservableArrayList<>();

    public SelfPaymentListViewModel(Application application, boolean isSecScreenParam) {
        super(application);
        isSecScreen = isSecScreenParam;
    }

    private boolean isSecScreen;

    public void setPort(boolean isPort) {
        this.isPort = isPort;
    }

    public void getPaymentList(String orderType) {
        // The load passes through the exception and scheduler transformers, and errors reach an
        // empty handler, so a failed load leaves listPayment and paymentLoaded as they were.
        addSubscribe(Observable.create(emitter -> {
            // The clicked mode's code is used only when it is flagged as a group. Otherwise null
            // requests the top-level list, and inGroupMode guards the dereference.
            String groupCode = inGroupMode() ? itemPaymentOnclick.get().getPayCode() : null;
            List<PayModeVO> list;
            if (isSecScreen) {
                list = Services.getInstance().getPayService().getSelfServicePayModes(orderType, groupCode);
            } else {
                list = Services.getInstance().getPayService().getPayModes(orderType, groupCode);
            }

            if (list == null) {
                list = new ArrayList<>();
            }
            //开关
            if (groupCode == null && getDevConfig().isTrue("isFaceScanPay")) {
                PayModeVO faceAliVO = PayModeVO.builder().setPayName("支付宝刷脸").setPayCode("faceAli").setShownOnUI("Y").setCallAPI("Y").build();
                PayModeVO faceWxVO = PayModeVO.builder().setPayName("微信刷脸").setPayCode("faceWx").setShownOnUI("Y").setCallAPI("Y").build();
                //需要在岗位上鉴别应用是否支付宝还是微信
                if (MiniAppCons.CHANNEL_ZFB.equals(BaseApp.getInstance().appChannel())) {
                    list.add(0, faceAliVO);
                } else if (MiniAppCons.CHANNEL_WX.equals(BaseApp.getInstance().appChannel())) {
                    list.add(0, faceWxVO);
                } else if (MiniAppCons.CHANNEL_BOTH.equals(BaseApp.getInstance().appChannel())) {
                    list.add(0, faceAliVO);
                    list.add(0, faceWxVO);
                }
            }
            emitter.onNext(list);
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(list -> {
                    listPayment.clear();
                    // Null entries and entries not shown on the UI are skipped. The position
                    // passed is the current kept count, so indices stay contiguous: if the second
                    // of three modes is dropped, the other two get 0 and 1.
                    for (PayModeVO entity : (List<PayModeVO>) list) {
                        if (entity != null && entity.isShowUi() &&
                                !(BaseApp.getInstance().isCashier() && !entity.isCallAPI())) {
                            // in cashier mode, only payments that call the API are shown
                            SelfPaymentItemViewModel itemViewModel = new SelfPaymentItemViewModel(SelfPaymentListViewModel.this, entity, listPayment.size());
                            listPayment.add(itemViewModel);
                        }
                    }
                    paymentLoaded.set(System.currentTimeMillis());
                }, throwable -> {
                }));
    }

    /**
     * The copy is filled only while empty, so later calls keep the first snapshot until reset
     * clears it.
     */
    private void saveCopy() {
        if (listPaymentCopy.isEmpty()) {
            listPaymentCopy.addAll(this.listPayment);
        }
    }

    public boolean inGroupMode() {
        return itemPaymentOnclick.get() != null && itemPaymentOnclick.get().isPayGroupFlag();
    }

    /**
     * getPaymentList reads the group code from itemPaymentOnclick, not from vo, so that field must
     * already hold the group mode.
     */
    public void switchPaymentGroup(PayModeVO vo) {
        paymentsTitle.set(vo.getPayName());
        getPaymentList("SAL");
    }

    public BindingCommand exitGroupOnClickCommand = new BindingCommand<>(() -> {
        exitGroupMode();
    });

    /**
     * Clearing the selection before reloading makes inGroupMode false, so the top-level list is
     * fetched.
     */
    public void exitGroupMode() {
        paymentsTitle.set(null);
        itemPaymentOnclick.set(null);
        getPaymentList("SAL");
    }

    public void reset() {
        // Exceptions while clearing are ignored so that onDestroy still runs.
        try {
            listPayment.clear();
            listPaymentCopy.clear();
            paymentsTitle.set(null);
            itemPaymentOnclick.set(null);
        } catch (Exception e) {
        }
        onDestroy();
    }
}
