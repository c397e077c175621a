package com.tinkerpatch.sdk.loader;

import com.tencent.tinker.loader.app.ApplicationLike;

/**
 * Stand-in for the TinkerPatch SDK's ApplicationLike holder (the SDK is not served here). No patch
 * loader runs in this build, so there is none to hand back.
 */
public class TinkerPatchApplicationLike extends ApplicationLike {

    public static ApplicationLike getTinkerPatchApplicationLike() {
        return null;
    }
}
