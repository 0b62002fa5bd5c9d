/*
 * Logs a throwable at error level under the ErrorLogger tag, with where as the message.
 */
package app.log;

import android.util.Log;

/**
 * 异常日志
 */
public class ErrorLogger {

    public static final String TAG = "ErrorLogger";

    public static void logException(Throwable throwable, String where) {
        Log.e(TAG, where, throwable);
    }
}
