/*
 * Drives a customer-facing secondary display: a store and company header, a rotating image
 * advertisement, and the current order's cart and payment records. The constructor loads
 * configuration in the background and registers messenger handlers that show tips and stop or
 * pause ads. Ads run as a loop: getAdv fetches the list, showAD picks the next eligible image and
 * schedules itself again after that ad's show time, and stopAD cancels the timer and empties the
 * list, so the next showAD refetches. Payment views follow the order field through countPaidRecord
 * and hidePayView, and reset stops ads and unregisters the messenger handlers.
 */
package com.zaldarel.szpos.secdisplay.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.vo.DevAdvVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;
import com.zaldarel.szpos.viewmodel.pay.PayRecForCusViewModel;
import com.zaldarel.szpos.vo.PayInfoVo;
import com.zaldarel.szpos.vo.TipVO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SecHomeViewModel extends BaseViewModel {

    public ObservableField<String> company = new ObservableField<>();
    public ObservableField<String> companyTel = new ObservableField<>();
    public ObservableField<String> storeName = new ObservableField<>();
    public ObservableField<String> versionName = new ObservableField<>();

    /**
     * Media path of the ad being shown; stopAD sets it to null.
     */
    public ObservableField<String> adImg = new ObservableField<>();

    // 显示广告的定时任务
    private Disposable adTimerTask;
    // 当前广告位置
    private int curAdPosition;
    // 广告素材数据列表
    private List<DevAdvVO> devAdvList;

    // 显示等待订单
    public ObservableBoolean showNoneHolder = new ObservableBoolean(true);
    // 显示支付数据
    public ObservableBoolean showPayInfo = new ObservableBoolean(false);
    // 是否支付成功
    public ObservableBoolean paySuc = new ObservableBoolean(false);

    /**
     * countPaidRecord builds the payment rows from this order's pay list.
     */
    public ObservableField<OrderVO> order = new ObservableField<>();

    /**
     * 已付款记录
     */
    public final ObservableList<PayRecForCusViewModel> listPayRecord = new ObservableArrayList<>();
    public final ItemBinding<PayRecForCusViewModel> itemBindingPayRecord = ItemBinding.of(BR.item, R.layout.item_pay_rec_for_customer);

    /**
     * 购物车商品
     */
    public final ObservableList<CartItemViewModel> listCart = new ObservableArrayList<>();
    // 奇偶行标记用于交替背景
    public ItemBinding<CartItemViewModel> itemBindingCart = ItemBinding.of((itemBinding, position, item) -> {
        // oddPos is true at positions 0, 2 and 4, so the first, third and fifth rows share one
        // background.
        itemBinding.bindExtra(BR.oddPos, position % 2 == 0);
        itemBinding.set(BR.item, R.layout.item_cart_no_serial_for_customer);
    });

    public SecHomeViewModel(Application application) {
        super(application);
        // Configuration loads asynchronously, so the header fields can stay empty until that work
        // finishes.
        initConfig();
        initListener();
    }

    /**
     * 注册消息
     */
    private void initListener() {
        // All three handlers are registered with this as owner, so the unregister call in reset
        // removes them together.
        Messenger.getDefault().register(this, "SHOW_SELF_TIP", TipVO.class, vo -> autoTipForView(vo.getMsg(), vo.getIco(), vo.isAutoDismiss()));
        Messenger.getDefault().register(this, "SELF_STOP_AD", () -> stopAD());
        Messenger.getDefault().register(this, "SELF_PAUSE_AD", () -> pauseAD());
    }

    /**
     * 界面事件
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //停止广告
        public SingleLiveEvent stopAD = new SingleLiveEvent<>();
    }

    /******************************** 基础界面 *****************************************/

    /**
     * 初始化配置
     */
    private void initConfig() {
        // All work happens inside the create block, which emits no items and only completes, so
        // the success consumer is empty and errors are only logged.
        addSubscribe(Observable.create(emitter -> {
            DevConfVO devConf = BaseApp.getInstance().getDevConfig();
            SPUtils.getSelfInstance().put("INFO_ORG_CODE", AppLife.getInstance().getStoreInfo().getOrgCode());
            SPUtils.getSelfInstance().put("INFO_ORG_NAME", AppLife.getInstance().getStoreInfo().getOrgName());
            SPUtils.getSelfInstance().put("INFO_POS_NO", AppLife.getInstance().getPosNo());
            // The countdown comes from the TransWaitingTime setting, with 5 passed as the
            // fallback.
            SPUtils.getSelfInstance().put("DONE_ORDER_COUNTDOWN", devConf.getInt("TransWaitingTime", 5));
            // For example, an org name "Main" with POS number "01" shows "Main(01)".
            storeName.set(AppLife.getInstance().getStoreInfo().getOrgName() + "(" + AppLife.getInstance().getPosNo() + ")");
            company.set(devConf.getConf("posCompanyName"));
            companyTel.set(devConf.getConf("posCompanyPhone"));
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(o -> {
        }, e -> {
            logger.error("客显首页获取配置异常", e);
        }));
    }

    /**
     * 广告列表
     */
    public void getAdv() {
        addSubscribe(Observable.<List<DevAdvVO>>create(emitter -> {
            // 获取自助机广告数据
            List<DevAdvVO> devAdvList = Services.getInstance().getDeviceService().getDevAdvList();
            // A null result becomes an empty list, so the subscriber always receives a list.
            emitter.onNext(devAdvList == null ? Lists.newEmptyList() : devAdvList);
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.<List<DevAdvVO>>schedulersTransformer()).subscribe(list -> {
            // Clearing the old list here makes the addAll below replace the ads rather than append
            // to them, and it also resets the position to 0.
            stopAD();
            if (list.isEmpty()) {
                if (devAdvList != null) {
                    devAdvList.clear();
                }
            } else {
                if (null == devAdvList) {
                    devAdvList = new ArrayList<>();
                }
                devAdvList.addAll(list);
                // showAD advances before scanning, so with three ads the first one shown is index
                // 1; with one ad the position wraps back to 0.
                showAD();
            }
        }, (e) -> {
            // A failed fetch leaves ads stopped with no image.
            stopAD();
        }));
    }

    /**
     * 显示下一个广告
     */
    public void showAD() {
        // Cancelling the pending timer first keeps only one display chain running.
        stopTask(adTimerTask);
        String nextAd = null;
        if (devAdvList == null || devAdvList.isEmpty()) {
            // With no ads loaded this fetches them, and getAdv calls showAD again once a non-empty
            // list arrives.
            getAdv();
        } else {
            // 重置
            if (++curAdPosition >= devAdvList.size()) {
                // Moving past the end wraps to the start of the list.
                curAdPosition = 0;
            } else if (curAdPosition < 0) {
                curAdPosition = 0;
            }
            // The scan runs from the current position and wraps around the list once. If nothing
            // qualifies, ads are stopped.
            for (int k = 0; k < devAdvList.size(); k++) {
                // With four ads and position 3, the indices checked are 3, 0, 1 and 2.
                int i = (curAdPosition + k) % devAdvList.size();
                DevAdvVO vo = devAdvList.get(i);
                if (null != vo) {
                    // 图片素材
                    if (!"p".equalsIgnoreCase(vo.getMediaType())) {
                        continue;
                    }
                    // 受时间约束
                    if ("c".equalsIgnoreCase(vo.getTimeType()) && (vo.getStartDate() == null || vo.getStartDate().after(new Date()) || (vo.getEndDate() != null && vo.getEndDate().before(new Date())))) {
                        continue;
                    }
                    nextAd = vo.getMediaPath();
                    // Storing the chosen index makes the next call advance from this ad.
                    curAdPosition = i;
                    // With no show time, no timer is set and this ad stays until showAD is called
                    // again.
                    if (vo.getShowTime() != null) {
                        // The timer is tracked only through adTimerTask, which stopTask cancels on
                        // pause, stop or the next showAD.
                        adTimerTask = Single.just(1).delay(vo.getShowTime().intValue(), TimeUnit.SECONDS).subscribe(integer -> {
                            showAD();
                        });
                    }
                    break;
                }
            }
            if (TextUtils.isEmpty(nextAd)) {
                // When no ad qualifies, the list is cleared, so the next showAD fetches a fresh
                // one.
                stopAD();
            } else {
                adImg.set(nextAd);
            }
        }
    }

    /**
     * Pausing keeps the list and position, so a later showAD resumes with the following ad.
     */
    public void pauseAD() {
        // 暂停
        stopTask(adTimerTask);
    }

    public void stopAD() {
        // 停止
        stopTask(adTimerTask);
        if (devAdvList != null) {
            devAdvList.clear();
        }
        adImg.set(null);
        curAdPosition = 0;
    }

    /******************************** 扫码区域 *****************************************/

    /**
     * 支付成功、撤销、异常关闭 先清理一下
     */
    public void hidePayView() {
        paySuc.set(false);
        // ObservableField.set notifies only when the value changes, so notifyChange forces bound
        // views to refresh even when the value was already false or null.
        paySuc.notifyChange();
        showPayInfo.set(false);
        showPayInfo.notifyChange();
        order.set(null);
        order.notifyChange();
        listPayRecord.clear();
    }


    /**
     * 计算已经支付的支付行
     */
    public void countPaidRecord() {
        // The local variable shadows the field and holds one snapshot of the order for the whole
        // rebuild.
        OrderVO order = this.order.get();
        if (order == null) {
            listPayRecord.clear();
            return;
        }
        List<PayRecForCusViewModel> items = new ArrayList<>();
        List<OrderPayVO> payList = order.getPayList();
        if (Lists.isNotEmpty(payList)) {
            for (OrderPayVO orderPayVO : payList) {
                // Rows are rebuilt from the order's pay list on every call.
                items.add(new PayRecForCusViewModel(this, new PayInfoVo(orderPayVO)));
            }
        }
        // 刷新item
        if (items.size() > listPayRecord.size()) {
            if (!listPayRecord.isEmpty()) {
                // reset 前面已经存在的
                for (int i = 0; i < listPayRecord.size(); i++) {
                    listPayRecord.set(i, items.get(i));
                }
            }
            for (int i = listPayRecord.size(); i < items.size(); i++) {
                listPayRecord.add(items.get(i));
            }
        } else {
            // When the count is equal or smaller, the list is rebuilt entirely.
            listPayRecord.clear();
            listPayRecord.addAll(items);
        }
        items.clear();
    }

    /********************************* 生命逻辑部分 **************************************/

    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        // A configuration change reloads the header values and refetches the ads.
        initConfig();
        getAdv();
    }

    public void reset() {
        try {
            stopAD();
            listPayRecord.clear();
            order.set(null);
            // After this call the tip, stop and pause messages no longer reach this view model;
            // any exception during cleanup is only logged.
            Messenger.getDefault().unregister(this);
        } catch (Exception e) {
            logger.error("客显首页关闭异常", e);
        }
    }
}
