/*
 * Drives the signing agent by hand from a main method. init loads agent settings from a properties
 * file and passes them to NetSignAgent.initialize, and test then asks for an attached signature
 * over a fixed five-byte text and reports the decoded size of the signed output. main calls init
 * before test, so the agent is configured before the signing call. socketSend is a separate path
 * that skips the agent: it writes a prebuilt request frame straight to a TCP server and logs each
 * chunk that comes back, and main never calls it.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.NetSignResult;
import cn.com.brivotia.netsign.logger.ConsoleLogger;
import cn.com.brivotia.util.Base64;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class TestAttachedSign {

    /**
     * Base64 text of a complete request frame. socketSend decodes it and writes the bytes
     * unchanged, so the frame's content and length are fixed here and are not built by the agent.
     */
    private static String attachedsignsocket = "AjAwMDAwMDAwMjE2MwFTMDAwMDAwMDAwMDIxQXR0YWNoZWRTaWduUHJvY2Vzc29yAlMwMDAwMDAwMDAwMDdyZXF1ZXN0BmIwMDAwMDAwMDAwMDEBB0IwMDAwMDAwMDAwMDEACmIwMDAwMDAwMDIwNDgxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNA1CMDAwMDAwMDAwMDAxAA==";

    public static void main(String[] args) throws Exception {
        init();
        test();
    }

    /**
     * Any failure, whether a missing file, unreadable properties or initialize throwing, is
     * printed and swallowed, so main still goes on to call test.
     */
    public static void init() {
        try {
            // Relative path, resolved against the process working directory.
            String fileName = "netsignagent.properties";
            FileInputStream fis = new FileInputStream(fileName);
            ResourceBundle bundle = new PropertyResourceBundle(fis);
            NetSignAgent.initialize(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void test() throws Exception {
        try {
            // Signs the bytes of "11111" in the platform default charset; the two nulls and the
            // false flag are passed to the agent as they are.
            NetSignResult rst = NetSignAgent.attachedSignature("11111".getBytes(), null, null, false);
            // The signed output is read under the Base64_Signed_Text key and decoded to raw bytes.
            byte[] plain = Base64.decode(rst.getStringResult("Base64_Signed_Text"));
            int newLen = plain.length;
            // A line is printed only for a non-empty result; an empty decode prints nothing, and
            // any exception from signing or decoding is printed and not rethrown.
            if (newLen != 0)
                System.out.println("length changed :" + newLen);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Pauses one second after the test; an interrupt during the sleep is ignored.
            Thread.sleep(1000);
        } catch (Exception e) {

        }
    }

    /**
     * Connects over raw TCP with a 3000 ms connect timeout, sends the decoded request frame and
     * logs replies until the server closes the stream.
     */
    public static void socketSend() throws Exception {
        int port = 40019;
        String host = "192.168.2.150";
        int wait = 3000;
        SocketAddress addr = new InetSocketAddress(host, port);
        Socket s = new Socket();

        s.connect(addr, wait);
        // No-delay sends the single write without batching, reads give up after 30 s with a
        // SocketTimeoutException, and a linger of 0 makes close drop the connection at once rather
        // than shut it down gracefully.
        s.setTcpNoDelay(true);
        s.setSoTimeout(30000);
        s.setSoLinger(true, 0);

        OutputStream out = s.getOutputStream();
        out.write(Base64.decode(attachedsignsocket));
        InputStream in = s.getInputStream();

        // Each read fills at most 1024 bytes. The log call is given the whole buffer, so bytes
        // past l are zeros from the fresh array allocated for that read.
        byte[] b = new byte[1024];
        while (true) {
            int l = in.read(b);
            // read returns -1 once the server closes its side, and that ends the loop.
            if (l <= 0)
                break;
            ConsoleLogger.logBinary("return" + l, b);
            b = new byte[1024];
        }
        s.close();

    }

}
