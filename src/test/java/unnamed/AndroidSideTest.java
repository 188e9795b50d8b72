/*
 * Robolectric tests of TaskWrapper's Android-facing paths: launching URLs by custom tab or web
 * view, detecting custom tab support, reusing view models, delivering window layouts, posting
 * lifecycle events, running suspendable step chains, forwarding overlay messages and checking
 * websocket handshakes. JUnit makes a new instance for each test method, so the activity, options,
 * done list and parked slot start fresh every time.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TaskWrapper.*;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.Looper;
import androidx.work.impl.foreground.SystemForegroundService;
import io.flutter.plugins.urllauncher.WebViewActivity;
import java.io.IOException;
import java.net.URI;
import java.util.*;
import java.util.function.Function;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AndroidSideTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final WebViewOptions options = new WebViewOptions();
    private final List<Object> done = new ArrayList<>();
    private final ContinuationHandle[] parked = new ContinuationHandle[1];
    /**
     * Returning SUSPENDED makes SuspendOps.execute stop at this step until parked[0].resumeWith is
     * called.
     */
    private final Function<ContinuationHandle, Object> park = k -> {
        parked[0] = k;
        return SuspendOps.SUSPENDED;
    };
    /**
     * Always fails with message "c". Tests find that message either in the reported Failure or
     * among the suppressed exceptions of an earlier failure.
     */
    private final Function<ContinuationHandle, Object> throwing = k -> {
        throw new IllegalStateException("c");
    };

    /**
     * tertiary is the activity that launchUrl starts from, so passing null exercises the
     * missing-activity case. options is shared, and each call replaces its headers.
     */
    private boolean launch(Map headers, Activity current, BrowserOptions browser) {
        TaskWrapper tw = new TaskWrapper(activity);
        tw.tertiary = current;
        options.c = headers;
        return tw.launchUrl("https://e.com", true, options, browser);
    }

    @Test
    public void launchUrlTakesWebViewForOtherHeaders() {
        // With a default BrowserOptions and a custom X-A header, the launch goes to
        // WebViewActivity. Each header travels in the browser-headers Bundle extra.
        assertTrue(launch(Map.of("Accept", "a", "X-A", "b"), activity, new BrowserOptions()));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("b", intent.getBundleExtra("com.android.browser.headers").getString("X-A"));
    }

    @Test
    public void launchUrlRules() {
        BrowserOptions browser = new BrowserOptions();
        browser.a = true;
        // With browser.a set and only lowercase accept and Content-Type headers, a custom tab
        // intent is started. Its title-visibility and session extras identify it, and the headers
        // still go as a Bundle.
        assertTrue(launch(Map.of("accept", "a", "Content-Type", "t"), activity, browser));
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, tab.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", -1));
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals("t", tab.getBundleExtra("com.android.browser.headers").getString("Content-Type"));
        assertThrows(NoActivityException.class, () -> launch(Map.of(), null, browser));
        // From here on, starting an intent that no activity resolves fails, and launchUrl reports
        // that failure as false rather than throwing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(launch(Map.of(), activity, browser));
        // toBundle takes only String values; an Integer throws ClassCastException.
        assertThrows(ClassCastException.class, () -> toBundle(Map.of("a", 1)));
    }

    /**
     * Handling ACTION_VIEW is not enough. isCustomTabsSupported turns true only once the same
     * package also offers a service with the custom tabs action in its intent filter.
     */
    @Test
    public void customTabsNeedBrowserService() {
        TaskWrapper tw = new TaskWrapper(activity);
        var pm = shadowOf(activity.getPackageManager());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "b";
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        assertFalse(tw.isCustomTabsSupported());
        ComponentName service = new ComponentName("b", "b.Tabs");
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        assertTrue(tw.isCustomTabsSupported());
    }

    public static class B extends ViewModel {
    }

    public static class A extends ViewModel {
        int cleared;

        @Override
        public void b() {
            cleared++;
        }
    }

    /**
     * Asking for B under k1 replaces A there and calls A's b() once. The factory runs three times,
     * for k1, k2 and k1 again, and never for the cached repeat.
     */
    @Test
    public void viewModelsAreReusedByKeyAndClass() {
        List<String> keys = new ArrayList<>();
        MutableCreationExtras base = new MutableCreationExtras(EmptyCreationExtras.b);
        base.a.put("app", 1);
        TaskWrapper store = new TaskWrapper(new ViewModelStore(), new ViewModelFactory() {
            public ViewModel a(Class c) {
                return null;
            }

            public ViewModel b(Class c, CreationExtras extras) {
                // Records the base extra "app" next to the value under yi.v, which the store fills
                // with the requested key, giving "1:k1".
                keys.add(extras.a.get("app") + ":" + extras.a.get(yi.v));
                return c == A.class ? new A() : new B();
            }
        }, base);
        A first = (A) store.getOrCreateInstance(A.class, "k1");
        assertSame(first, store.getOrCreateInstance(A.class, "k1"));
        store.getOrCreateInstance(A.class, "k2");
        assertTrue(store.getOrCreateInstance(B.class, "k1") instanceof B);
        assertEquals(1, first.cleared);
        assertEquals(List.of("1:k1", "1:k2", "1:k1"), keys);
        // The store adds the key to its own copy of the extras, so base keeps only "app".
        assertEquals(1, base.a.size());
    }

    /**
     * An update reaches only listeners registered for the same activity. An update equal to the
     * last one delivered is dropped, so the second fold adds nothing.
     */
    @Test
    public void layoutInfoGoesToThatActivityOnly() {
        List<Object> mine = new ArrayList<>(), theirs = new ArrayList<>();
        WindowLayoutBackend backend = new WindowLayoutBackend();
        backend.listeners.add(new WindowLayoutListener(activity, mine::add));
        backend.listeners.add(new WindowLayoutListener(new Activity(), theirs::add));
        TaskWrapper tw = new TaskWrapper(new uv1(backend));
        WindowLayoutInfo fold = new WindowLayoutInfo(List.of("fold")), hinge = new WindowLayoutInfo(List.of("fold", "hinge"));
        tw.updateActivityCallback(activity, fold);
        tw.updateActivityCallback(activity, new WindowLayoutInfo(List.of("fold")));
        tw.updateActivityCallback(activity, hinge);
        assertEquals(List.of(fold, hinge), mine);
        assertTrue(theirs.isEmpty());
    }

    /**
     * A service-backed TaskWrapper keeps a LifecycleRegistry in primary. postRunnable defers an
     * event to the main looper, and posting a new event first runs any pending one right away, so
     * ON_CREATE is sent once and ahead of ON_START.
     */
    @Test
    public void pendingLifecycleEventRunsFirstAndOnce() {
        TaskWrapper tw = new TaskWrapper(new SystemForegroundService());
        LifecycleRegistry registry = (LifecycleRegistry) tw.primary;
        tw.postRunnable(LifecycleEvent.ON_CREATE);
        assertNull(registry.lastEvent);
        tw.postRunnable(LifecycleEvent.ON_START);
        assertEquals(LifecycleEvent.ON_CREATE, registry.lastEvent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LifecycleEvent.ON_START, registry.lastEvent);
    }

    /**
     * A step that throws does not stop the chain, so the last step still runs after the resumed
     * chain fails. The first failure reaches done as a Failure.
     */
    @Test
    public void suspendedStepsResumeToCompletion() {
        List<Object> log = new ArrayList<>();
        Function<ContinuationHandle, Object> step = k -> log.add("ran");
        assertSame(SuspendOps.SUSPENDED, SuspendOps.execute(List.of(step, park, throwing, step), null, done::add));
        parked[0].resumeWith("v");
        assertEquals(List.of("ran", "ran"), log);
        assertEquals("c", ((Failure) done.get(0)).exception.getMessage());
    }

    /**
     * Resuming with a Failure makes that exception the chain's result, and the later "c" exception
     * is attached to it as suppressed.
     */
    @Test
    public void suspendFailuresAndSuccess() {
        SuspendOps.execute(List.of(park, throwing), null, done::add);
        IOException io = new IOException();
        parked[0].resumeWith(new Failure(io));
        assertSame(io, ((Failure) done.get(0)).exception);
        assertEquals("c", io.getSuppressed()[0].getMessage());
        SuspendOps.execute(List.of(park), null, done::add);
        parked[0].resumeWith("v");
        // A chain that ends without failure reports Unit.INSTANCE, not the resumed value.
        assertSame(Unit.INSTANCE, done.get(1));
        // When nothing suspends, the failure is thrown from execute itself.
        assertThrows(IllegalStateException.class, () -> SuspendOps.execute(List.of(throwing), null, done::add));
    }

    /**
     * Dispatcher type 11 hands any message, a String or a List, to the handler in
     * EventChannelHolder.current with null as the second argument. The caller's reply is not
     * invoked.
     */
    @Test
    public void otherTypesForwardOverlayMessages() {
        EventChannelHolder.current = new EventChannelHolder((m, r) -> done.addAll(Arrays.asList(m, r)));
        PluginCallDispatcher dispatcher = new PluginCallDispatcher(11);
        dispatcher.handleMessage("hi", reply -> fail());
        dispatcher.handleMessage(List.of(1), null);
        assertEquals(Arrays.asList("hi", null, List.of(1), null), done);
    }

    @Test
    public void websocketHandshake() throws Exception {
        // The request line carries the path and query. Host is built from the URI as h:8080, so
        // the caller's Host header is dropped, while X is appended after the fixed upgrade headers
        // and the key.
        byte[] request = new TaskWrapper(new URI("ws://h:8080/p?a=1"), "k", new HashMap(Map.of("Host", "x", "X", "y")), 12).buildHandshakeRequest();
        assertEquals("GET /p?a=1 HTTP/1.1\r\nHost: h:8080\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Version: 13\r\n"
                + "Sec-WebSocket-Key: k\r\nX: y\r\n\r\n", new String(request, "UTF-8"));
        // Status 101 passes, and upgrade header names and values match regardless of case.
        checkStatusLine("HTTP/1.1 101 Switching Protocols");
        checkUpgradeHeaders(new HashMap(Map.of("upgrade", "websocket", "connection", "upgrade")));
    }

    private static String failure(ThrowingRunnable check) {
        return assertThrows(gb1.class, check).getMessage();
    }

    @Test
    public void handshakeRules() throws Exception {
        // 404 gets its own message and 407 is reported as not supported. Another status, such as
        // 200, is reported by its code.
        assertEquals("connection failed: 404 not found", failure(() -> checkStatusLine("HTTP/1.1 404 Not Found")));
        assertTrue(failure(() -> checkStatusLine("HTTP/1.1 407 P")).endsWith("not supported"));
        assertTrue(failure(() -> checkStatusLine("HTTP/1.1 200 OK")).endsWith("code 200"));
        // A missing upgrade header is reported as Upgrade, and a connection value other than
        // upgrade as Connection.
        HashMap headers = new HashMap(Map.of("connection", "upgrade"));
        assertTrue(failure(() -> checkUpgradeHeaders(headers)).endsWith(": Upgrade"));
        headers.put("upgrade", "websocket");
        headers.put("connection", "keep-alive");
        assertTrue(failure(() -> checkUpgradeHeaders(headers)).endsWith(": Connection"));
        // Without a port, Host is the bare host, and an empty path becomes "/" ahead of the query.
        byte[] plain = new TaskWrapper(new URI("ws://h/p"), "k", new HashMap(), 12).buildHandshakeRequest();
        assertTrue(new String(plain, "UTF-8").startsWith("GET /p HTTP/1.1\r\nHost: h\r\n"));
        byte[] bare = new TaskWrapper(new URI("ws://h?a=1"), "k", new HashMap(), 12).buildHandshakeRequest();
        assertTrue(new String(bare, "UTF-8").startsWith("GET /?a=1 HTTP/1.1\r\n"));
    }
}
