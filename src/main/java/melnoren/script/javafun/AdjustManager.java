/*
 * Wraps the Adjust SDK for the app. init builds a production config from the shared app context
 * and the static token, starts the SDK, and registers activity lifecycle callbacks on the global
 * application. The three track methods each wrap the given token in one AdjustEvent and send it to
 * the SDK that init started.
 */
package melnoren.script.javafun;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

public class AdjustManager {

    /**
     * Read only inside init, so changing it after init does not alter the running config.
     */
    private static String appToken = "YOUR_ADJUST_APP_TOKEN"; //adjust报表上的appToken

    public static void trackCustomEvent(String the_event_name, String the_event_call_back_id) {
        Log.i("CustomEvent ", "key:" + the_event_name);
        AdjustEvent adjustEvent = new AdjustEvent(the_event_name);
        // The callback id is attached as given; a null id is passed on without a check.
        adjustEvent.setCallbackId(the_event_call_back_id);
        Adjust.trackEvent(adjustEvent);
    }

    // 广告收益上报
    public static void trackAdRevenue(String the_ad_round, int the_ad_revenue, String the_ad_currency) {
        Log.i("Ad_Revenue ", "key:" + the_ad_round + ", num: " + the_ad_revenue + ", cy: " + the_ad_currency);
        // The ad round string is used directly as the event token.
        AdjustEvent adjustEvent = new AdjustEvent(the_ad_round);
        // Revenue arrives as an int, so fractional amounts such as 1.75 cannot be reported through
        // this method.
        adjustEvent.setRevenue(the_ad_revenue, the_ad_currency);
        Adjust.trackEvent(adjustEvent);
    }

    // adjust 自定义事件上报
    public static void trackEvent(String the_event_name) {
        AdjustEvent adjustEvent = new AdjustEvent(the_event_name);
        Adjust.trackEvent(adjustEvent);
    }

    //初始化adjust sdk
    public static void init() {
        Log.i("AdjustMrg ", "Adjust_AppToken："+appToken);
        final AdjustConfig config = new AdjustConfig(AppContextHolder.context, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);//在这里填入正确的app_token
        // WARN keeps the SDK's info and debug logging out of logcat.
        config.setLogLevel(LogLevel.WARN);
        Adjust.onCreate(config);
        // Calling init twice registers a second callback set, so every pause and resume would
        // reach Adjust twice.
        GlobalApplication.getInstance().registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {}

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {
            Log.i("AdjustMrg ","onActivityPaused");
            // Every activity pause is forwarded, not only the app's last visible one.
            Adjust.onPause();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.i("AdjustMrg ","onActivityResumed");
            Adjust.onResume();
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

        @Override
        public void onActivityStarted(@NonNull Activity activity) {}

        @Override
        public void onActivityStopped(@NonNull Activity activity) {}

    }

}
