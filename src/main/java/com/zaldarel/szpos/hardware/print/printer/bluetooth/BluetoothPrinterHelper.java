/*
 * Sends ESC/POS-style printer commands and GBK text to an output stream, either one it is given
 * (BLEPrinterUtil passes the Bluetooth socket's stream) or one from a TCP Socket it opens itself.
 * Two paths lead to the same stream: socketOut takes raw bytes, and writer, an OutputStreamWriter
 * in the given encoding that wraps socketOut, takes single-char commands and newlines. Every
 * method flushes after writing. This pushes the writer's buffered chars out before any later raw
 * write, so bytes reach the printer in call order. closeIOAndSocket closes the writer, the stream
 * and, when one exists, the socket.
 */
package com.zaldarel.szpos.hardware.print.printer.bluetooth;

import com.zaldarel.szpos.hardware.print.ESCUtil;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;

public class BluetoothPrinterHelper {
    private Socket sock = null;
    private OutputStream socketOut = null;
    private OutputStreamWriter writer = null;
    /**
     * Static, so each new helper overwrites the value for all instances.
     */
    private static String encoding;
    private static int IMG_WIDTH = 200;
    private static int IMG_HEIGHT = 200;

    public BluetoothPrinterHelper(OutputStream out, String encode) throws IOException {
        writer = new OutputStreamWriter(out, encode);
        encoding = encode;
        socketOut = out;
    }

    /**
     * 通过网络 socket 连接打印机
     *
     * @param ip
     * @param port
     * @param encode
     * @throws IOException
     */
    public BluetoothPrinterHelper(String ip, int port, String encode) throws IOException {
        // Opens the TCP connection at once and blocks until it connects; a failure surfaces as
        // IOException from the constructor.
        sock = new Socket(ip, port);
        socketOut = new DataOutputStream(sock.getOutputStream());
        encoding = encode;


        writer = new OutputStreamWriter(socketOut, encode);
    }


    /**
     * 设置条码宽度
     *
     * @param width
     * @throws IOException
     */
    private void setBarcodeWidth(int width) throws IOException {
        byte[] command = new byte[3];
        command[0] = 0x1D;
        command[1] = 0x77;
        command[2] = (byte) width;

        // Raw bytes bypass the writer, so the width byte is sent unchanged for any value from 0 to
        // 255.
        socketOut.write(command);
        socketOut.flush();
    }


    /**
     * 打印条形码
     *
     * @param barCode
     * @throws IOException
     */
    public void printBarcode(String barCode) throws IOException {
        // ESCUtil returns the complete barcode command, which is written raw and flushed.
        byte[] barData = ESCUtil.getPrintBarCode128Large(barCode, 70);
        socketOut.write(barData);

        socketOut.flush();
    }


    /**
     * 打印二进制数据
     *
     * @param data
     * @throws IOException
     */
    public void print(byte[] data) throws IOException {
        socketOut.write(data);
        socketOut.flush();
    }

    /**
     * 初始化打印机
     *
     * @throws IOException
     */
    public void initPrinter() throws IOException {
        // Same reset bytes as initPos, but written straight to socketOut instead of through the
        // writer.
        socketOut.write(0x1B);
        socketOut.write(0x40);
        socketOut.flush();
    }

    /**
     * 关闭 IO 流以及 socket 连接
     *
     * @throws IOException
     */
    public void closeIOAndSocket() throws IOException {
        // The writer is closed first, so its buffered chars are flushed before the stream beneath
        // it closes.
        if (writer != null) {
            writer.close();
        }
        if (socketOut != null) {
            socketOut.close();
        }
        if (sock != null) {
            sock.close();
        }

    }

    //送纸并切纸papercut
    public void feedAndCut(int lines) throws IOException {
        printLine(lines);
        cut();
    }

    //切纸
    public void cut() throws IOException {
        print(ESCUtil.cutter());
    }


    public void printLine(int num) throws IOException {
        // A count of zero or less writes nothing but still flushes.
        for (int i = 0; i < num; i++) {
            writer.write("\n");
        }
        writer.flush();
    }


    protected void printLine() throws IOException {
        writer.write("\n");
        writer.flush();
    }

    public void printTabSpace(int num) throws IOException {
        for (int i = 0; i < num; i++) {
            writer.write("\t");

        }
        writer.flush();
    }

