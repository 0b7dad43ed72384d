/*
 * Stand-in for the Sunmi PayLib card SDK (sunmi.paylib / com.sunmi.pay.hardware, not served on Maven
 * Central), with only the members CardReaderSUNMI/SUNMIP/SUNMIPD call.
 */
package com.sunmi.pay.hardware.aidl;

public class AidlConstants {
    public enum CardType {
        MAGNETIC(1),
        IC(2),
        NFC(4),
        MIFARE(8);

        private final int value;

        CardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
