/*
 * Wraps the orhanobut Logger behind a one-time init and a static level gate. In debug mode, init
 * lets every level through and attaches a pretty-printing logcat adapter. Otherwise it raises the
 * gate to WARN and attaches only a CSV disk adapter that writes under the app's private storage.
 * Every public logging method except d(String, Object...) first calls checkIsInit, so using it
 * before init throws IllegalStateException. Calls below the gate are dropped here and never reach
 * Logger.
 */
package com.teldano.w.api.util;

import android.content.Context;
import android.os.HandlerThread;
import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.DiskLogStrategy;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.Printer;

import java.io.File;
import java.util.Arrays;

/**
 * 对 Logger 的装饰类
 */
public class MLogger {
    /**
     * Set once initLogger finishes; any later init call returns early, so the first mode and
     * Context chosen stay in effect for the process.
     */
    private static boolean isInit;
    /**
     * 日志等级VERBOSE
     */
    public static final int VERBOSE = android.util.Log.VERBOSE;

    /**
     * 日志等级DEBUG
     */
    public static final int DEBUG = android.util.Log.DEBUG;

    /**
     * 日志等级INFO
     */
    public static final int INFO = android.util.Log.INFO;

    /**
     * 日志等级WARN
     */
    public static final int WARN = android.util.Log.WARN;

    /**
     * 日志等级ERROR
     */
    public static final int ERROR = android.util.Log.ERROR;

    /**
     * 日志等级ASSERT
     */
    public static final int ASSERT = android.util.Log.ASSERT;
    private static final String DEFAULT_TAG = "MLogger";
    /**
     * Starts at VERBOSE; initLogger sets it to VERBOSE in debug or WARN otherwise, and every
     * logging method except t compares its own level against it.
     */
    private static int logLevel = android.util.Log.VERBOSE;
    /**
     * Kept for log2Disk, which needs it to resolve the private log directory.
     */
    private static Context sContext;


    /**
     * 初始化logger
     *
     * @param isDebug 是否为 debug
     */
    public static void init(boolean isDebug, Context context) {
        // Disk writing is always requested here, but initLogger only acts on it outside debug
        // mode.
        initLogger(isDebug, true,context);
    }


    private static void initLogger(boolean isDebug, boolean writeDisk, Context context) {
        if (isInit) {
            return;
        }

        if (isDebug) {
            logLevel = android.util.Log.VERBOSE;
        } else {
            logLevel = android.util.Log.WARN;
        }

        sContext = context;

        // The two modes are exclusive: debug attaches only the logcat adapter and release only the
        // disk adapter, so this class adds no logcat output in release.
        if (isDebug) {
            log2Logcat();
        } else {
            if (writeDisk) {
                log2Disk();
            }
        }

        // Set only after the adapter is attached, so checkIsInit keeps throwing until logging can
        // actually go somewhere.
        isInit = true;
    }


    /**
     * 美化，并输出到 logcat
     */
    private static void log2Logcat() {
        // Each entry shows three stack frames starting at offset 0, under the tag MLogger.
        FormatStrategy strategy = PrettyFormatStrategy
                .newBuilder()
                .methodCount(3)
                .methodOffset(0)
                .tag(DEFAULT_TAG)
                .build();

        LogAdapter adapter = new AndroidLogAdapter(strategy);

        Logger.addLogAdapter(adapter);
    }


