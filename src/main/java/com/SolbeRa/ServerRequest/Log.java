/*
 * Wraps Android verbose logging; the one-argument form uses the tag "APPNAME".
 */
package com.SolbeRa.ServerRequest;

public class Log {

    public static void log(String msg) {
        android.util.Log.v("APPNAME", msg);

    }

    public static void log(String tag, String msg) {
        android.util.Log.v(tag, msg);

    }
}
