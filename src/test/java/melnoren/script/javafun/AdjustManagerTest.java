/*
 * Robolectric tests for AdjustManager. Before each test, a dynamic proxy replaces Adjust's
 * activity handler and records every call made to it, and then AdjustManager.init runs. Each test
 * then checks the recorded sequence of method names and first arguments.
 */
package melnoren.script.javafun;

import static org.junit.Assert.*;

import android.app.Activity;

import com.adjust.sdk.*;

import java.lang.reflect.*;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdjustManagerTest {

    private final List<Object> calls = new ArrayList<>(); // what reaches Adjust: name, argument

    @Before
    public void init() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET");
        set(Adjust.class, "defaultInstance", null);
        set(AdjustManager.class, "appToken", "2fm9gkqubvpc");
        AdjustFactory.setActivityHandler((IActivityHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IActivityHandler.class}, (proxy, method, args) -> {
                    // Each call adds its method name, then its first argument if it has one, so
                    // init leaves "init" at index 0 and its config at 1; calls without arguments,
                    // such as onResume, add only the name.
                    calls.add(method.getName());
                    if (args != null) calls.add(args[0]);
                    return null;
                }));
        AdjustManager.init();
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private AdjustEvent event() {
        // Init fills indices 0 and 1, so the next tracked call puts its name at 2 and its event at
        // 3.
        return (AdjustEvent) calls.get(3);
    }

    @Test
    public void initStartsAdjust() {
        AdjustConfig config = (AdjustConfig) calls.get(1);
        assertEquals("init", calls.get(0));
        assertEquals("2fm9gkqubvpc", config.appToken);
        assertEquals(AdjustConfig.ENVIRONMENT_PRODUCTION, config.environment);
        assertSame(RuntimeEnvironment.getApplication(), config.context);
        // Holds only if GlobalApplication.onCreate ran under Robolectric and stored this same
        // application object.
        assertSame(config.context, GlobalApplication.getInstance());
    }

    @Test
    public void activityResumeAndPause() {
        // Drops the init entries so only the lifecycle calls remain.
        calls.clear();
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertEquals(List.of("onResume", "onPause"), calls);
    }

    @Test
    public void trackEvent() {
        AdjustManager.trackEvent("lvl_up");
        assertEquals("lvl_up", event().eventToken);
    }

    @Test
    public void trackCustomEvent() {
        AdjustManager.trackCustomEvent("buy_gem", "order-17");
        assertEquals("buy_gem", event().eventToken);
        assertEquals("order-17", event().callbackId);
    }

    @Test
    public void trackAdRevenue() {
        AdjustManager.trackAdRevenue("round3", 42, "EUR");
        assertEquals("round3", event().eventToken);
        assertEquals(42.0, event().revenue, 0);
        assertEquals("EUR", event().currency);
    }
}
