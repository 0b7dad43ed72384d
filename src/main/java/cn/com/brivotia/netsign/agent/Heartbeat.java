/*
 * Keeps pooled server connections alive with an endless loop. Every timeout/2 milliseconds it
 * sends a REQUEST message addressed to HeartbeatProcessor over each connection the pool lists and
 * waits for the reply. A NetSignAgentException makes the connection close for real, and close is
 * called on every connection afterwards. start runs the loop on a new thread.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.netsign.agent.communication.APIToServer;
import cn.com.brivotia.netsign.agent.communication.ConnectionPool;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.base.NSMessage;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.util.List;

class Heartbeat implements Runnable {

    private Thread worker = null;
    private int timeout = 0;

    public Heartbeat(int timeout) {
        this.timeout = timeout;
    }

    public void run() {

        while (true) {
            try {
                //每隔 timeout/2 毫秒给池中每个连接发送一个心跳消息
                Thread.sleep(timeout / 2);

                List connectionList = ConnectionPool.getInstance().getAllConnections();

                // The size is captured first because the loop removes from the front of this list,
                // which shrinks it each pass.
                int size = connectionList.size();

                for (int i = 0; i < size; i++) {
                    // remove(0) walks the list by consuming it, taking each connection exactly
                    // once per round.
                    ConnectionPool.PoolCommunicator ps = (ConnectionPool.PoolCommunicator) connectionList.remove(0);
                    try {
                        APIToServer apiToServer = APIToServer.getInstance();
                        NSMessage msg = new NSMessage();
                        msg.setType("REQUEST");
                        msg.setProcessor("HeartbeatProcessor");
                        apiToServer.sendAndRecv(msg, ps);
                    } catch (NetSignAgentException ne) {
                        //通信失败，真正关闭该连接
                        ps.realyClose();
                    } catch (Exception e1) {
                        ConsoleLogger.logException(e1);
                    } finally {
                        // Runs even after realyClose, so both close calls happen on a failed
                        // connection.
                        ps.close();
                    }
                }
            } catch (Exception socketE) {
                // Any error, including an interrupted sleep, is logged, and the loop continues, so
                // the thread never exits on its own.
                ConsoleLogger.logException(socketE);
            }
        }
    }

    public void start() {
        worker = new Thread(this);
        worker.start();
    }

}
