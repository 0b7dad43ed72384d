/*
 * Holds one TCP connection to a signing service and exchanges request and reply message objects
 * over it. The constructor taking a service and setService both log, then call openConnection. If
 * that fails, they sleep 100 ms and try once more, letting a second failure reach the caller.
 * createThinCommunitor walks a ServiceSelector, handing each candidate to setService until one
 * connects. sendMessage stamps the service's test time, attaches the API password, sends, then
 * reads the reply, marking the service up or down by the outcome, while openConnection and close
 * raise and lower the service's connection count.
 */
package cn.com.brivotia.netsign.agent.newcommunitor;

import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.logger.ConnectionLogger;
import cn.com.brivotia.netsign.agent.service.NSPSService;
import cn.com.brivotia.netsign.agent.service.NSService;
import cn.com.brivotia.netsign.agent.service.ServiceSelector;
import cn.com.brivotia.netsign.base.NSMessage;
import cn.com.brivotia.netsign.base.NSMessageOpt;
import cn.com.brivotia.netsign.communication.Communicator;
import cn.com.brivotia.netsign.communication.multiple.MultiCommunicator;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class ThinCommunitor implements AgentCommunitor {
    private Communicator conn;
    private NSService service;

    /**
     * Only an NSPSService carries an API password; for a plain NSService the message is left as it
     * is.
     */
    private void setPassword(NSMessage message, NSService service) {
        if (service instanceof NSPSService) {
            message.setApiPasswd(((NSPSService) service).getApiPasswd());
        }
    }


    public ThinCommunitor(NSService service) throws NetSignAgentException {
        this.service = service;
        ConnectionLogger
                .log(
                        new String[]{"$TNAME", ": NetSignAgent connecting to ",
                                "$SERVICE", "."}, service);
        // A single retry after a 100 ms pause; the second openConnection sits outside the try, so
        // its NetSignAgentException reaches the caller.
        try {
            openConnection();
        } catch (Exception jce) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
            openConnection();
        }
    }

    /**
     * Leaves conn and service null; setService or createThinCommunitor must run before sendMessage
     * or close.
     */
    public ThinCommunitor() {
    }


    /**
     * Tries services in the selector's order, reusing the given instance tc, until one connects.
     * Each failure is printed and logged and the loop moves on; when nextService returns null,
     * -1006 is thrown. Example: an ordered selector over A and B with A down: A fails twice inside
     * setService and is logged, then B connects and the loop breaks.
     */
    public static void createThinCommunitor(ServiceSelector ss, ThinCommunitor tc) throws NetSignAgentException {
        NSService service = null;
        while (true) {
            if ((service = ss.nextService()) == null) {
                throw new NetSignAgentException(-1006,
                        "all service are inavailable");
            }

            try {
                tc.setService(service);
                break;
            } catch (NetSignAgentException e) {
                e.printStackTrace(System.out);
                ConnectionLogger.logForce(new String[]{"$TNAME", ": NetSignAgent connect to ", "$SERVICE", " failed caused by [", e.toString(), "]."}, service);
            }
        }
    }

    public NSService getService() {
        return service;
    }

    /**
     * Same connect-with-one-retry sequence as the constructor, but on an existing instance, so a
     * selector loop can reuse one object.
     */
    public void setService(NSService service) throws NetSignAgentException {
        this.service = service;
        ConnectionLogger
                .log(
                        new String[]{"$TNAME", ": NetSignAgent connecting to ",
                                "$SERVICE", "."}, service);
        try {
            openConnection();
        } catch (Exception jce) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
            openConnection();
        }
    }

    /**
     * Synchronized so that a request and its reply on the single socket cannot interleave with
     * another thread's exchange. The test time is stamped before sending.
     */
    public synchronized NSMessageOpt sendMessage(NSMessage request)
            throws NetSignAgentException {
        service.setLastTestTime(System.currentTimeMillis());
        setPassword(request, service);
        try {
            this.conn.send(request);
        } catch (IOException e) {
            // A send failure marks the service down, so ServiceList.filter and NSService.compareTo
            // stop favouring it, and surfaces as -1003.
            service.setStatus(false);
            ConnectionLogger.logForce(new String[]{"$TNAME", ": NetSignAgent connect to ", "$SERVICE", " failed caused by [", e.toString(), "]."}, service);
            throw new NetSignAgentException(-1003, e.getMessage());
        }

        NSMessageOpt opt = null;
        try {
            // The reply must be an NSMessageOpt; a class that cannot be loaded becomes -1005 and,
            // unlike the I/O failures, leaves the status untouched.
            opt = (NSMessageOpt) conn.recv();
        } catch (IOException e) {
            service.setStatus(false);
            ConnectionLogger.logForce(new String[]{"$TNAME", ": NetSignAgent receive message failed from ", "$SERVICE", " caused by [", e.toString(), "]."}, service);
            throw new NetSignAgentException(-1004, e.getMessage());
        } catch (ClassNotFoundException e) {
            throw new NetSignAgentException(-1005, e.getMessage());
        }

        opt.getNotice();
        // Only a full round trip marks the service available again.
        service.setStatus(true);

        return opt;
    }

    /**
     * Counts the connection before connecting and takes the count back on any failure. The service
     * timeout, 30000 ms by default, serves as both connect timeout and read timeout.
     */
    public void openConnection() throws NetSignAgentException {
        service.addConnCount();
        InetSocketAddress address = null;
        try {
            address = new InetSocketAddress(service.getIp(), service.getPort());

            Socket socket = new Socket();

            socket.setSoTimeout(service.getTimeout());

            socket.setTcpNoDelay(true);

            // Linger on with zero seconds makes close reset the connection rather than shut it
            // down gracefully.
            socket.setSoLinger(true, 0);

            socket.connect(address, service.getTimeout());
            this.conn = new MultiCommunicator(socket);
            ConnectionLogger
                    .log(
                            new String[]{"$TNAME", ": NetSignAgent connecting to ",
                                    "$SERVICE", " successed."}, service);
        } catch (Exception e) {
            // The failure time is stamped, so the service stays in the dead category of
            // ServiceList.filter for one test interval.
            service.reduceConnCount();
            service.setLastTestTime(System.currentTimeMillis());
            service.setStatus(false);
            try {
                conn.close();
            } catch (Exception ex) {
            }

            ConnectionLogger
                    .logForce(new String[]{"$TNAME", ": NetSignAgent connect to ",
                            "$SERVICE", " failed caused by [", e.toString(), "]."}, service);
            // An unknown host maps to -1000; any other failure, such as a timeout, a refused
            // connection or an out-of-range port, maps to -1001.
            if (e instanceof UnknownHostException) {
                throw new NetSignAgentException(-1000 /*INVALID_SERVER_IP*/, e.getMessage());
            } else {
                throw new NetSignAgentException(-1001 /*NEW_CONNECTION_ERROR*/, e.getMessage());
            }
        }
    }
    
    /**
     * Lowers the count only while the connection is still open, then closes it; every exception is
     * swallowed, so close never throws.
     */
    public void close() {
    	try {
	    	if(!conn.isClosed()) {
	    		service.reduceConnCount();
	    	}
	        ConnectionLogger.log(new String[] { "$TNAME", ": NetSignAgent disconnect from ", "$SERVICE", "." },service);
	    	if(conn != null) {
	    		conn.close();
	    	}
    	}catch(Exception e) {}
    }
}
