package com.easypay.epmoney.epmoneylib.application;

import android.app.Application;

/**
 * Stand-in for the AEPS library's application class (the real library is not served by any
 * registry). It only remembers the application that init was given.
 */
public class PaisaNikalApp extends Application {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

}
