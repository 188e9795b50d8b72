/*
 * Robolectric tests that feed finished or pending Tasks to the messaging helpers and check their
 * results, their IOException messages and their side effects. The helpers build finished Tasks
 * (done, bundle), assert exact IOException messages (io) and build a topic client for one project
 * (topics). Both topic tests start a RegistrationServerStandIn before any subscription call,
 * because its constructor sets the port that each routed request reads, and both stop it at the
 * end. The clean-up test idles the main looper before checking, because completion listeners are
 * posted there.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RegistrationServerStandIn;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    /**
     * Gives a Task already completed with value, or failed when failure is non-null; null for both
     * gives a successful Task with a null result, which registrationErrors relies on.
     */
    private static Task done(Object value, Exception failure) {
        TaskCompletionSource source = new TaskCompletionSource();
        if (failure == null) {
            source.setResult(value);
        } else {
            source.setException(failure);
        }
        return source.getTask();
    }

    private static Task bundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return done(b, null);
    }

    /**
     * assertThrows fails if nothing is thrown or another type is thrown, so this checks both the
     * IOException type and its exact message.
     */
    private static void io(String message, ThrowingRunnable call) {
        assertEquals(message, assertThrows(IOException.class, call).getMessage());
    }

    /**
     * "key" is the same string the servers below are given as their API key; topics(null) drives
     * the missing-configuration error.
     */
    private static TaskWrapper topics(String projectId) {
        return new TaskWrapper(new FirebaseApp("fcm", new AppOptions("key", projectId)), new FirebaseMessaging(), new MessagingMetadata());
    }

    @Test
    public void registrationResult() {
        PluginCallDispatcher d = new PluginCallDispatcher(0);
        assertEquals("t1", d.then(bundle("registration_id", "t1")));
        assertEquals("u2", d.then(bundle("unregistered", "u2")));
        io("SERVICE_NOT_AVAILABLE", () -> d.then(bundle("other", "x")));
    }

    @Test
    public void registrationErrors() {
        PluginCallDispatcher d = new PluginCallDispatcher(0);
        // An error value of RST is expected to become INSTANCE_ID_RESET, while other error strings
        // such as TOO_MANY pass through unchanged.
        io("INSTANCE_ID_RESET", () -> d.then(bundle("error", "RST")));
        io("TOO_MANY", () -> d.then(bundle("error", "TOO_MANY")));
        io("SERVICE_NOT_AVAILABLE", () -> d.then(done(null, null)));
        io("gone", () -> d.then(done(null, new IOException("gone"))));
    }

    @Test
    public void installationsComponent() {
        for (FirebaseApp app : new FirebaseApp[] {new FirebaseApp("a", null), new FirebaseApp("b", null)}) {
            // Two different apps are checked, so a create that always returned one fixed instance
            // would fail.
            assertSame(app, ((FirebaseInstallations) new PluginCallDispatcher(0).create(t -> t == FirebaseApp.class ? app : null)).app);
        }
    }

    @Test
    public void topicSubscription() throws IOException {
        RegistrationServerStandIn server = new RegistrationServerStandIn("proj", "key");
        TaskWrapper m = topics("proj");
        m.updateTopicSubscription("news", "fis", "f", "subscribe");
        m.updateTopicSubscription("sport", "fis", "f", "subscribe");
        // Subscribing news and sport, then unsubscribing news, should leave only sport for
        // installation f; the failing call on x must not store anything either.
        m.updateTopicSubscription("news", "fis", "f", "unsubscribe");
        io("FIS auth token or FIS ID is empty", () -> m.updateTopicSubscription("x", null, "f", "subscribe"));
        assertEquals(Set.of("sport"), server.topics("f"));
        server.stop();
    }

    @Test
    public void topicSubscriptionFailures() throws IOException {
        RegistrationServerStandIn server = new RegistrationServerStandIn("proj", "key");
        TaskWrapper m = topics("proj");
        // On a fresh server, a was never subscribed, so the server answers 404, which is expected
        // as "Not Found"; a! fails the server's topic pattern and gets 400.
        io("Topic unsubscribe failed: Not Found", () -> m.updateTopicSubscription("a", "fis", "f", "unsubscribe"));
        io("Topic subscribe failed with status: 400", () -> m.updateTopicSubscription("a!", "fis", "f", "subscribe"));
        io("Project ID or API Key is missing", () -> topics(null).updateTopicSubscription("a", "fis", "f", "subscribe"));
        // While down is set, every request gets 503, which the client is expected to report as
        // INTERNAL_SERVER_ERROR.
        server.down = true;
        io("INTERNAL_SERVER_ERROR", () -> m.updateTopicSubscription("a", "fis", "f", "subscribe"));
        server.stop();
        // After stop, nothing listens on the published port, so the connection fails and
        // SERVICE_NOT_AVAILABLE is expected.
        io("SERVICE_NOT_AVAILABLE", () -> m.updateTopicSubscription("a", "fis", "f", "subscribe"));
    }

    @Test
    public void clientEventLogging() {
        // Runnable::run runs each task it is handed on the calling thread, letting the test read
        // scheduler.events straight after logEvent.
        EventScheduler scheduler = new EventScheduler(Runnable::run);
        EventTransport transport = new EventTransport(new yi(29), new UptimeClock(28), scheduler, null, null);
        TaskWrapper log = new TaskWrapper(new TransportContext("cct", null, null), new PayloadEncoding(), null, transport);
        log.logEvent(new ClientEvent(new EventPayload("m1")));
        log.logEvent(new ClientEvent(new EventPayload("x".repeat(200))));
        log.logEvent(new ClientEvent(new EventPayload(null)));
        TransportContext context = scheduler.events.get(0).getKey();
        EventBuilder event = scheduler.events.get(0).getValue();
        assertEquals("cct", context.a);
        assertSame(EventPriority.DEFAULT, context.c);
        assertEquals("FCM_CLIENT_EVENT_LOGGING", event.a);
        assertArrayEquals(new byte[] {0x0A, 2, 'm', '1'}, event.c.bytes);
        // Time passes between logging and this check, so the timestamp is only required to be
        // within one second of the clock.
        assertTrue(Math.abs(event.d - System.currentTimeMillis()) < 1000);
        // Only the first four bytes are compared, because the 200-character payload runs past
        // them.
        assertArrayEquals(new byte[] {0x0A, (byte) 0xC8, 1, 'x'}, Arrays.copyOf(scheduler.events.get(1).getValue().c.bytes, 4));
        assertEquals(0, scheduler.events.get(2).getValue().c.bytes.length);
    }

    @Test
    public void providers() {
        Context context = RuntimeEnvironment.getApplication();
        EventStore store = new EventStore();
        g3 work = (g3) new TaskWrapper((pr0) () -> context, (pr0) () -> store, new yi(0), 0).get();
        assertSame(context, work.a);
        assertSame(store, work.b);
        EventScheduler scheduler = new EventScheduler(Runnable::run);
        EventTransport transport = (EventTransport) new TaskWrapper((pd0) () -> scheduler, (a6) () -> null, (my0) () -> null, 8).get();
        assertSame(scheduler, transport.c);
        assertTrue(Math.abs(transport.a.d() - System.currentTimeMillis()) < 1000);
        assertTrue(Math.abs(transport.b.d() - SystemClock.elapsedRealtime()) < 1000);
    }

    @Test
    public void awaitTask() {
        TaskCompletionSource later = new TaskCompletionSource();
        // The other thread may complete the Task after awaitTask has begun waiting, so this covers
        // the blocking path as well as the already-complete one.
        new Thread(() -> later.setResult("w")).start();
        assertEquals("v", TaskWrapper.awaitTask(done("v", null)));
        assertEquals("w", TaskWrapper.awaitTask(later.getTask()));
        io("io", () -> TaskWrapper.awaitTask(done(null, new IOException("io"))));
    }

    @Test
    public void awaitTaskFailures() {
        assertEquals("s", assertThrows(IllegalStateException.class, () -> TaskWrapper.awaitTask(done(null, new IllegalStateException("s")))).getMessage());
        // Each of the IOException(cause) and ExecutionException(cause) constructors takes
        // cause.toString() as its message, which yields this nested text for Exception("x").
        io("java.util.concurrent.ExecutionException: java.lang.Exception: x", () -> TaskWrapper.awaitTask(done(null, new Exception("x"))));
        // With the interrupt flag set, the wait on a Task that never completes is expected to end
        // at once with SERVICE_NOT_AVAILABLE rather than block.
        Thread.currentThread().interrupt();
        io("SERVICE_NOT_AVAILABLE", () -> TaskWrapper.awaitTask(new TaskCompletionSource().getTask()));
    }

    @Test
    public void pendingRequestCleanUp() {
        var timer = Executors.newSingleThreadScheduledExecutor();
        // Both futures are due in an hour, so they are still pending when the listeners run.
        var first = timer.schedule(() -> { }, 1, TimeUnit.HOURS);
        var second = timer.schedule(() -> { }, 1, TimeUnit.HOURS);
        RequestOwner owner = new RequestOwner();
        owner.a.put("1", "r1");
        owner.a.put("2", "r2");
        done("r", null).addOnCompleteListener(new TaskWrapper(owner, "1", first, 2));
        // Key 1 is present and is removed; key 9 is absent, so only 2 remains, but its future is
        // still expected to be cancelled.
        done("r", null).addOnCompleteListener(new TaskWrapper(owner, "9", second, 2));
        // addOnCompleteListener posts each listener to the main looper, so neither listener has
        // run until the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Set.of("2"), owner.a.keySet());
        assertTrue(first.isCancelled() && second.isCancelled());
        timer.shutdownNow();
    }
}
