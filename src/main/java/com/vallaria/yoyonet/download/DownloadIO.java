/*
 * Closes several download streams in one call, so that a failing or absent stream never stops the
 * rest from being closed.
 */
package com.vallaria.yoyonet.download;

import java.io.Closeable;
import java.io.IOException;

public class DownloadIO {
    /** Closes each stream, skipping nulls and ignoring failures. */
    public static void closeAll(Closeable... closeables) {
        // A null array, as from closeAll((Closeable[]) null), closes nothing.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
