package com.zaldarel.szpos.services.crm.cycrm.utils;

public class CyBillIdGenerator {

    /**
     * The last id given out. Each id is the current second, or one above the last id when that
     * is higher: ids never repeat in a run, and a restart starts from the clock, past the ids of
     * a run that gave out no more than one a second.
     */
    private static long last;

    public static synchronized String generateOrderNumber() {
        String s = String.valueOf(System.currentTimeMillis());
        String ts = s.length() > 10 ? s.substring(0, 10) : s;
        // The first ten digits of the millisecond clock are seconds. A second id within
        // 1234567890 gives 1234567891.
        last = Math.max(last + 1, Integer.parseInt(ts));
        return String.valueOf(last);
    }

    public static void main(String[] args) {
        for (int i = 0; i < 10000; i++)
            System.out.println(generateOrderNumber());
    }
}
