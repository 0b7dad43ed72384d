package com.zaldarel.http;

import com.zaldarel.http.header.Header;
import com.zaldarel.http.header.HeaderGroup;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Set;

/**
 * Http请求结果
 *
 */
public interface HttpResponse {

    /**
     * Status 200, the same value as HttpURLConnection.HTTP_OK.
     */
    int HTTP_OK = HttpURLConnection.HTTP_OK;

    /**
     * 获取Http返回码
     */
    int getResponseCode() throws IOException;

    /**
     * 获取数据长度
     * @return length, or -1 if the content length is not known
     */
    long getContentLength();

    /**
     * 返回数据类型header
     */
    Header getContentType();

    /**
     * 获取返回数据流
     */
    InputStream getInputStream() throws IOException;

    /**
     * 获取所有返回header的key
     */
    Set<String> getHeaderNames();

    /**
     * 根据key获取返回header
     * 多个相同key的header合并为list
     */
    HeaderGroup getHeaders(String name);

    /**
     * close
     */
    void close();

}
