/*
 * Describes one signing service endpoint: address, timeout, health flag, last test time and live
 * connection count. equals identifies an entry by ip and port alone, which ServiceList relies on
 * to drop duplicates. compareTo ranks entries for sorting: fewer connections first among peers,
 * and a service that failed recently after the others. The test interval from NetSignAgentRes
 * decides whether a failure counts as recent.
 */
package cn.com.brivotia.netsign.agent.service;

import cn.com.brivotia.netsign.agent.NetSignAgentRes;

public class NSService implements Comparable {
    private String ip;
    private int port;
    /**
     * Set by ServiceList.addService to the entry's position in that list.
     */
    private int id = 0;
    /**
     * Milliseconds; ThinCommunitor uses it for both the connect timeout and the read timeout.
     */
    private int timeout = 30000;
    /**
     * Starts true, so a new entry is tried at once; ThinCommunitor flips it after each connect or
     * send outcome.
     */
    private boolean status = true;
    /**
     * Epoch milliseconds of the last attempt; 0 makes a down service due for retest at once.
     */
    private long lastTestTime = 0;
    /**
     * Open connections; ThinCommunitor raises it before connecting and lowers it on failure or
     * close.
     */
    private int connCount = 0;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isAvailable() {
        return this.status;
    }

    public synchronized void setStatus(boolean status) {
        this.status = status;
    }

    public long getLastTestTime() {
        return lastTestTime;
    }

    public void setLastTestTime(long lastTestTime) {
        this.lastTestTime = lastTestTime;
    }

    public int getConnCount() {
        return connCount;
    }

    public synchronized void setConnCount(int connCount) {
        this.connCount = connCount;
    }

    public synchronized void addConnCount() {
        this.connCount++;
    }

    public synchronized void reduceConnCount() {
        this.connCount--;
    }

    /**
     * A negative result sorts this entry first. Both up: lower connCount first. Both down: lower
     * connCount first when both or neither were tested within the interval; otherwise the recently
     * tested one goes last. One up, one down: the up one wins if the down one was tested recently,
     * else connCount decides. Example with a 1000 ms interval: A is up with 5 connections, and B
     * is down, last tested 2 s ago, with 1 connection. Then 5 - 1 = 4, so B sorts first.
     */
    public int compareTo(Object obj) {
        if (obj == null) {
            return Integer.MIN_VALUE;
        }

        if (this == obj) {
            return 0;
        }

        if (!(obj instanceof NSService)) {
            return Integer.MIN_VALUE;
        }

        NSService another = (NSService) obj;

        if (another.status == this.status) {
            if (this.status) {
                return this.connCount - another.connCount;
            } else if ((System.currentTimeMillis() - this.lastTestTime >= NetSignAgentRes
                    .getTestInterval())
                    && (System.currentTimeMillis() - another.lastTestTime >= NetSignAgentRes
                    .getTestInterval())) {
                return this.connCount - another.connCount;
            } else if ((System.currentTimeMillis() - this.lastTestTime < NetSignAgentRes
                    .getTestInterval())
                    && (System.currentTimeMillis() - another.lastTestTime < NetSignAgentRes
                    .getTestInterval())) {
                return this.connCount - another.connCount;
            } else if ((System.currentTimeMillis() - this.lastTestTime < NetSignAgentRes
                    .getTestInterval())
                    && (System.currentTimeMillis() - another.lastTestTime >= NetSignAgentRes
                    .getTestInterval())) {
                return Integer.MAX_VALUE;
            } else if ((System.currentTimeMillis() - this.lastTestTime >= NetSignAgentRes
                    .getTestInterval())
                    && (System.currentTimeMillis() - another.lastTestTime < NetSignAgentRes
                    .getTestInterval())) {
                return Integer.MIN_VALUE;
            } else {
                return this.connCount - another.connCount;
            }
        } else if (this.status) {
            if ((System.currentTimeMillis() - another.lastTestTime < NetSignAgentRes
                    .getTestInterval())) {
                return Integer.MIN_VALUE;
            } else {
                return this.connCount - another.connCount;
            }
        } else {
            if ((System.currentTimeMillis() - this.lastTestTime < NetSignAgentRes
                    .getTestInterval())) {
                return Integer.MAX_VALUE;
            } else {
                return this.connCount - another.connCount;
            }
        }
    }

    /**
     * Two entries with the same ip (case-sensitive, null matching only null) and port are equal
     * whatever their status, count or timeout.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof NSService)) {
            return false;
        }

        NSService another = (NSService) obj;

        if ((this.ip != null && !this.ip.equals(another.ip)) || (this.ip == null && another.ip != null)) {
            return false;
        }
        if (this.port != another.port) {
            return false;
        }

        return true;
    }

    /**
     * Renders as ip:port, with null printed for a missing ip.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("");
        sb.append(this.ip);
        sb.append(":");
        sb.append(this.port);
        return sb.toString();
    }
}
