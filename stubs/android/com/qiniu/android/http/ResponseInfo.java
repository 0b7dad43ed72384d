// Stand-in for com.qiniu.android.http.ResponseInfo (Qiniu Android SDK 8.x, replaced whole): the outcome
// of one upload: HTTP status (or a negative SDK code), request id, error text.
package com.qiniu.android.http;

import org.json.JSONObject;

public final class ResponseInfo {

    public static final int ZeroSizeFile = -6;
    public static final int InvalidToken = -5;
    public static final int InvalidFile = -3;
    public static final int NetworkError = -1;

    public final int statusCode;
    public final String reqId;
    public final String error;
    public final String host;
    public final JSONObject response;

    public ResponseInfo(int statusCode, String reqId, String error, String host, JSONObject response) {
        this.statusCode = statusCode;
        this.reqId = reqId;
        this.error = error;
        this.host = host;
        this.response = response;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo:" + reqId + ",status:" + statusCode + ",host:" + host + ",error:" + error + "}";
    }
}
