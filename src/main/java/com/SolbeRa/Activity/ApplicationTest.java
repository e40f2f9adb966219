/*
 * Runs the parent application's startup, then passes this application to its static init.
 */
package com.SolbeRa.Activity;

import com.easypay.epmoney.epmoneylib.application.PaisaNikalApp;

public class ApplicationTest extends PaisaNikalApp {
    @Override
    public void onCreate() {
        super.onCreate();
        PaisaNikalApp.init(this);
    }
}
