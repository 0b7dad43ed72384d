/*
 * Converts colon-separated clock text, or the time part of a Date in the default zone, into a
 * count of seconds.
 */
package com.zaldarel.szpos.utils.time;

import com.zaldarel.szpos.utils.StrKit;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Times {


    /**
     * 时间格式转秒
     */
    public static int toSeconds(String time) {
        if (StrKit.isEmpty(time)) return 0;
        // The limit of 3 keeps at most three parts, read right to left as seconds, minutes and
        // hours: "01:02:03" gives 3 + 120 + 3600 = 3723, and "05:30" gives 330.
        String[] timeArr = time.split(":", 3);
        List<String> timeStrList = Arrays.asList(timeArr);
        int seconds = 0;
        int len = timeStrList.size() - 1;
        for (int i = len; i >= 0; i--) {
            double multiple = Math.pow(60, (len - i));
            // A non-numeric part, such as "3:4" left over by the split limit, throws
            // NumberFormatException.
            seconds += Integer.parseInt(timeStrList.get(i)) * multiple;
        }
        return seconds;
    }

    /**
     * 时间的时分秒转秒数
     */
    public static int nowToSeconds(java.util.Date date) {
        String timeStr = new SimpleDateFormat("HH:mm:ss").format(date);
        return toSeconds(timeStr);
    }

    /**
     * 当前时间的时分秒转秒数
     */
    public static int nowToSeconds() {
        return nowToSeconds(new Date());
    }


}
