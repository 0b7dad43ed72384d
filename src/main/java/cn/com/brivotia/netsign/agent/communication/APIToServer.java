/*
 * Holds connection settings in static fields, filled by initConnections from a Properties object.
 * It also picks a pooled or a per-request implementation of send-and-receive. initConnections has
 * to run before getInstance, because the pooled flag it sets decides which subclass is built. The
 * subclasses read host, port and timeouts through the package-private getters. Shared helpers turn
 * a negative result code in a response into a ServerProcessException, and close a Communicator
 * while only logging failures.
 */
package cn.com.brivotia.netsign.agent.communication;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.exception.ServerProcessException;
import cn.com.brivotia.netsign.base.AbstractMessage;
import cn.com.brivotia.netsign.communication.Communicator;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.IOException;
import java.util.Date;
import java.util.Properties;

public abstract class APIToServer {

    private static String host = null;
    private static int port;
    public static int timeout;
    private static boolean pooled = true;
    private static int connectTimeout;
    private static int maxConnections = 50;
    private static Properties connItem;

    public static final String WAIT_TIMEOUT = "timeout";
    public static final String IS_POOLED = "pooled";
    public static final String MAX_CONN_NUMBER = "maxconn";
    public static final String SERVER_IP = "ip";
    public static final String SERVER_PORT = "port";
    public static final String CONNECT_TIMEOUT = "connecttimeout";


    static String getHost() {
        return APIToServer.host;
    }

    static int getPort() {
        return APIToServer.port;
    }

    static int getTimeout() {
        return APIToServer.timeout;
    }

    static int getMaxConnectons() {
        return APIToServer.maxConnections;
    }

    static boolean isPooled() {
        return APIToServer.pooled;
    }

    static int getConnectTimeout() {
        return APIToServer.connectTimeout;
    }

    public APIToServer() {
    }

    public abstract AbstractMessage sendAndRecv(AbstractMessage request)
        throws NetSignAgentException, ServerProcessException;

    public abstract AbstractMessage sendAndRecv(AbstractMessage request,
                                                ConnectionPool.PoolCommunicator connection)
        throws NetSignAgentException, ServerProcessException;

    /**
     * Keys are checked in turn, and the first bad number throws. Settings parsed before that point
     * stay changed: with ip=h and port=abc, host becomes h and the exception reads "Invalid
     * ServerPort value: abc".
     */
    public static void initConnections(Properties conn) throws
        NetSignAgentException {
        // Only keys that are present overwrite a field. Absent keys keep the earlier value; the
        // starting values are host null, port and both timeouts 0, and maxConnections 50.
        if (conn.containsKey(SERVER_IP)) {
            host = conn.getProperty(SERVER_IP);
        }
        // Unlike the other keys, this one is always assigned. A missing key gives
        // parseBoolean(null), which is false, so pooling is on only when the value is "true" in
        // any case.
        pooled = Boolean.parseBoolean(conn.getProperty(IS_POOLED));
        try {
            if (conn.containsKey(SERVER_PORT)) {
                port = Integer.parseInt(conn.getProperty(SERVER_PORT));
            }
        }
        catch (NumberFormatException n) {
            throw new NetSignAgentException("Invalid ServerPort value: " +
                                            conn.getProperty(SERVER_PORT));
        }
        try {
            if (conn.containsKey(WAIT_TIMEOUT)) {
                timeout = Integer.parseInt(conn.getProperty(WAIT_TIMEOUT));
            }
        }
        catch (NumberFormatException n) {
            throw new NetSignAgentException("Invalid Timeout value: " +
                                            conn.getProperty(WAIT_TIMEOUT));

        }

        try {
          if (conn.containsKey(CONNECT_TIMEOUT)) {
            connectTimeout = Integer.parseInt(conn.getProperty(CONNECT_TIMEOUT));
          }
        }
        catch (NumberFormatException n) {
          throw new NetSignAgentException("Invalid Connect Timeout value: " +
                                          conn.getProperty(CONNECT_TIMEOUT));
        }

        // maxconn is read only when pooling is on; otherwise maxConnections keeps its earlier
        // value.
        if (APIToServer.isPooled()) {
            try {
                if (conn.containsKey(MAX_CONN_NUMBER)) {
                    maxConnections = Integer.parseInt(conn.getProperty(
                            MAX_CONN_NUMBER));
                }
            }
            catch (NumberFormatException n) {
                throw new NetSignAgentException("Invalid MaxConnection number: " +
                                                conn.getProperty(
                                                        MAX_CONN_NUMBER));
            }
        }
    }

    /**
     * Builds a new object on each call, chosen by the pooled flag at the time of the call.
     */
    public static APIToServer getInstance() {
        if (APIToServer.isPooled()) {
            return new APIToServerPooledImpl();
        }
        return new APIToServerNonePoolImpl();
    }

    void checkResult(AbstractMessage response) throws ServerProcessException {
        // Any result below zero counts as failure. For example, -5 throws with code -5 and the
        // server's message, while zero and positive results pass through. The debug line is
        // written only when a debug writer is set.
        if (response.getResult() < 0) {
            if (NetSignAgent.getDebugWriter() != null) {
                NetSignAgent.getDebugWriter().println(new Date() +
                        " Server process failed, the error code is " +
                        response.getResult() + ", the error is " +
                        response.getErrMsg());
            }
            throw new ServerProcessException(response.getResult(),
                                             response.getErrMsg());
        }
    }

    /**
     * A null connection is skipped. An IOException from close is logged rather than thrown, so
     * when this runs in a finally block it cannot replace an exception already on its way out.
     */
    void close(Communicator conn) {
        if (conn != null) {
            try {
                conn.close();
            }
            catch (IOException cose) {
              ConsoleLogger.logException(cose);
            }
        }
    }

}
