/*
 * Application subclass that, on creation, stores itself both as its own static instance and as the
 * shared context in AppContextHolder.
 */
package melnoren.script.javafun;

import android.app.Application;

// 应用入口，由 Android 按 AndroidManifest.xml 创建
public class GlobalApplication extends Application {

    private static GlobalApplication instance;

    public static GlobalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.context = this;
    }

}
