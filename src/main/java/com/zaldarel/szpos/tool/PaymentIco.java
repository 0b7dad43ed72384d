/*
 * Maps a payment code string to a drawable resource id, and can turn that drawable into Base64 PNG
 * text. getPaymentIco64 gets the id from getPaymentIco, loads it through the application context
 * from Utils, and encodes the bitmap. Null or unknown codes fall back to the white drawable.
 */
package com.zaldarel.szpos.tool;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class PaymentIco {

    public static String getPaymentIco64(String payCode) {
        Drawable drawable = Utils.getContext().getResources().getDrawable(getPaymentIco(payCode));
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect; the whole bitmap is
            // written into the in-memory stream.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // Base64.DEFAULT inserts line breaks, so the returned text contains newlines.
            return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        }
        // Drawables that are not bitmaps, such as vector or shape resources, give null instead of
        // an encoding.
        return null;
    }

    public static int getPaymentIco(String payCode) {
        if (payCode == null) {
            return R.drawable.white;
        }
        // String switch matching is exact and case-sensitive, so "02" matches but "2" falls
        // through to the default.
        switch (payCode) {
            case "20":
                return R.drawable.ico_payment_logo_card;
            case "faceWx":
                return R.drawable.ico_payment_logo_face_wx;
            case "faceAli":
                return R.drawable.ico_payment_logo_face_ali;
            case "32":
                return R.drawable.ico_payment_logo_meituan;
            case "60":
                return R.drawable.ico_payment_logo_qr_red;
            case "03":
                return R.drawable.ico_payment_logo_qr;
            case "06":
                return R.drawable.ico_payment_logo_vip_coupon;
            case "07":
                return R.drawable.ico_payment_logo_pos_coupon;
            case "02":
                return R.drawable.ico_payment_logo_card_balance;
            case "19":
                return R.drawable.ico_payment_logo_score;
            case "23":
                return R.drawable.ico_payment_logo_douyin;
            case "34":
                return R.drawable.ico_payment_logo_douyin;
            case "35":
                return R.drawable.ico_payment_logo_ssc;
        }
        return R.drawable.white;
    }
}
