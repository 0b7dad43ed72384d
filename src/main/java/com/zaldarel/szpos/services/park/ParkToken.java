/*
 * Holds a park login token together with its sign and expiry times; ParkProxy creates one after
 * each successful login and calls isValid before every request.
 */
package com.zaldarel.szpos.services.park;

import com.zaldarel.szpos.utils.time.DateTimes;

/**
 * @Description Token
 */
public class ParkToken {
    private String token;
    private Long signTime;
    private Long expirationTime;

    public void setExpirationTime(Long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setSignTime(Long signTime) {
        this.signTime = signTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getSignTime() {
        return signTime;
    }

    public Long getExpirationTime() {
        return expirationTime;
    }

    public String getToken() {
        return token;
    }

    public ParkToken(String token, Long signTime, Long expirationTime) {
        this.token = token;
        this.signTime = signTime;
        this.expirationTime = expirationTime;
    }

    /**
     * Compares expirationTime with the current time's getTime(), so both must be in the same epoch
     * unit; the token still counts as valid at the exact expiry instant, and signTime is not
     * consulted.
     */
    public boolean isValid() {
        return this.expirationTime >= DateTimes.Date.now().getTime();
    }
}
