package com.zaldarel.szpos.services.ticket;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/***
 * 用于标识券服务实现类
 ***/
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface TicketPay {

    /**
     * 券渠道标识
     */
    String ticketChannel();


}
