/*
 * Checks that face pay refuses every request in this build. The test collects every answer as text
 * in one list, from init's callback and from the listener's failed, suc and event methods. It then
 * compares the whole list, so the order of answers and the absence of any success or event are
 * both checked.
 */
package com.zaldarel.szpos.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.facepay.FacePayListener;
import com.zaldarel.szpos.facepay.FacePayService;
import com.zaldarel.szpos.vo.FaceScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Face pay as the self-service screens reach it (BaseApp.getFacePayService): this build's
 * FaceService supports no face device, so init and every face operation answer with a refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class FacePayTest {

    @Test
    public void facePayAnswersAsFaceServiceSays() {
        FacePayService face = BaseApp.getInstance().getFacePayService();
        List<String> answers = new ArrayList<>();
        // Init answers through its callback, which fills the first list entry.
        face.init(true, (ok, msg) -> answers.add(ok + ":" + msg));
        FacePayListener listener = new FacePayListener() {
            @Override
            public void suc(FaceScanResult data) {
                answers.add("suc");
            }

            @Override
            public void failed(String errCode, String errMsg) {
                answers.add(errCode + ":" + errMsg);
            }

            @Override
            public void event(String event) {
                answers.add("event:" + event);
            }
        };
        assertFalse(face.supportFace());
        face.facePay(null, new HashMap<>(), listener);
        face.faceSignAndPay(new HashMap<>(), listener);

        // The order is init, facePay, then faceSignAndPay, each refused once. The refusal messages
        // are compared as they stand.
        assertEquals("[false:不支持刷脸, FACE_PAY_FAILED:系统不支持刷脸支付, FACE_PAY_FAILED:系统不支持刷脸登录后支付]",
                answers.toString());
    }
}
