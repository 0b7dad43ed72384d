/*
 * Receives the outcome of an HTTP call. Success carries typed data; failure carries the ErrorInfo,
 * with its code mapped to a ReplyCode.
 */
package cn.calmebex.yoyolib.libs.callback;

import com.vallaria.yoyodata.bean.response.Reply;
import com.vallaria.yoyonet.bean.info.ErrorInfo;

public interface HttpCallbackListener<T> {
    void onEventActivitySuccess(Reply<T> reply);

    void onEventActivityFailure(Reply<ErrorInfo> reply);
}
