/*
 * Opens a fresh TCP connection to one fixed address for each request. The read and connect
 * timeouts come from the constructor. Both close and forceClose simply close the socket. The
 * pooled subclass creates its sockets through newSocket.
 */
package cn.com.brivotia.netsign.agent.basic;

import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;

public class ShortConnectionSocketHandler implements SocketHandler {

  int connTimeout;
  int soTimeout;
  private SocketAddress sa;

  public ShortConnectionSocketHandler(SocketAddress sa, int connTimeout,
                                      int soTimeout) {
    this.sa = sa;
    this.connTimeout = connTimeout;
    this.soTimeout = soTimeout;
  }

  /**
   * Returns a newly connected socket, as newSocket does.
   */
  public Socket getSocket() throws IOException {
    return newSocket();
  }

  public Socket newSocket() throws IOException {
    Socket s = new Socket();
    try {
      s.setSoTimeout(soTimeout);
      s.setTcpNoDelay(true);
      // Linger on with a zero timeout makes close reset the connection at once and drop any unsent
      // data, instead of a graceful shutdown.
      s.setSoLinger(true, 0);
      // A connTimeout of 0 means wait without limit, and so does a soTimeout of 0 for reads.
      s.connect(sa, connTimeout);
      return s;
    }
    catch (Exception ex) {
      // The half-built socket is closed before rethrowing, so a failed connect does not keep the
      // socket open.
      try {
        s.close();
      }
      catch (Exception ex1) {}
      ConsoleLogger.logException(ex);
      ConsoleLogger.logException(ex, "Connect to " + sa + " failed");
      throw new IOException(ex.toString());
    }
  }

  public void close(Socket s) {
    forceClose(s);
  }

  public void forceClose(Socket s) {
    try {
      s.close();
    }
    catch (Exception ex0) {}
  }

}
