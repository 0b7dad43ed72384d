/*
 * Runs the off-duty (shift handover) flow. The first tap on confirm checks the cashier's password
 * off the main thread. On success it either raises doSubmit at once or loads the cashier's shift
 * records into listTrade as editable rows, depending on the shiftRecordIsPay setting. Once the
 * password is accepted, a tap checks every row, writes the typed fees into the records and raises
 * askSubmit. doSubmit then sends the records, saves a log entry, prints the returned receipt lines
 * and publishes the result in shiftResult. The view only sees changes through the uc events and
 * the observable fields.
 */
package com.zaldarel.szpos.viewmodel.offduty;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.ShiftRecordVO;
import com.zaldarel.szpos.data.vo.ShiftVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.collections.Lists;

import io.reactivex.rxjava3.core.Observable;

import java.util.LinkedList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class OffDutyViewModel extends BaseViewModel {


    /**
     * Shift number taken from the record fetched in queryDailyOrder.
     */
    public ObservableField<String> dailyNo = new ObservableField<>("");

    public ObservableField<String> inputPsw = new ObservableField<>("");

    /**
     * Set to true when the fetched shift has no records; nothing here sets it back to false.
     */
    public ObservableBoolean gotNoResult = new ObservableBoolean(false);

    public ObservableBoolean loading = new ObservableBoolean(false);

    public ShiftVO shiftVO;

    /**
     * Selects which branch the confirm command takes; it becomes true only after the password
     * passes and the record list has been loaded.
     */
    public ObservableBoolean pswAuthed = new ObservableBoolean(false);

    public ObservableField<ShiftVO> shiftResult = new ObservableField<>();

    /**
     * 列表数据
     */
    public final ObservableList<OffDutyItemViewModel> listTrade = new ObservableArrayList<>();
    /**
     * Binds each row to the BR.item variable of item_off_duty.
     */
    public final ItemBinding<OffDutyItemViewModel> itemBindingTrade = ItemBinding.of(BR.item, R.layout.item_off_duty);

    /**
     * The record field of the row whose input dialog was last opened, set by itemInput.
     */
    public ObservableField<ShiftRecordVO> inputItem;

    public OffDutyViewModel(Application application) {
        super(application);
    }

    public BindingCommand<Void> backClick = new BindingCommand<>(()->{
        this.uc.back.call();
    });

    public BindingCommand<Void> sureOnClickCommand = new BindingCommand<>(() -> {
        if(pswAuthed.get()){
            if(isAllEditTextData()){
                this.uc.askSubmit.call();
            }
        }else{
            // Without a stored cashier the check emits an error, which leads to the exception tip
            // rather than the wrong-PIN tip.
            Observable<Boolean> observable = Observable.create(emitter -> {
                CasherVO casherVO = SPUtils.getCasherVO(logger);
                if(casherVO == null){
                    emitter.tryOnError(new Throwable(getStr(R.string.vip_sign_exception)));
                }else{
                    emitter.onNext(Services.getInstance().getUserService().verifyPassWord(casherVO.getCasherCode(), inputPsw.get()));
                }
            });
            // loading is set on subscribe, so the spinner appears before the check starts on its
            // worker thread.
            addSubscribe(observable.doOnSubscribe(disposable -> loading.set(true))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(b->{
                        loading.set(false);
                        if(b){
                            // When the flag is off, the flow skips the record list and submits at
                            // once. The return also skips pswAuthed.set, so the flag stays false.
                            if(!isConfTrue("shiftRecordIsPay")){
                                this.uc.doSubmit.call();
                                return;
                            }else{
                                queryDailyOrder();
                            }
                        }else{
                            autoTipForView(getStr(R.string.tip_pin_error), APPConstance.NoticeIcon.ERR);
                        }
                        // A wrong password stores false here, so the next tap verifies again.
                        pswAuthed.set(b);
                    }, e->{
                        logger.error("校验密码异常", e);
                        loading.set(false);
                        autoTipForView(getStr(R.string.tip_pin_exception), APPConstance.NoticeIcon.WARN);
                    }));
        }
    });



    /**
     * 查询当前收银员的交班记录
     */
    public void queryDailyOrder(){
        // Clearing first keeps a repeat query from adding the rows a second time.
        listTrade.clear();
        shiftVO = Services.getInstance().getUserService().getCasherShiftRecord();
        dailyNo.set(shiftVO.getShiftNo());//交班号
        List<ShiftRecordVO> vos = shiftVO.getList();
        if(Lists.isEmpty(vos)){
            gotNoResult.set(true);
        }else{
            // Null entries are skipped but the index i is still used. For example, records [a,
            // null, b] give rows with positions 0 and 2, matching the source list.
            for(int i = 0; i < vos.size(); ++i){
                ShiftRecordVO vo = vos.get(i);
                if(vo != null)
                    listTrade.add(new OffDutyItemViewModel(this, vos.get(i),i));
            }
        }
    }

    /**
     * postValue lets this be called from any thread; the dialog receives the row position.
     */
    public void itemInput(ObservableField<ShiftRecordVO> inputItem, int position){
        if(inputItem == null) {
            return;
        }
        this.inputItem = inputItem;
        uc.showInputDialog.postValue(position);
    }

    /**
     * printTime is the number of receipt copies to print.
     */
    public void doSubmit(int printTime){
        loading.set(true);
        Observable<ShiftVO> observable = Observable.create(emitter -> {
            // getListVo returns null when there are no rows, and that null is passed straight to
            // the service.
            emitter.onNext(Services.getInstance().getUserService().submitShiftRecord(getListVo()));
            emitter.onComplete();
        });
        addSubscribe(observable.compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(vo->{
                    logger.debug("交班结果：{}", GsonUtil.toStr(vo));
                    loading.set(false);
                    LogVO log = new LogVO();
                    log.setType("PH");
                    log.setOrderNo(vo.getShiftNo());
                    log.setRemark(getStr(vo.isSuccess() ? R.string.offduty_suc : R.string.offduty_failed));
                    saveLog(log);
                    // Printing and logging run whether or not the shift succeeded; only the log
                    // remark differs.
                    prt(vo.getReceiptLines(), printTime);
                    shiftResult.set(vo);
                }, e->{
                    logger.error("交班异常", e);
                    loading.set(false);
                    autoTipForView(getStr(R.string.unbind_exception_retry), APPConstance.NoticeIcon.WARN);
                }));
    }

    /**
     * Prints one copy, then calls itself with one copy fewer from the success callback. For
     * example, printTime 2 prints twice and then stops at 0. The first failure shows its message
     * and cancels the copies still to come.
     */
    private void prt(List<String> strings, int printTime){
        if(Lists.isEmpty(strings) || printTime <= 0){
            return;
        }
        SZPrinter.printStr(strings, false,(succ,msg)->{
            if(succ){
                prt(strings, printTime - 1);
            }else{
                autoTipForView(msg);
            }
        });
    }

    /**
     * Stops at the first row that is empty or badly formatted, and shows a tip. Valid rows before
     * that row already have their fee written. Any exception ends the loop, and the method still
     * returns true.
     */
    public boolean isAllEditTextData() {
        try {
            for (int i = 0; i < listTrade.size(); i++) {
                OffDutyItemViewModel item = listTrade.get(i);
                if (item == null || item.entity.get() == null) {
                    continue;
                }
                if (item.needInput()) {
                    autoTipForView(getStr(R.string.hint_required_fields), APPConstance.NoticeIcon.WARN);
                    return false;
                }
                if(item.invalidInput()){
                    autoTipForView("金额格式错误", APPConstance.NoticeIcon.ERR);
                    return false;
                }
                item.setActualFee();
            }
        } catch (Exception e) {
        }

        return true;
    }

    public List<ShiftRecordVO> getListVo() {
        // Returns null, not an empty list, when there are no rows.
        if (listTrade == null || listTrade.isEmpty()) {
            return null;
        }

        List<ShiftRecordVO> dataList = new LinkedList<>();
        // Rows share their record objects with this list, so fees written by setActualFee are
        // included. Only null rows are skipped; null records are added as they are.
        for (OffDutyItemViewModel vipItemViewModel : listTrade) {
            if (vipItemViewModel == null) {
                continue;
            }
            ShiftRecordVO vo = vipItemViewModel.entity.get();
            dataList.add(vo);
        }
        return dataList;
    }

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * One-shot events observed by the view; each call or postValue is delivered once.
     */
    public static class UIChangeObservable {
        /**
         * 弹窗返回
         */
        public SingleLiveEvent<Void> back = new SingleLiveEvent<>();

        /**
         * 提交
         */
        public SingleLiveEvent<Void> doSubmit = new SingleLiveEvent<>();

        /**
         * Carries the position of the row whose amount is being entered.
         */
        public SingleLiveEvent<Integer> showInputDialog = new SingleLiveEvent<>();

        /**
         * Raised once every row passes checking, so that the view asks the cashier to confirm
         * before doSubmit runs.
         */
        public SingleLiveEvent askSubmit = new SingleLiveEvent<>();
    }


}
