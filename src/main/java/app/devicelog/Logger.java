/*
 * Static logging front end for Android. The debug, error and info helpers turn a message into text
 * and pass it, with a one-letter level, to print. print picks an android.util.Log priority from
 * that letter and the global level field, and when writeToFile is on it also appends the line to a
 * per-day file. All settings are public static fields shared by every caller, and writeToFile
 * reads logDir and filePrefix on each call to build its path.
 */
package app.devicelog;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {

    /**
     * Checked first in print; when false nothing goes to logcat or to the file.
     */
    public static Boolean enabled = true;

    public static Boolean writeToFile = false;

    public static String LOG_TAG = "TAG";

    /**
     * Compared with each message's letter in print: with 'v' every letter gets its own priority,
     * otherwise unmatched letters go to Log.v.
     */
    public static char level = 'v';

    public static String logDir;
    public static String filePrefix;
    public static int fileLevel = 7;

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The log file name is filePrefix followed by this yyyy-MM-dd stamp, so a new file begins each
     * calendar day.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static void debugTagged(Object message){
        debug(LOG_TAG, message);
    }

    public static void errorTagged(Object message){
        error(LOG_TAG, message);
    }

    public static void infoTagged(Object message){
        info(LOG_TAG, message);
    }

    public static void debugThrowable(String tag, Object message, Throwable throwable){
        // Calls toString on message, so a null message throws NullPointerException here.
        print(tag, message.toString(), throwable, 'd');
    }

    public static void errorThrowable(String tag, Object message, Throwable throwable){
        print(tag, message.toString(), throwable, 'e');
    }

    public static void infoThrowable(String tag, Object message, Throwable throwable){
        print(tag, message.toString(), throwable, 'i');
    }

    public static void debug(String tag, Object message){
        debugThrowable(tag, message , null);
    }

    public static void error(String tag, Object message){
        errorThrowable(tag, message, null);
    }

    public static void info(String tag, Object message){
        infoThrowable(tag, message, null);
    }

    /**
     * Synchronized so that concurrent lines don't interleave and the two shared SimpleDateFormat
     * instances, which are not thread-safe, are used by one thread at a time. Each call opens the
     * file for append, writes one line and closes it; an IOException is only printed.
     */
    public static synchronized void writeToFile(String level, String tag, String msg){

        Date date = new Date();
        String currentDate = dateFormat.format(date);
        String formattedMessage = dateTimeFormat.format(date)
                + ":" + level + ":" + tag + ":" + msg ;

        File dir = new File(logDir);
        if(!dir.exists()){
            dir.mkdirs();
        }

        File file = new File(logDir, filePrefix + currentDate);
        try{
            FileWriter fileWriter = new FileWriter(file, true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(formattedMessage);
            bufferedWriter.newLine();
            bufferedWriter.close();
            fileWriter.close();
        }catch (IOException e){
            e.printStackTrace();
        }

    }

    public static void print(String TAG, String msg, Throwable throwable, char levelTag){

        if(!enabled) return;

        if ('e' == levelTag && ('e' == level || 'v' == level)) {
            Log.e(TAG, msg, throwable);
        } else if ('w' == levelTag && ('w' == level || 'v' == level)) {
            Log.w(TAG, msg, throwable);
        } else if ('d' == levelTag && ('d' == level || 'v' == level)) {
            Log.d(TAG, msg, throwable);
        } else if ('i' == levelTag && ('d' == level || 'v' == level)) {
            Log.i(TAG, msg, throwable);
        } else {
            Log.v(TAG, msg, throwable);
        }

        if(writeToFile){
            // A throwable's stack trace is appended after a newline, so one entry may span several
            // file lines.
            writeToFile(String.valueOf(levelTag), TAG, msg + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)));
        }

    }

}
