/*
 * Puts concurrent load on the signing agent. main loads the agent properties, then test2 starts
 * four named threads, and each thread makes an attached signature of a fixed eight-byte message
 * about once a second, with no end.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.NetSignResult;

public class TestNetSignAgent {

	public static void main(String[] args) throws Exception{
		NetSignAgent.initialize("D:\\WORK\\myjava\\infosec\\netsign\\PBC2_COM_NetSign\\netsignagent.properties");
		new TestNetSignAgent().test2();
	}

	private static void test1() throws Exception {
		while(true){
			NetSignResult res = NetSignAgent.attachedSignature("11111111".getBytes(),null,null,false);
			
			System.out.println(res.getStringResult("Base64_Signed_Text"));
			
				try {
					Thread.sleep(1000);
				} catch (Exception e) {
				} 
			
		}
	}
	private void test2() throws Exception {
		
		for(int i=0;i<4;i++){
			Thread t=new Thread(new TestThread());
			t.setName(new StringBuffer("Test Thread ").append(i).toString());
			t.start();
		}
	}
	
/**
 * This is a non-static inner class, so each instance is bound to the TestNetSignAgent that test2
 * runs on; the threads are named "Test Thread 0" to "Test Thread 3".
 */
class TestThread implements Runnable{

	public void run() {
		while(true){
			try {
				NetSignAgent.attachedSignature("11111111".getBytes(),null,null,false);
				Thread.sleep(1000);
			} catch (Exception e) {
				// failures are ignored; the loop keeps signing
			}
			
		}
		
	}
	
}
}
