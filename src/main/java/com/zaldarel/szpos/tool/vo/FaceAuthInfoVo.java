/*
 * Mutable holder for seven values: init data and time, auth info, expiry time, app id, merchant id
 * and channel. Each value is read and written only through its own getter and setter, with no
 * validation and no derived values.
 */
package com.zaldarel.szpos.tool.vo;

public class FaceAuthInfoVo {
   private String initData;
   private long initTime;
   private String authInfo;
   private long expTime;
   private String appid;
   private String mchID;
   private String channel;



   public void setAppid(String appid) {
      this.appid = appid;
   }

   public void setAuthInfo(String authInfo) {
      this.authInfo = authInfo;
   }

   public void setChannel(String channel) {
      this.channel = channel;
   }

   public void setExpTime(long expTime) {
      this.expTime = expTime;
   }

   public void setInitData(String initData) {
      this.initData = initData;
   }

   public void setInitTime(long initTime) {
      this.initTime = initTime;
   }

   public void setMchID(String mchID) {
      this.mchID = mchID;
   }


   /**
    * Leaves every string null and both long times 0 until the setters are called.
    */
   public FaceAuthInfoVo() {
   }

   public String getInitData() {
      return initData;
   }


   public long getInitTime() {
      return initTime;
   }


   public String getAuthInfo() {
      return authInfo;
   }

   public long getExpTime() {
      return expTime;
   }

   public String getAppid() {
      return appid;
   }

   public String getMchID() {
      return mchID;
   }

   public String getChannel() {
      return channel;
   }



}
