/*
 * Starts five threads, each calling PBCAgent.signMsg in an endless loop against one configured
 * signing server. The static block registers that server when the class loads. It sets the shared
 * initialized flag only when PBCAgent.initialize returns a value above -1. Each thread reads the
 * flag once and prints a notice instead of signing if it is false. initialize is a separate
 * double-checked path that sets up PBCAgent for a given host, port and password.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignService;
import cn.com.brivotia.netsign.agent.PBCAgent;

public class SDNXTest {

	public static boolean initialized = false;
	
	static {
		try {
			NetSignService signServerList[] = {
					NetSignService.getInstance("192.168.2.248",40019,"111")
			};
			if (PBCAgent.initialize(signServerList) > -1) {
				initialized = true;
			}
		} catch (Exception e) {e.printStackTrace();}
		
	}
	
	
	public static void main(String[] args) {
		for (int i=0; i<5; i++) {
			new Thread(new Runnable(){

				@Override
				public void run() {
					if (initialized) {
						while (true) {
							try {
								PBCAgent.signMsg("test".getBytes(), null);
							} catch (Exception e) {e.printStackTrace();}
						}
					} else {
						System.out.println("PBCAgent not initialized.");
					}
				}
				
			}).start();
		}
	}
	
	
	public static Object lock = new Object();
	
    /**
     * 初始化工作
     * @throws Exception
     */
    public static void initialize(String host, int port, String passwd) throws Exception {
        if (!initialized) {

            // The flag is tested again under lock, so two threads that both passed the outer check
            // cannot both run PBCAgent.initialize.
            synchronized (lock) {

                if (!initialized) {

                    NetSignService signServer = NetSignService.getInstance(host, port, passwd);
                    NetSignService[] signServerList;
                    signServerList = new NetSignService[]{signServer};

                    int i = PBCAgent.initialize(signServerList);
                    if (i == -1) throw new Exception("初始化失败");
                    initialized = true;
                    System.out.println(Thread.currentThread().getName()+" initialized");
                }
            }
        }
    }
	
}
