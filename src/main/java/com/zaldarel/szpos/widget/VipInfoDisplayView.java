/*
 * Member information panel driven by data binding through three observable fields: the member,
 * which items are visible, and a combined level text. init inflates the layout in place of any
 * existing children, starts loading the visibility config, then sets the member. The change
 * callback registered in initConfig rebuilds levelStr whenever vipInfo changes. Visibility is
 * computed after the device config loads off the main thread. refreshVip queries the CRM service
 * again by card face number and replaces vipInfo with the matching result, which also refreshes
 * the level text.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.data.crmvo.VipLevelVO;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.tool.AppTool;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.databinding.ViewVipInfoDisplayBinding;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.VipInfoVisibleVO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VipInfoDisplayView extends BaseView {
    public ObservableField<VipVO> vipInfo = new ObservableField<>();
    /**
     * Starts with an empty visibility object, so the bindings have a non-null value before the
     * config arrives.
     */
    public ObservableField<VipInfoVisibleVO> userVisibleInfo = new ObservableField<>(new VipInfoVisibleVO());
    public ObservableField<String> levelStr = new ObservableField<>();

    public VipInfoDisplayView(Context context) {
        super(context);
    }

    public VipInfoDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VipInfoDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VipInfoDisplayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(VipVO vo) {
        ViewVipInfoDisplayBinding binding = ViewVipInfoDisplayBinding.inflate(LayoutInflater.from(getContext()));
        binding.setView(this);
        removeAllViews();
        addView(binding.getRoot());
        // The callback must be registered before vipInfo is set below, so that the first set fills
        // levelStr.
        initConfig();
        this.vipInfo.set(GsonUtil.copy(vo));
    }

    private void initConfig() {
        // 获取配置
        Observable.create(emitter -> {
            // setVisibleItem runs only from the completion handler; the error handler does
            // nothing, so a failed config load keeps the default visibility.
            getDevConfig();
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(o -> {

                }, o ->{

                }, ()->{
                    setVisibleItem();
                });
        vipInfo.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                VipVO v = vipInfo.get();
                if(v==null){
                    levelStr.set(null);
                    return;
                }
                // Example: plus levels Gold and Silver with base level VIP give
                // "Gold,Silver(VIP)"; with no named plus levels the text is "(VIP)". Null entries
                // are skipped.
                if(v.isPlusVip()){
                    List<VipLevelVO> levels = v.getPlusLevelList();
                    String l = "";
                    if(Lists.isNotEmpty(levels)){
                        for (VipLevelVO level : levels) {
                            if(level!=null){
                                l+=(level.getVipLevelName() + ",");
                            }
                        }
                    }
                    if(l.endsWith(",")){
                        l = l.substring(0 ,l.length() -1);
                    }
                    levelStr.set(l + "(" + v.getVipLevelName() + ")");
                }else{
                    levelStr.set(v.getVipLevelName());
                }
            }
        });
    }

    private void setVisibleItem() {
        // notifyChange forces a rebind even when set received the same object, because
        // ObservableField.set only notifies when the value changes.
        userVisibleInfo.set(AppTool.checkVisibleInfo(false, vipInfo.get()));
        userVisibleInfo.notifyChange();
        logger.debug("配置变化，开始更新会员信息可见性：{}",GsonUtil.toStr(userVisibleInfo.get()));
    }

    public void refreshVip(){
        VipVO v = vipInfo.get();
        // Skipped with no member or no card face number, because the results below are matched on
        // that number.
        if(v==null||TextUtils.isEmpty(v.getCardFaceNo())){
            return;
        }
        addTask(Observable.<CrmRes<List<VipVO>>>create(emitter -> {
            String cardNo = TextUtils.isEmpty(v.getCardFaceNo()) ? v.getVipCode() : v.getCardFaceNo() ;
            CrmRes<List<VipVO>> crmRes = Services.getInstance().getCrmService().query(cardNo ,"0" , null) ;
            logger.debug("刷新会员返回：{}" ,GsonUtil.toStr(crmRes));
            if(crmRes == null){
                emitter.tryOnError(new Throwable("刷新会员返回为null"));
            }else{
                emitter.onNext(crmRes);
            }
            emitter.onComplete();
        })
                .timeout(3, TimeUnit.SECONDS, new Observable<CrmRes<List<VipVO>>>() {
                    @Override
                    protected void subscribeActual(Observer<? super CrmRes<List<VipVO>>> observer) {
                        logger.debug("刷新会员信息超时");
                        observer.onComplete();
                    }
                }.compose(RxUtils.schedulersTransformer()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(res->{
                    // Only the first result whose card face number equals the current one replaces
                    // vipInfo, which also re-runs the level text callback.
                    if(res.isSuccess() && Lists.isNotEmpty(res.getData())){
                        for (VipVO vipVO : res.getData()) {
                            if(vipVO != null && vipVO.getCardFaceNo()!=null && vipVO.getCardFaceNo().equals(v.getCardFaceNo())){
                                this.vipInfo.set(vipVO);
                                break;
                            }
                        }
                    }else{
                        logger.debug("刷新会员失败，{}" , res.getMsg());
                    }
                } ,e->logger.error("刷新会员失败" ,e)));
    }
}
