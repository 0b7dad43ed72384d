package com.vallaria.yoyodata;

/**
 * What the data module asks of its host.
 */
public interface DataCallback {
}
