/*
 * Names each new thread with the given prefix followed by a shared counter starting at 1.
 */
package com.zaldarel.szpos.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class TheNameThreadFactory implements ThreadFactory {

    private final AtomicInteger threadNumber  = new AtomicInteger(1);
    private final String        namePattern;

    public TheNameThreadFactory(String namePattern){
        this.namePattern = namePattern;
    }

    @Override
    public Thread newThread(Runnable r) {
        // The atomic increment keeps numbers distinct even if threads are created concurrently.
        return new Thread(r, namePattern + threadNumber.getAndIncrement());
    }
}
