/*
 * Load test for the agent's raw signing or verification: main starts the requested number of
 * worker threads, each repeating one raw sign or verify call a fixed number of times. Main then
 * polls until every worker has ended and prints the elapsed milliseconds. Each constructor asks a
 * named provider for its certificate factory, so main adds a provider before building any worker.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.jce.provider.InfosecProvider;
import cn.com.brivotia.netsign.agent.NetSignAgent;

import java.io.FileInputStream;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class TestRaw implements Runnable{
	private Thread t;
	private NetSignAgent nsa;
	private int count;
	private String issign;
	private X509Certificate cert;
	
	/**
	 * Exceptions are only printed, so a failed certificate load still returns an object whose cert
	 * is null.
	 */
	public TestRaw(int count,String issign){
		try{
			nsa = new NetSignAgent();
			NetSignAgent.initialize();
			this.count = count;
			this.issign = issign;
			cert = (X509Certificate) CertificateFactory.getInstance("X.509","INFOSEC")
				.generateCertificate(
					new FileInputStream(
							"/opt/infosec/NetSignServer20/NetSignServer/cert/dacert/threecert.cer"
					)
				);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void start(){
		t = new Thread(this);
		t.start();
	}
	
	/**
	 * Any issign other than exactly "true" selects verification; the first exception ends this
	 * worker's loop.
	 */
	public void run() {
		try{
			for(int i = 0; i < count; i ++){
				if(issign.equals("true"))
					NetSignAgent.rawSignature("111111".getBytes(), null,false);
				else
					NetSignAgent.rawVerify("111111".getBytes(), 
							"m7tBCE43pcWon3wyRdlS9H35hk9b74L/ajyQRi1aZPnbkPYg5RJJV2HPwCXOxcA5kVb8cFMslcHHTedqFwBdliSyfnkqUMbT0JkO26MnCvzUegbPVeVBqLj5ArhjyikJTWHBG6JmdjMzvUirxHU29NAmfU3/rnKt8yW7+zQ4Yvc="
							,null,cert);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Valid only after start, because t is assigned there.
	 */
	public boolean isAlive(){
		return t.isAlive();
	}
	
	/**
	 * args[0] picks the mode, args[1] the calls per thread and args[2] the thread count.
	 */
	public static void main(String[] args){
		long start = System.currentTimeMillis();
		Security.addProvider(new InfosecProvider());
		
		int count = Integer.parseInt(args[1]);
		int t = Integer.parseInt(args[2]);
		TestRaw[] arr = new TestRaw[t];
		
		for(int i = 0; i < t; i ++){
			arr[i] = new TestRaw(count,args[0]);
			arr[i].start();			
		}
		
		boolean finished = false;
		
		// wait until every worker thread has ended
		while(!finished){
			finished = true;
			for(int i = 0; i < t; i ++){
				if(arr[i].isAlive())
					finished = false;
			}
			
			try{
				Thread.sleep(50);
			}catch(Exception e){				
			}
		}	
		
		long end = System.currentTimeMillis();
		
		System.out.println((end - start));
	}
	

}
