/*
 * Holds one server URL with two flags, one for the server in use and one for the master. The
 * setters return this for chaining, and both flags start as false.
 */
package com.zaldarel.szpos.data.vo;

/**
 * 服务器地址
 */
public class ServerUrlVO {

    /**
     * 服务器地址
     */
    private String url;

    /**
     * 是否使用中
     */
    private boolean use;

    /**
     * 是否（主服务器）最好的服务器
     */
    private boolean master;

    /**
     * Returning this lets a caller write new ServerUrlVO().setUrl(url).setMaster(true) in one
     * expression.
     */
    public ServerUrlVO setMaster(boolean master) {
        this.master = master;
        return this;
    }

    public ServerUrlVO setUrl(String url) {
        this.url = url;
        return this;
    }

    public ServerUrlVO setUse(boolean use) {
        this.use = use;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUse() {
        return use;
    }

    public boolean isMaster() {
        return master;
    }
}
