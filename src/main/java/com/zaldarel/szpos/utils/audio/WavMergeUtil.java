/*
 * Merges WAV files by reading each one fully into memory and walking its chunks. It keeps the
 * first "fmt " chunk found across all inputs and appends the bytes of every "data" chunk in list
 * order. It then writes a new file whose minimal header is built from that format chunk and the
 * combined sample bytes. Other chunk types are dropped, and the format of later files is not
 * consulted.
 */
package com.zaldarel.szpos.utils.audio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * 合并 WAV 音频：取第一个文件的格式，依次拼接各文件的 data 块，写出新的 WAV 文件
 */
public class WavMergeUtil {

    public static void mergeWav(List<File> files, File toFile) throws IOException {
        byte[] fmt = null;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (File file : files) {
            ByteBuffer buf = ByteBuffer.wrap(readAll(file)).order(ByteOrder.LITTLE_ENDIAN);
            // Rejects a file shorter than 12 bytes, or one whose little-endian ints at offsets 0
            // and 8 differ from the expected file tags; toFile is not opened until every input has
            // been read, so a rejected file leaves it unwritten.
            if (buf.remaining() < 12 || buf.getInt(0) != 0x46464952 || buf.getInt(8) != 0x45564157) {
                throw new IOException("不是WAV文件:" + file.getName());
            }
            buf.position(12);
            while (buf.remaining() >= 8) {
                int id = buf.getInt();
                int size = buf.getInt();
                // A declared size larger than what remains is clipped, so a truncated last chunk
                // still contributes its available bytes instead of underflowing the buffer.
                int len = Math.min(size, buf.remaining());
                byte[] chunk = new byte[len];
                buf.get(chunk);
                if (id == 0x20746d66 && fmt == null) { // "fmt "
                    fmt = chunk;
                } else if (id == 0x61746164) { // "data"
                    data.write(chunk);
                }
                // Chunks are padded to even length, so one byte is skipped after an odd-sized
                // chunk; for example, size 3 consumes 8 + 3 + 1 bytes.
                if ((size & 1) == 1 && buf.hasRemaining()) {
                    buf.get();
                }
            }
        }
        if (fmt == null) {
            throw new IOException("WAV文件缺少fmt块");
        }
        byte[] pcm = data.toByteArray();
        // The header holds 12 bytes for the file tags and size, 8 for the fmt id and length, the
        // fmt body, and 8 for the data id and length; with a 16-byte fmt that is 20 + 16 + 8 = 44
        // bytes.
        ByteBuffer header = ByteBuffer.allocate(20 + fmt.length + 8).order(ByteOrder.LITTLE_ENDIAN);
        // The size field counts everything after its own 8 bytes: 4 for the second tag, 8 +
        // fmt.length and 8 + pcm.length; a 16-byte fmt with 1000 data bytes gives 1036.
        header.putInt(0x46464952).putInt(4 + 8 + fmt.length + 8 + pcm.length).putInt(0x45564157);
        header.putInt(0x20746d66).putInt(fmt.length).put(fmt);
        header.putInt(0x61746164).putInt(pcm.length);
        try (OutputStream out = new FileOutputStream(toFile)) {
            out.write(header.array());
            out.write(pcm);
        }
    }

    private static byte[] readAll(File file) throws IOException {
        // The file length only presizes the buffer; reading continues to end of stream, so the
        // result holds every byte actually read.
        ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }
}
