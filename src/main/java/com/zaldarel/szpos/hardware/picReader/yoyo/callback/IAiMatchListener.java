/*
 * Receives each AI matching result that YoYoAiUtils forwards from the library.
 */
package com.zaldarel.szpos.hardware.picReader.yoyo.callback;

import cn.calmebex.yoyolib.libs.bean.response.MatchingReply;

import com.vallaria.yoyodata.bean.response.Reply;

public interface IAiMatchListener {
    void onEventAIMatching(Reply<MatchingReply> aiMatchResult);
}
