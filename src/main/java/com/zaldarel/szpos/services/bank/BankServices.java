/*
 * Entry point for bank operations. It finds every class under com.zaldarel.szpos.services.bank
 * that carries @BankVendor and sends each request to the class whose vendorCode equals the
 * request's bankVendor. It implements BankService itself, so callers get it through getInstance
 * and use it like any vendor implementation. Vendor classes are registered by class only and are
 * instantiated lazily through BankServiceHolder.
 */
package com.zaldarel.szpos.services.bank;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.ClassScaner;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.services.bank.obj.BankReq;
import com.zaldarel.szpos.services.bank.obj.BankRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BankServices implements BankService {

    private static BankServices instance ;
    private final Map<String, BankServiceHolder > bankMap = new HashMap<>();


    /**
     * Runs on the first getInstance call. If the scan fails it throws a RuntimeException, so
     * instance stays null and a later call tries again. If two classes share a vendorCode, the one
     * put last replaces the earlier entry, so scan order decides which one wins.
     */
    private BankServices(){
        ClassScaner scaner = AppLife.getInstance().getScaner();
        List<Class<?>> list ;
        try {
            list = scaner.scan("com.zaldarel.szpos.services.bank",
                    (x) -> Objects.nonNull(x.getAnnotation(BankVendor.class)));
        }catch (IOException e){
            log.error("扫描bank服务实现失败",e);
            throw new RuntimeException("扫描bank服务异常，请升级收银软件");
        }
        Lists.foreach(list, clazz ->{
            BankVendor annotation = clazz.getAnnotation(BankVendor.class);
            BankServiceHolder bankServiceHolder = new BankServiceHolder();
            bankServiceHolder.vendorCode = annotation.vendorCode();
            bankServiceHolder.vendorName = annotation.vendorName();
            bankServiceHolder.clazz = clazz;
            bankMap.put(annotation.vendorCode(), bankServiceHolder);
        });

    }
    private static final Logger log = LoggerFactory.getLogger(BankServices.class);
    /**
     * Synchronized so that two concurrent first calls cannot both run the package scan and publish
     * two separate registries.
     */
    public synchronized static BankServices getInstance(){
        if(instance == null){
            instance =  new BankServices();
        }
        return instance;
    }

    @Override
    public Result<BankRes> execute(BankReq req) throws Exception {
        if(Objects.isNull(req)){
            return Result.error("请求参数不能为空!");
        }
        if(StrKit.isEmpty(req.getBankVendor())){
            return Result.error("银行业务类型不能为空!");
        }
        if(StrKit.isEmpty(req.getBusinessCode())){
            return Result.error("银行业务CODE不能为空!");
        }
        BankServiceHolder bankServiceHolder = bankMap.get(req.getBankVendor());
        if( Objects.isNull(bankServiceHolder) ){
            return Result.error("未找到对应的银行业务实现,请联系管理员升级程序!");
        }
        return bankServiceHolder.getBankService().execute(req);
    }
}
