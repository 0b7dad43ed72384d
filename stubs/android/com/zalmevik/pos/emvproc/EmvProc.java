package com.zalmevik.pos.emvproc;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EmvProc, the terminal's EMV kernel on its security processor, which is not in the tree and can't run
 * here. It has only the members EmvProcHandler calls; each step records its name (and the message's arg1 where the
 * step takes a message) in {@link #steps}, in the order the handler ran them.
 */
public class EmvProc {
    public final String TAG = "EmvProc";
    public final List<String> steps = new ArrayList<>();

    void onInitKernal() {
        steps.add("onInitKernal");
    }

    void onClearEmvLib() {
        steps.add("onClearEmvLib");
    }

    void onInitEmvConfig(Message msg) {
        steps.add("onInitEmvConfig:" + msg.arg1);
    }

    void onSetDefaultParas() {
        steps.add("onSetDefaultParas");
    }

    void onSetupRf() {
        steps.add("onSetupRf");
    }

    void onProcessTrans() {
        steps.add("onProcessTrans");
    }

    void onOfflineDataautn() {
        steps.add("onOfflineDataautn");
    }

    void onConfirmAid(Message msg) {
        steps.add("onConfirmAid:" + msg.arg1);
    }

    void onConfirmApp(Message msg) {
        steps.add("onConfirmApp:" + msg.arg1);
    }

    void onResetKernal() {
        steps.add("onResetKernal");
    }

    void onSetTermParas(Message msg) {
        steps.add("onSetTermParas:" + msg.arg1);
    }

    void onOnlineAuth(Message msg) {
        steps.add("onOnlineAuth:" + msg.arg1);
    }

    void onGetScriptData(Message msg) {
        steps.add("onGetScriptData:" + msg.arg1);
    }

    void onGetEmvTag(Message msg) {
        steps.add("onGetEmvTag:" + msg.arg1);
    }

    void onTransOnline(Message msg) {
        steps.add("onTransOnline:" + msg.arg1);
    }

    void onGetAcctData() {
        steps.add("onGetAcctData");
    }

    void onGetPinOfflineResult() {
        steps.add("onGetPinOfflineResult");
    }

    void onGetRfPinStatus() {
        steps.add("onGetRfPinStatus");
    }

    void onGetRspAppData() {
        steps.add("onGetRspAppData");
    }
}
