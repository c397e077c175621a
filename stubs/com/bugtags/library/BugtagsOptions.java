package com.bugtags.library;

/**
 * Stand-in for the Bugtags options and their builder (not served here): it keeps what it is told.
 */
public class BugtagsOptions {

    boolean trackingLocation;
    boolean trackingCrashLog;
    boolean trackingConsoleLog;
    boolean trackingUserSteps;
    boolean enableCapturePlus;

    public static class Builder {

        private final BugtagsOptions options = new BugtagsOptions();

        public Builder trackingLocation(boolean value) {
            options.trackingLocation = value;
            return this;
        }

        public Builder trackingCrashLog(boolean value) {
            options.trackingCrashLog = value;
            return this;
        }

        public Builder trackingConsoleLog(boolean value) {
            options.trackingConsoleLog = value;
            return this;
        }

        public Builder trackingUserSteps(boolean value) {
            options.trackingUserSteps = value;
            return this;
        }

        public Builder enableCapturePlus(boolean value) {
            options.enableCapturePlus = value;
            return this;
        }

        public BugtagsOptions build() {
            return options;
        }
    }
}
