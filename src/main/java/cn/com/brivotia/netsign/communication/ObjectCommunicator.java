/*
 * Exchanges AbstractMessage objects over a socket using Java serialization. Each message is framed
 * by a four-byte big-endian length and then the serialized bytes. The Socket constructor opens the
 * data streams once, and send and recv share them afterwards. Unlike ObjectRotator, no leading
 * protocol flag byte is written or expected.
 */
package cn.com.brivotia.netsign.communication;

import cn.com.brivotia.netsign.base.AbstractMessage;
import cn.com.brivotia.netsign.communication.multiple.Rotator;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

public class ObjectCommunicator implements Communicator {

	private Socket socket = null;
    
    private DataOutputStream out = null;
    
    private DataInputStream in = null;
    
    /**
     * Leaves the socket and streams null; only the Socket constructor prepares them for use.
     */
    public ObjectCommunicator(){
        
    }
    
    public ObjectCommunicator(Socket socket){
        this.socket = socket;
        // A failure obtaining either stream is only logged, leaving any stream not yet assigned
        // null.
        try {
            out = new DataOutputStream(socket.getOutputStream());
            in = new DataInputStream(socket.getInputStream());
        }catch(IOException e){
            ConsoleLogger.logException(e);
        }
    }
    
    /**
     * Reads the four-byte big-endian length that send writes with writeInt.
     */
    private int recvLength() throws IOException{
    	return in.readInt();
    }
    
    /**
     * Fills a buffer of exactly len bytes, asking for at most 1024 bytes per read and copying each
     * chunk at offset len-left; for len 2500 the reads request up to 1024, 1024 and then 452
     * bytes. A read returning -1 before the buffer is full raises EOFException.
     */
    private byte[] recvBytes(int len) throws IOException{
        byte[] buff = new byte[len];
        int left = len;
        byte[] temp;
        int l1;
        while(left > 0){
            if(left > 1024)
                temp = new byte[1024];
            else
                temp = new byte[left];
            l1 = in.read(temp);
            if(l1 < 0)
                throw new EOFException("read EOF,client close socket.");
            System.arraycopy(temp,0,buff,len-left,l1);
            left -= l1;
        }
        return buff;        
    }
    
    public void close() throws IOException{
        socket.close();
    }
    
    public boolean isClosed(){
        // A socket that was never connected counts as closed.
        if(socket.isConnected())
            return socket.isClosed();
        else
        	return true;
    }
    
    /**
     * Serializes the whole message into memory first so its byte count is known before the length
     * prefix goes on the wire.
     */
    public void send(AbstractMessage msg) throws IOException {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        try{
            oos.writeObject(msg);
            oos.flush();
            byte[] b = baos.toByteArray();
            out.writeInt(b.length); 
            out.flush();
            out.write(b);
            out.flush();
        }finally{
            oos.close();
        }
    }
    
    public AbstractMessage recv() throws IOException, ClassNotFoundException {
    	int len = recvLength();
        // Refuses a negative length or one above Rotator.MAX_RECEIVE_LENGTH before allocating the
        // buffer.
        if(len < 0 || len > Rotator.MAX_RECEIVE_LENGTH)
            throw new IOException("Illegal length received :" + len);
        byte[] b = recvBytes(len);
        ObjectInputStream ois = new MessageInputStream(new ByteArrayInputStream(b));
        try{
            return (AbstractMessage)ois.readObject();
        }finally{
            ois.close();
        }        
    }
    
}
