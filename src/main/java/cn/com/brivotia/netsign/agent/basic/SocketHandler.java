/*
 * Declares how sockets to a server are obtained and released: close for possible reuse, forceClose
 * by closing outright.
 */
package cn.com.brivotia.netsign.agent.basic;

import java.io.IOException;
import java.net.Socket;

public interface SocketHandler {

  public Socket newSocket() throws IOException;

  public Socket getSocket() throws IOException;

  public void close(Socket s);

  public void forceClose(Socket s);

}
