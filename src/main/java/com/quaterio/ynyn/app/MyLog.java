/*
 * Sends log calls to Logcat until initLog has run, and after that onto a blocking queue of
 * timestamped events that a single background loop writes in batches to a file under
 * Constants.LOG. The w/e/d/i/v overloads all funnel into log. addEvent enqueues an event and wakes
 * the parked runner thread, while replayEvents parks whenever the queue is empty. delFile discards
 * pending events and enqueues a marker that makes the next batch overwrite the file.
 */
package com.quaterio.ynyn.app;

import android.util.Log;

import com.vondear.rxtool.RxFileTool;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/**
 * <p>自定义写日志：调用 initLog() 之后，日志由后台线程写入 LOG 目录下的日志文件；</p>
 * <p>初始化之前，日志只打印到 Logcat。</p>
 */

public class MyLog {
    private static final boolean MY_LOG_SWITCH = true; // 日志文件总开关
    private static final boolean MY_LOG_WRITE_TO_FILE = true;// 日志写入文件开关

    /**
     * Formats each event's creation time at the start of its file line, and it is only used inside
     * the synchronized writeLog2File.
     */
    private static SimpleDateFormat MY_LOG_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Non-null means file logging has started, and log checks it to choose between Logcat and the
     * queue.
     */
    private static volatile ExecutorService executorService;

    /**
     * Unbounded queue shared between any thread calling addEvent and the single writer loop.
     */
    private static final LinkedBlockingQueue<LogEvent> EVENT_QUEUE = new LinkedBlockingQueue<>();
    /**
     * The writer loop sets this just before parking, so addEvent knows which thread to wake. It
     * stays null until the loop first finds the queue empty, so earlier events simply wait to be
     * drained.
     */
    private static volatile Thread runner = null;

    /**
     * 清空日志文件的事件类型
     */
    public static final String CLEAR_LOG = "del";

