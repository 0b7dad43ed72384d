/*
 * Loads the keypad binding table, keeps the list of key rows the activity shows, and applies,
 * saves or resets their bound functions. init builds one item per entry of KeypadAction.KeyName in
 * table order, overlays the locally saved bindings, and publishes the list after a one-second
 * delay. Selecting a key, by tap or by key press, goes through findTarget, which stores the row in
 * AtPosition and fires showPop. The popup's choice then arrives in changeItemFunc, which writes to
 * that same row. The changed flag marks unsaved edits and decides whether leaving asks first.
 */
package com.zaldarel.szpos.activity.setting.keyboard;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.KeyboardVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.vo.keypad.KeypadItemVo;
import com.zaldarel.szpos.tool.vo.keypad.KeypadVO;
import com.zaldarel.szpos.vo.OptsItemVO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class KeypadViewModel extends BaseViewModel {
    private static final String TAG = "KeypadViewModel";
    /**
     * True until init finishes, on success or on failure.
     */
    public ObservableBoolean showLoading = new ObservableBoolean(true);
    /**
     * Index into listKeypad of the row being edited; set by findTarget and read by changeItemFunc,
     * resetItemFunc and getPressKey, which expect it to lie within the list.
     */
    public ObservableInt AtPosition = new ObservableInt(-1);//当前修改功能的位置
    /**
     * Null until init has read the device's keyboard configuration.
     */
    public KeypadVO keypadVO;

    /**
     * Set by any edit or reset and cleared only when a save succeeds.
     */
    public boolean changed;

    public KeypadViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public final ObservableList<KeypadItemViewModel> listKeypad = new ObservableArrayList<>();
    public final ItemBinding<KeypadItemViewModel> itemBindingKey = ItemBinding.of(BR.item, R.layout.item_keypad_key);

    // 点击返回按钮，回退上一页，如果已经编辑过键值，需要提示用户是否保存。
    public BindingCommand onBackClickCommand = new BindingCommand(() -> {
        if (changed) {
            this.uc.askSaveWhenBack.call();
        } else {
            startActivity(HomeActivity.class);
            finish();
        }
    });

    //点击保存按钮，询问是否保存
    public BindingCommand onSaveClickCommand = new BindingCommand(() -> {
        this.uc.askSave.call();
    });

    //点击重置按钮，回退到默认值
    public BindingCommand onResetClickCommand = new BindingCommand(() -> {
        this.uc.askReset.call();
    });

    /**
     * 被选中的item
     */
    public int getSelectedPosition() {
        // Always -1, so with more than one item selectNext lands on index 0 and selectLast on the
        // last index.
        return -1;
    }

    /**
     * 选择上个位置item
     */
    public void selectLast() {
        // Lists of zero or one item are left alone.
        if (getListSize() <= 1) {
            return;
        }
        int pos = getSelectedPosition();
        if (pos > 0) {
            selectedCartItem(pos - 1);
        } else {
            selectedCartItem();
        }
    }

    /**
     * 选择下个位置item
     */
    public void selectNext() {
        if (getListSize() <= 1) {
            return;
        }
        int pos = getSelectedPosition();
        pos += 1;
        if (pos < getListSize()) {
            selectedCartItem(pos);
        } else {
            selectedCartItem(0);
        }
    }

    public int getListSize() {
        if (listKeypad == null) {
            return 0;
        }
        return listKeypad.size();
    }

    /**
     * 选择某个位置item
     */
    public void selectedCartItem(int index) {
        try {
            // Out-of-range indexes are ignored, and any exception from selecting is swallowed.
            if (listKeypad != null && index >= 0 && getListSize() > index) {
                listKeypad.get(index).forceSelected();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 默认选中
     */
    private void selectedCartItem() {
        try {
            if (listKeypad != null && !listKeypad.isEmpty()) {
                selectedCartItem(getListSize() - 1);
            }
        } catch (Exception e) {
        }
    }

    private void init() {
        Disposable disposable = Observable.create((ObservableOnSubscribe<Map<String, KeypadItemVo>>) emitter -> {
            // A LinkedHashMap keeps the KeyName order and keys each entry by its code as a string,
            // the same form the saved and default sets use; KeyName and KeyCodeAsc are read as
            // parallel arrays.
            Map<String, KeypadItemVo> map = new LinkedHashMap<>();
            for (int i = 0; i < KeypadAction.KeyName.length; i++) {
                String name = KeypadAction.KeyName[i];
                int keyCode = KeypadAction.KeyCodeAsc[i];
                map.put(String.valueOf(keyCode), new KeypadItemVo(keyCode, name));
            }
            emitter.onNext(map);
        }).concatMap((Function<Map<String, KeypadItemVo>, ObservableSource<List<KeypadItemViewModel>>>) map -> observer -> {
            // A missing configuration, or a missing local, default or option table, ends the
            // stream with an error.
            KeyboardVO keyboardConf = Services.getInstance().getDeviceService().getKeyboardConf();
            if (keyboardConf != null) {
                keypadVO = new KeypadVO(keyboardConf);
                if (keypadVO.getLocalSet() == null || keypadVO.getDftSet() == null || keypadVO.getOpts() == null) {
                    observer.onError(new Throwable("解析键盘配置失败"));
                    return;
                }

                //更新用户调整过的key
                for (String key : keypadVO.getLocalSet().keySet()) {
                    KeypadItemVo bindVO = keypadVO.getLocalSet().get(key);
                    if (bindVO == null) continue;

                    // Saved entries whose key is not in the table are skipped; matched ones take
                    // over name, action and disabled state.
                    KeypadItemVo keypadItemVo = map.get(key);
                    if (keypadItemVo == null) continue;
                    keypadItemVo.setName(bindVO.getName());
                    keypadItemVo.setActionCode(bindVO.getActionCode());
                    keypadItemVo.setActionName(bindVO.getActionName());
                    keypadItemVo.setDisable(bindVO.isDisable());
                    //未找到功能名称，默认查找一次
                    if (TextUtils.isEmpty(keypadItemVo.getActionName())) {
                        // When no action name was saved, the fallback order is: a disabled key
                        // takes KeypadAction's disabled name and code; if still empty, the option
                        // name for the saved action code; failing that, the code itself. For
                        // example, a saved code with no option entry shows the code as its name.
                        if (keypadItemVo.isDisable()) {//禁用
                            keypadItemVo.setActionName(KeypadAction.disableBtnName(keypadItemVo.getKeyCode()));
                            keypadItemVo.setActionCode(KeypadAction.disableBtnCode(keypadItemVo.getKeyCode()));
                        }

                        if (TextUtils.isEmpty(keypadItemVo.getActionName())) {
                            keypadItemVo.setActionName(keypadVO.getOpts().get(bindVO.getActionCode()));
                            if (TextUtils.isEmpty(keypadItemVo.getActionName())) {
                                keypadItemVo.setActionName(bindVO.getActionCode());
                            }
                        }
                    }
                }

                List<KeypadItemViewModel> vms = new ArrayList<>();
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    KeypadItemVo bindVO = map.get(key);
                    if (bindVO == null)
                        continue;

                    KeypadItemViewModel itemVM = new KeypadItemViewModel(this, bindVO);
                    vms.add(itemVM);
                }

                observer.onNext(vms);
            } else {
                observer.onError(new Throwable("解析键盘配置失败"));
            }
        }).delay(1, TimeUnit.SECONDS).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).subscribe(keypadViewModels -> {//成功刷新
            // Clearing first replaces any earlier contents rather than appending to them.
            listKeypad.clear();
            listKeypad.addAll(keypadViewModels);
            showLoading.set(false);
        }, throwable -> {
            // Failure still hides the loading state and shows a warning, leaving the list empty.
            showLoading.set(false);
            showsTipToast(APPConstance.NoticeIcon.WARN, "解析键盘配置失败，请重试");
            logger.error("解析键盘配置失败", throwable);
        });
        addSubscribe(disposable);
    }

    /**
     * One-shot events the activity observes: open the option popup, confirm leaving with edits,
     * confirm save, confirm reset, and save success.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent<Void> showPop = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> askSaveWhenBack = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> askSave = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> askReset = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> saveSuc = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();


    public void itemClick(KeypadItemVo entity) {
        if (entity == null)
            return;
        logger.debug("点击按键：{}", GsonUtil.toStr(entity));
        // Item keys already hold table codes, so no conversion is needed.
        findTarget(entity.getKeyCode(), true);
    }

    /**
     * 修改某按键的功能
     */
    public void changeItemFunc(OptsItemVO allotFunc) {
        if (listKeypad.isEmpty()) return;
        // Marked as changed before the work, even if a later step throws.
        changed = true;
        // An option with an empty code clears the current key's binding instead of assigning one.
        if (TextUtils.isEmpty(allotFunc.getCode())) {//重置
            resetItemFunc();
            return;
        }

        // A position outside the list throws inside the try and is only printed; a key cleared by
        // the scan stays cleared.
        try {
            //实现功能唯一性，寻找相同功能的key，并重置
            for (KeypadItemViewModel itemVM : listKeypad) {
                if (itemVM == null) continue;
                // Scanning stops at the first key that held the code, so each code is expected on
                // at most one key. If that key is the one being edited, it is cleared here and set
                // again below.
                if (itemVM.needResetValue(allotFunc.getCode())) {
                    break;
                }
            }

            //设置新功能
            listKeypad.get(AtPosition.get()).setAction(allotFunc.getCode(), allotFunc.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public KeypadItemVo getPressKey() {
        // Throws when AtPosition is outside the list; the activity calls this only from the popup
        // shown for a matched row.
        return listKeypad.get(AtPosition.get()).getKeyVo();
    }

    /**
     * 重置按钮功能
     */
    public void resetItemFunc() {
        try {
            // Both code and name become null; an out-of-range position is caught and printed.
            listKeypad.get(AtPosition.get()).setAction(null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 重置为出厂值
     */
    void reset() {
        // Each listed key that has a default-set entry takes that default, with its name looked up
        // from the options; keys without one keep their binding. The stream always emits true.
        Observable<Boolean> observable1 = Observable.create(e -> {//出厂值
            for (KeypadItemViewModel itemVM : listKeypad) {
                if (itemVM == null || itemVM.entity == null) continue;
                KeypadItemVo entity = itemVM.entity.get();
                if (entity == null) continue;

                KeypadItemVo keyBindVOFactory = keypadVO.getDftSet().get(String.valueOf(entity.getKeyCode()));
                if (keyBindVOFactory == null) continue;
                entity.reset(keyBindVOFactory, keypadVO.getOptNameFromCode(keyBindVOFactory.getActionCode()));

                itemVM.entity.notifyChange();
            }
            e.onNext(true);
        });

        addSubscribe(observable1.doOnSubscribe(disposable -> {
            showDialog(getStr(R.string.tip_reset_ing));
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(rs -> {
                    dismissDialog();
                    if (rs) {
                        // A reset is saved straight away, with isReset choosing the reset wording
                        // for the result tips.
                        changed = true;
                        save(true);
                    } else {
                        showsTipToast(APPConstance.NoticeIcon.WARN, getStr(R.string.tip_reset_fail));
                    }
                }, throwable -> {
                    dismissDialog();
                    showsTipToast(APPConstance.NoticeIcon.WARN, getStr(R.string.tip_reset_fail));
                    logger.error("重置按键为默认值异常", throwable);
                }));
    }

    void save(boolean isReset) {
        Observable<Boolean> observable1 = Observable.create(e -> {//保存修改值
            for (KeypadItemViewModel itemVM : listKeypad) {
                if (itemVM == null || itemVM.entity == null) continue;
                KeypadItemVo entity = itemVM.entity.get();
                if (entity == null) continue;

                // The list's own item objects go into the saved set under their key codes, so
                // entries for keys outside the list stay as they were.
                keypadVO.getLocalSet().put(String.valueOf(entity.getKeyCode()), entity);
            }
            String json = GsonUtil.toStr(keypadVO.getLocalSet());
            // The emitted value is what saveKeyboardConf returns; false shows the failure tip and
            // leaves changed set.
            e.onNext(Services.getInstance().getDeviceService().saveKeyboardConf(json));
        });

        addSubscribe(observable1.doOnSubscribe(disposable -> {
            showDialog(getStr(R.string.tip_save_ing));
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(rs -> {
                    dismissDialog();
                    if (rs) {
                        showsTipToast(APPConstance.NoticeIcon.SUC, getStr(isReset ? R.string.tip_reset_suc : R.string.tip_save_suc));
                        uc.saveSuc.call();
                        // Only a successful write clears the edit flag.
                        changed = false;
                    } else {
                        showsTipToast(APPConstance.NoticeIcon.WARN, getStr(isReset ? R.string.tip_reset_fail : R.string.tip_save_fail));
                    }
                }, throwable -> {
                    dismissDialog();
                    showsTipToast(APPConstance.NoticeIcon.WARN, getStr(isReset ? R.string.tip_reset_fail : R.string.tip_save_fail));
                    logger.error("保存按键设置异常", throwable);
                }));
    }

    /**
     * @param isKeypadCode true:已是按键表中的键值 false:需由按键事件码转换
     */
    public void findTarget(int keyCode, boolean isKeypadCode) {
        // Key-event codes are first mapped to table codes by KeypadAction.getKeyAsc; a result of
        // zero or less means no matching key, and nothing happens.
        if (!isKeypadCode) keyCode = KeypadAction.getKeyAsc(keyCode);
        if (keyCode <= 0) return;

        int index = -1;
        for (int i = 0; i < listKeypad.size(); i++) {
            KeypadItemViewModel itemVM = listKeypad.get(i);
            if (itemVM == null || itemVM.entity == null) continue;
            KeypadItemVo bindVO = itemVM.entity.get();
            if (bindVO == null || keyCode != bindVO.getKeyCode()) continue;

            // A disabled match shows an error and stops the search, so neither AtPosition nor the
            // popup changes.
            if (bindVO.isDisable()) {
                showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.tip_keypad_set_disable));
                break;
            }
            index = i;
            break;
        }

        // AtPosition must be set before showPop fires, because the activity's observer reads it.
        if (index != -1) {
            AtPosition.set(index);
            uc.showPop.call();
        }
    }
}
