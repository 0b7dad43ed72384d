package cn.com.brivotia.netsign.agent.exception;

/**
 * Exception for connection failure
 */
public class CommunicateException extends Exception {
	
    /**
     * No-message form; getMessage() returns null.
     */
    public CommunicateException(){
 
    }
 
    /**
     * @param msg CommunicateException Information
     */
    public CommunicateException(String msg){
        super(msg);
    }
}
