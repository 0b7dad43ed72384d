/*
 * Pairs a host string with an integer port, with Lombok-generated accessors.
 */
package com.zaldarel.szpos.vo;

import lombok.Data;

@Data
public class ProxySetVO {
    private String host;
    private int port;

    public ProxySetVO(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
