/*
 * Exercises Pool: main registers a pool of up to five SamplePoolable instances under "pool1" and
 * starts six threads that each take and return an object forever. It also starts a monitor thread
 * that prints the in-use count every five seconds. With six threads and a cap of five, a thread
 * can block in getObject until another frees one.
 */
package cn.com.brivotia.netsign.pool;

/**
 * SamplePoolable
 */
public class SamplePoolable implements Runnable, Poolable {

    public void run() {
        while (true) {
            Pool pool = Pools.getPool("pool1");
            try {
                // Any exception ends this thread's loop, including a NullPointerException if
                // "pool1" is not registered yet.
                SamplePoolable po = (SamplePoolable) pool.getObject();

                pool.freeObject(po);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }

    }

    public void init(Object param) throws Exception {

    }

    public void destory() throws Exception {

    }

    public static void main(String[] args) throws Exception {
        Pool pool = new Pool("cn.com.brivotia.netsign.pool.SamplePoolable", 5, null);
        Pools.putPool("pool1", pool);

        for (int i = 0; i < 6; i++) {
            SamplePoolable sp = new SamplePoolable();
            new Thread(sp).start();
        }

        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    Pool pool = Pools.getPool("pool1");
                    System.out.println(pool.usingSize());
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public boolean equals(Poolable po) {
        return false;
    }
}
