/*
 * Routes messages posted to the given Looper to EmvProc's step methods, so each step runs on that
 * looper's thread in the order the messages are delivered. msg.what selects the step. Steps that
 * need arguments receive the whole Message to unpack. Every message is logged with its what value
 * before dispatch.
 */
package com.zalmevik.pos.emvproc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class EmvProcHandler extends Handler {
    private EmvProc proc;

    EmvProcHandler(EmvProc emvProc, Looper looper) {
        super(looper);
        proc = emvProc;
    }

    @Override
    public final void handleMessage(Message msg) {
        Log.d(proc.TAG, "EmvProc:msg.what=" + msg.what);
        // Code 29 and any value without a case, such as 11 to 20, 27, 28 or 30, is dropped with no
        // action. The default label shares case 29's body, so placing it before cases 31 and 32
        // changes nothing.
        switch (msg.what) {
            case 0:
                proc.onInitKernal();
                break;
            case 1:
                proc.onClearEmvLib();
                break;
            case 2:
                proc.onInitEmvConfig(msg);
                break;
            case 3:
                proc.onSetDefaultParas();
                break;
            case 4:
                proc.onSetupRf();
                break;
            case 5:
                proc.onProcessTrans();
                break;
            case 6:
                proc.onOfflineDataautn();
                break;
            case 7:
                proc.onConfirmAid(msg);
                break;
            case 8:
                proc.onConfirmApp(msg);
                break;
            case 9:
                proc.onResetKernal();
                break;
            case 10:
                proc.onSetTermParas(msg);
                break;
            case 21:
                proc.onOnlineAuth(msg);
                break;
            case 22:
                proc.onGetScriptData(msg);
                break;
            case 23:
                proc.onGetEmvTag(msg);
                break;
            case 24:
                proc.onTransOnline(msg);
                break;
            case 25:
                proc.onGetAcctData();
                break;
            case 26:
                proc.onGetPinOfflineResult();
                break;
            case 29:
            default:
                break;
            case 31:
                proc.onGetRfPinStatus();
                break;
            case 32:
                proc.onGetRspAppData();
                break;
        }
    }
}
