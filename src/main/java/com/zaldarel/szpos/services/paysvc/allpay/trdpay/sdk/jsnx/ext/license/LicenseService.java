/*
 * Loads an encrypted license file, decrypts it with LicenseParam, maps the JSON to LicenseInfos,
 * and checks certificates against its items. ME returns the one lazily created instance after
 * calling init. The first call loads synchronously; a call more than ten minutes after the last
 * successful load starts a background reload; calls in between reuse the cached content. validate
 * accepts a certificate only if a single item matches both its hex serial and its first subject
 * CN, ignoring case.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.license;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.io.resource.ResourceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.time.LocalDateTime;

import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

/**
 * 证书授权服务 - 二级授权，使用私钥序列号和 subjectCN 在证书库载入后进行授权
 */

public class LicenseService {
    /**
     * 初始化时间，用于时效
     */
    LocalDateTime initTime;
    /**
     * 授权文件内容对象
     */
    LicenseInfos licenseInfo = null;

    /**
     * 获取实例并初始化
     * @return 实例
     */
    public static LicenseService ME() {
        LicenseService licenseService = Holder.INIT;
        licenseService.init();
        return licenseService;
    }

    /**
     * 构造函数
     */
    private LicenseService() {}

    /**
     * 初始化方法，首次同步加载，超过 10 分钟后在后台线程重新加载
     */
    public void init() {
        // Either field being null means no load has succeeded yet, so the caller blocks on
        // initBase. A failure there escapes ME as a RuntimeException.
        if (this.licenseInfo == null || this.initTime == null) {
            initBase();
        } else if (LocalDateTime.now().isAfter(this.initTime.plusMinutes(10))) {
            // The reload runs off the caller's thread. Until it assigns the fields, validate keeps
            // using the previous content, and a failing reload throws only inside that thread.
            new Thread(() -> initBase()).start();
        }
    }
    /**
     * 读取并解密授权文件，文件不存在时从类路径读取
     */
    private void initBase() {
        try {
            File file = new File(LicenseParam.path);
            InputStream inputStream = null;
            // A file at the relative path on disk takes priority; otherwise the same path is
            // looked up on the classpath.
            if (!file.exists()) {
                inputStream = ResourceUtil.getStreamSafe(LicenseParam.path);
            }else{
                inputStream = new FileInputStream(file);
            }
            String cipherText = IoUtil.read(inputStream, StandardCharsets.UTF_8);
            licenseInfo = JSONUtil.toBean(new LicenseParam().decrypt(cipherText), LicenseInfos.class);
            // initTime is set only after decryption and parsing succeed. If decryption fails, the
            // previous content and timestamp are kept.
            this.initTime = LocalDateTime.now();
        } catch (Exception e) {
            throw new RuntimeException("加载配置文件[" + LicenseParam.path + "+异常:" + e.getMessage());
        }
    }

    /** 私钥到公钥双因素证书认证 subject : serialNumber cn
     */
    public boolean validate(X509Certificate x509Certificate){
        // The serial is formatted as lowercase hex to match the items; for example serial 255
        // becomes ff.
        String serialNumber = x509Certificate.getSerialNumber().toString(16);
        X500Name x500Name = new X500Name(x509Certificate.getSubjectDN().getName());
        RDN[] rdnCN = x500Name.getRDNs(BCStyle.CN);
        // Takes the value of the first CN; for example, a subject of CN=a,O=b gives a. A subject
        // with no CN leaves the array empty, and the index throws.
        String cnValue = rdnCN[0].getFirst().getValue().toString();
        boolean isok = false;
        for (LicenseItem item: licenseInfo.getLicenseItems()) {
            if (StrUtil.equalsIgnoreCase(item.getSerialNumber(), serialNumber) && StrUtil.equalsIgnoreCase(item.getSubjectCN(), cnValue)) {
                isok = true;
                return isok;
            }
        }
        return isok;
    }

    /**
     * 实例对象的懒汉单例
     */
    private static class Holder {
        public static LicenseService INIT = new LicenseService();
    }
}
