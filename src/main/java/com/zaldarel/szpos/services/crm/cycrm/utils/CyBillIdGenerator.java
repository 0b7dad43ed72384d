package com.zaldarel.szpos.services.crm.cycrm.utils;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class CyBillIdGenerator {

    /**
     * Random start in 1000–1999. incrementAndGet runs before use, so the first offset is
     * 1001–2000.
     */
    private static AtomicInteger counter = new AtomicInteger(ThreadLocalRandom.current().nextInt(1000) + 1000);

    public static String generateOrderNumber() {
        String s = String.valueOf(System.currentTimeMillis());
        String ts = s.length() > 10 ? s.substring(0, 10) : s;
        // The first ten digits of the millisecond clock are seconds. Adding the counter,
        // 1234567890 + 1501 gives 1234569391.
        return String.valueOf(Integer.parseInt(ts) + counter.incrementAndGet());
    }

    public static void main(String[] args) {
        for (int i = 0; i < 10000; i++)
            System.out.println(generateOrderNumber());
    }
}
