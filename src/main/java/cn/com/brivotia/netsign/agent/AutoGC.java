/*
 * Runs a background loop that wakes every delay seconds and asks the JVM for a garbage collection
 * when free memory falls below a tenth of the total, or when used memory grew by more than a fifth
 * since the previous check. start runs the loop on a new thread, and stop makes the loop exit at
 * its next check.
 */
package cn.com.brivotia.netsign.agent;

public class AutoGC implements Runnable {
    private long delay;
    private volatile boolean stop;
    private Thread thread;

    public AutoGC(long d) {
        delay = d;
    }

    public void run() {
        long freed = Runtime.getRuntime().freeMemory();
        long total = Runtime.getRuntime().totalMemory();
        long used = 0;
        used = total - freed;
        while (!stop) {
            try {
                // delay is in seconds, so it is scaled to milliseconds here.
                Thread.sleep(delay * 1000);
            } catch (Exception e) {

            }

            freed = Runtime.getRuntime().freeMemory();
            long newUsed = total - freed;

            //每次如果超过%90的内存应该gc
            //如果新内存和上次内存使用相比多于%20也要gc
            if ((freed * 100 / total) < 10 || ((newUsed - used) * 100) / used > 20) {
                System.out.println("NetSignAgent calling GC...");
                System.gc();
            }
            // The baseline moves every round, so growth is measured only against the previous
            // check. For example, 500 used and then 620 gives (120*100)/500 = 24, which is over 20
            // and triggers a collection.
            used = newUsed;

        }
    }

    public void start() {
        thread = new Thread(this);
        thread.start();
    }

    public void stop() {
        stop = true;
        thread = null;
    }


}
