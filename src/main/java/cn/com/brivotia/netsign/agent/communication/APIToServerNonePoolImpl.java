/*
 * Sends each request over a new TCP socket wrapped in a MultiCommunicator. It reads one reply,
 * closes the connection in a finally block, and then checks the result code. Failures become
 * NetSignAgentException with fixed codes: -1000 unknown host, -1001 other connect failures, -1003
 * send, -1004 receive I/O, and -1005 for a ClassNotFoundException while receiving. The three
 * getConnection overloads differ only in where host, port and read timeout come from: the static
 * settings, the caller, or the caller with a fixed 30000 ms. The pool-bound overload of
 * sendAndRecv always refuses.
 */
package cn.com.brivotia.netsign.agent.communication;

import cn.com.brivotia.netsign.agent.NetSignAgentUtil;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.exception.ServerProcessException;
import cn.com.brivotia.netsign.base.AbstractMessage;
import cn.com.brivotia.netsign.communication.Communicator;
import cn.com.brivotia.netsign.communication.multiple.MultiCommunicator;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Date;

public class APIToServerNonePoolImpl extends APIToServer {

  /**
   * Takes host, port and read timeout from the static settings in APIToServer. The Socket
   * constructor connects at once with no connect timeout of its own, so the configured connect
   * timeout and maximum connection count play no part here.
   */
  private Communicator getConnection() throws NetSignAgentException {

    try {
      Socket socket = new Socket(getHost(), getPort());
      // If no timeout was configured, it is 0, and reads block without limit.
      socket.setSoTimeout(getTimeout());
      socket.setTcpNoDelay(true);
      return new MultiCommunicator(socket);
    }
    catch (IOException ioe) {
      // UnknownHostException is a subclass of IOException, so it is tested first to get -1000.
      // Every other I/O failure while connecting gets -1001.
      if (ioe instanceof UnknownHostException) {
        NetSignAgentUtil.debug(new Date() +
                               " New connection failed, the error code is "
                               + -1000 +
                               ", the error is " + ioe.getMessage(),
                               null);
        throw new NetSignAgentException(-1000, ioe.getMessage());
      }
      NetSignAgentUtil.debug(new Date() +
                             " New connection failed, the error code is " +
                             -1001 + ", the error is " + ioe.getMessage(),
                             null);
      throw new NetSignAgentException(-1001, ioe.getMessage());
    }
  }

  /**
   * Same steps as the no-argument overload, but the host, port and read timeout come from the
   * caller.
   */
  private Communicator getConnection(String host, int port, int timeout) throws
      NetSignAgentException {

    try {
      Socket socket = new Socket(host, port);
      socket.setSoTimeout(timeout);
      socket.setTcpNoDelay(true);
      return new MultiCommunicator(socket);
    }
    catch (IOException ioe) {
      if (ioe instanceof UnknownHostException) {
        NetSignAgentUtil.debug(new Date() +
                               " New connection failed, the error code is "
                               + -1000 +
                               ", the error is " + ioe.getMessage(),
                               null);
        throw new NetSignAgentException(-1000, ioe.getMessage());
      }
      NetSignAgentUtil.debug(new Date() +
                             " New connection failed, the error code is " +
                             -1001 + ", the error is " + ioe.getMessage(),
                             null);
      throw new NetSignAgentException(-1001, ioe.getMessage());
    }
  }

  private Communicator getConnection(String host, int port) throws
      NetSignAgentException {
    try {
      Socket socket = new Socket(host, port);
      // The read timeout is fixed at 30000 ms, which is 30 seconds.
      socket.setSoTimeout(30000);
      socket.setTcpNoDelay(true);
      return new MultiCommunicator(socket);
    }
    catch (IOException ioe) {
      if (ioe instanceof UnknownHostException) {
        NetSignAgentUtil.debug(new Date() +
                               " New connection failed, the error code is "
                               + -1000 +
                               ", the error is " + ioe.getMessage(),
                               null);
        throw new NetSignAgentException(-1000, ioe.getMessage());
      }
      NetSignAgentUtil.debug(new Date() +
                             " New connection failed, the error code is " +
                             -1001 + ", the error is " + ioe.getMessage(),
                             null);
      throw new NetSignAgentException(-1001, ioe.getMessage());
    }
  }

