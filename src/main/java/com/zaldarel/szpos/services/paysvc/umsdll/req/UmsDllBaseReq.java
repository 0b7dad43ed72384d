/*
 * Holds the fields of a request and serialises them with buildReq into one fixed-width string.
 * Each field is padded to its slot width, so a field is identified by its position alone. Lombok's
 * @Data supplies the accessors, and both padding helpers fill a null or empty field entirely with
 * the pad character.
 */
package com.zaldarel.szpos.services.paysvc.umsdll.req;

import com.zaldarel.szpos.utils.StrKit;
import lombok.Data;

import java.util.Arrays;

@Data
public class UmsDllBaseReq {
    private String posNo;
    private String casherNo;
    private String reqType;
    private String amount;
    private String date;
    private String transactionReference;
    private String voucherNumber;
    private String lrc;
    private String add;
    private String stay;

    /**
     * A null or empty value yields length copies of padChar, for example 12 zeros for a missing
     * amount; any other value goes through StrKit.leftPad.
     */
    public String leftPad(String value, int length, char padChar) {
        if (StrKit.isEmpty(value)) {
            char[] chars = new char[length];
            Arrays.fill(chars, padChar);
            return new String(chars);
        }
        return StrKit.leftPad(value, length, padChar + "");
    }

    /**
     * Pads on the right through leftFixed, so an over-long value keeps its trailing characters:
     * "123456789" at length 8 becomes "23456789".
     */
    public String rightPad(String value, int length, char padChar) {
        if (StrKit.isEmpty(value)) {
            char[] chars = new char[length];
            Arrays.fill(chars, padChar);
            return new String(chars);
        }
        return leftFixed(value, length, padChar + "");
    }

    // Pads on the right to the given length; longer values keep only their last characters.
    public static String leftFixed(String value, int length, String pad) {
        if (StrKit.isEmpty(value))
            return value;
        if (value.length() == length)
            return value;
        if (value.length() < length) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(value);
            // The pad is appended once per missing character, so a single-character pad lands
            // exactly on length.
            for (int i = 0; i < length - value.length(); i++)
                stringBuilder.append(pad);
            return stringBuilder.toString();
        }
        return value.substring(value.length() - length);
    }

    // Builds the fixed-width request string.
    public String buildReq() {
        // The slots total 185 characters plus the unpadded reqType, for example 188 with a
        // three-character code; the order of the fields defines their positions.
        return rightPad(posNo, 8, ' ')
                + rightPad(casherNo, 8, ' ')
                + reqType
                + leftPad(amount, 12, '0')
                + rightPad(date, 8, ' ')
                + rightPad(transactionReference, 15, ' ')
                + rightPad(voucherNumber, 6, ' ')
                + leftPad(lrc, 18, '0')
                + rightPad(add, 50, ' ')
                + rightPad(stay, 60, ' ');
    }
}
