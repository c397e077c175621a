package com.tinkerpatch.sdk;

import com.tencent.tinker.loader.app.ApplicationLike;
import com.tinkerpatch.sdk.server.callback.ConfigRequestCallback;

import java.io.IOException;

/**
 * Stand-in for the TinkerPatch SDK (not served here; the patch service is not rebuilt). The builder
 * calls chain and return; no patch exists, so none is loaded or applied, and a config request
 * reaches no server and reports that through the callback's onFail.
 */
public class TinkerPatch {

    private static TinkerPatch instance;

    public static TinkerPatch init(ApplicationLike applicationLike) {
        instance = new TinkerPatch();
        return instance;
    }

    public static TinkerPatch with() {
        return instance;
    }

    public TinkerPatch reflectPatchLibrary() {
        return this;
    }

    public TinkerPatch setPatchRollbackOnScreenOff(boolean rollback) {
        return this;
    }

    public TinkerPatch setPatchRestartOnSrceenOff(boolean restart) {
        return this;
    }

    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }

    public TinkerPatch fetchDynamicConfig(ConfigRequestCallback callback, boolean immediately) {
        callback.onFail(new IOException("no patch server in this build"));
        return this;
    }

    public TinkerPatch setFetchPatchIntervalByHours(int hours) {
        return this;
    }

    public String getPatchVersion() {
        return "none (no patch loaded)";
    }

    public void fetchPatchUpdateAndPollWithInterval() {
    }
}
