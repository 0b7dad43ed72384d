/*
 * Routes card reads to the reader implementation chosen in the till's device configuration. One
 * shared instance, created on the first getInstance call, scans for classes carrying CardVendor
 * and records each one in a map keyed by vendor code, without instantiating it. readCardNo looks
 * up the configured type on every call and delegates to get, which resolves the holder and lets it
 * create or reuse the implementation. Misconfiguration and lookup failures surface as
 * RuntimeExceptions with user-facing messages rather than as error Results.
 */
package com.zaldarel.szpos.utils.card;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.ClassScaner;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadCardServices implements ReadCardService {
    private static final Logger log = LoggerFactory.getLogger(ReadCardServices.class);
    private static ReadCardServices instance;

    private final Map<String, ReadCardServiceHolder> map = new HashMap<>();

    private ReadCardServices() throws RuntimeException{
        ClassScaner scaner = AppLife.getInstance().getScaner();

        List<Class<?>> classList;
        try {
            // Only classes annotated with CardVendor pass the filter, so this class, which lacks
            // the annotation, never registers itself. A scan I/O failure aborts construction and
            // getInstance leaves instance null, so the next call retries.
            classList = scaner.scan("com.zaldarel.szpos.utils.card"
                    , aClass -> aClass.getAnnotation(CardVendor.class) != null);
        } catch (IOException e) {
            log.error("扫描读取卡服务实现失败", e);
            throw new RuntimeException("扫描读取卡服务实现失败，请检查配置");
        }
        Lists.foreach(classList, aClass -> {
            CardVendor annotation = aClass.getAnnotation(CardVendor.class);
            ReadCardServiceHolder holder = new ReadCardServiceHolder();
            holder.vendorCode = annotation.vendorCode();
            holder.vendorName = annotation.vendorName();
            holder.clazz = aClass;
            // A second class with the same vendorCode replaces the earlier entry.
            map.put(annotation.vendorCode(), holder);
        });
    }

    public static synchronized ReadCardServices getInstance() {
        if (instance == null){
            instance = new ReadCardServices();
        }
        return instance;
    }


    @Override
    public Result<String> readCardNo() {
        // The type is read fresh on each call, so a configuration change takes effect on the next
        // read without rebuilding the map. For example, "ACR112U" selects the ACR112U
        // implementation.
        String cardType = Services.getInstance().getDeviceService().getDevConf().getConf("cardReadType");
        return get(cardType).readCardNo();
    }
    public ReadCardService get(String cardType){
        if (StrKit.isBlank(cardType)){
            log.error("收款机未配置读卡器类型, 初始化接口服务失败");
            throw new RuntimeException("收款机未配置读卡器类型，请同步收款机配置");
        }

        ReadCardServiceHolder holder = map.get(cardType);
        if (holder == null){
            log.error("读卡器类型编码：{},未找到服务实现, 初始化接口服务失败", cardType);
            throw new RuntimeException("读卡器类型配置错误，同步收款机配置，或升级收银软件");
        }
        try {
            // Instantiation happens on the first use of a type, so a class that cannot be
            // constructed only fails when that reader is selected.
            return holder.getService();
        } catch (InstantiationException | IllegalAccessException e) {
            log.error("初始化读取卡服务:{}, 接口服务失败", holder.vendorName, e);
            throw new RuntimeException("读取卡配置错误，同步收款机配置，或升级收银软件");
        }
    }


}
