package com.zalmevik.pos.emvproc;

import com.zalmevik.pos.util.BytesUtil;

public class TransUtils {

    // converts an amount in cents to a decimal string with two fraction digits
    public static String cent2yun(String cent){
        String amt = "0.00";
        StringBuilder sbCent = new StringBuilder(cent);
        StringBuilder sbAmt = new StringBuilder(amt);

        // Leading zeros are stripped first, so "000123" gives "1.23", "5" gives "0.05" and "000"
        // gives "0.00".
        int i = 0;
        while (i< sbCent.length() && sbCent.charAt(i) == '0')
            ++i;
        if(i > 0)
            sbCent.delete(0,i);
        int len = sbCent.length();
        // Two digits or fewer are all fraction. They take a prefix of "0.00": one digit takes
        // "0.0", two take "0.", and none take the whole string.
        if(len <= 2){
            sbCent.insert(0, sbAmt.substring(0, 4-len));
        }else{
            sbCent.insert(len-2, '.');
        }
        return sbCent.toString();
    }

    // same as above, for a BCD-encoded amount in cents
    public static String cent2yun(byte[] cent){
        // Uses the same steps as the String overload, after converting with bcdBytes2Asc.
        String centStr = new String(BytesUtil.bcdBytes2Asc(cent));
        String amt = "0.00";
        StringBuilder sbCent = new StringBuilder(centStr);
        StringBuilder sbAmt = new StringBuilder(amt);

        int i = 0;
        while (i< sbCent.length() && sbCent.charAt(i) == '0')
            ++i;
        if(i > 0)
            sbCent.delete(0,i);
        int len = sbCent.length();
        if(len <= 2){
            sbCent.insert(0, sbAmt.substring(0, 4-len));
        }else{
            sbCent.insert(len-2, '.');
        }
        return sbCent.toString();
    }

    // extracts the PAN from track 2 equivalent data, up to the 'D' separator
    public static byte[] getPanFromTrack2Equ(byte[] track2){
        for(int i = 0; i < track2.length; ++i){
            // A 'D' in the high nibble ends the PAN before this byte. In the low nibble the byte
            // is kept and the separator becomes 'F' padding, so 0x12 0x3D gives 0x12 0x3F.
            if((track2[i] & 0xF0) == 0xD0){
                return BytesUtil.subBytes(track2, 0, i);
            }
            if((track2[i] & 0x0F) == 0x0D){
                byte[] ret = BytesUtil.subBytes(track2, 0, i+1);
                ret[i] = (byte)((ret[i] & 0xF0) + 0x0F);
                return ret;
            }
        }
        // Without a separator the input array itself is returned.
        return track2;
    }

    // strips trailing 'F' / 'f' padding characters from the PAN
    public static byte[] removePanEndChar(byte[] pan){
        int i = pan.length-1;
        // Trimming stops at index 12, so at least 13 characters remain: "1234567890123FFF" gives
        // "1234567890123". Shorter input is returned whole.
        while(i > 12){
            if(pan[i]==0x46 || pan[i]==0x66)
                --i;
            else
                break;
        }
        ++i;
        return BytesUtil.subBytes(pan, 0, i);
    }
}
