/*
 * Limits how many sockets callers may hold at once and reuses sockets that come back. getSocket
 * waits on the shared lock while the number of sockets handed out has reached maxConnections. It
 * then takes the oldest idle socket from the list, or connects a new one through the parent class.
 * close puts a still-open socket on the list and forceClose closes it. Both lower the count for a
 * socket recorded as handed out and wake the waiting callers. All pool state is read and changed
 * only inside blocks synchronized on the lock object.
 */
package cn.com.brivotia.netsign.agent.basic;

import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.Set;

public class PooledConnectionSocketHandler extends ShortConnectionSocketHandler {
  private int maxConnections;
  private int usedConnection = 0;
  private LinkedList sockets;
  /**
   * Compares sockets by reference rather than equals, so a removal matches only the exact object
   * getSocket returned.
   */
  private Set handedOut = Collections.newSetFromMap(new IdentityHashMap());
  private Object lock = new Object();

  public PooledConnectionSocketHandler(SocketAddress sa, int maxConn,
                                       int connTimeout, int soTimeout) {
    super(sa, connTimeout, soTimeout);
    this.maxConnections = maxConn;
    this.sockets = new LinkedList();
  }

  public Socket getSocket() throws IOException {
    synchronized (lock) {
      // This is a loop rather than an if because notifyAll wakes every waiter, and another thread
      // may take the freed slot first. With maxConn of zero or less, no call can ever get past it.
      while (usedConnection >= maxConnections) {
        try {
          lock.wait();
        }
        catch (Exception ex) {
          ConsoleLogger.logException(ex);
          // An interrupt during the wait comes back as IOException, and no slot is taken.
          throw new IOException(ex.toString());
        }
      }
      Socket s = null;
      // close appends to the end of the list, so this hands out the socket that has been idle
      // longest.
      if (sockets.size() > 0) s = (Socket) sockets.removeFirst();
      else s = newSocket();
      handedOut.add(s);
      usedConnection++;
      return s;
    }
  }

  public void close(Socket s) {
    synchronized (lock) {
      // This returns the socket to the list still open, where forceClose closes it instead. Each
      // frees the slot of a socket that getSocket handed out, once, and wakes the waiters.
      if (s != null && !s.isClosed()) sockets.add(s);
      if (handedOut.remove(s)) usedConnection--;
      try {
        lock.notifyAll();
      }
      catch (Exception ex) {
        ConsoleLogger.logException(ex);
      }
    }
  }

  public void forceClose(Socket s) {
    synchronized (lock) {
      try {
        // Errors from closing are ignored, so the slot is freed even when close fails.
        s.close();
      }
      catch (Exception ex) {}
      if (handedOut.remove(s)) usedConnection--;
      try {
        lock.notifyAll();
      }
      catch (Exception ex) {
        ConsoleLogger.logException(ex);
      }
    }
  }

}
