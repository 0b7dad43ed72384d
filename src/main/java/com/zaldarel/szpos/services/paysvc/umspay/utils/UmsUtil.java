/*
 * Builds the signature and goods lists for pay requests, all as static helpers with no shared
 * state. generateSignature serializes the request to JSON, hashes it with SHA-256 into lowercase
 * hex, prefixes appId, orderId and type, then signs that string with HMAC-SHA256 and returns it
 * Base64-encoded. The two goods builders turn the order's product lines into goods with the price
 * scaled by 100. The second builder keeps only products whose code appears in some discount's
 * product list.
 */
package com.zaldarel.szpos.services.paysvc.umspay.utils;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.services.paysvc.umspay.req.UmsBaseReq;
import com.zaldarel.szpos.services.paysvc.umspay.req.UmsPayReq;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UmsUtil {

    public static String generateSignature(UmsBaseReq req, String secretKey, String type, String orderId, String appId) throws Exception {
        // 1. 请求参数体JSON串
        String jsonRequestBody = JSON.toJSONString(req);
        System.out.println("requestBody:" + jsonRequestBody);

        // 2. 计算请求参数体 B = hex(sha256(requestBody))
        byte[] requestBytes = jsonRequestBody.getBytes(StandardCharsets.UTF_8);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] digestBytes = digest.digest(requestBytes);

        StringBuilder hexB = new StringBuilder();
        for (byte b : digestBytes) {
            // Masking with 0xff turns the signed byte into 0..255, so -1 becomes "ff" and not
            // "ffffffff".
            String hex = Integer.toHexString(0xff & b);
            // Pads single-digit values so each byte takes two characters, e.g. 0x0a gives "0a";
            // the 32-byte digest always yields 64 hex characters.
            if (hex.length() == 1) {
                hexB.append('0');
            }
            hexB.append(hex);
        }
        System.out.println("B： " + hexB.toString());

        // 3. 生成待签字符串 C = AppId + OrderId + Typ + B
        String stringToSign = appId + orderId + type + hexB.toString();
        System.out.println("C： " + stringToSign);

        // 4. 用SecretKey对字符串C进行HmacSHA256加密并Base64编码得到签名
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
        mac.init(secretKeySpec);
        byte[] signatureBytes = mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8));

        // A 32-byte HMAC encodes to a 44-character Base64 string.
        String signatureValue = Base64.getEncoder().encodeToString(signatureBytes);
        System.out.println("签名:" + signatureValue);

        return signatureValue;
    }

    public static List<UmsPayReq.Goods> fromGoodsDetailList(OrderVO orderVO) {
        List<OrderPluSkuVO> list = orderVO.getProductList();
        List<UmsPayReq.Goods> result = Lists.newList(list.size());
        for (OrderPluSkuVO it : list) {
            // Lines without a product code, sale price or count are dropped, so the result can be
            // shorter than the product list.
            if (StrKit.isEmpty(it.getPluCode()) || Objects.isNull(it.getSalePrice()) || Objects.isNull(it.getPluCnt())) {
                continue;
            }
            UmsPayReq.Goods goods = new UmsPayReq.Goods();
            // The barcode is used when present and falls back to the product code when blank.
            goods.setGoodsId(StrKit.defaultIfBlank(it.getBarCode(), it.getPluCode()));
            goods.setGoodsName(it.getPluName());
            // The sale price times 100, e.g. 12.34 gives 1234.
            goods.setPrice(Calculate.create(it.getSalePrice()).mul(100).iv());
            goods.setQuantity(Calculate.create(it.getPluCnt()).iv());
            goods.setGoodsCategory(it.getClsCode());
            result.add(goods);
        }
        return result;
    }

    public static List<UmsPayReq.Goods> fromPaymentDscMain(OrderVO orderVO, List<DscMainDB> paymentDscMains) {
        List<OrderPluSkuVO> list = orderVO.getProductList();
        List<UmsPayReq.Goods> result = Lists.newList(list.size());
        for (OrderPluSkuVO it : list) {
            boolean exist = false;
            // Once a product has matched one discount, the exist flag stops the scan of later
            // discounts. Each product is therefore added at most once, even if several discounts
            // list it.
            for (DscMainDB dscMain : paymentDscMains) {
                if (exist){
                    break;
                }
                List<DscPluDB> dscPlus = dscMain.getDscPluList();
                // Discounts with an empty or missing product list are skipped.
                if (Lists.isNotEmpty(dscPlus)){
                    for (DscPluDB dscPlu : dscPlus) {
                        if (StrKit.equals(dscPlu.getPluCode(), it.getPluCode())) {
                            UmsPayReq.Goods goods = new UmsPayReq.Goods();
                            goods.setGoodsId(StrKit.defaultIfBlank(it.getBarCode(), it.getPluCode()));
                            goods.setGoodsName(it.getPluName());
                            goods.setPrice(Calculate.create(it.getSalePrice()).mul(100).iv());
                            goods.setQuantity(Calculate.create(it.getPluCnt()).iv());
                            goods.setGoodsCategory(it.getClsCode());
                            result.add(goods);
                            exist = true;
                            break;
                        }
                    }
                }
            }
        }
        // Goods keep the order of the product list, not the order of the discounts.
        return result;
    }
}
