/*
 * Implements the CrmApi interface through a JDK dynamic proxy, turning each single-argument call
 * into a SOAP-over-HTTP request and returning a Result. Before every call the handler makes sure a
 * session exists and has not expired: it fetches a public key, builds an HxtxEncoder from that key
 * and a random work key, then signs in to obtain a workGuid that later requests carry. BaseReq
 * subclasses are marshalled to XML, optionally RSA or 3DES encrypted, wrapped in one of two
 * envelope layouts and sent to hxtxCrmHost. TicketBaseReq subclasses are sent as 3DES-encrypted
 * JSON with an MD5 tag to cpmHost. The proxy and its session state live in a static field and are
 * reused.
 */
package com.zaldarel.szpos.services.crm.hxtx;

import com.alibaba.fastjson.JSON;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.http.header.Header;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.Decryption;
import com.zaldarel.szpos.posbiz.annotation.Encryption;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.hxtx.obj.HxtxToken;
import com.zaldarel.szpos.services.crm.hxtx.obj.Result;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.BaseReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.PointExchangeReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.PublicKeyReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.SignBackReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.SignReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket.TicketBaseReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointExchangeRes;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PublicKeyRes;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.SignRes;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.ticket.TicketRes;
import com.zaldarel.szpos.services.paysvc.yst.sdk.utils.XmlKit;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.codec.Base64;
import com.zaldarel.szpos.utils.codec.MD5;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Invocation handler whose instance fields hold the session: the token, the encoder derived from
 * it and the shared HTTP client. Every proxied call reads and may replace these fields.
 */
public class CrmProxy implements InvocationHandler {

    private static final Logger log = LoggerFactory.getLogger(CrmProxy.class);

    /**
     * Built once by newCrmApi. Every later call to newCrmApi returns this same proxy, so all
     * callers share one session.
     */
    private static CrmApi crmApi;
    /**
     * Null until the first successful public-key response. Its workGuid stays unset until sign
     * succeeds.
     */
    private HxtxToken hxtxToken;
    /**
     * Length passed to Randoms.getRandomNum for the work key and for the random fields of the
     * public-key and sign-back requests.
     */
    private final Integer randomLenth = 16;

    private final String RETURN_CODE = "ReturnCode";

    private final String SUCCESS_CODE = "0";

    private final String DECODE_CHARSET = "GBK";

    private final String RTN_MSG = "RtnMsg";

    private final String OUTPUT_PARA = "OutputPara";

    private final String ERR_MSG = "ErrMsg";

    /**
     * Replaced on every successful public-key response. It is dereferenced only for annotated
     * encryption or decryption and for all ticket requests, so those paths need a prior successful
     * getToken.
     */
    private HxtxEncoder hxtxEncoder = null;

    private final HttpClient httpClient;

    /**
     * Checks that the three host settings are non-blank before building anything. Constructing the
     * handler already runs the first sign-in, so the network round trip happens during this call.
     * The two timeout values, 5 and 30, are given in seconds.
     */
    public static CrmApi newCrmApi() {
        if (crmApi != null) {
            return crmApi;
        }
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        StrKit.requireNonBlank(devConf.getConf("hxtxCrmHost"), "海信天下会员接口地址配置未配置，请重启收银程序或联系管理员");
        StrKit.requireNonBlank(devConf.getConf("ypcCrmHost"), "YPC会员接口地址未配置，请重启收银程序或联系管理员");
        StrKit.requireNonBlank(devConf.getConf("cpmHost"), "CPM券核销地址未配置，请重启收银程序或联系管理员");
        CrmProxy crmProxy = new CrmProxy(HttpClient.create().timeout(5, 30, TimeUnit.SECONDS));
        crmApi = (CrmApi) Proxy.newProxyInstance(CrmApi.class.getClassLoader(), new Class<?>[]{CrmApi.class}, crmProxy);
        return crmApi;
    }

