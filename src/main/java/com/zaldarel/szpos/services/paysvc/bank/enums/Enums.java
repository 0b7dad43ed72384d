/*
 * Defines two lookup tables that turn the numeric channel code from a bank payment reply into a
 * constant with a display name and a short mapped code. PaymentMethod falls back to BANK on a
 * miss; CCBPaymentMethod returns null.
 */
package com.zaldarel.szpos.services.paysvc.bank.enums;

public interface Enums {

    enum PaymentMethod {
        ALIPAY("92", "支付宝", "A"),
        WECHAT("91", "微支付", "W"),
        UNIONPAY_QR("93", "银联云闪付", "U"),
        ABC_E_BANK("99", "工商银行", "I"),
        DIGITAL_CURRENCY("94", "数字货币", "D"),
        /**
         * The fallback returned by fromCode when nothing matches; its mapped code is the raw
         * string rather than a single letter.
         */
        BANK("ICBC-BS", "工商银行未知渠道", "ICBC-BS"),
        ;


        private final String code;
        private final String name;
        private final String mappedCode;

        PaymentMethod(String code, String name, String mappedCode) {
            this.code = code;
            this.name = name;
            this.mappedCode = mappedCode;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getMappedCode() {
            return mappedCode;
        }

        /**
         * Scans the constants in declaration order and calls equals on the constant's code, so a
         * null argument matches nothing and does not throw. An unknown value such as "95" also
         * falls through to BANK.
         */
        public static PaymentMethod fromCode(String code) {
            for (PaymentMethod method : values()) {
                if (method.getCode().equals(code)) {
                    return method;
                }
            }
            return BANK;
        }


    }

    /**
     * Uses the same mapped letters as PaymentMethod but different codes, e.g. ALIPAY is "2" here
     * and "92" there.
     */
    enum CCBPaymentMethod {
        ALIPAY("2", "支付宝", "A"),
        WECHAT("3", "微支付", "W"),
        UNIONPAY_QR("5", "银联云闪付", "U"),
        DIGITAL_CURRENCY("6", "数字货币", "D"),
        ;


        private final String code;
        private final String name;
        private final String mappedCode;


        CCBPaymentMethod(String code, String name, String mappedCode) {
            this.code = code;
            this.name = name;
            this.mappedCode = mappedCode;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getMappedCode() {
            return mappedCode;
        }

        /**
         * Has the same scan but no fallback, so unknown or null codes give null, and a caller
         * calling getMappedCode on the result needs a null check first.
         */
        public static CCBPaymentMethod fromCode(String code) {
            for (CCBPaymentMethod method : values()) {
                if (method.getCode().equals(code)) {
                    return method;
                }
            }
            return null;
        }
    }
}
