/*
 * Opens the drawer by writing, to a shell process, a command that sets a /proc switch file to 1;
 * initialisation and cleanup do nothing.
 */
package com.zaldarel.szpos.hardware.cashdrawer;

import com.zaldarel.szpos.tool.RxUtils;

import io.reactivex.rxjava3.core.Single;

import java.io.DataOutputStream;

public class CashDrawerCCLS2 implements CashDrawerBase {
    @Override
    public boolean initial() {
        return false;
    }

    @Override
    public void destroy() {

    }

    @Override
    public Single<CashDrawerCall> openDrawer() {
        return Single.<CashDrawerCall>create(emitter -> {
            try {
                echo(new String[]{"echo 1 >/proc/cashbox/switch"});
                // Success is reported once the command text has been written; the shell's exit
                // status is never read. Because echo catches its own exceptions, the failure
                // branch below handles only exceptions raised outside echo.
                emitter.onSuccess(new CashDrawerCall(true, 0,"钱箱已开"));
            }catch (Exception e) {
                logger.error("执行命令 开钱箱异常", e);
                emitter.onSuccess(new CashDrawerCall(false, -1, "打开钱箱出错"));
            }
        }).compose(RxUtils.schedulersTransformerSingle()).compose(RxUtils.exceptionTransformerSingle());

    }

    //执行命令
    private void echo(String[] cmdArr) {
        try {
            Process process = Runtime.getRuntime().exec("sh");
            DataOutputStream ds = new DataOutputStream(process.getOutputStream());
            for (String s1 : cmdArr) {
                ds.writeBytes(s1 + "\n");
            }
            ds.flush();
            ds.close();
        } catch (Exception e) {
            logger.error("执行命令 开钱箱异常", e);
        }
    }
}
