// Stand-in for the device cloud SDK's entry point: it keeps the application it was started with.
package com.tuya.smart.sdk;

import android.app.Application;

/**
 * init may run more than once with the same application (screens call it on resume); the
 * simulated cloud starts afresh only for a new application, that is a new process.
 */
public class TuyaSdk {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
