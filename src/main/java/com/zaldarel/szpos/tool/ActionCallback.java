/*
 * A no-argument, no-result callback for running an action later.
 */
package com.zaldarel.szpos.tool;

public interface ActionCallback {
    void call();
}
