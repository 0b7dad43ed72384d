package com.vallaria.yoyodata.event;

/**
 * EventBus message between the SDK's parts; {@code type} holds the ordinal of an {@link EventMessageType}.
 */
public class EventMessage {
    public int type;
    public String message;
    public Object obj;

    public enum EventMessageType {
        EM_SO_SUCCESS,
        EM_RESTART_CAMERA,
        EM_STOP_ACTIVITY,
        EM_EXIT_ACTIVITY,
        EM_RESTART_ACTIVITY,
        EventMessageImageInfo,
        EventMessageIconInfo,
        EventMessageNumberInput,
        EventMessageNONumberInput,
        EventMessageSearchClearInput,
        EventMessageSetPinyinInput
    }
}
