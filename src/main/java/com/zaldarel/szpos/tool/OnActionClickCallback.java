/*
 * Callback interface receiving a clicked cart action, plus an optional load notification.
 */
package com.zaldarel.szpos.tool;

import com.zaldarel.szpos.tool.vo.CartActionVO;

public interface OnActionClickCallback {
    default void onLoaded() {
    }

    void onClick(CartActionVO mCartActionVO);
}
