package com.vallaria.yoyodata.event;

/**
 * The text typed into the pinyin search.
 */
public class MessageEvent {
    public final String search;

    public MessageEvent(String search) {
        this.search = search;
    }
}
