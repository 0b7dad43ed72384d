/*
 * Computes a SHA-1 digest of a fixed XML fragment and prints it Base64-encoded.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.crypto.util.Base64;

import java.security.MessageDigest;

public class Testdigest {

	public static void main(String[] args) throws Exception {

		test1();
	}

	private static void test1() throws Exception {

		String ss  = "<SalesData><PaymentInfo xmlns=\"http://example.com/payment\" id=\"SimonPayment\">abc</PaymentInfo></SalesData>";
		MessageDigest md = MessageDigest.getInstance("SHA1");

		// getBytes() uses the platform default charset, which does not matter for this all-ASCII
		// string.
		byte[] digest =  md.digest(ss.getBytes());

		System.out.println(Base64.encode(digest));
	}

}
