/*
 * Pools raw sockets to one host and port configured from a Properties object, which setProperties
 * must set to a non-null value before the first getInstance because the constructor reads it
 * directly. getConnection reuses the most recently returned idle socket or opens a new PoolSocket,
 * and waits on syncObj while the in-use count has reached maxConnections. Closing a PoolSocket
 * does not shut it; freeConnection puts it back in socketList, lowers the count and wakes waiters.
 */
package cn.com.brivotia.netsign.agent.communication.pool;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SocketConnectionPool {

    /**
     * Property keys read by the constructor; an absent key keeps the field default, and a port,
     * timeout or maxconn value that is not an integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static final String MAX_CONN_NUMBER = "maxconn";
    public static final String WAIT_TIMEOUT = "timeout";
    public static final String SERVER_IP = "ip";
    public static final String SERVER_PORT = "port";

    private static SocketConnectionPool instance = null;

    private static Properties properties = null;

    private int maxConnections = 10;

    private int usedConnections = 0;

    private int timeout = 0;

    private String host = null;

    private int port = 0;

    private List socketList = null;

    private Object syncObj = new Object();

    static{
        Runtime.getRuntime().addShutdownHook(new ShutdownThread());
    }

    private SocketConnectionPool(Properties properties){

        if(properties.containsKey(WAIT_TIMEOUT)){
            timeout = Integer.parseInt(properties.getProperty(WAIT_TIMEOUT));
        }
        if(properties.containsKey(MAX_CONN_NUMBER)){
            maxConnections = Integer.parseInt(properties.getProperty(MAX_CONN_NUMBER));
        }
        if(properties.containsKey(SERVER_IP)){
            host = properties.getProperty(SERVER_IP);
        }
        if(properties.containsKey(SERVER_PORT)){
            port = Integer.parseInt(properties.getProperty(SERVER_PORT));
        }

        socketList = new ArrayList(maxConnections);
    }

    public int size(){
        return socketList == null ? 0 : socketList.size();
    }

    private void freeConnection(Socket socket){
        synchronized (syncObj){
            socketList.add(socket);
            usedConnections--;
            try{
                syncObj.notifyAll();
            }catch(IllegalMonitorStateException e){
                e.printStackTrace();
            }
        }
    }

    private void release(){
        socketList.clear();
    }

    public static void setProperties(Properties properties){
        SocketConnectionPool.properties = properties;
    }

    private synchronized static SocketConnectionPool getInstance(){
        if(instance == null){
            instance = new SocketConnectionPool(properties);
        }
        return instance;
    }

    /**
     * Exceptions other than IOException are rewrapped: a NullPointerException becomes "Create
     * Socket Failed" and anything else keeps only its message.
     */
    private Socket newConnection() throws IOException {
        try{
            return new PoolSocket(this, host, port);
        }catch(Exception e){
            if(e instanceof IOException){
                throw (IOException)e;
            }
            else if(e instanceof NullPointerException){
                throw new IOException("Create Socket Failed");
            }
            else{
                throw new IOException(e.getMessage());
            }
        }
    }

    private Socket getConnection() throws InterruptedException, IOException {
        synchronized (syncObj){
            while(maxConnections > 0 && usedConnections >= maxConnections){
                syncObj.wait();
            }
            Socket socket = null;
            if(socketList.size() > 0){
                // Taken from the end of the list, so the socket freed last is reused first; the
                // in-use count rises on both the reuse and the new-socket path.
                socket = (PoolSocket)socketList.remove(socketList.size() - 1);
            }
            else{
                socket = newConnection();
            }
            usedConnections++;
            return socket;
        }
    }

    private static class ShutdownThread extends Thread{
        public void run(){
            if(instance != null){
                instance.release();
            }
        }
    }

    static class PoolSocket extends Socket{
        final SocketConnectionPool owner;

        public PoolSocket(SocketConnectionPool owner, String host, int port) throws IOException{
            // The Socket(String, int) constructor connects at once with no connect timeout; the
            // read timeout comes from the owner, where zero means wait forever.
            super(host, port);
            this.owner = owner;
            setSoTimeout(owner.timeout);
            setTcpNoDelay(true);
        }

        /**
         * Overrides Socket.close to hand the socket back rather than close it, so each call adds
         * it to the idle list again and lowers the count.
         */
        public void close(){
            owner.freeConnection(this);
        }
    }
}
