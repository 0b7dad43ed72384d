/*
 * Sends requests over connections borrowed from ConnectionPool. A failed send, or a receive that
 * hits an I/O error, is retried on a fresh connection. The one-argument sendAndRecv borrows a
 * connection, delegates to the two-argument form, and returns the connection with close in a
 * finally block. The two-argument form leaves the caller's connection to the caller but closes any
 * replacement it makes. A broken connection is closed with realyClose before newConnection
 * supplies its replacement. Error codes match the non-pooled class, plus -1002 when a pooled
 * connection cannot be obtained.
 */
package cn.com.brivotia.netsign.agent.communication;

import cn.com.brivotia.netsign.agent.NetSignAgentUtil;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.exception.ServerProcessException;
import cn.com.brivotia.netsign.base.AbstractMessage;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Date;

class APIToServerPooledImpl extends APIToServer {

  /**
   * The pool can throw IOException or InterruptedException. An unknown host gives -1000, and both
   * other I/O failures and interruption give -1002. I/O failures are also logged to the console.
   */
  private ConnectionPool.PoolCommunicator getConnection() throws
      NetSignAgentException {
    try {
      return ConnectionPool.getInstance().getConnection();
    }
    catch (IOException ioe) {
      ConsoleLogger.logException(ioe);
      if (ioe instanceof UnknownHostException) {
        NetSignAgentUtil.debug(new Date() +
                               " Get connection failed, the error code is " +
                               -1000 + ", the error is " +
                               ioe.getMessage(),
                               null);
        throw new NetSignAgentException(-1000, ioe.getMessage());
      } else {
        NetSignAgentUtil.debug(new Date() +
                               " Get connection failed, the error code is " +
                               -1002 + ", the error is " +
                               ioe.getMessage(),
                               null);
        throw new NetSignAgentException(-1002, ioe.getMessage());
      }
    }
    catch (InterruptedException ite) {

      NetSignAgentUtil.debug(new Date() +
                             " Get connection failed, the error code is " +
                             -1002 + ", the error is " + ite.getMessage(),
                             null);

      throw new NetSignAgentException(-1002, ite.getMessage());
    }
  }

  /**
   * Connect failures here use -1000 and -1001, as the non-pooled class does, rather than the -1002
   * of getConnection.
   */
  private ConnectionPool.PoolCommunicator newConnection() throws
      NetSignAgentException {
    try {
      return ConnectionPool.getInstance().newConnection();
    }
    catch (IOException ioe) {
      if (ioe instanceof UnknownHostException) {
        NetSignAgentUtil.debug(new Date() +
                               " New connection failed, the error code is " +
                               -1000 + ", the error is " +
                               ioe.getMessage(),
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
   * Makes one fresh attempt. If the send fails, the new connection is closed with realyClose and
   * -1003 is thrown, with no further retry. On success, the caller owns the returned connection
   * and must close it.
   */
  private ConnectionPool.PoolCommunicator sendNew(AbstractMessage request) throws
      NetSignAgentException {
    ConnectionPool.PoolCommunicator connection = this.newConnection();
    try {
      connection.send(request);
    }
    catch (IOException ioe) {
      connection.realyClose();
      NetSignAgentUtil.debug(new Date() +
                             " Send message failed, the error code is " +
                             -1003 + ", the error is " + ioe.getMessage(),
                             null);

      throw new NetSignAgentException(-1003, ioe.getMessage());
    }
    return connection;
  }

  /**
   * Used only on the retry path. An I/O failure closes the connection with realyClose and throws
   * -1004 with no further retry. A ClassNotFoundException leaves the connection to the caller's
   * finally block.
   */
  private AbstractMessage recv(ConnectionPool.PoolCommunicator connection) throws
      NetSignAgentException {

    AbstractMessage response = null;

    try {
      response = connection.recv();
    }
    catch (IOException ioe) {
      connection.realyClose();
      ConsoleLogger.logException(ioe);
      NetSignAgentUtil.debug(new Date() +
                             " Recieve message failed, the error code is " +
                             -1004 + ", the error is " + ioe.getMessage(),
                             null);

      throw new NetSignAgentException(-1004, ioe.getMessage());
    }
    catch (ClassNotFoundException cne) {

      NetSignAgentUtil.debug(new Date() +
                             " Recieve message failed, the error code is " +
                             -1005 + ", the error is " + cne.getMessage(),
                             null);

      throw new NetSignAgentException(-1005, cne.getMessage());
    }

    return response;
  }

  public AbstractMessage sendAndRecv(AbstractMessage request) throws
      NetSignAgentException, ServerProcessException {

    AbstractMessage response = null;
    ConnectionPool.PoolCommunicator connection = null;
    try {

      connection = this.getConnection();
      // Guards against the pool handing back null, and reports it as -1002.
      if (connection == null) {
        throw new NetSignAgentException(-1002, "Connection is null whitch created from the pool");
      }

    response = sendAndRecv(request, connection);

    }

    finally {
      // The borrowed connection is given back whether the call succeeded or threw. Errors from
      // close are only logged.
      if (connection != null) {
        try {
          connection.close();
        }
        catch (Exception cose) {
          ConsoleLogger.logException(cose);
        }
      }
    }

    return response;
  }

  public AbstractMessage sendAndRecv(AbstractMessage request,
                                     ConnectionPool.PoolCommunicator connection) throws
      NetSignAgentException, ServerProcessException {
      AbstractMessage response = null;
      // Kept so the finally block can tell whether the connection was swapped for a replacement.
      ConnectionPool.PoolCommunicator original = connection;
      NetSignAgentUtil.debug("Before Send message, the message content is ",
                             request);
      try {

      try {
        connection.send(request);
      }
      catch (IOException ioe) {

        NetSignAgentUtil.debug(new Date() +
                               " Send message failed, it may be cause the socket closed, we'll try it again.",
                               null);

        /**
         * the connection may have been closed, so really close it
         * and send the request over a new connection.
         */
        connection.realyClose();
        // If newConnection or the resend fails here, the exception leaves the method with its own
        // code.
        connection = this.sendNew(request);
      }

      try {
        // After a failed send, this reads from the replacement returned by sendNew.
        response = connection.recv();
      }
      catch (IOException ioe) {

        NetSignAgentUtil.debug(new Date() +
                               " Recieve message failed, it may be cause the socket closed, we'll try it again.",
                               null);

          /**
           * the request was sent, but the connection failed before
           * the response arrived: really close it, resend the request
           * over a new connection and receive the response there.
           */

          connection.realyClose();
          // Because the request is sent again, the server can receive it twice when the first send
          // succeeded and only the reply was lost.
          connection = this.sendNew(request);

          // This goes through the recv helper, so a second receive failure throws -1004 instead of
          // retrying again.
          response = this.recv(connection);

      }
      catch (ClassNotFoundException cne) {

        NetSignAgentUtil.debug(new Date() +
                               " Recieve message failed, the error code is " +
                               -1005 + ", the error is " +
                               cne.getMessage(),
                               null);

        // An unknown class in the reply is not retried.
        throw new NetSignAgentException(-1005, cne.getMessage());
      }

      NetSignAgentUtil.debug("After recieve message, the message content is ",
                             response);

      // A negative result code throws ServerProcessException here, and the finally block still
      // closes any replacement connection.
      this.checkResult(response);

      return response;
      }
      finally {
        // A replacement connection is released here; the caller releases the one it passed in.
        if (connection != original) {
          try {
            connection.close();
          }
          catch (Exception cose) {
            ConsoleLogger.logException(cose);
          }
        }
      }
  }

}
