package com.bugtags.library;

import android.app.Application;

/**
 * Stand-in for the Bugtags crash reporter (not served here; the service is not rebuilt): it takes
 * the key, the application and the options and sends nothing.
 */
public class Bugtags {

    public static void start(String appKey, Application application, int invocationEvent, BugtagsOptions options) {
    }
}
