/*
 * Prints the current time in milliseconds with 123213 appended directly after its digits.
 */
package cn.com.brivotia.netsign.agent.test;

public class TestSHLC {
public static void main(String[] args){
	System.out.println(new StringBuffer().append(System.currentTimeMillis()).append(123213));
}
}
