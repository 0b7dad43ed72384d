/*
 * Posts any object to the default EventBus.
 */
package com.vallaria.yoyobase.event

import org.greenrobot.eventbus.EventBus

fun postEvent(event: Any) {
    EventBus.getDefault().post(event)
}