    public void printWordSpace(int num) throws IOException {
        for (int i = 0; i < num; i++) {
            writer.write(" ");
        }
        writer.flush();
    }


    /**
     * 设置对齐方式
     *
     * @param location 0 左对齐，1 居中，2 右对齐
     * @throws IOException
     */
    public void printLocation(int location) throws IOException {
        // writer.write(int) writes a char that the charset then encodes. Values below 0x80 encode
        // to the same single byte in GBK, so location codes 0 to 2 each arrive as one byte.
        writer.write(0x1B);
        writer.write(0x61);
        writer.write(location);
        writer.flush();

    }


    /**
     * 打印横向位置
     *
     * @param n1 位置低字节
     * @param n2 位置高字节
     * @throws IOException
     */
    public void printLocation(int n1, int n2) throws IOException {
        // OutputStream.write(int) sends the low 8 bits. The position is n1 + 256 * n2, so n1 = 44
        // with n2 = 1 gives 300.
        socketOut.write(0x1B);
        socketOut.write(0x24);
        socketOut.write(n1);
        socketOut.write(n2);
        socketOut.flush();
    }


    /**
     * 打印行高默认值
     *
     * @throws IOException
     */
    public void defaultLineHeight() throws IOException {
        writer.write(0x1B);
        writer.write(0x32);
        writer.flush();
    }


    /**
     * 取消伸展字体
     *
     * @throws IOException
     */
    public void zoomCancel() throws IOException {
        writer.write(0x1B);
        writer.write(0X21);
        writer.write(0x00);
        writer.flush();
    }


    /**
     * 放大字体
     *
     * @param num
     * @throws IOException
     */
    public void zoom(int num) throws IOException {
        // Out-of-range values are clamped first: 0 becomes 1, and 12 becomes 8.
        if (num < 1) {
            num = 1;
        } else if (num > 8) {
            num = 8;
        }
        writer.write(0x1D);
        writer.write(0x21);
        // Level k sends k - 1 in both nibbles of the byte, so 3 sends 0x22 and 8 sends 0x77.
        switch (num) {
            case 1:
                writer.write(0x00);
                break;
            case 2:
                writer.write(0x11);
                break;
            case 3:
                writer.write(0x22);
                break;
            case 4:
                writer.write(0x33);
                break;
            case 5:
                writer.write(0x44);
                break;
            case 6:
                writer.write(0x55);
                break;
            case 7:
                writer.write(0x66);
                break;
            case 8:
                writer.write(0x77);
                break;
        }
        writer.flush();
    }

    /**
     * 打印平滑字体
     *
     * @param txtText
     * @throws IOException
     */
    public void printText(String txtText) throws IOException {
        // Only null and a single space are skipped; an empty string writes nothing, and two spaces
        // do print.
        if (txtText == null || " ".equals(txtText)) {
            return;
        }

        // Always encodes as GBK, whatever encoding the constructor was given.
        byte[] bytes = txtText.getBytes("gbk");
        socketOut.write(bytes);
        socketOut.flush();
    }

    /**
     * 打印平滑字体,并自动换行
     *
     * @param txtText
     * @throws IOException
     */
    public void printTextNewLine(String txtText) throws IOException {
        if (txtText == null || " ".equals(txtText)) {
            return;
        }

        // The newline comes before the text, so each line stays open until the next call starts a
        // new one.
        writer.write("\n");
        writer.flush();
        byte[] bytes = txtText.getBytes("gbk");
        socketOut.write(bytes);
        socketOut.flush();

    }

    /**
     * 初始化打印机
     *
     * @throws IOException
     */
    public void initPos() throws IOException {
        // Uses the same bytes as initPrinter but sends them through the writer.
        writer.write(0x1B);
        writer.write(0x40);
        writer.flush();
    }

    /**
     * 设置是否打印粗体
     *
     * @param boldChoice
     * @throws IOException
     */
    public void bold(boolean boldChoice) throws IOException {

        // The third byte is the only difference between the on and off commands.
        if (boldChoice) {
            writer.write(0x1B);
            writer.write(0x45);
            writer.write(0x0F);
            writer.flush();
        } else {
            writer.write(0x1B);
            writer.write(0x45);
            writer.write(0x00);
            writer.flush();
        }
    }

}
