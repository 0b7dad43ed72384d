package com.vallaria.yoyodata.event;

/**
 * Posted when the engine service is connected, so that the resources are loaded (again).
 */
public class InitLoadResEvent {
}
