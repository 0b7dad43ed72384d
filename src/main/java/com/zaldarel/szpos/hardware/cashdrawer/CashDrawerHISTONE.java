/*
 * Drives the drawer through the HiStone cash box service, which is reached via the shared service
 * manager in HardwareCons. If the manager is not yet bound, initial starts an asynchronous
 * binding, and the connect callback then fetches the box interface. If the manager is already
 * bound, initial fetches the interface directly. Either way the interface is kept in
 * cashBoxService. Each open call checks the connection, opens the box, and makes one retry with a
 * refetched interface if the status does not read as open.
 */
package com.zaldarel.szpos.hardware.cashdrawer;

import android.os.RemoteException;

import com.histonepos.npsdk.cashbox.ICashBoxService;
import com.zaldarel.szpos.hardware.cons.HardwareCons;
import com.zaldarel.szpos.tool.RxUtils;

import io.reactivex.rxjava3.core.Single;

public class CashDrawerHISTONE implements CashDrawerBase {

    private ICashBoxService cashBoxService=null;/*钱箱服务类*/

    @Override
    public boolean initial() {
        logger.info("开始连接海信钱箱服务");
        if(HardwareCons.hisenseService==null){
            HardwareCons.checkHisenseService(new HardwareCons.ServiceCallback() {
                @Override
                public void onConnected() {
                    logger.info("海信钱箱外设服务已连接");
                    getCashBox();
                }

                @Override
                public void onDisConnected() {
                    cashBoxService=null;
                    logger.info("海信钱箱外设服务已断开");
                }
            });
            // Returns true before the binding completes; cashBoxService stays null until
            // onConnected runs.
            return true;
        }else return getCashBox() != null;
    }

    @Override
    public void destroy() {
        // isConnect runs initial as a side effect when no interface is held.
        if(!isConnect()) return;
        logger.info("海信钱箱服务连接断开");
    }


    @Override
    public Single<CashDrawerCall> openDrawer() {
        return Single.<CashDrawerCall>create(emitter -> {
            try {
                if(isConnect()){
                    cashBoxService.openCashBox(1);
                    /*判断 Cash box is open or close*/
                    try {
                        // Single retry: if the status does not read as open, refetch the interface
                        // and open again.
                        if(!isOpen() && HardwareCons.hisenseService!=null) {
                            getCashBox();
                            if(isConnect()) cashBoxService.openCashBox(1);
                        }
                    }catch (Exception e){logger.error("开钱箱异常2", e);}

                    String msg=isOpen()?"钱箱已打开":"钱箱未打开";
                    logger.error("开钱箱结果：{}", msg);
                    // Code 0 is returned whenever the service was reached; msg tells whether the
                    // status actually showed open.
                    emitter.onSuccess(new CashDrawerCall(true, 0, msg));
                    return;
                }else logger.error("开钱箱失败，服务未连接");
            }catch (Exception e) {
                logger.error("开钱箱异常1", e);
                // Running initial again lets the next open attempt use a fresh binding or
                // interface.
                initial();
            }
            emitter.onSuccess(new CashDrawerCall(false, -1, "打开钱箱出错"));
        }).compose(RxUtils.schedulersTransformerSingle()).compose(RxUtils.exceptionTransformerSingle());
    }


    /**
     * 一、获取钱箱服务接口
     */
    private ICashBoxService getCashBox(){
        ICashBoxService cashBoxService = null;  //The interface for operate cash box
        try {
            if(HardwareCons.hisenseService!=null){
                cashBoxService = ICashBoxService.Stub.asInterface(HardwareCons.hisenseService.getService(1));
                return this.cashBoxService=cashBoxService;
            }
        }catch (Exception e) { logger.error("海信钱箱服务初始化：失败 ", e);}
        return null;
    }

    /**
     * 二、判断连接状态
     */
    private boolean isConnect(){
        if(cashBoxService!=null) return true;
        // Returns false even after starting initial, so the current caller fails while a reconnect
        // is attempted.
        initial();
        return false;
    }

    /**
     * 三、是否是打开状态
     * CASH_BOX_STATE_OPEN     = 0,
     * CASH_BOX_STATE_CLOSE    = 1,
     */
    private boolean isOpen(){
        try {
            // Status 0 means open; a RemoteException counts as not open.
            return cashBoxService!=null && cashBoxService.getCashBoxStatus()== 0;
        }catch (RemoteException e){}
        return false;
    }

    /**
     * 四、是否是关闭状态
     */
    private boolean isClose(){
        try {
            return cashBoxService!=null && cashBoxService.getCashBoxStatus()== 1;
        }catch (RemoteException e){}
        return false;
    }

}
