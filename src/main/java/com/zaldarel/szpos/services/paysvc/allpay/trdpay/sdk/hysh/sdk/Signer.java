/*
 * Builds a canonical text from the HTTP method, the URI and a filtered, sorted set of headers. It
 * then signs that text with HMAC-SHA256 under the secret and returns the digest as uppercase hex.
 * buildSignString and capitalizeHeaderName only shape the input to sign.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.hysh.sdk;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Signer {
    private static final Logger log = LoggerFactory.getLogger(Signer.class);

    /**
     * appKey is passed to buildSignString in the body position, so it becomes the text after the
     * blank line in the signed string.
     */
    public static String sign(String method, String uri, Map<String, String> headers, String appKey, String secret) throws Exception {
        // 构建待签名字符串
        String signString = buildSignString(method, uri, headers, appKey);
        log.info("待签名：" + signString);

        // 初始化HMAC密钥
        Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
        SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
        sha256_HMAC.init(secret_key);

        // 执行加密
        byte[] hash = sha256_HMAC.doFinal(signString.getBytes(StandardCharsets.UTF_8));

        // 转换为十六进制字符串
        StringBuilder hexString = new StringBuilder();
        for (byte b : hash) {
            // Each byte becomes two uppercase hex digits, so the 32-byte digest gives a
            // 64-character string.
            hexString.append(String.format("%02X", b));
        }

        log.info("签名结果：" + hexString.toString());

        return hexString.toString();
    }

    /**
     * Headers with a null or empty value are dropped, as are names outside the listed set (matched
     * ignoring case). The rest are recapitalized; if two names collide, the first value is kept.
     * They are then sorted by name and joined one per line. For example, "post", "/pay" and
     * headers x-date and accept give "POST /pay", then "Accept: ..." and "X-Date: ...", a blank
     * line, and body.
     */
    public static String buildSignString(String method, String uri, Map<String, String> headers, String body) {
        // 筛选、排序并格式化Headers
        String sortedHeaders = headers.entrySet().stream()
                .filter(entry -> entry.getValue() != null && !entry.getValue().isEmpty())
                .filter(entry -> entry.getKey().matches("(?i)Host|Content-Type|Content-Length|Accept|X-Date|X-App-Id|X-Nonce"))
                .collect(Collectors.toMap(
                        entry -> capitalizeHeaderName(entry.getKey()),
                        Map.Entry::getValue,
                        (e1, e2) -> e1,
                        TreeMap::new  // 使用 TreeMap 来自动排序键
                ))
                .entrySet().stream()
                .map(entry -> entry.getKey() + ": " + entry.getValue())
                .collect(Collectors.joining("\n"));

        // 构建最终字符串
        return String.format("%s %s\n%s\n\n%s",
                method.toUpperCase(),
                uri,
                sortedHeaders,
                body
        );
    }

    private static String capitalizeHeaderName(String name) {
        String[] parts = name.split("-");
        for (int i = 0; i < parts.length; i++) {
            // Upper-cases the first letter of each dash-separated part and lowers the rest, so
            // "x-app-id" becomes "X-App-Id".
            parts[i] = Character.toUpperCase(parts[i].charAt(0)) + parts[i].substring(1).toLowerCase();
        }
        return String.join("-", parts);
    }
}
