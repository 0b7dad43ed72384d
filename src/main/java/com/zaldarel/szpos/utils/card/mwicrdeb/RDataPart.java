/*
 * Mutable descriptor for one segment of the card layout: its length, byte offset, whether it needs
 * decryption, and two control numbers. InitPartDataRead in MwrdebDLLImpl fills nineteen of these.
 * The fields are public, so code can reach them either directly or through the accessors, which
 * only get and set them.
 */
package com.zaldarel.szpos.utils.card.mwicrdeb;

public class RDataPart {
    public String dataPart;			//数据
    public int partLength;			//长度
    public int partOFFLen;			//偏移量
    /**
     * InitPartDataRead sets 0 for plain segments and 1 for encrypted ones.
     */
    public int iEncrypt;			//是否需要解密
    public int  controAdr ;			//控制区数据
    public int partAdr;				//对应控制区域
    /**
     * Defaults to false until setIgnore is called.
     */
    public boolean ignore;				//是否不处理，有的是不需要显示的内容

    public void setControAdr(int controAdr) {
        this.controAdr = controAdr;
    }

    public void setDataPart(String dataPart) {
        this.dataPart = dataPart;
    }

    public void setIEncrypt(int iEncrypt) {
        this.iEncrypt = iEncrypt;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public void setPartAdr(int partAdr) {
        this.partAdr = partAdr;
    }

    public void setPartLength(int partLength) {
        this.partLength = partLength;
    }

    public void setPartOFFLen(int partOFFLen) {
        this.partOFFLen = partOFFLen;
    }


    public String getDataPart() {
        return dataPart;
    }

    public int getPartLength() {
        return partLength;
    }

    public int getPartOFFLen() {
        return partOFFLen;
    }

    public int getIEncrypt() {
        return iEncrypt;
    }
    public int getControAdr() {
        return controAdr;
    }
    public int getPartAdr() {
        return partAdr;
    }

    public boolean isIgnore() {
        return ignore;
    }
}
