/*
 * Holds a certificate together with display strings derived from it. These are normalized subject
 * and issuer DNs, an uppercase hex serial, yyyyMMdd validity dates and a bank code read from the
 * subject. setCert, also used by the one-argument constructor, computes all derived fields at
 * once. The individual setters can overwrite them afterwards without touching the certificate.
 * toString and getBase64Cert render the stored state for display.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.netsign.crypto.util.Base64;
import cn.com.brivotia.netsign.frame.util.PBCUtil;

import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;

public class GenericCertificate {

    /**
     * The string fields are populated from the certificate by setCert, but each setter may later
     * make them disagree with cert.
     */
    private String subject;
    private String start_time;
    private String end_time;
    private String ser_number;
    private String issuer_subject;
    private String bankcode;
    private X509Certificate cert;

    /**
     * Leaves every field null until setters or setCert fill them.
     */
    public GenericCertificate() {
        super();
    }

    public GenericCertificate(X509Certificate certificate) {
        super();
        setCert(certificate);
    }

    /**
     * @return the bankcode
     */
    public String getBankcode() {
        return bankcode;
    }

    /**
     * @param bankcode the bankcode to set
     */
    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    /**
     * @return the subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * @param subject the subject to set
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * @return the ser_number
     */
    public String getSer_number() {
        return ser_number;
    }

    /**
     * @param ser_number the ser_number to set
     */
    public void setSer_number(String ser_number) {
        this.ser_number = ser_number;
    }

    /**
     * @return the issuer_subject
     */
    public String getIssuer_subject() {
        return issuer_subject;
    }

    /**
     * @param issuer_subject the issuer_subject to set
     */
    public void setIssuer_subject(String issuer_subject) {
        this.issuer_subject = issuer_subject;
    }

    /**
     * @return the start_time
     */
    public String getStart_time() {
        return start_time;
    }

    /**
     * @param start_time the start_time to set
     */
    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * @return the end_time
     */
    public String getEnd_time() {
        return end_time;
    }

    /**
     * @param end_time the end_time to set
     */
    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * @return the cert
     */
    public X509Certificate getCert() {
        return cert;
    }

    /**
     * @return the Base64 encoded cert, or null
     */
    public String getBase64Cert() {
        // Returns null both when no certificate is set and when encoding fails; the failure is
        // only printed.
        if (cert == null)
            return null;
        try {
            return cn.com.brivotia.netsign.crypto.util.Base64.encode(cert.getEncoded());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param cert the cert to set
     */
    public void setCert(X509Certificate cert) {
        // Every derived field is overwritten, and cert is dereferenced at once, so a null
        // certificate cannot be passed here.
        this.cert = cert;
        this.subject = NetSignAgentUtil.getDN(cert.getSubjectDN().toString());
        this.ser_number = NetSignAgentUtil.dealSN(cert.getSerialNumber().toString(16).toUpperCase());
        this.issuer_subject = NetSignAgentUtil.getDN(cert.getIssuerDN().toString());
        // Day precision only, in the JVM default time zone, for example a notBefore on 12 Oct 2003
        // becomes 20031012.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMdd");
        this.start_time = timeFormat.format(cert.getNotBefore());
        this.end_time = timeFormat.format(cert.getNotAfter());
        // Reads the subject field assigned above, so the subject must be set before the bank code
        // is computed.
        this.bankcode = PBCUtil.getBankID(subject);
    }

    /**
     * Dumps every field between banner lines, one per line.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("=============BEGIN GenericCertificate===================").append(
                "\n");
        buffer.append("bankCode:").append(bankcode).append("\n");
        buffer.append("issuerSubject:").append(issuer_subject).append("\n");
        buffer.append("serialNumber:").append(ser_number).append("\n");
        buffer.append("subject:").append(subject).append("\n");
        buffer.append("startTime:").append(start_time).append("\n");
        buffer.append("endTime:").append(end_time).append("\n");
        // The cert line is omitted when no certificate is set, or when encoding throws.
        if (cert != null) {
            try {
                buffer.append("cert:").append(cn.com.brivotia.netsign.crypto.util.Base64.encode(cert.getEncoded())).append("\n");
            } catch (Exception e) {
                //do nothing
            }
        }
        buffer.append("=============END GenericCertificate=====================").append(
                "\n");
        return buffer.toString();
    }


}
