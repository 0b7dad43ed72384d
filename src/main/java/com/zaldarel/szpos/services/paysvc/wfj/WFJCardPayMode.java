/*
 * Runs a card payment by handing it to an external program through files in one folder. pay
 * resolves that folder, setIcFile writes encrypted inputs to ic.txt, execFile clears old result
 * files and runs ic.exe until it exits, and readICPayResult checks end.txt and decrypts out.txt
 * into one order payment per charged card. Every value in both directions passes through
 * KTEncryptionImpl, loaded from KTEncryption.dll in the same folder, with the secret key from the
 * pay mode settings. The steps must run in this order because each one reads files the previous
 * step left. Query, refund and refund query always return failures, and revoke does nothing.
 */
package com.zaldarel.szpos.services.paysvc.wfj;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.paysvc.wfj.utils.KTEncryptionImpl;
import com.zaldarel.szpos.services.paysvc.wfj.vo.WfjICCardPayVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.FileUtils;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "25")
public class WFJCardPayMode extends AbstractPayMode {

    private static final Logger log = LoggerFactory
            .getLogger(WFJCardPayMode.class);

    //可执行文件名
    private final String executeName = "ic.exe";
    //结束文件名
    private final String endFileName = "end.txt";
    //入参配置文件名
    private final String settingFileName = "ic.txt";
    //出参配置文件名
    private final String outFileName = "out.txt";
    //加解密dll名
    private final String dllFileName = "KTEncryption.dll";

