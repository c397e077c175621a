/*
 * Sets up process-wide services when the app starts. attachBaseContext installs MultiDex first.
 * onCreate then initialises TinkerPatch hot patching, logs its dynamic config and the current
 * patch version, starts periodic patch polling, and finally starts Bugtags crash and console-log
 * reporting. The Tinker calls made through with() come after init, because they use the instance
 * that init configured.
 */
package com.syteto.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsOptions;
import com.orhanobut.logger.Logger;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;
import com.tinkerpatch.sdk.server.callback.ConfigRequestCallback;

import java.util.HashMap;

public class MyApplication extends Application {

    /**
     * Holds the ApplicationLike handed to TinkerPatch.init; it stays null until onCreate runs.
     */
    ApplicationLike tinkerPatchApplicationLike;

    @Override public void onCreate() {
        super.onCreate();
        // 我们可以从这里获得Tinker加载过程的信息
        tinkerPatchApplicationLike = TinkerPatchApplicationLike.getTinkerPatchApplicationLike();
        // 初始化TinkerPatch SDK
        TinkerPatch.init(tinkerPatchApplicationLike)
                .reflectPatchLibrary()
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true)
                .fetchPatchUpdate(true)//在初始化时主动向服务器请求最新的补丁信息
                .fetchDynamicConfig(new ConfigRequestCallback() {
                    @Override
                    public void onSuccess(HashMap<String, String> hashMap) {
                        // Dynamic config is only written to the log here and is not stored, so
                        // nothing in this class reads it later.
                        Logger.e(hashMap.toString());
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed config request is logged and otherwise ignored; the patch
                        // polling set up below still starts.
                        Logger.e(e.toString());
                    }
                },false)
        .setFetchPatchIntervalByHours(1);//两次patch请求间隔时间，单位小时

        // 获取当前的补丁版本
        Logger.e("current patch version is " + TinkerPatch.with().getPatchVersion());
        // 按setFetchPatchIntervalByHours设置的间隔轮询后台是否有补丁更新
        TinkerPatch.with().fetchPatchUpdateAndPollWithInterval();
        BugtagsOptions options = new BugtagsOptions.Builder()
                .trackingLocation(false)        //是否获取位置
                .trackingCrashLog(true)       //是否收集crash
                .trackingConsoleLog(true)      //是否收集App Console log
                .trackingUserSteps(false)       //是否跟踪用户操作步骤
                .enableCapturePlus(true)   //是否支持截屏后编辑反馈
                .build();
        Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 0, options);
    }

    // 安装MultiDex，使主dex之外的类可被加载
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context is attached, and before onCreate, so classes
        // outside the main dex can be loaded when the SDKs start.
        MultiDex.install(this);
    }
}
