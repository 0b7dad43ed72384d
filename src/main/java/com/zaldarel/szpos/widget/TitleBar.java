/*
 * Top status bar that shows the cashier name, POS number, store code and name, network and printer
 * icons, and a store logo. The constructors inflate the data-bound layout once, register a
 * network-status message handler and a click stream on the printer icon, then fill the fields from
 * app state. Tapping the printer icon flips the SZPrinter flag, updates the icon, broadcasts
 * REFRESH_PRINTER_ICO and saves the new state as "Y" or "N" under the printStatus config key on a
 * background scheduler. initIcoStatus reads that key back when the bar is built.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.StoreVO;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.TipDialog;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.Utils;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.databinding.ViewTitleBarBinding;
import com.zaldarel.szpos.utils.FileUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;

public class TitleBar extends BaseView {

    private ViewTitleBarBinding binding;
    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        init();
    }

    private void init() {
        // Guard so a repeated init cannot inflate a second layout or register the listeners twice.
        if (binding != null) {
            return;
        }
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_title_bar, this, true);
        initListener();
        initData();
    }

    public void initData() {
        try {
            // A throw at any step skips the remaining text fields in this block, but the icon
            // state and logo below still load.
            binding.setUserName(SPUtils.getCasherVO(logger).getCashierCodeName());
            binding.setMachineCode(AppLife.getInstance().getPosNo());
            StoreVO vo = AppLife.getInstance().getStoreInfo();
            binding.setStoreName(vo.getOrgCode() + " - " + vo.getOrgName());
        }catch (Exception e){
        }
        initIcoStatus();
        loadDiyLogo();
    }

    private void loadDiyLogo(){
        // Emits the configured logo file only if the device service names one and it exists on
        // disk. Otherwise it signals an error, so the subscriber falls back to the bundled
        // drawable.
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            String defaultLogo = Services.getInstance().getDeviceService().getDefaultLogo();
            if(!TextUtils.isEmpty(defaultLogo)){
                File f = null;
                try {
                    f = FileUtils.getPosFile(defaultLogo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(f!=null&&f.exists()){
                    emitter.onNext(f);
                    emitter.onComplete();
                    return;
                }
            }
            emitter.tryOnError(new Throwable("加载默认logo"));
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(f->{
                    // Glide also falls back to R.drawable.logo if the file cannot be loaded.
                    GlideApp.with(Utils.getContext()).load(f).error(R.drawable.logo).into(binding.logo);
                },e->{
                    binding.logo.setImageResource(R.drawable.logo);
                });
    }

    public void initIcoStatus(){
        try {
            binding.setNetStatus(AppLife.getInstance().isNetConnected());
            // Defaults to enabled, so a failed config read leaves printing on. The finally block
            // sets both the SZPrinter flag and the icon in either case.
            boolean status = true ;
            try {
                status = isConfTrue("printStatus");
            }catch (Exception e){
            }finally {
                SZPrinter.setPrinterEnable(status);
                binding.setPrinterEnable(status);
            }
        }catch (Exception e){
        }
    }

    private void initListener(){
        // The Boolean payload is ignored; the connection state is read again from AppLife.
        Messenger.getDefault().register(this, "NET_STATUS", Boolean.class, (v)->{
            binding.setNetStatus(AppLife.getInstance().isNetConnected());
        });
        ViewTool.clickView(binding.print)
                .subscribe(t -> askChangePrinter());
    }

    private void askChangePrinter(){
        // Confirmation is asked only before turning printing off; turning it on happens at once.
        if(SZPrinter.printerEnable()){
            new ConfirmDialog(getContext(),getStr(R.string.tip),getStr(R.string.ask_disable_printer),getStr(R.string.confirm),getStr(R.string.cancel),()->{
                changePrinter();
            }).show();
        }else{
            changePrinter();
        }
    }

    private void changePrinter(){
        SZPrinter.setPrinterEnable();
        // The new state is read back from SZPrinter rather than derived here, and every step below
        // uses this value.
        boolean printerEnable = SZPrinter.printerEnable() ;
        binding.setPrinterEnable(printerEnable);
        try {
            // Chooses a success icon and text when printing is now enabled, and a warning when it
            // is disabled. A failure here is ignored, so the broadcast and the save still run.
            new TipDialog(getContext() ,getStr(printerEnable?R.string.tip_printer_enable:R.string.tip_printer_disable)
                    , printerEnable ? APPConstance.NoticeIcon.SUC : APPConstance.NoticeIcon.WARN ,true);
        }catch (Exception e){}
        Messenger.getDefault().sendNoMsg("REFRESH_PRINTER_ICO");
        Observable.create(emitter -> {
            // Saved under the same key that initIcoStatus reads through isConfTrue, so the choice
            // survives a rebuild of the bar.
            Services.getInstance().getDeviceService().updateConf("printStatus" ,printerEnable?"Y":"N");
        })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe();

    }
}
