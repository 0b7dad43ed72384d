package com.zaldarel.http.handler;

import com.zaldarel.http.HttpResponse;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public interface ResponseHandler<T> {

    /**
     * Defaults to UTF-8. StringHandler keeps its own charset field and does not read this value.
     */
    default Charset getCharset() {
        return StandardCharsets.UTF_8;
    }

    /**
     * 处理返回结果
     *
     * @param response the {@code HttpResponse}.
     * @return the handled result
     */
    T handle(HttpResponse response) throws IOException;
}
