/*
 * A Handler subclass: messages sent to it are written on its looper's thread, one handleMessage
 * call per message, with the folder and size limit fixed at construction.
 */
package com.teldano.w.api.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Disk writing for Logger's DiskLogStrategy: appends each message to logs_N.csv in the folder, starting a
 * new file once the current one reaches maxFileSize bytes.
 */
public class MDiskLogStrategy {

    public static class WriteHandler extends Handler {
        private final String folder;
        private final int maxFileSize;

        public WriteHandler(Looper looper, String folder, int maxFileSize) {
            super(looper);
            this.folder = folder;
            this.maxFileSize = maxFileSize;
        }

        @Override
        public void handleMessage(Message msg) {
            File dir = new File(folder);
            // If the folder is missing and cannot be created, the message is dropped unwritten.
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            int n = 0;
            File file = new File(dir, "logs_" + n + ".csv");
            // The scan restarts at logs_0 on every message: with maxFileSize 500, logs_0 at 600
            // bytes and logs_1 at 100, the write goes to logs_1.
            while (file.exists() && file.length() >= maxFileSize) {
                file = new File(dir, "logs_" + (++n) + ".csv");
            }
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.append(String.valueOf(msg.obj));
            } catch (IOException ignored) {
            }
        }
    }
}
