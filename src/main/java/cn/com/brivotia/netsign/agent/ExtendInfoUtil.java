/*
 * Reads values out of an X509 certificate for a numeric info type. It can return version, hex
 * serial number, issuer or subject DN strings, single DN components, validity times as
 * yyyyMMddHHmmss text, or Base64 of selected extensions. A private DN parser fills a fixed
 * seven-slot array that the component cases index into. A second entry point returns the raw bytes
 * of any extension, given its OID, as a string.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.util.encoders.Base64;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExtendInfoUtil {

    /**
     * 获取数字证书的详细信息
     *
     * @param cert     证书对象
     * @param infoType 要获取的证书信息类型
     *                 1-证书版本号
     *                 2-证书序列号(16进制字符串)
     *                 3-证书颁发者主体名		如：C=CN, O=Test CA, CN=Test CA
     *                 4—证书颁发者主体名国家代码(C)	如：CN
     *                 5—证书颁发者主体名组织代码(O)
     *                 6—证书颁发者主体名单位代码(OU)
     *                 7-证书颁发者主体名省份代码(ST)
     *                 8-证书颁发者主体名通用名(CN)
     *                 9-证书颁发者主体名地域代码(L)
     *                 10-证书颁发者主体名邮箱代码(E)
     *                 11-证书有效期起始时间 时间串(yyyyMMddHHmmss) 如：20031012124230
     *                 12-证书有效期结束时间 时间串(yyyyMMddHHmmss) 如：20031012124230
     *                 13-证书持有者主体名	如：C=CN, O=Test CA, ST=Beijing, OU=Beijing, CN=Test User
     *                 14-证书持有者主体名国家代码(C)	如：CN
     *                 15-证书持有者主体名组织代码(O) 如：Test CA
     *                 16-证书持有者主体名单位代码(OU)
     *                 17-证书持有者主体名省份代码(ST) 如：Beijing
     *                 18-证书持有者主体名通用名(CN) 如：Test User
     *                 19-证书持有者主体名地域代码(L)
     *                 20-证书持有者主体名邮箱代码(E)
     *                 21-证书密钥用法(2.5.29.15)，Base64编码
     *                 22-证书扩展密钥用法，Base64编码
     *                 23-证书策略(2.5.29.32)，Base64编码
     *                 24-证书策略映射(2.5.29.33)，Base64编码
     *                 25-证书基本约束(2.5.29.19)，Base64编码
     *                 26-证书策略约束(2.5.29.36)，Base64编码
     *                 27-证书CRL分发点(2.5.29.31)，Base64编码
     *                 28-证书扩展 1.2.156.2316，Base64编码
     * @return 证书信息
     */
    public String getCertificateDetail(X509Certificate cert, int infoType) {
        // info stays null for every path that finds nothing, so callers get null for absent data
        // or an unknown type.
        String info = null;
        String subjectDN = null;
        String[] dn = null;
        // The DN is parsed up front only for the component types. Types 4-10 read the issuer and
        // 14-20 read the subject, and both ranges share the same array layout.
        if (infoType >= 4 && infoType <= 10) {
            subjectDN = cert.getIssuerDN().toString();
            dn = this.getDNMessage(subjectDN);
        } else if (infoType >= 14 && infoType <= 20) {
            subjectDN = cert.getSubjectDN().toString();
            dn = this.getDNMessage(subjectDN);
        }
        switch (infoType) {
            case 1:
                // getVersion yields the numeric version, for example 3 for a v3 certificate,
                // returned as "3".
                info = cert.getVersion() + "";
                break;
            case 2:
                // Hex without padding or prefix, so serial 255 becomes "ff" and any leading zero
                // is lost.
                info = cert.getSerialNumber().toString(16);
                break;
            case 3:
                info = cert.getIssuerDN().toString();
                break;
            case 4:
                // Indexes follow getDNMessage's layout: 0 C, 1 O, 2 OU, 3 ST, 4 CN, 5 L, 6 E. A
                // component missing from the DN gives null.
                info = dn[0];
                break;
            case 5:
                info = dn[1];
                break;
            case 6:
                info = dn[2];
                break;
            case 7:
                info = dn[3];
                break;
            case 8:
                info = dn[4];
                break;
            case 9:
                info = dn[5];
                break;
            case 10:
                info = dn[6];
                break;
            case 11:
                // Uses formatDate, so the time is rendered in the JVM default time zone.
                info = this.formatDate(cert.getNotBefore());
                break;
            case 12:
                info = this.formatDate(cert.getNotAfter());
                break;
            case 13:
                info = cert.getSubjectDN().toString();
                break;
            case 14:
                info = dn[0];
                break;
            case 15:
                info = dn[1];
                break;
            case 16:
                info = dn[2];
                break;
            case 17:
                info = dn[3];
                break;
            case 18:
                info = dn[4];
                break;
            case 19:
                info = dn[5];
                break;
            case 20:
                info = dn[6];
                break;
            case 21:
                // getExtensionValue returns the DER-encoded OCTET STRING wrapping the extension,
                // or null when the extension is absent. Those encoded bytes are what gets
                // Base64-encoded here, not a decoded value.
                byte[] encoded1 = cert.getExtensionValue("2.5.29.15");
                if (encoded1 != null) {
                    info = new String(Base64.encode(encoded1));
                }
                break;
            case 22:
                //2.5.29.37
                try {
                    // getExtendedKeyUsage gives a list of OID strings, or null when the extension
                    // is absent.
                    List listStr = cert.getExtendedKeyUsage();
                    if (listStr != null) {
                        String tmp = listStr.toString();
                        // Strips the brackets that List.toString adds, so "[a, b]" becomes "a, b".
                        // That text, in the platform default charset, is then Base64-encoded.
                        tmp = tmp.substring(1, tmp.length() - 1);
                        tmp = new String(Base64.encode(tmp.getBytes()));
                        info = tmp;
                    }
                } catch (CertificateParsingException e) {
                    // A parse failure is only printed, and info stays null.
                    e.printStackTrace();
                }
                break;
            case 23:
                //2.5.29.32
                byte[] encoded23 = cert.getExtensionValue("2.5.29.32");
                if (encoded23 != null) {
                    info = new String(Base64.encode(encoded23));
                }
                break;
            case 24:
                //2.5.29.33
                byte[] encoded24 = cert.getExtensionValue("2.5.29.33");
                if (encoded24 != null) {
                    info = new String(Base64.encode(encoded24));
                }
                break;
            case 25:
                //2.5.29.19
                byte[] encoded25 = cert.getExtensionValue("2.5.29.19");
                if (encoded25 != null) {
                    info = new String(Base64.encode(encoded25));
                }
                break;
            case 26:
                //2.5.29.36
                byte[] encoded26 = cert.getExtensionValue("2.5.29.36");
                if (encoded26 != null) {
                    info = new String(Base64.encode(encoded26));
                }
                break;
            case 27:
                //2.5.29.31
                byte[] encoded27 = cert.getExtensionValue("2.5.29.31");
                if (encoded27 != null) {
                    info = new String(Base64.encode(encoded27));
                }
                break;
            case 28:
                //1.2.156.2316
                byte[] encoded28 = cert.getExtensionValue("1.2.156.2316");
                if (encoded28 != null) {
                    info = new String(Base64.encode(encoded28));
                }
                break;
            default:
                info = null;
        }
        return info;
    }

    /**
     * A new formatter is built per call, and the output follows the JVM default time zone, for
     * example 20031012124230.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    /**
     * Returns seven slots in C, O, OU, ST, CN, L, E order. A null or empty DN returns all seven as
     * null.
     */
    private String[] getDNMessage(String DN) {
        String[] dnMessage = new String[7];
        if (DN == null || DN.equals(""))
            return dnMessage;
        //按未转义的 ',' 或 ';' 拆分各项，再按 '=' 拆分名称和值
        String[] nameValue = DN.split("(?<!\\\\)[,;]");
        // Attributes not in the seven names, such as a DN written with a different key spelling,
        // are skipped. A repeated name, for example two OU entries, keeps the last value seen.
        for (int i = 0; i < nameValue.length; i++) {
            // Only name[0] and name[1] are read, so text after a second '=' inside one attribute
            // is not included in the value.
            String[] name = nameValue[i].split("=");
            if (name[0].trim().equals("C")) {
                dnMessage[0] = name[1].trim();
            } else if (name[0].trim().equals("O")) {
                dnMessage[1] = name[1].trim();
            } else if (name[0].trim().equals("OU")) {
                dnMessage[2] = name[1].trim();
            } else if (name[0].trim().equals("ST")) {
                dnMessage[3] = name[1].trim();
            } else if (name[0].trim().equals("CN")) {
                dnMessage[4] = name[1].trim();
            } else if (name[0].trim().equals("L")) {
                dnMessage[5] = name[1].trim();
            } else if (name[0].trim().equals("E")) {
                dnMessage[6] = name[1].trim();
            }
        }
        return dnMessage;
    }

    /**
     * Returns the extension's encoded bytes, still DER-wrapped, decoded with the platform default
     * charset, or null when the certificate lacks that OID.
     */
    public String GetUserInfoByOid(X509Certificate cert, String oid) {
        byte[] userContent = cert.getExtensionValue(oid); //向证书中获取扩展字段的数据
        String userStr = "";
        if (userContent != null) {
            userStr = new String(userContent);
            return userStr;
        } else {
            return null;
        }

    }
}
