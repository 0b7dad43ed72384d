/*
 * Carries the settings for a status dialog: a colour from the nested three-value enum, a status
 * text, a countdown number and a callback. Values are collected on the nested builder by chained
 * calls, and build() passes them to the package-private constructor. The built object has only
 * getters, so its values cannot change once it is built. A builder value left unset reaches the
 * object as null, or as 0 for the countdown.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.tool.SimpleCallback;

public class DialogInfoVo {

    private StatusColor statusColor;

    private String statusStr;

    private int countDown;

    private SimpleCallback callback;

    /**
     * Package-private, so code outside this package has to create instances through builder().
     */
    DialogInfoVo(StatusColor statusColor, String statusStr, int countDown, SimpleCallback callback) {
        this.statusColor = statusColor;
        this.statusStr = statusStr;
        this.countDown = countDown;
        this.callback = callback;
    }

    /**
     * Returns a new, empty builder on each call; separate builders share no state.
     */
    public static DialogInfoVoBuilder builder() {
        return new DialogInfoVoBuilder();
    }

    public StatusColor getStatusColor() {
        return statusColor;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public int getCountDown() {
        return countDown;
    }

    public SimpleCallback getCallback() {
        return callback;
    }

    public static class DialogInfoVoBuilder {
        private StatusColor statusColor;
        private String statusStr;
        private int countDown;
        private SimpleCallback callback;

        DialogInfoVoBuilder() {
        }

        /**
         * Can be called more than once; each call makes a new object from the builder's current
         * values.
         */
        public DialogInfoVo build() {
            return new DialogInfoVo(this.statusColor, this.statusStr, this.countDown, this.callback);
        }

        public DialogInfoVoBuilder callback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public DialogInfoVoBuilder countDown(int countDown) {
            this.countDown = countDown;
            return this;
        }

        public DialogInfoVoBuilder statusColor(StatusColor statusColor) {
            this.statusColor = statusColor;
            return this;
        }

        public DialogInfoVoBuilder statusStr(String statusStr) {
            this.statusStr = statusStr;
            return this;
        }

        @Override
        public String toString() {
            return "DialogInfoVo.DialogInfoVoBuilder(statusColor=" + this.statusColor + ", statusStr=" + this.statusStr + ", countDown=" + this.countDown + ", callback=" + this.callback + ")";
        }
    }

    public enum StatusColor {
        RED,
        YELLOW,
        GREEN;

        private StatusColor() {
        }
    }
}