    /**
     * The boolean from getToken is ignored. If sign-in fails, the token is left null or without a
     * workGuid, and tokenCheck retries on the first proxied call.
     */
    private CrmProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
        getToken();
    }

    /**
     * Every CrmApi method must take exactly one argument. A failed token check is reported as a
     * Result error rather than thrown. The request is then routed by the argument's runtime type.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (args == null || args.length != 1) {
            throw new IllegalArgumentException("参数错误");
        }
        if (!tokenCheck()) {
            return Result.error("获取海信天下Token失败!");
        }

        Object arg = args[0];
        if (arg instanceof BaseReq) {
            BaseReq baseReq = (BaseReq) arg;
            return execute(baseReq);
        } else if (arg instanceof TicketBaseReq) {
            TicketBaseReq ticketBaseReq = (TicketBaseReq) arg;
            return execute(ticketBaseReq);
        } else {
            throw new IllegalArgumentException("参数必须是：" + BaseReq.class.getSimpleName() + "或者" +
                    TicketBaseReq.class.getSimpleName() + "的子类");
        }
    }

    /**
     * A missing token, or a token whose sign step never produced a workGuid, needs a full
     * getToken. Otherwise only expiry is checked in verifyToken.
     */
    private boolean tokenCheck() throws Throwable {
        if (Objects.isNull(hxtxToken) || Objects.isNull(hxtxToken.getWorkGuid())) {
            return getToken();
        }
        return verifyToken();
    }

    /**
     * Expiry is set 24 hours after the local clock time. For example, signing at 09:00 expires at
     * 09:00 the next day. The work key is generated here and stored in both the token and the
     * encoder. The public-key request carries its own separate random value.
     */
    private boolean getToken() {
        Date date = DateTimes.Date.now();
        Calendar expireCalendar = Calendar.getInstance();
        expireCalendar.setTime(date);
        expireCalendar.add(Calendar.HOUR_OF_DAY, 24);
        String workKey = Randoms.getRandomNum(randomLenth);

        PublicKeyReq keyReq = new PublicKeyReq();
        keyReq.setRandom(Randoms.getRandomNum(randomLenth));
        keyReq.setClientCode(AppLife.getInstance().getOrgCode() + "_" + AppLife.getInstance().getErpPosNo());
        // During a re-sign the old token is still in the field, so execute attaches the old
        // workGuid to this request.
        Result result = execute(keyReq);
        if (result.isSuccess()) {
            // The token is replaced as soon as the key arrives and before sign runs. If sign then
            // fails, the new token has no workGuid, and tokenCheck treats it as missing.
            hxtxToken = new HxtxToken();
            hxtxToken.setKeye(((PublicKeyRes) result.getData()).getKeye());
            hxtxToken.setKeyn(((PublicKeyRes) result.getData()).getKeyn());
            hxtxToken.setSignTime(date.getTime());
            hxtxToken.setExpirationTime(expireCalendar.getTime().getTime());
            hxtxToken.setWorkKey(workKey);
            // The encoder is rebuilt before sign, so a sign request annotated for encryption
            // already uses the new keys.
            hxtxEncoder = new HxtxEncoder(hxtxToken.getKeyn(), hxtxToken.getKeye(), hxtxToken.getWorkKey());
            if (sign(keyReq, hxtxToken)) {
                return true;
            }
            return false;
        }
        log.info("获取海信天下授权token失败，错误原因:{}", result.getMessage());
        return false;
    }

    /**
     * Signs in with the user code, password and verify info from device config. It reuses the
     * public-key request's client code so both calls identify the same terminal. On success it
     * writes the workGuid into the token object passed in, which is the one now held in the field.
     */
    private boolean sign(PublicKeyReq keyReq, HxtxToken hxtxToken) {
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        SignReq signReq = new SignReq();
        signReq.setRandom(Randoms.getRandomNum(2));
        signReq.setClientCode(keyReq.getClientCode());
        signReq.setWorkKey(hxtxToken.getWorkKey());
        signReq.setUserCode(devConf.getConf("hxtxUserCode"));
        signReq.setPassWord(devConf.getConf("hxtxPassWord"));
        signReq.setVerifyInfo(devConf.getConf("hxtxVerifyInfo"));

        Result result = execute(signReq);
        if (result.isSuccess()) {
            String workGuid = ((SignRes) result.getData()).getWorkGuid();
            hxtxToken.setWorkGuid(workGuid);
            return true;
        }
        log.info("调用海信天下签到接口失败,错误原因:{}", result.getMessage());
        return false;
    }

    /**
     * An unexpired token is accepted as is. An expired one is signed out with its old workGuid,
     * and then getToken runs whatever the sign-back result was. That result is only logged.
     */
    private boolean verifyToken() throws IOException {
        Date now = DateTimes.Date.now();
        if (Objects.isNull(hxtxToken)) {
            return getToken();
        }

        if (hxtxToken.getExpirationTime() < now.getTime()) {
            log.debug("海信天下token已到期开始签退重新获取token");
            SignBackReq signBackReq = new SignBackReq();
            signBackReq.setRandom(Randoms.getRandomNum(randomLenth));
            signBackReq.setClientCode(AppLife.getInstance().getOrgCode() + "_" + AppLife.getInstance().getErpPosNo());
            signBackReq.setWorkGuid(hxtxToken.getWorkGuid());
            Result signBackRes = execute(signBackReq);
            log.debug("海信天下token签退结果:{}", JSON.toJSONString(signBackRes));
            return getToken();
        }
        return true;
    }

    /**
     * Requires an API annotation on the request class, because api is dereferenced
     * unconditionally. Checked crypto and IO failures, and any other exception, come back as
     * Result errors instead of propagating.
     */
    private Result execute(BaseReq bizReq) {
        API api = bizReq.getClass().getAnnotation(API.class);
        Encryption encryption = bizReq.getClass().getAnnotation(Encryption.class);
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        // Endpoint is the configured host followed by the annotation's path value.
        String url = devConf.getConf("hxtxCrmHost") + api.value();
        String inputPara = null;
        try {
            long beginTime = System.currentTimeMillis();
            // 1、已签到时携带workGuid
            if (Objects.nonNull(hxtxToken)) {
                // The workGuid is attached only when the token holds a non-blank one, so requests
                // made before sign-in go without it.
                if (StrKit.isNotBlank(hxtxToken.getWorkGuid())) {
                    bizReq.setWorkGuid(hxtxToken.getWorkGuid());
                }
            }
            // 2、转为XML字符串
            inputPara = XmlKit.marshal(bizReq);
            log.info("调用海信天下接口：{}, 请求加密前参数：{}", url, inputPara);
            // 3、加密请求参数
            if (!Objects.isNull(encryption)) {
                // RSA uses the server public key and DES uses the 3DES work key. Any other value
                // leaves the XML in plain text.
                switch (encryption.encryp()) {
                    case RSA:
                        inputPara = hxtxEncoder.encodeByPublicKey(inputPara);
                        break;
                    case DES:
                        inputPara = hxtxEncoder.encrypt3Des(inputPara);
                        break;
                }
            }
            // 4、封装XML请求
            String xml;
            String apiCode = api.code();
            // These codes get the InputParameter wrapper with client code and MD5 tag. For
            // example, code 105 uses buildTransParamsXml, while a code not listed here, such as 5,
            // uses the bare envelope.
            switch (apiCode) {
                case "3":
                case "4":
                case "105":
                case "107":
                case "117":
                case "119":
                case "122":
                    xml = buildTransParamsXml(api, inputPara, AppLife.getInstance().getOrgCode() + "_" + AppLife.getInstance().getErpPosNo(),
                            devConf.getConf("hxtxVerifyInfo"));
                    break;
                default:
                    xml = buildBaseParamsXml(api, inputPara);
                    break;
            }

            // 5、发起请求
            Map<String, String> ret = XmlKit.unmarshalByMap(httpClient
                    .newRequest(url)
                    .body(new StringBody(xml))
                    .post(StringHandler.INSTANCE));
            // 6、解码返回结果
            String returnCode = ret.get(RETURN_CODE);
            // A response map without ReturnCode is treated as failure before any code-specific
            // handling.
            if (Objects.isNull(returnCode)) {
                log.info("调用海信天下接口失败,未获取到海信天下接口状态码!");
                return Result.error("未获取到海信天下接口状态码!");
            }
            // 查询储值卡密码接口直接以状态码作为结果
            if (StrKit.equals(api.code(), "119")) {
                log.info("调用海信天下查询储值卡密码接口返回:{}", returnCode);
                // For code 119, any non-empty ReturnCode, including 0, counts as success and
                // becomes the result data itself.
                if (StrKit.isNotEmpty(returnCode)) {
                    return Result.success(returnCode);
                }
                return Result.error("查询储值卡密码设置异常!");
            }
            // Only ReturnCode 0 counts as success for every other code.
            boolean isRequestSuccess = StrKit.equals(returnCode, SUCCESS_CODE);
            if (isRequestSuccess) {
                // Code 107 with bill type -1 decodes RtnMsg only for the log and returns an empty
                // PointExchangeRes. The cast assumes every request with code 107 is a
                // PointExchangeReq.
                if (StrKit.equals(api.code(), "107") &&
                        StrKit.equals(((PointExchangeReq) bizReq).getBillType(), "-1")) {
                    String rtnMsg = ret.get(RTN_MSG);
                    // Spaces and line breaks are removed before Base64 decoding.
                    rtnMsg = rtnMsg.replaceAll(" ", "").replaceAll("\\n", "").replaceAll("\\r", "");
                    String base64Ret = new String(Base64.getDecoder().decode(rtnMsg), DECODE_CHARSET);
                    long endTime = System.currentTimeMillis();
                    log.info("调用海信天下接口耗时：{}, 响应结果：{}", endTime - beginTime, base64Ret);
                    return Result.success(new PointExchangeRes());
                }
                // The Decryption annotation is read from the response class named by api.type(),
                // not from the request class.
                final Decryption decryption = api.type().getAnnotation(Decryption.class);
                String rawData = ret.get(OUTPUT_PARA).replaceAll(" ", "").replaceAll("\n", "");
                if (!Objects.isNull(decryption)) {
                    switch (decryption.decry()) {
                        case BASE64:
                            // BASE64 responses are decoded as GBK text. DES responses go through
                            // the session's 3DES key.
                            rawData = new String(Base64.getDecoder().decode(rawData), DECODE_CHARSET);
                            break;
                        case DES:
                            rawData = hxtxEncoder.decode3Des(rawData);
                            break;
                    }
                } else {
                    rawData = null;
                }
                long endTime = System.currentTimeMillis();
                log.info("调用海信天下接口耗时：{}, 响应结果：{}", endTime - beginTime, rawData);
                return Result.success(XmlKit.unmarshal(rawData, api.type()));
            }
            // Failure path. RtnMsg may hold Base64 of GBK-encoded XML. If decoding throws, the raw
            // text is parsed instead, and ErrMsg is taken from the parsed map.
            String rawError = ret.get(RTN_MSG);
            log.info("调用海信天下接口响应结果(解密前)：{}", rawError);
            rawError = rawError.replaceAll(" ", "").replaceAll("\n", "");
            String errMsg = StrKit.isEmpty(rawError) ? "海信天下接口消息为空!" : supportRepeatBase64Decode(rawError, "GBK");
            Map<String, String> errMap = XmlKit.unmarshalByMap(errMsg);
            long endTime = System.currentTimeMillis();
            log.info("调用海信天下接口耗时：{}, 响应结果：{}", endTime - beginTime, errMsg);
            String msg = errMap.get(ERR_MSG);
            // The full-width colon is tried first and then the ASCII colon, and the text after the
            // last separator is returned. For example, "E01:card missing" returns "card missing".
            // A message with neither separator is returned whole.
            String[] msgList = msg.split("：");
            if (msgList.length == 1) {
                msgList = msg.split(":");
            }
            if (msgList.length > 1) {
                return Result.error(msgList[msgList.length - 1]);
            }
            return Result.error(errMap.get(ERR_MSG));
        } catch (IOException e) {
            // Only IOException maps to the network-error message. Crypto exceptions get their own
            // message, and anything else, such as a missing map entry, falls to the last catch.
            log.info("调用海信天下接口异常：{}, 请求参数：{}", url, inputPara, e);
            return Result.error("网络异常,请稍后重试!");
        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
            log.info("调用海信天下接口加解密异常：{}, 请求参数：{}", url, inputPara, e);
            return Result.error("加解密异常,请检查收款机配置!");
        } catch (Exception e) {
            log.info("调用海信天下接口系统未知异常：{}, 请求参数：{}", url, inputPara, e);
            return Result.error("系统未知异常,请联系管理员!");
        }
    }

    /**
     * The request is serialized to JSON before clientCode and tag are assigned below, so the
     * values assigned here travel as separate envelope elements rather than inside psJson. The
     * 3DES encoder from the current session is required.
     */
    private Result execute(TicketBaseReq bizReq) {
        API api = bizReq.getClass().getAnnotation(API.class);
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        String url = devConf.getConf("cpmHost") + api.value();
        String inputPara = JSON.toJSONString(bizReq);
        try {
            long t = System.currentTimeMillis();
            String psJson = hxtxEncoder.encrypt3Des(inputPara);
            bizReq.setClientCode(AppLife.getInstance().getOrgCode() + "_" + AppLife.getInstance().getErpPosNo());
            // The tag is the uppercase MD5 of the ciphertext joined to the verify info. The Tag in
            // buildTransParamsXml is not uppercased.
            bizReq.setTag(MD5.encode(psJson + devConf.getConf("hxtxVerifyInfo")).toUpperCase());
            String xml = buildTicketXml(bizReq, psJson, api);

            log.info("调用海信天下电子券接口：{}, 请求参数：{}", url, xml);

            String responseValue = httpClient.newRequest(url)
                    .body(new StringBody(new Header("Content-Type", "text/xml; charset=utf-8"), xml))
                    .post(StringHandler.INSTANCE);
            long endTime = System.currentTimeMillis();
            log.info("调用海信天下接口耗时：{}, 响应结果：{}", endTime - t, responseValue);
            Map<String, String> ret = XmlKit.unmarshalByMap(responseValue);
            // The result element is named after the API code plus "Result". For example, code
            // GetTicket reads GetTicketResult, which holds a JSON TicketRes.
            String result = ret.get(api.code() + "Result");
            TicketRes ticketRes = JSON.parseObject(result, TicketRes.class);
            // Success with a blank DataSet, or with a DataSet that decodes to an empty list,
            // returns Result.success() with no data.
            if (ticketRes.isSuccess()) {
                List list = null;
                if (StrKit.isNotBlank(ticketRes.getDataSet())) {
                    String psJsonResponse = hxtxEncoder.decode3Des(ticketRes.getDataSet());
                    log.info("调用海信天下接口解码后内容：{}", psJsonResponse);
                    list = JSON.parseArray(psJsonResponse, api.type());
                    if (Lists.isNotEmpty(list)) {
                        return Result.success(list);
                    }
                }
                return Result.success();
            }
            return Result.error(ticketRes.getMessage());
        } catch (IOException e) {
            log.info("调用海信天下电子券接口异常：{}, 请求参数：{}", url, inputPara, e);
            return Result.error("网络异常,请稍后重试!");
        } catch (Exception e) {
            log.info("调用海信天下电子券接口系统未知异常：{}, 请求参数：{}", url, inputPara, e);
            return Result.error("系统未知异常,请联系管理员!");
        }
    }

    /**
     * Builds the SOAP envelope whose operation element is named by api.code(). Client code,
     * ciphertext and tag are appended as is, without XML escaping.
     */
    private String buildTicketXml(TicketBaseReq bizReq, String psJson, API api) {
        StringBuilder buff = new StringBuilder();
        buff.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        buff.append("<soap:Body>");
        buff.append("<");
        buff.append(api.code());
        buff.append(" xmlns=\"http://tempuri.org/\">");
        buff.append("<psClientCode>");
        buff.append(bizReq.getClientCode());
        buff.append("</psClientCode>");
        buff.append("<psJson>");
        buff.append(psJson);
        buff.append("</psJson>");
        buff.append("<psTag>");
        buff.append(bizReq.getTag());
        buff.append("</psTag>");
        buff.append("</");
        buff.append(api.code());
        buff.append(">");
        buff.append("</soap:Body>");
        buff.append("</soap:Envelope>");
        return buff.toString();
    }

    /**
     * Envelope for the plain layout. The function code and the possibly encrypted XML go directly
     * into piFunctionCode and psInputPara, appended as is.
     */
    private String buildBaseParamsXml(API api, String inputPara) {
        StringBuilder buff = new StringBuilder();
        buff.append("<soapenv:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                "xmlns:urn=\"urn:HsCRMWebSrvIntf-IHsCRMWebSrv\">");
        buff.append("<soapenv:Header/>");
        buff.append("<soapenv:Body>");
        buff.append("<urn:IWsPosCommOperate soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">");
        buff.append("<piFunctionCode xsi:type=\"xsd:int\">");
        buff.append(api.code());
        buff.append("</piFunctionCode>");
        buff.append("<psInputPara xsi:type=\"xsd:string\">");
        buff.append(inputPara);
        buff.append("</psInputPara>");
        buff.append("</urn:IWsPosCommOperate>");
        buff.append("</soapenv:Body>");
        buff.append("</soapenv:Envelope>");
        return buff.toString();
    }

    /**
     * Envelope for the wrapped layout. The body, already encrypted if annotated, is nested under
     * InputParameter with a Head holding the client code. The Tag is MD5 over the body followed by
     * the verify info and is left out only for code 3.
     */
    private String buildTransParamsXml(API api, String body, String clientCode, String verifyInfo) {
        StringBuilder buff = new StringBuilder();
        buff.append("<soapenv:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                "xmlns:urn=\"urn:HsCRMWebSrvIntf-IHsCRMWebSrv\">");
        buff.append("<soapenv:Header/>");
        buff.append("<soapenv:Body>");
        buff.append("<urn:IWsPosCommOperate soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">");
        buff.append("<piFunctionCode xsi:type=\"xsd:int\">");
        buff.append(api.code());
        buff.append("</piFunctionCode>");
        buff.append("<psInputPara xsi:type=\"xsd:string\">");
        buff.append("<InputParameter>");
        buff.append("<Head>");
        buff.append("<ClientCode>");
        buff.append(clientCode);
        buff.append("</ClientCode>");
        if (StrKit.notEquals(api.code(), "3")) {
            buff.append("<Tag>");
            buff.append(MD5.encode(body + verifyInfo));
            buff.append("</Tag>");
        }
        buff.append("</Head>");
        buff.append("<Body>");
        buff.append(body);
        buff.append("</Body>");
        buff.append("</InputParameter>");
        buff.append("</psInputPara>");
        buff.append("</urn:IWsPosCommOperate>");
        buff.append("</soapenv:Body>");
        buff.append("</soapenv:Envelope>");
        return buff.toString();
    }

    /**
     * Decodes once as Base64 into the given charset. Any exception returns the input unchanged, so
     * text that is not Base64 passes through.
     */
    private String supportRepeatBase64Decode(String errMessage, String charset) {
        try {
            return new String(Base64.getDecoder().decode(errMessage), charset);
        } catch (Exception e) {
            return errMessage;
        }
    }
}
