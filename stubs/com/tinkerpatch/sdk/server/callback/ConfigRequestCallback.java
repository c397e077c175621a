package com.tinkerpatch.sdk.server.callback;

import java.util.HashMap;

/**
 * Stand-in for the TinkerPatch SDK's dynamic config callback (the SDK is not served here).
 */
public interface ConfigRequestCallback {

    void onSuccess(HashMap<String, String> config);

    void onFail(Exception e);
}