  public AbstractMessage sendAndRecv(AbstractMessage request,
                                     ConnectionPool.PoolCommunicator connection)
      throws NetSignAgentException, ServerProcessException {
    // This class has no pooled connections, so the call always fails. The NoSuchMethodException
    // only supplies the message text, and no error code is given.
    throw new NetSignAgentException(
        new NoSuchMethodException(
            "Only available for APIToServerPooledImpl").
        getMessage());

  }

  /**
   * This overload is not declared in APIToServer, so it can be reached only through this concrete
   * type. The timeout limits each read from the server.
   */
  public AbstractMessage sendAndRecv(AbstractMessage request, String host, int port, int timeout) throws
      NetSignAgentException, ServerProcessException {
      AbstractMessage response = null;
      Communicator conn = null;
      try {
          // If connecting throws, conn stays null, and the close in the finally block skips it.
          conn = getConnection(host, port, timeout);
          NetSignAgentUtil.debug(new Date() + " Before Send message, the message content is ",
                                 request);
          try {
            conn.send(request);
          }
          catch (IOException ioe) {

            NetSignAgentUtil.debug(new Date() +
                                   " Send message failed, the error code is " +
                                   -1003 + ", the error is " +
                                   ioe.getMessage(), null);

            throw new NetSignAgentException(-1003, ioe.getMessage());
          }

          try {
            // The reply is read from the same socket the request went out on. An I/O failure gives
            // -1004, and a ClassNotFoundException gives -1005.
            response = conn.recv();
          }
          catch (IOException ioe) {

            NetSignAgentUtil.debug(new Date() +
                                   " Recieve message failed, the error code is "
                                   + -1004 + ", the error is " +
                                   ioe.getMessage(),
                                   null);

            throw new NetSignAgentException(-1004, ioe.getMessage());
          }
          catch (ClassNotFoundException cne) {
            NetSignAgentUtil.debug(new Date() +
                                   " Recieve message failed, the error code is "
                                   + -1005 + ", the error is " +
                                   cne.getMessage(),
                                   null);

            throw new NetSignAgentException(-1005, cne.getMessage());
          }
      }
      finally {
          // The connection is closed on every path, including after an exception, before the
          // result code is checked.
          this.close(conn);
      }
      NetSignAgentUtil.debug(new Date() + " After recieve message, the message content is ", response);
      // A negative result code therefore throws ServerProcessException only after the socket is
      // already closed.
      checkResult(response);
      return response;
    }

  /**
   * Same flow as the overload above, but it connects with the static settings through the
   * no-argument getConnection.
   */
  public AbstractMessage sendAndRecv(AbstractMessage request) throws
      NetSignAgentException, ServerProcessException {

    AbstractMessage response = null;
    Communicator conn = null;
    try {
      conn = getConnection();
      NetSignAgentUtil.debug(new Date() +
                             " Before Send message, the message content is ",
                             request);
      try {
        conn.send(request);
      }
      catch (IOException ioe) {

        NetSignAgentUtil.debug(new Date() +
                               " Send message failed, the error code is " +
                               -1003 + ", the error is " +
                               ioe.getMessage(), null);

        throw new NetSignAgentException(-1003, ioe.getMessage());
      }

      try {
        response = conn.recv();
      }
      catch (IOException ioe) {

        NetSignAgentUtil.debug(new Date() +
                               " Recieve message failed, the error code is "
                               + -1004 + ", the error is " +
                               ioe.getMessage(),
                               null);

        throw new NetSignAgentException(-1004, ioe.getMessage());
      }
      catch (ClassNotFoundException cne) {
        NetSignAgentUtil.debug(new Date() +
                               " Recieve message failed, the error code is "
                               + -1005 + ", the error is " +
                               cne.getMessage(),
                               null);

        throw new NetSignAgentException(-1005, cne.getMessage());
      }
    }
    finally {
      this.close(conn);
    }
    NetSignAgentUtil.debug(new Date() +
                           " After recieve message, the message content is ",
                           response);

    checkResult(response);

    return response;
  }

}
