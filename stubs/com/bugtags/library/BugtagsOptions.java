package com.bugtags.library;

/**
 * Stand-in for the Bugtags options and their builder (not served here): nothing is collected, so
 * the settings chain and are not kept.
 */
public class BugtagsOptions {

    public static class Builder {

        public Builder trackingLocation(boolean value) {
            return this;
        }

        public Builder trackingCrashLog(boolean value) {
            return this;
        }

        public Builder trackingConsoleLog(boolean value) {
            return this;
        }

        public Builder trackingUserSteps(boolean value) {
            return this;
        }

        public Builder enableCapturePlus(boolean value) {
            return this;
        }

        public BugtagsOptions build() {
            return new BugtagsOptions();
        }
    }
}
