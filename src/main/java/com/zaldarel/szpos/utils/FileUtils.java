/*
 * Helpers for local files, plus fetching missing files from the configured file host. The path
 * helpers build File objects under a parent and reject any that resolve outside it; the writers
 * and readers wrap stream handling and convert exceptions; del and clean call each other to remove
 * a directory tree depth first. getPosFile and downloadFile share the class's HTTP client and read
 * the local base path and the host from AppLife.
 */
package com.zaldarel.szpos.utils;

import com.zaldarel.http.HttpClient;
import com.zaldarel.http.handler.DownloadHandler;
import com.zaldarel.szpos.AppLife;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 文件工具类~
 *
 */
public class FileUtils {

    /**
     * Used only by downloadFile; built with timeout values of 5 and 30 seconds.
     */
    private static HttpClient httpClient = HttpClient.create().timeout(5, 30, TimeUnit.SECONDS);

    /**
     * 创建一个新的目录(包括所有必须但不存在的父目录)，如果已存在，不再创建目录。
     *
     * @param dir 新创建的目录
     */
    public static void mkdir(File dir) {
        // Null is ignored, and an existing path, even a plain file, is left as it is.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 创建一个新的目录(包括所有必须但不存在的父目录)，如果已存在，不再创建目录。
     *
     * @param path 路径
     * @return 新创建的目录文件
     */
    public static File mkdir(String path) {
        File dir = new File(path);
        mkdir(dir);
        return dir;
    }

    /**
     * 根据路径创建文件对象。
     *
     * @param path 路径
     * @return 文件对象，路径为null时返回null
     */
    public static File file(String path) {
        if (null == path) {
            return null;
        }
        return new File(path);
    }

    /**
     * 获取<code>parent</code>目录文件树中，路径为 <code>path</code>的文件或者目录。 防止文件溢出目录树的保护考虑。
     *
     * @param parent
     * @param path
     * @return 文件或者目录
     */
    public static File file(File parent, String path) {
        // A blank path is rejected before any directory is built; an IOException from
        // canonicalizing is rethrown as an unchecked RuntimeException.
        if (StrKit.isBlank(path)) {
            throw new NullPointerException("File path is blank!");
        }

        try {
            return checkSlip(parent, buildFile(parent, path));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 检查<code>newFile</code>是否位于<code>parent</code>目录下，防止路径溢出目录树。
     *
     * @param parent
     * @param newFile path
     * @return 检查通过的文件
     */
    public static File checkSlip(File parent, File newFile) throws IllegalArgumentException, IOException {
        if (null != parent && null != newFile) {
            // Canonical paths resolve . and .. segments and symbolic links, so a path is judged by
            // where it really points; if either argument is null the check is skipped and newFile
            // is returned unchanged.
            String parentCanonicalPath = parent.getCanonicalPath();
            String fileCanonicalPath = newFile.getCanonicalPath();
            // 按路径分隔符比较，避免同名前缀的兄弟目录通过检查
            String parentPrefix = parentCanonicalPath.endsWith(File.separator) ? parentCanonicalPath : parentCanonicalPath + File.separator;
            // Example: with parent /data/app, both /data/app/x and /data/app itself pass, while
            // /data/app2/x and /data/app/../etc (canonical /data/etc) throw.
            if (!fileCanonicalPath.equals(parentCanonicalPath) && !fileCanonicalPath.startsWith(parentPrefix)) {
                throw new IllegalArgumentException("New file is outside of the parent dir: " + newFile.getName());
            }
        }
        return newFile;
    }

    private static File buildFile(File parent, String path) {
        // Backslashes become '/' first, so Windows-style input is split the same way on other
        // systems.
        path = path.replace('\\', '/');
        File currentParent = parent;
        // The split runs only off Windows and only when a '/' sits after index 0 and before the
        // last character, so "/x" and "x/" go straight to new File. Otherwise every segment but
        // the last becomes a nested directory under parent, which is created, and the last segment
        // becomes the file name.
        if (!isWindows() && path.lastIndexOf('/', path.length() - 2) > 0) {
            List<String> pathList = StrKit.split(path, '/', 0, false, true, false);
            int lastIndex = pathList.size() - 1;

            for (int i = 0; i < lastIndex; i++) {
                currentParent = new File(currentParent, pathList.get(i));
            }

            currentParent.mkdirs();
            path = pathList.get(lastIndex);
        }

        return new File(currentParent, path);
    }

    /**
     * 当前操作系统是否为Windows。
     *
     * @return 如果当前操作系统为Windows则返回true，否则false
     */
    public static boolean isWindows() {
        // Decided from the running system's path separator, not from the OS name.
        return '\\' == File.separatorChar;
    }

    /**
     * 将String写入文件<br>
     * 给定的字符串将采用UTF-8编码写入文件
     *
     * @param file    写出的文件
     * @param content 写入的内容
     * @param append  是否追加
     * @throws IOException IO异常
     */
    public static void writeStringToFile(File file, String content, boolean append) throws IOException {
        writeStringToFile(file, content, StandardCharsets.UTF_8, append);
    }

    /**
     * 将String写入文件
     *
     * @param file     写出的文件
     * @param content  写入的内容
     * @param charset  字符集
     * @param isAppend 是否追加
     * @throws IOException IO异常
     */
    public static void writeStringToFile(File file, String content, Charset charset, boolean isAppend) throws IOException {
        // The file is created if missing, but its parent directory must already exist; the whole
        // string is encoded once and written in one call.
        try (FileOutputStream stream = openOutputStream(file, isAppend)) {
            stream.write(content.getBytes(charset));
        }
    }

    /**
     * 输出流
     *
     * @return 输出流
     * @throws IOException 异常
     */
    public static FileOutputStream openOutputStream(File file, boolean isAppend) throws IOException {
        if (!file.exists()) {
            file.createNewFile();
        }
        return new FileOutputStream(file, isAppend);
    }

    /**
     * 从输入流中读取内容写入文件，输入流不会被关闭
     *
     * @param inputStream 输入流
     * @param file        输出的文件
     * @return 文件的绝对路径
     */
    public static String writeFromStream(InputStream inputStream, File file) {
        // Missing parent directories are created first; mkdir ignores the null parent that
        // getParentFile gives for a bare file name.
        if (!file.exists()) {
            FileUtils.mkdir(file.getParentFile());
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int size;
            // Copies in 4096-byte chunks until read returns a non-positive count; the caller must
            // close inputStream, and any failure, including a read error, surfaces as
            // RuntimeException.
            while ((size = inputStream.read(buffer)) > 0) {
                out.write(buffer, 0, size);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return file.getAbsolutePath();
    }

    /**
     * 删除文件或者文件夹。<br>
     * 注意：删除文件夹时不会判断文件夹是否为空，如果不空则递归删除子文件或文件夹<br>
     * 某个文件删除失败会终止删除操作
     *
     * @param file 文件对象
     * @return 成功与否
     * @throws IOException IO异常
     */
    public static boolean del(File file) throws IOException {
        if (file == null) {
            // 如果文件不存在或已被删除，此处返回true表示删除成功
            return true;
        }
        if (file.exists()) {
            // Directories are emptied through clean, which calls del on each child, so the two
            // methods recurse depth first and the directory itself is deleted last.
            if (file.isDirectory()) {
                // 清空目录下所有文件和目录
                if (!clean(file)) {
                    return false;
                }
            }
            return file.delete();
        }
        return true;
    }

    /**
     * 清空文件夹<br>
     * 注意：清空文件夹时不会判断文件夹是否为空，如果不空则递归删除子文件或文件夹<br>
     * 某个文件删除失败会终止删除操作
     *
     * @param dirPath 文件夹路径
     * @return 成功与否
     * @throws IOException IO异常
     */
    public static boolean clean(File dirPath) throws IOException {
        // Missing paths and plain files count as already clean; listFiles returns null on an I/O
        // error, which is treated as an empty directory.
        if (dirPath != null && dirPath.exists() && dirPath.isDirectory()) {
            File[] files = dirPath.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!del(file)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    public static File getPosFile(String fileName) throws Exception {
        // The local path from AppLife is used unless blank, otherwise the root path. fileName is
        // appended with no separator, so it must carry its own leading separator, and the same
        // string is appended to the file host URL in downloadFile.
        String downPath = StrKit.isNotBlank(AppLife.getInstance().getLocatPath())?AppLife.getInstance().getLocatPath():AppLife.getInstance().getRootPath();
        File file = new File(downPath + fileName);
        //如果文件不存在则下载
        if (!file.exists()) {
            downloadFile(fileName, file);
        }
        return file;
    }

    public static void downloadFile(String fileName, File targetFile) throws IOException {
        String fileHost = AppLife.getInstance().getFileHost();
        // The response body is streamed into targetFile by DownloadHandler.
        httpClient.newRequest(fileHost + fileName).get(new DownloadHandler(targetFile));
    }

    public static String readString(File file, Charset charset) throws IOException {
        return new String(readBytes(file), charset);
    }

    public static byte[] readBytes(File file) throws IOException {
        long len = file.length();
        // The whole file goes into one array sized from length(), so it must fit in an int, and a
        // single read call must fill it or an IOException reports the shortfall; every failure is
        // rewrapped as IOException and errors from close are ignored.
        byte[] bytes = new byte[(int) len];
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            int r = fis.read(bytes);
            if (r < len) {
                throw new IOException("File length is " + len + " but read " + r + "!");
            }
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return bytes;
    }

    public static List<String> readLines(File file, Charset charset) throws IOException {
        // A null charset falls back to the platform default; readLine strips line terminators, and
        // an empty file gives an empty list.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset == null ? Charset.defaultCharset() : charset));) {
            List<String> result = new ArrayList<>();
            String str;
            while ((str = reader.readLine()) != null) {
                result.add(str);
            }
            return result;
        } catch (IOException e) {
            throw new IOException(e);
        }
    }
}