    /**
     * Any exception from the three steps is logged and turned into a fail result, so callers get a
     * PayResult rather than an exception. Examples are a non-numeric reader port setting or a
     * failed process start.
     */
    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq req) {

        try {
            //根据配置信息执行王府井IC卡支付可执行程序文件
            String payProjectPath = payMode.getParam("extendPayProjectPath");
            String absolutePath = payProjectPath;
            // A configured path containing ':' is used as is. Any other value is appended directly
            // to the local path, e.g. "wfj" becomes getLocatPath()+"wfj".
            if (!payProjectPath.contains(":")) {
                absolutePath = AppLife.getInstance().getLocatPath()+payProjectPath;
            }
            //密钥
            String password = payMode.getParam("extendSecretKey");
            //0：写入入参配置文件
            setIcFile(absolutePath, password, req);
            //1：执行可执行程序文件
            execFile(absolutePath);
            //2：读取执行结果
            PayResult payResult = readICPayResult(payMode, order, req, absolutePath, password);
            return payResult;
        } catch (Exception e) {
            log.error("执行王府井支付程序异常：", e);
            return payFailResult(order, "执行王府井支付程序异常,请联系管理员!");
        }
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String tradeNo) {
        return payFailResult(order, "王府井卡不支持交易查询");
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq refReq) {
        return refundFailResult(order, "王府井卡不支持退款");
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String tradeNo) {
        return refundFailResult(order, "王府井卡不支持退款查询");
    }

    /**
     * 写入IC入参配置信息文件
     */
    private void setIcFile(String absolutePath, String password, PayReq req) throws IOException {
        //端口号从配置文件读取 +1
        Integer com = Integer.parseInt(Services.getInstance().getDeviceService().getDevConf().getConf("cardReaderCom")) + 1;
        // The reader port from the device config is written one higher, e.g. a setting of "2"
        // writes com=3. A non-numeric setting throws NumberFormatException, which pay turns into a
        // fail result.
        String orgCode = AppLife.getInstance().getOrgCode();
        String posNo = AppLife.getInstance().getPosNo();
        //门店号+POS编码
        String syjh = StrKit.right(orgCode, orgCode.length() - 1) + StrKit.leftPad(StrKit.right(posNo, 0), 3,'0');
        //交易流水号（order_serial_no）
        String dotradeno = AppLife.getInstance().getMaxOrderSerialByKey("szpos.order.serial.no");
        // Each value is encrypted separately with the same key through the DLL in the program
        // folder. Only the "key=" prefixes stay readable.
        String dllPath = absolutePath + File.separator + dllFileName;
        String sys_com = "\ncom=" + KTEncryptionImpl.getInstance(dllPath).encrypt(String.valueOf(com), password);
        String sys_syjh = "\nsyjh=" + KTEncryptionImpl.getInstance(dllPath).encrypt(syjh, password);
        String sys_fphm = "\nfphm=" + KTEncryptionImpl.getInstance(dllPath).encrypt(dotradeno, password);
        // The cashier code is left-padded with '0' to 8 characters, e.g. "123" becomes "00000123".
        String sys_syyh = "\nsyyh=" + KTEncryptionImpl.getInstance(dllPath).encrypt(StrKit.leftPad(AppLife.getInstance().getCasherVO().getCasherCode(), 8,'0'), password);
        // maxje carries the requested amount in plain notation, so a value held as 1E+2 is written
        // as 100.
        String sys_maxje = "\nmaxje=" + KTEncryptionImpl.getInstance(dllPath).encrypt(req.getTotalFee().toPlainString(), password);
        // The input is an INI-style [ic] section with one key per line, in the order com, syjh,
        // fphm, syyh, maxje.
        String data = "[ic]" + sys_com + sys_syjh + sys_fphm + sys_syyh + sys_maxje;
        File file = new File(absolutePath + File.separator + settingFileName);
        FileUtils.writeStringToFile(file, data, Charset.forName("UTF-8"), false);
    }

    /**
     * 执行可执行程序文件
     */
    private void execFile(String absolutePath) throws IOException, InterruptedException {
        // Both result files are removed first, so files left by an earlier run cannot be read as
        // this run's result.
        String path = absolutePath + File.separator + executeName;
        //清除上次执行遗留的结果文件
        new File(absolutePath + File.separator + endFileName).delete();
        new File(absolutePath + File.separator + outFileName).delete();
        // waitFor blocks the calling thread until the program exits. Its exit code is not read, so
        // the outcome is judged only from end.txt and out.txt.
        ProcessBuilder pb = new ProcessBuilder(path);
        //执行IC卡支付程序并等待
        pb.start().waitFor();
    }

    /**
     * 读取IC卡支付执行结果
     */
    private PayResult readICPayResult(PayModeVO payMode, OrderVO order, PayReq req, String absolutePath, String password) throws IOException {
        //读取结束标识
        String endFileStr = FileUtils.readString(new File(absolutePath + File.separator + endFileName), Charset.forName("UTF-8"));
        // The program signals completion by writing the word end to end.txt. An empty file or any
        // other content gives a fail result before out.txt is looked at.
        if (!StrKit.isNotEmpty(endFileStr) || !StrKit.equals(endFileStr.trim(), "end")) {
            return payFailResult(order, "未获取到end结束标识文件!");
        }

        File outFile = new File(absolutePath + File.separator + outFileName);
        if (!outFile.exists()) {
            return payFailResult(order, "未收到支付结果响应!");
        }
        //读取支付响应结果内容
        List<String> result = FileUtils.readLines(outFile, Charset.forName("UTF-8"));
        // Fixed line positions are expected in out.txt. Index 2 holds the encrypted trade serial
        // (the part after '='), which is copied to every resulting payment. Index 4 holds the
        // encrypted record count, and card records begin at index 5.
        if (Lists.isEmpty(result)) {
            return payFailResult(order, "读取到的支付结果响应为空！");
        }
        //解密3：读取交易流水号（fphm）
        String paySeq = KTEncryptionImpl.getInstance(absolutePath + File.separator + dllFileName).
                decrypt(result.get(2).trim().split("=")[1], password);
        //解密4：读取交易笔数
        int tranllist;
        // A count that does not decrypt to an integer is logged in its encrypted form and reported
        // as a fail result.
        try {
            tranllist = Integer.parseInt(KTEncryptionImpl.getInstance(absolutePath + File.separator + dllFileName).
                    decrypt(result.get(4).trim().split("=")[1], password));
        } catch (NumberFormatException e) {
            log.error("读取交易笔数配置异常：{}", result.get(4).trim());
            return payFailResult(order, "读取交易笔数配置异常,请检查out.txt文件内容是否正确!");
        }
        if (tranllist == 0) {
            return payFailResult(order, "交易笔数为0,请检查out.txt文件!");
        }
        // Each record is sorted into one of these lists when its ye line is read. The fail list is
        // later offset against the success list by card number.
        List<WfjICCardPayVO> isSuccessCardList = new ArrayList<>();
        List<WfjICCardPayVO> isFailCardList = new ArrayList<>();
        int num = 5;
        for (int i = 0; i < tranllist; i++) {
            WfjICCardPayVO wfjICCardPayVO = new WfjICCardPayVO();
            List<String> splitList;

            // Lines are scanned from num until a ye key. Each scanned line is split on '=' and its
            // value decrypted, and only the first two characters of the key are matched. je, kh
            // and ye set the fee, card number and balance, and other keys are ignored.
            for (int j = num; j < result.size(); j++) {
                splitList = Arrays.asList(result.get(j).trim().split("="));
                String key = splitList.get(0).substring(0, 2);
                String value = KTEncryptionImpl.getInstance(absolutePath + File.separator + dllFileName).decrypt(splitList.get(1), password);
                switch (key) {
                    //读取支付金额
                    case "je":
                        wfjICCardPayVO.setPayFee(Calculate.create(value).bd(AppLife.getInstance().getAmountCot()));
                        break;
                    //读取IC卡卡号
                    case "kh":
                        wfjICCardPayVO.setCardNo(value);
                        break;
                    //读取IC扣款后的余额
                    case "ye":
                        wfjICCardPayVO.setBalance(Calculate.create(value).bd(AppLife.getInstance().getAmountCot()));
                        // The list is chosen by MathUtil.lt on the fee against zero at the ye
                        // line, so a record's je line must precede its ye line to take part in
                        // this test.
                        if (MathUtil.lt(wfjICCardPayVO.getPayFee(), BigDecimal.ZERO)) {
                            isFailCardList.add(wfjICCardPayVO);
                        } else {
                            isSuccessCardList.add(wfjICCardPayVO);
                        }
                        num = num + 5;
                        break;
                    default:
                        break;
                }
                if (StrKit.equals(key, "ye")) {
                    break;
                }
            }
        }
        // Without at least one success record there is nothing to pay with, whatever the fail list
        // holds.
        if (Lists.isEmpty(isSuccessCardList)) {
            return payFailResult(order, "未能从报文中解析到正确的支付结果!");
        }
        PayResult.Builder builder = PayResult.builder();
        builder.setMsg("支付成功").setStatus("S");

        //循环遍历失败的IC卡数据与成功的IC卡数据根据卡号做金额抵扣
        if (Lists.isNotEmpty(isFailCardList)) {
            for (WfjICCardPayVO failCardPayVO : isFailCardList) {
                //未支成功的金额
                BigDecimal failFee = failCardPayVO.getPayFee();
                for (int t = 0; t < isSuccessCardList.size(); t++) {
                    WfjICCardPayVO successCardPayVO = isSuccessCardList.get(t);
                    if (StrKit.equals(successCardPayVO.getCardNo(), failCardPayVO.getCardNo())) {
                        //减扣未支付成功的金额
                        failFee = Calculate.create(successCardPayVO.getPayFee()).add(failFee).bd();
                        if (MathUtil.mt(failFee, BigDecimal.ZERO)) {
                            //扣减当前卡未支付成功的金额
                            successCardPayVO.setPayFee(failFee);
                        } else {
                            //将当前支付成功金额清0
                            successCardPayVO.setPayFee(BigDecimal.ZERO);
                        }
                        //未支付成功金额全部平账完毕
                        if (!MathUtil.lt(failFee, BigDecimal.ZERO)) {
                            break;
                        }
                    }
                }
            }
        }
        //支付成功金额累计
        BigDecimal totalFee = BigDecimal.ZERO;
        // Cards whose fee is zero after offsetting produce no payment line. Every other card
        // yields one OrderPayVO and adds to totalFee.
        for (WfjICCardPayVO payCard : isSuccessCardList) {
            //当前卡扣款成功金额为0则遍历下一张卡
            if (MathUtil.eq(payCard.getPayFee(), BigDecimal.ZERO)) {
                continue;
            } else {
                //累计成功支付金额
                totalFee = Calculate.create(totalFee).add(payCard.getPayFee()).bd();
            }
            //重置支付请求对象总费用
            req.setTotalFee(payCard.getPayFee());
            // req is changed so buildOrderPayVO sees this card's fee. After the loop, req holds
            // the last added card's fee rather than the original total.
            OrderPayVO orderPayVO = this.buildOrderPayVO(payMode, order, req);
            orderPayVO.setPayCard(payCard.getCardNo());
            orderPayVO.setPaySeq(paySeq);
            orderPayVO.setCardBalance(payCard.getBalance());
            builder.addPlayVO(orderPayVO);
        }

        //判断有无支付成功的IC卡支付信息
        if (MathUtil.eq(totalFee, BigDecimal.ZERO)) {
            return payFailResult(order, "实际支付金额为0,请重新发起支付!");
        }
        builder.setOrder(order);
        // The result total is the sum of the per-card fees, which can differ from the requested
        // amount.
        builder.setTotalFee(totalFee);
        return builder.build();
    }
}
