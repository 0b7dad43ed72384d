/*
 * Maps a ticket channel code to its TicketService. The map is built once, on first demand, by
 * scanning this package for classes annotated with TicketPay and instantiating each one.
 */
package com.zaldarel.szpos.services.ticket;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.utils.ClassUtils;

import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class TicketServiceFactory {

    /**
     * Volatile, so a thread that sees the map as non-null also sees its entries. It is assigned
     * only by scanService.
     */
    private static volatile Map<String, TicketService> serviceMap;

    private static void scanService() {
        // 先填充局部 map，完成后再发布，避免其他线程读到未填充的 map
        Map<String, TicketService> map = new HashMap<>();
        try {
            for (Class clazz : AppLife.getInstance().getScaner().scan("com.zaldarel.szpos.services.ticket", clazz -> {
                // getAnnotation can find TicketPay because that annotation has runtime retention.
                TicketPay payment = (TicketPay) clazz.getAnnotation(TicketPay.class);
                return payment != null;
            })) {
                TicketPay payment = (TicketPay) clazz.getAnnotation(TicketPay.class);
                if (payment == null) {
                    continue;
                }
                TicketService service = (TicketService) ClassUtils.newInstance(clazz);
                // If two classes declare the same ticketChannel, the one scanned later replaces
                // the earlier.
                map.put(payment.ticketChannel(), service);
            }
        } catch (Exception e) {
            // A failure mid-scan still publishes whatever was found so far. Because the map is
            // then non-null, no rescan is ever attempted.
            log.error("扫描支付方式实现类异常：", e);
        }
        serviceMap = map;
    }

    public static TicketService getTicketService(String ticketChannel) {
        // The second null check inside the lock stops a thread that waited on the lock from
        // scanning again.
        if (serviceMap == null) {
            synchronized (TicketServiceFactory.class) {
                if (serviceMap == null)
                    scanService();
            }
        }
        // Returns null for a channel that has no annotated class.
        return serviceMap.get(ticketChannel);
    }
}
