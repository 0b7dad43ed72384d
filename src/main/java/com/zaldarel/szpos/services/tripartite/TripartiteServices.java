/*
 * Routes third-party lookups to a vendor implementation chosen by payment mode. On first use the
 * singleton scans its package for classes marked with TripartiteVendor and registers one holder
 * per vendor code. Each call then resolves the pay code to a pay mode and reads that mode's
 * vendor-code parameter. It gets or creates that vendor's service and delegates to it, turning any
 * exception into a failed CrmRes.
 */
package com.zaldarel.szpos.services.tripartite;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.ClassScaner;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.tripartite.vo.TripartiteSearchVO;
import com.zaldarel.szpos.utils.collections.Lists;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TripartiteServices implements TripartiteService {
	
	private static final Logger log = LoggerFactory.getLogger(TripartiteServices.class);

	private static TripartiteServices instance;
	
	/**
	 * Keyed by vendorCode; if two scanned classes declare the same code, the one registered later
	 * replaces the earlier one, so scan order decides which is kept.
	 */
	private final Map<String, TripartiteServiceHolder> map = new HashMap<>();
	
	/**
	 * Lazy singleton; it is synchronized so concurrent first calls build only one instance and run
	 * the class scan once.
	 */
	public static synchronized TripartiteServices getInstance() {
	    if (instance == null) {
	        instance = new TripartiteServices();
        }
	    return instance;
    }
	
	/**
	 * A failed scan throws here, so getInstance throws and leaves instance null; a later call runs
	 * the scan again.
	 */
	private TripartiteServices() throws RuntimeException {
        ClassScaner classScaner = AppLife.getInstance().getScaner();
	    List<Class<?>> impl;
	    try {
            impl = classScaner.scan("com.zaldarel.szpos.services.tripartite", (c)
                    -> c.getAnnotation(TripartiteVendor.class) != null);
        } catch (IOException e) {
	        log.error("扫描第三方服务实现失败", e);
	        throw new RuntimeException("缺少第三方服务实现，请升级收银软件");
        }
	    // Only holder metadata is stored here; a vendor class is not instantiated until get asks
	    // for it.
	    Lists.foreach(impl, clazz -> {
            TripartiteVendor vendor = clazz.getAnnotation(TripartiteVendor.class);
            TripartiteServiceHolder holder = new TripartiteServiceHolder();
            holder.vendorCode = vendor.vendorCode();
            holder.vendorName = vendor.vendorName();
            holder.clazz = clazz;
            map.put(vendor.vendorCode(), holder);
        });
    }
	
    /**
     * Resolution goes from pay code to PayModeVO, from its triparInterfaceImpl parameter to a
     * vendor code, from that code to a holder, and then to the cached service; each missing link
     * throws a RuntimeException with a message meant for the cashier.
     */
    private TripartiteService get(String payCode) {
        PayModeVO payModeVO = Services.getInstance().getPayService().getPayMode(payCode);
        if (Objects.isNull(payModeVO)) {
            throw new RuntimeException("未找到对应支付方式配置请检查支付方式配置！");
        }
        String implName = payModeVO.getParam("triparInterfaceImpl");
        TripartiteServiceHolder holder = map.get(implName);
        if (Objects.isNull(holder)) {
            throw new RuntimeException("未找到对应实现类，请联系管理员升级收银系统！");
        }
        try {
            return holder.getTripartiteService();
        } catch (InstantiationException | IllegalAccessException e) {
            log.error("初始化第三方接口服务失败:{},", holder.vendorName, e);
            throw new RuntimeException("初始化第三方接口服务失败，请联系管理员升级收银软件");
        }
    }

	/**
	 * Exceptions from get or from the vendor are logged and returned as a failed result made of
	 * the prefix plus the exception message; for example, an unregistered vendor code yields the
	 * prefix followed by the missing-implementation message.
	 */
	@Override
	public CrmRes<List<VipVO>> query(TripartiteSearchVO tripartiteSearchVO) {
		try {
            return get(tripartiteSearchVO.getPayCode()).query(tripartiteSearchVO);
        } catch (Exception e) {
            log.error("第三方接口查询异常：", e);
            return CrmRes.failed("第三方接口查询异常：" + e.getMessage());
        }
	}

	@Override
	public CrmRes<VipVO> swipe(TripartiteSearchVO tripartiteSearchVO) {
		try {
		    return get(tripartiteSearchVO.getPayCode()).swipe(tripartiteSearchVO);
        } catch (Exception e) {
		    log.error("第三方接口刷卡查询异常：", e);
            return CrmRes.failed("第三方接口刷卡查询异常：" + e.getMessage());
        }
	}

	@Override
	public CrmRes<TicketVO> ticketQuery(TripartiteSearchVO tripartiteSearchVO) {
		try {
            return get(tripartiteSearchVO.getPayCode()).ticketQuery(tripartiteSearchVO);
        } catch (Exception e) {
		    log.error("第三方接口电子券查询异常：", e);
            return CrmRes.failed("第三方接口电子券查询异常：" + e.getMessage());
        }
	}
}