    /**
     * <p>初始化线程池</p>
     * <p>initialize the thread pool</p>
     */
    public static void initLog() {
        if (executorService == null) {
            synchronized (MyLog.class) {
                // The pool has exactly one thread, so replayEvents occupies it and file writes
                // happen in queue order.
                if (executorService == null) {
                    executorService = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new RxThreadFactory("custom-log-thread-pool"));
                    executorService.execute(MyLog::replayEvents);
                }
            }
        }
    }

    public static void w(String tag, Object msg) {
        // A null message is logged as the text "null" instead of failing on toString.
        log(tag, msg == null ? "null" : msg.toString(), 'w');
    }

    public static void e(String tag, Object msg) {
        log(tag, msg == null ? "null" : msg.toString(), 'e');
    }

    public static void d(String tag, Object msg) {
        log(tag, msg == null ? "null" : msg.toString(), 'd');
    }

    public static void i(String tag, Object msg) {
        log(tag, msg == null ? "null" : msg.toString(), 'i');
    }

    public static void v(String tag, Object msg) {

        log(tag, msg == null ? "null" : msg.toString(), 'v');
    }

    public static void w(String tag, String msg) {
        log(tag, msg, 'w');
    }

    public static void e(String tag, String msg) {
        log(tag, msg, 'e');
    }

    public static void d(String tag, String msg) {
        log(tag, msg, 'd');
    }

    public static void i(String tag, String msg) {
        log(tag, msg, 'i');
    }

    public static void v(String tag, String msg) {
        log(tag, msg, 'v');
    }

    private static void log(String tag, String msg, char level) {
        // Logcat output happens only before initLog, and after that messages reach the file alone.
        if (executorService == null) {
            switch (level) {
                case 'd':
                    Log.d(tag, msg);
                    break;

                case 'e':
                    Log.e(tag, msg);
                    break;

                case 'i':
                    Log.i(tag, msg);
                    break;

                case 'w':
                    Log.w(tag, msg);
                    break;

                default:
                    Log.v(tag, msg);
                    break;
            }
        }
        if (MY_LOG_SWITCH) {
            if (MY_LOG_WRITE_TO_FILE) {
                if (executorService != null) {
                    // The event is built on the caller's thread, so its time is when log was
                    // called, not when it is written.
                    LogEvent event = new LogEvent();
                    event.myLogType = String.valueOf(level);
                    event.tag = tag;
                    event.text = msg;
                    addEvent(event);
                }
            }
        }
    }

    private synchronized static void replayEvents() {
        // 队列为空时挂起，被唤醒后分批写入文件，然后继续等待
        while (true) {
            try {
                if (EVENT_QUEUE.isEmpty()) {
                    runner = Thread.currentThread();
                    // park can also return spuriously or through a permit left by an earlier
                    // unpark, and the drain below simply finds nothing in that case.
                    LockSupport.park(runner);
                }
                ArrayList<LogEvent> eventsGot = new ArrayList<>(128);
                // Takes up to 128 events per pass. For example, 300 queued events are written as
                // batches of 128, 128 and 44, then drainTo returns 0 and the loop waits again.
                while (EVENT_QUEUE.drainTo(eventsGot, 128) > 0) {
                    writeLog2File(eventsGot);
                    eventsGot.clear();
                }
            } catch (Exception e) {
                // An exception ends this invocation, and the finally block then queues another
                // replayEvents on the same executor.
                return;
            } finally {
                // 重新提交任务，确保任务不会挂掉
                executorService.execute(MyLog::replayEvents);
            }
        }
    }

    private static void addEvent(LogEvent event) {
        EVENT_QUEUE.add(event);
        // No wake-up is possible until the loop has parked at least once and published its thread.
        if (runner != null) {
            LockSupport.unpark(runner);
        }
    }

    private synchronized static void writeLog2File(List<LogEvent> events) {
        String fileLength;
        // The size is checked before every batch. Only sizes reported in MB or GB are considered:
        // "2.5MB" is kept, "3.2MB" gives 3.2 > 3 and triggers delFile, and any GB size triggers it
        // directly.
        if (RxFileTool.isFileExists(Constants.LOG + "/" + Constants.LOGNAME)) {
            // 日志大于3或等于1 G 删文件
            fileLength = RxFileTool.getFileSize(Constants.LOG + "/" + Constants.LOGNAME);
            if (fileLength.contains("MB") || fileLength.contains("GB")) {
                if (Double.parseDouble(fileLength.replaceAll("MB|GB", "")) > 3 || fileLength.contains("GB")) {
                    // Called on the writer thread, this clears events still queued but not the
                    // batch already in hand. That batch is appended, and the marker makes the
                    // following batch truncate the file.
                    delFile();
                }
            }
        }

        // 目录不存在就创建
        final File dir = new File(Constants.LOG);
        // If the directory is missing and cannot be created, the whole batch is dropped.
        if (!(dir.exists() || dir.mkdirs())) {
            return;
        }

        if (events.isEmpty()) {
            return;
        }

        final File file = new File(dir.toString(), Constants.LOGNAME);
        boolean isAppend = true;
        // A single clear marker anywhere in the batch makes the entire batch overwrite the file
        // rather than append. The marker itself is written as a line with type "del".
        for (LogEvent event : events) {
            if (CLEAR_LOG.equals(event.myLogType)) {
                isAppend = false;
                break;
            }
        }

        // An IOException drops the batch without any report.
        try (FileWriter writer = new FileWriter(file, isAppend); BufferedWriter bufferedWriter = new BufferedWriter(writer)) {
            for (LogEvent event : events) {
                bufferedWriter.append(MY_LOG_SDF.format(event.time) + "--" + event.myLogType + "--" + event.tag + ":" + event.text);
                bufferedWriter.newLine();
            }
        } catch (IOException ignore) {
        }
    }

    /**
     * Public and callable from any thread, and it takes effect on the writer's next batch.
     */
    public static void delFile() {
        EVENT_QUEUE.clear();
        LogEvent logEvent = new LogEvent();
        logEvent.myLogType = CLEAR_LOG;
        logEvent.tag = "重新开始记录";
        logEvent.text = "=====================================================";
        addEvent(logEvent);
    }

    private static class LogEvent {
        private Date time = new Date();
        private String myLogType;
        private String tag;
        private String text;
    }

}