    /**
     * 以 CSV 格式输出到 disk
     */
    private static void log2Disk() {
        // getDir creates the app-private directory if it is absent; log files go into a further
        // MLogger subfolder inside it.
        final File filesDir = sContext.getDir(DEFAULT_TAG, Context.MODE_PRIVATE);
        final String directory = filesDir.getAbsolutePath();

        final File logBaseDir = new File(directory);
        if (!logBaseDir.exists()) {
            logBaseDir.mkdirs();
        }
        final String logDirPath = directory + File.separatorChar + DEFAULT_TAG;


        //删除本地旧日志，只保留最新的 40 个
        new Thread(() -> {
            // Pruning runs on its own short-lived thread, so init does not wait on file I/O; any
            // failure is only logged.
            try {
                File file = new File(logDirPath);
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    if (files != null) {
                        // Sorted oldest first by modification time, so indices below length-40 are
                        // the oldest. For example, with 45 files indices 0 to 4 are deleted and
                        // the newest 40 remain; with 40 or fewer, nothing is deleted.
                        Arrays.sort(files, (o1, o2) -> Long.compare(o1.lastModified(), o2.lastModified()));
                        for (int i = 0; i < files.length; i++) {
                            if (i < files.length-40) {
                                files[i].delete();
                                Log.d(DEFAULT_TAG, "删除日志: " + files[i].getName());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(DEFAULT_TAG, "删除日志失败 ");
            }
        }).start();

        // The thread is started before getLooper is called, because a HandlerThread has no looper
        // until it runs; the write handler is then bound to that looper.
        HandlerThread ht = new HandlerThread("AndroidFileLogger." + logDirPath);
        ht.start();

        MDiskLogStrategy.WriteHandler writeHandler = new MDiskLogStrategy.WriteHandler(ht.getLooper(), logDirPath, 512000);

        DiskLogStrategy logStrategy = new DiskLogStrategy(writeHandler);

        CsvFormatStrategy strategy = CsvFormatStrategy.newBuilder()
                .logStrategy(logStrategy)
                .tag(DEFAULT_TAG)
                .build();

        LogAdapter adapter = new DiskLogAdapter(strategy);
        Logger.addLogAdapter(adapter);

    }


    /**
     * 设置 tag, 只会执行一次
     */
    public static Printer t(String tag) {
        checkIsInit();
        return Logger.t(tag);
    }

    /**
     * DEBUG-level log
     *
     * @param message 消息
     * @param args    参数
     */
    public static void d(String message, Object... args) {
        // Does not call checkIsInit, so before init it never throws and forwards whenever the
        // gate, which starts at VERBOSE, allows.
        if (logLevel <= MLogger.DEBUG) {
            Logger.d(message, args);
        }
    }

    /**
     * DEBUG-level log
     */
    public static void d(Object object) {
        checkIsInit();
        if (logLevel <= MLogger.DEBUG) {
            Logger.d(object);
        }
    }

    /**
     * ERROR-level log
     *
     * @param message 消息
     * @param args    参数
     */
    public static void e(String message, Object... args) {
        checkIsInit();
        if (logLevel <= MLogger.ERROR) {
            // Passes a null throwable so Logger records the message alone.
            Logger.e(null, message, args);
        }
    }


    /**
     * ERROR-level log with throwable
     */
    public static void e(Throwable e, String message, Object... args) {
        checkIsInit();
        if (logLevel <= MLogger.ERROR) {
            Logger.e(e, message, args);
        }
    }

    /**
     * INFO-level log
     *
     * @param message 消息
     * @param args    参数
     */
    public static void i(String message, Object... args) {
        checkIsInit();
        if (logLevel <= MLogger.INFO) {
            Logger.i(message, args);
        }
    }

    /**
     * VERBOSE-level log
     *
     * @param message 消息
     * @param args    参数
     */
    public static void v(String message, Object... args) {
        checkIsInit();
        if (logLevel <= MLogger.VERBOSE) {
            Logger.v(message, args);
        }
    }

    /**
     * WARN-level log
     *
     * @param message 消息
     * @param args    参数
     */
    public static void w(String message, Object... args) {
        checkIsInit();
        if (logLevel <= MLogger.WARN) {
            Logger.w(message, args);
        }
    }

    /**
     * WTF-level log
     *
     * @param message 消息
     * @param args    参数
     */
    public static void wtf(String message, Object... args) {
        checkIsInit();
        // Gated at WARN rather than ASSERT, so it still passes in release mode.
        if (logLevel <= MLogger.WARN) {
            Logger.wtf(message, args);
        }
    }

    /**
     * JSON-formatted log
     *
     * @param json message
     */
    public static void json(String json) {
        checkIsInit();
        // Gated at DEBUG, so JSON and XML dumps are dropped once the gate is WARN.
        if (logLevel <= MLogger.DEBUG) {
            Logger.json(json);
        }
    }

    /**
     * XML-formatted log
     *
     * @param xml message
     */
    public static void xml(String xml) {
        checkIsInit();
        if (logLevel <= MLogger.DEBUG) {
            Logger.xml(xml);
        }
    }

    /**
     * Given Message will be logged regarding to given priority.
     *
     * @param priority to define Log Level.
     *                 Use predefined constants {@link android.util.Log#VERBOSE}, etc.
     * @param tag      to identify source of a log.
     * @param message  to be logged.
     * @param throwable is an optional Throwable.
     */
    public static void log(int priority, String tag, String message, Throwable throwable) {
        checkIsInit();
        // The gate is DEBUG whatever the priority, so once the gate is WARN every call is dropped,
        // even one with ERROR priority.
        if (logLevel <= MLogger.DEBUG) {
            Logger.log(priority, tag, message, throwable);
        }
    }

    private static void checkIsInit() {
        if (!isInit) {
            throw new IllegalStateException("MLogger 未初始化，请初始化后使用！");
        }
    }



}
