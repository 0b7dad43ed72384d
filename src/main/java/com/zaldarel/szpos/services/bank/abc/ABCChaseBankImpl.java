/*
 * Bank service for vendor code abc-chase, which drives the native chaseinterface library through
 * JNA. execute maps the business code to a one-character transaction type, builds a pipe-delimited
 * request, calls Abmcs, and parses the pipe-delimited GBK reply into a BankRes. It also attaches
 * receipt text read from a file in the DLL folder. getInstance and execute share the static
 * DLL_PATH and RECEIPTES_PATH, so the folder and receipt file follow the most recent getInstance
 * call.
 */
package com.zaldarel.szpos.services.bank.abc;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.bank.BankService;
import com.zaldarel.szpos.services.bank.BankVendor;
import com.zaldarel.szpos.services.bank.obj.BankReq;
import com.zaldarel.szpos.services.bank.obj.BankRes;
import com.zaldarel.szpos.utils.FileUtils;
import com.zaldarel.szpos.utils.StrKit;
import com.sun.jna.Library;
import com.sun.jna.Native;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BankVendor(vendorCode = "abc-chase", vendorName = "农行-创实")
public class ABCChaseBankImpl implements BankService {
    private static final Logger log = LoggerFactory.getLogger(ABCChaseBankImpl.class);
    private static String DLL_PATH;
    private static String RECEIPTES_PATH;
    private static ABCChaseBankImpl instance ;
    /**
     * Reads bankDllPath from the device config on every call and loads chaseinterface.dll again
     * only when the path is unset or has changed. A load failure is printed to stderr rather than
     * thrown. Each call resets RECEIPTES_PATH to print.txt.
     */
    public static synchronized ABCChaseBankImpl getInstance(){
        String bankDllPath = Services.getInstance().getDeviceService().getDevConf().getConf("bankDllPath");
        if(StrKit.isEmpty(DLL_PATH)|| StrKit.notEquals(DLL_PATH,bankDllPath)) {
            DLL_PATH = bankDllPath;
            try {
                System.load(DLL_PATH+File.separator+"chaseinterface.dll");
            } catch (UnsatisfiedLinkError e) {
                System.err.println("Failed to load DLL: " + e.getMessage());
            }
        }
        RECEIPTES_PATH = DLL_PATH+File.separator+"print.txt";
        if(instance == null){
            instance = new ABCChaseBankImpl();
        }
        return instance;
    }

    public ChaseinterfaceDLL getDll() {
        return Native.loadLibrary("chaseinterface",ChaseinterfaceDLL.class);
    }

    @Override
    public Result<BankRes> execute(BankReq req) throws Exception {
        BigDecimal  totalFee = BigDecimal.ZERO;
        String type ;
        // An unknown code returns an error before any native call is made; for example, refund
        // becomes type 4 and settle becomes type 9.
        switch (req.getBusinessCode()){
            case "settle": //结算
                type = "9";
                break;
            case "retypeReceipts"://补打单据
                type ="8";
                break;
            case "retypeLastReceipts"://补打上一笔单据
                type ="D";
                break;
            case "queryBalance"://余额查询
                type ="7";
                break;
            case "pay"://收款
                type ="0";
                break;
            case "refund"://退款
                type ="4";
                break;
            case "signin"://签到
                type ="L";
                break;
            default:
                return Result.error("业务CODE错误请联系管理员!");
        }
        try {
            // getInstance must run before the receipt path is chosen, because it resets
            // RECEIPTES_PATH to print.txt; settlement then switches it to Settle.txt.
            ChaseinterfaceDLL dll = ABCChaseBankImpl.getInstance().getDll();
            if(type.equals("9")) {//结算时读取结算小票
                RECEIPTES_PATH = DLL_PATH+File.separator+"Settle.txt";
            }else{
                RECEIPTES_PATH = DLL_PATH+File.separator+"print.txt";
            }
            byte[] pOutString = new byte[484];

            String fee;
            // Only pay and refund send an amount. The fee is left-padded with zeros to 12
            // characters, so a transFee that prints as 12.50 becomes 000000012.50.
            if (type.equals("0") || type.equals("4")) {
                fee = req.getTransFee().toString();
            }else {
                fee = "0";
            }
            String orderNo;
            if(!StrKit.isEmpty(req.getOrderNo())){
                orderNo = req.getOrderNo();
            }else{
                orderNo = "";
            }
            String initFlowNo ;
            if( !StrKit.isEmpty(req.getReferNo())){
                initFlowNo = req.getReferNo();
            }else{
                initFlowNo = "";
            }
            // The fields are type, fee, cashier code, order number, reference number and POS
            // number, followed by four more separators. A missing order or reference number is
            // sent as an empty field.
            String inStr = type+"|"+StrKit.leftPad(fee,12,"0")+"|"+ AppLife.getInstance().getCasherVO().getCasherCode()+"|"+orderNo
                    +"|"+initFlowNo+"|"+ AppLife.getInstance().getPosNo() +"||||";

            log.info("农行dll，请求：{}",inStr);
            dll.Abmcs(inStr.getBytes(),pOutString);
            // Buffer bytes the DLL leaves unwritten stay NUL, and NULs are removed from field 11
            // before it becomes paySeq.
            String outStr = new String(pOutString, "GBK");
            log.info("农行dll，响应：{}",outStr);

            String[] split = outStr.split("\\|");
            BankRes transRes = new BankRes();
            // Only a first field of 00 counts as success, and any other value is returned as the
            // error message. Field 4 fills both payReq and referNo. A success reply with fewer
            // than 12 fields throws and is handled by the catch below.
            if(split[0].equals("00")){
                transRes.setRspCode(split[0]);
                transRes.setPayReq(split[4]);
                transRes.setPaySeq(split[11].replace("\0",""));
                transRes.setReferNo(split[4]);
                transRes.setTerminalId(split[10]);
                transRes.setTotalFee(totalFee);
                try {
                    // A missing or unreadable receipt file is only logged, so the transaction
                    // still succeeds without receipt text.
                    transRes.setReceipts(FileUtils.readString(new File(RECEIPTES_PATH), Charset.forName("GBK")));
                } catch (IOException e) {
                    log.error("打印小票异常:",e);
                }
            }else {
                return Result.error(split[0]);
            }
            return Result.success(transRes);

        } catch (Exception e) {
            log.error("调用农行-创识接口异常:",e);
            return Result.error( "调用银行接口异常:"+e.getMessage());
        }
    }
    /**
     * JNA mapping in which Abmcs reads inStr and writes its reply into outStr; execute does not
     * use the int it returns.
     */
    public interface ChaseinterfaceDLL extends Library {
        int Abmcs(byte[] inStr,byte[] outStr);

    }
}
