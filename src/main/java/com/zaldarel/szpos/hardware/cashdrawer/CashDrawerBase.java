/*
 * Defines the cash drawer contract and chooses the concrete drawer at run time. getCashDrawer
 * reads the "driverType" setting and turns it into a class name in this package. It loads that
 * class by reflection and caches the instance and its name in HardwareCons, so later calls reuse
 * one object until the setting changes. A failed load falls back to CashDrawerUNKNOWN, whose
 * inherited openDrawer forwards the request to the printer.
 */
package com.zaldarel.szpos.hardware.cashdrawer;

import android.text.TextUtils;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.hardware.cons.HardwareCons;
import com.zaldarel.szpos.hardware.print.Printer;

import io.reactivex.rxjava3.core.Single;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface CashDrawerBase {
    String namePrefix = "CashDrawer";

    String TAG = "CashDrawer";
    Logger logger = LoggerFactory.getLogger(TAG);

    /**
     * 对象初始化
     */
    boolean initial();

    /**
     * 对象销毁
     */
    void destroy();

    /**
     * 打开钱箱
     */
    default Single<CashDrawerCall> openDrawer() {
        // This checks the configured drawer, not this object. The request goes to the printer only
        // when the configuration resolves to CashDrawerUNKNOWN. Any other drawer that does not
        // override this method gets a failure result with code -1.
        if(CashDrawerBase.getCashDrawer() instanceof CashDrawerUNKNOWN) {
            return Single.create(emitter -> {
                Printer.getPrinter().openDrawer().subscribe(call -> {
                    if(call!=null) emitter.onSuccess(new CashDrawerCall(call.isSuccess(), call.getCode(),call.getMsg()));
                    else emitter.onSuccess(new CashDrawerCall(false, -1, "打开失败，未适配钱箱"));
                }, emitter::onError);
            });

        }else return Single.create(emitter -> emitter.onSuccess(new CashDrawerCall(false, -1, "打开失败，未适配钱箱")));
    }

    /**
     * 判断当前钱箱是否可用
     */
    default boolean isAvailable() {
        return true;
    }


    /**
     * 获取钱箱对象
     */

    static CashDrawerBase getCashDrawer() {
        //获取配置参数中的钱箱型号
        String cashDrawerName = BaseApp.getInstance().getDevConfig().getConf("driverType");
        logger.debug("钱箱型号(后台配置)："+cashDrawerName);
        /*未获取到钱箱型号时使用Unknown*/
        if(TextUtils.isEmpty(cashDrawerName)) cashDrawerName="Unknown";
        /*确认规则*/
        CashDrawerBase result;
        if(TextUtils.isEmpty(cashDrawerName)) {
            if(HardwareCons.cashDrawer!=null) {
                return HardwareCons.cashDrawer;
            }else{
                result=new CashDrawerUNKNOWN();
                HardwareCons.cashDrawer =result;
            }
        }
        else {
            /*规则：去除所有“-”号，如果包含前缀CashDrawer则去除，把最后的型号名称全部转为大写，再加上前缀CashDrawer*/
            cashDrawerName = cashDrawerName.replace("-", "");
            // Example: "ccl-s2" becomes "ccls2" and then "CashDrawerCCLS2". "CashDrawerHistone"
            // keeps its prefix and becomes "CashDrawerHISTONE". The prefix test is case-sensitive,
            // so "cashdrawerx" becomes "CashDrawerCASHDRAWERX".
            cashDrawerName = namePrefix + (cashDrawerName.startsWith(namePrefix) ? cashDrawerName.substring(namePrefix.length()).toUpperCase() : cashDrawerName).toUpperCase();
            logger.debug("钱箱型号(处理后)："+cashDrawerName);

            // When the normalised name equals the cached one, the cached object is reused and
            // initial is not called again.
            if(cashDrawerName.equals(HardwareCons.cashDrawerName)) result=HardwareCons.cashDrawer;
            /*如果钱箱型号有变化，则重新初始化钱箱对象*/
            else{
                if(HardwareCons.cashDrawer!=null){
                    // The old drawer is destroyed and both cache fields are cleared before the new
                    // one is built, so a failed load never leaves the old object cached.
                    HardwareCons.cashDrawer.destroy();
                    HardwareCons.cashDrawerName=null;
                    HardwareCons.cashDrawer=null;
                }
                /*动态加载钱箱类*/
                try {
                    Class cl=Class.forName(CashDrawerBase.class.getPackage().getName() + "." + cashDrawerName);
                    result=(CashDrawerBase)cl.newInstance();
                    result.initial();
                }catch (Exception ee){ee.printStackTrace(); result=new CashDrawerUNKNOWN();}
                // The name is cached even when the CashDrawerUNKNOWN fallback was used, so later
                // calls with the same name do not retry the load.
                HardwareCons.cashDrawerName=cashDrawerName;
                HardwareCons.cashDrawer=result;
            }
        }
        return result;
    }

    /*获取钱箱名称*/
    default String getName(){return HardwareCons.cashDrawerName==null?"":HardwareCons.cashDrawerName;}

    /*称重前*/
    default void beforeWeight(){}

    /*称重后*/
    default void afterWeight(){}




}
