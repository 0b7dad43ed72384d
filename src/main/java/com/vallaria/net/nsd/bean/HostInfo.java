/*
 * Plain holder for one host found on the LAN: its service identity, its addresses and port, its
 * sync-group fields and its liveness bookkeeping. It has only getters and setters with no checks,
 * so lists are stored as given and may be null.
 */
package com.vallaria.net.nsd.bean;

import java.util.List;

/**
 * A scale found on the LAN: its addresses, its sync group and when it was last seen.
 */
public class HostInfo {
    /**
     * The heartbeat uses this name to mark the host online or offline in its group.
     */
    private String instance;
    private String service;
    private String domain;
    /**
     * The heartbeat contacts only the first entry and skips a host whose list is null or empty;
     * ipv6 plays no part there.
     */
    private List<String> ipv4;
    private List<String> ipv6;
    /**
     * Port of the host's HTTP service, joined to the ipv4 address to build the heartbeat url.
     */
    private int port;
    private int groupFlag;
    private String groupKey;
    private String groupName;
    /**
     * Boxed Long, so unlike the other numbers it can be null when unset.
     */
    private Long groupUpdateAt;
    private String systemOS;
    /**
     * False by default; HostInfoComparator puts online hosts before offline ones.
     */
    private boolean online;
    private long expiry;
    /**
     * Milliseconds from System.currentTimeMillis, set by the heartbeat on each answer; among hosts
     * with the same online state, the comparator puts the newest first.
     */
    private long latestOnlineTime;

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public List<String> getIpv4() {
        return ipv4;
    }

    public void setIpv4(List<String> ipv4) {
        this.ipv4 = ipv4;
    }

    public List<String> getIpv6() {
        return ipv6;
    }

    public void setIpv6(List<String> ipv6) {
        this.ipv6 = ipv6;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getGroupFlag() {
        return groupFlag;
    }

    public void setGroupFlag(int groupFlag) {
        this.groupFlag = groupFlag;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Long getGroupUpdateAt() {
        return groupUpdateAt;
    }

    public void setGroupUpdateAt(Long groupUpdateAt) {
        this.groupUpdateAt = groupUpdateAt;
    }

    public String getSystemOS() {
        return systemOS;
    }

    public void setSystemOS(String systemOS) {
        this.systemOS = systemOS;
    }

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public long getExpiry() {
        return expiry;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public long getLatestOnlineTime() {
        return latestOnlineTime;
    }

    public void setLatestOnlineTime(long latestOnlineTime) {
        this.latestOnlineTime = latestOnlineTime;
    }
}
