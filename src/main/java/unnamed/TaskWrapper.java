/*
 * Bundles several unrelated behaviours into one class whose integer kind and three untyped slots,
 * primary, secondary and tertiary, mean different things depending on the constructor that filled
 * them. The behaviours are WebSocket handshake building and checking, a named tree of TreeNode
 * children walked and trimmed through kind 9 wrappers, a per-thread value store (kind 4), Firebase
 * topic subscription and client event logging, view model lookup, custom tab or web view URL
 * launching, and AES key assembly. Kinds 16 to 23 chain REST calls: q receives each success and
 * either finishes through the RequestDispatcher or posts the next request with a fresh wrapper,
 * while zza routes failures back along the same chain. get, q, zza and toString switch on kind, so
 * a wrapper only makes sense for the methods that match the constructor that made it.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskWrapper implements jr, d91, ChildSource, OnCompleteListener, ApiResponseListener, Continuation {
    // Selects which of the shared behaviours this instance performs.
    public int kind;
    /**
     * The slots' meaning depends on the constructor: for kind 9 primary is the NodeName, secondary
     * the parent wrapper and tertiary the TreeNode; for kind 4 primary is an AtomicReference to a
     * ThreadValueTable, secondary the writers' monitor and tertiary the main thread's value; for
     * kinds 16, 18, 20, 21 and 23 tertiary holds the RequestDispatcher.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Kind 4 starts with the empty table and a fresh monitor object, leaving tertiary null until
     * the main thread calls setThreadLocal; any other kind passed here gets a
     * ConcurrentLinkedQueue in primary and nothing else.
     */
    public TaskWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.primary = new AtomicReference(ThreadValueTables.EMPTY);
                this.secondary = new Object();
                return;
            default:
                this.primary = new ConcurrentLinkedQueue();
                return;
        }
    }

    /**
     * Blocks the calling thread for at most 30 seconds. A failed task's cause is rethrown
     * unchanged when it is an IOException or RuntimeException and is wrapped in a new IOException
     * otherwise; interruption or timeout become IOException("SERVICE_NOT_AVAILABLE"), so callers
     * see IOException although none is declared.
     */
    public static Object awaitTask(Task task) {
        try {
            try {
                return Tasks.await(task, 30L, TimeUnit.SECONDS);
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause instanceof IOException) {
                    throw ((IOException) cause);
                }
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new IOException(e);
            } catch (InterruptedException | TimeoutException e) {
                throw new IOException("SERVICE_NOT_AVAILABLE", e);
            }
        } catch (Throwable th) {
            // rethrow always throws, so this return is never reached; writing it as a throw
            // satisfies the compiler's reachability check.
            throw rethrow(th);
        }
    }

    /**
     * Copies each entry as a string extra: a value that is not a String fails with
     * ClassCastException, a null value is stored as null, and an empty map gives an empty Bundle.
     */
    public static Bundle toBundle(Map map) {
        Bundle bundle = new Bundle();
        for (String key : (Set<String>) map.keySet()) {
            bundle.putString(key, (String) map.get(key));
        }
        return bundle;
    }

    /**
     * Lookups use the lower-case keys "upgrade" and "connection" and compare values exactly, so
     * both names and values must be in lower case in the map; a map holding "connection" with
     * value "Upgrade" fails the second check.
     */
    public static void checkUpgradeHeaders(HashMap headers) {
        if (!"websocket".equals(headers.get("upgrade"))) {
            throw new gb1("connection failed: missing header field in server handshake: Upgrade");
        }
        if (!"upgrade".equals(headers.get("connection"))) {
            throw new gb1("connection failed: missing header field in server handshake: Connection");
        }
    }

    public static void checkStatusLine(String statusLine) {
        // The code sits at characters 9 to 11 because "HTTP/1.1 " is nine characters long:
        // "HTTP/1.1 101 Switching Protocols" yields 101 and passes, while a 200 reply fails as an
        // unknown code. A line shorter than twelve characters throws
        // StringIndexOutOfBoundsException, and non-digits there throw NumberFormatException.
        int parseInt = Integer.parseInt(statusLine.substring(9, 12));
        if (parseInt == 407) {
            throw new gb1("connection failed: proxy authentication not supported");
        }
        if (parseInt == 404) {
            throw new gb1("connection failed: 404 not found");
        }
        if (parseInt != 101) {
            throw new gb1(EnumHelper.concatIntAndString(parseInt, "connection failed: unknown status code "));
        }
    }

    public static TaskWrapper createFromAscii(String text, dr1 config, dn1 spec) throws GeneralSecurityException {
        Charset charset = Charsets.a;
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < text.length(); i++) {
            char charAt = text.charAt(i);
            // Accepts only '!' through '~', so a space, a tab or any non-ASCII character throws
            // GeneralSecurityException naming it, while an empty string passes. The result is a
            // kind 25 wrapper holding spec, the original text and config in slot order.
            if (charAt < '!' || charAt > '~') {
                throw new GeneralSecurityException("Not a printable ASCII character: " + charAt);
            }
            bytes[i] = (byte) charAt;
        }
        Bytes.copyFrom(bytes);
        return new TaskWrapper(spec, text, config, 25);
    }

    /**
     * Visits the tree in pre-order: this node first when notifySelf is set, then each child
     * wrapped in a new kind 9 wrapper whose parent is this one, each child's whole subtree before
     * the next sibling.
     */
    public void dispatchToChildren(TreeTraversal traversal, boolean notifySelf) {
        if (notifySelf) {
            ((TreeVisitor) traversal.c).b(this, traversal.b);
        }
        // The entries are copied to an array first, so changes the visitor makes to this map
        // cannot break the loop; children added during the walk are not visited.
        Object[] array = ((TreeNode) this.tertiary).a.entrySet().toArray();
        for (int i = 0; i < array.length; i++) {
            Map.Entry entry = (Map.Entry) array[i];
            new TaskWrapper((NodeName) entry.getKey(), this, (TreeNode) entry.getValue(), 9).dispatchToChildren(traversal, true);
        }
    }

    /**
     * Reuses the value stored under key only when modelClass.isInstance accepts it; a null entry
     * never passes that test, so an absent key always leads to creation.
     */
    public ViewModel getOrCreateInstance(Class modelClass, String key) {
        ViewModelFactory factory = (ViewModelFactory) this.secondary;
        ViewModelStore store = (ViewModelStore) this.primary;
        store.getClass();
        LinkedHashMap linkedHashMap = store.a;
        ViewModel viewModel = (ViewModel) linkedHashMap.get(key);
        if (modelClass.isInstance(viewModel)) {
            SavedStateViewModelFactory requeryFactory = factory instanceof SavedStateViewModelFactory ? (SavedStateViewModelFactory) factory : null;
            // A reused instance is reattached to the factory's owner and registry, but only when
            // the factory is a SavedStateViewModelFactory with a non-null owner.
            if (requeryFactory != null) {
                viewModel.getClass();
                LifecycleOwner owner = requeryFactory.owner;
                if (owner != null) {
                    SavedStateRegistry registry = requeryFactory.registry;
                    registry.getClass();
                    SavedStateHandleAttacher.e(viewModel, registry, owner);
                }
            }
            viewModel.getClass();
            return viewModel;
        }
        // Creation builds a new MutableCreationExtras from this wrapper's extras and puts key in
        // it under yi.v before asking the factory.
        MutableCreationExtras extras = new MutableCreationExtras((CreationExtras) this.tertiary);
        yi keyEntry = yi.v;
        ((LinkedHashMap) extras.a).put(keyEntry, key);
        ViewModel created;
        try {
            // A factory class without the two-argument b throws AbstractMethodError at call time;
            // the single-argument a is then used, and the key and extras are not passed to it.
            created = factory.b(modelClass, extras);
        } catch (AbstractMethodError e) {
            created = factory.a(modelClass);
        }
        created.getClass();
        // An entry of another class under the same key is replaced, and the displaced instance has
        // b() called on it: creating an A under "x" while a B is stored there leaves only the A.
        ViewModel previous = (ViewModel) linkedHashMap.put(key, created);
        if (previous != null) {
            previous.b();
        }
        return created;
    }

    /**
     * Builds the WebSocket opening request from primary (the URI), secondary (the
     * Sec-WebSocket-Key value) and tertiary (extra headers). For path "/chat", query "a=1", host h
     * and port 8080, the first lines are "GET /chat?a=1 HTTP/1.1" and "Host: h:8080".
     */
    public byte[] buildHandshakeRequest() {
        HashMap extraHeaders = (HashMap) this.tertiary;
        URI uri = (URI) this.primary;
        String path = uri.getPath();
        String query = uri.getQuery();
        StringBuilder sb = new StringBuilder();
        sb.append(path.isEmpty() ? "/" : path);
        // An empty path becomes "/", so with a query of "a=1" the resource is "/?a=1". A URI with
        // no query adds nothing.
        sb.append(query == null ? "" : "?".concat(query));
        String resource = sb.toString();
        String host = uri.getHost();
        // getPort returns -1 when the URI names no port, and Host then carries the bare host name.
        if (uri.getPort() != -1) {
            host = host + ":" + uri.getPort();
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("Host", host);
        linkedHashMap.put("Upgrade", "websocket");
        linkedHashMap.put("Connection", "Upgrade");
        linkedHashMap.put("Sec-WebSocket-Version", "13");
        linkedHashMap.put("Sec-WebSocket-Key", (String) this.secondary);
        // Extra headers follow the five required ones and cannot replace them; the check is an
        // exact, case-sensitive name match.
        for (String name : (Set<String>) extraHeaders.keySet()) {
            if (!linkedHashMap.containsKey(name)) {
                linkedHashMap.put(name, (String) extraHeaders.get(name));
            }
        }
        String requestLine = StringConcat.m("GET ", resource, " HTTP/1.1\r\n");
        StringBuilder request = new StringBuilder().append(requestLine);
        String headerLines = new String();
        for (String name : (Set<String>) linkedHashMap.keySet()) {
            headerLines = StringConcat.o(new StringBuilder().append(headerLines).append(name).append(": "), (String) linkedHashMap.get(name), "\r\n");
        }
        // Each header line ends in CRLF and one more CRLF closes the header block, which marks the
        // end of the request for the server. The text is encoded with the platform default
        // charset.
        byte[] bytes = request.append(headerLines).toString().concat("\r\n").getBytes(Charset.defaultCharset());
        byte[] copy = new byte[bytes.length];
        System.arraycopy(bytes, 0, copy, 0, bytes.length);
        return copy;
    }

    /**
     * Returns, among the complete children at the query's path in the holder's CompoundWrite, the
     * one closest to reference that lies strictly after it in comparator order, or strictly before
     * it when reverse is set. With children a, b, c, d and reference b, the forward scan returns c
     * and the reverse scan returns a; with nothing past reference the result is null.
     */
    @Override
    public NamedNode f(KeyComparator comparator, NamedNode reference, boolean reverse) {
        Iterable iterable;
        Node index = (Node) this.tertiary;
        // When tertiary holds no index, secondary's F() supplies it; with neither a complete node
        // nor an index the method returns null without scanning.
        if (index == null) {
            index = ((kg0) this.secondary).F();
        }
        kg0 query = (kg0) this.primary;
        g3 holder = (g3) query.c;
        CompoundWrite node = ((CompoundWrite) holder.a).childCompoundWrite((Path) query.b);
        NamedNode closest = null;
        Iterable children = node.getCompleteNode(Path.EMPTY);
        iterable = children;
        if (children == null) {
            if (index == null) {
                return null;
            }
            // Without a complete node at the path, candidates come from node.s(index) instead.
            iterable = node.s(index);
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            NamedNode candidate = (NamedNode) it.next();
            // The first test keeps only candidates strictly past reference, so one equal to
            // reference is skipped; the second keeps whichever of those lies nearest to reference
            // so far.
            if ((reverse ? comparator.compare(reference, candidate) : comparator.compare(candidate, reference)) > 0 && (closest == null || (reverse ? comparator.compare(closest, candidate) : comparator.compare(candidate, closest)) < 0)) {
                closest = candidate;
            }
        }
        return closest;
    }

    /**
     * Builds the path from the root by joining the segment names of each parent. Only the root may
     * have a null name; a nameless node that has a parent fails the Assertions.hardAssert check.
     */
    public Path getPath() {
        TaskWrapper parent = (TaskWrapper) this.secondary;
        NodeName name = (NodeName) this.primary;
        if (parent != null) {
            Assertions.hardAssert(name != null);
            // The parent's path is built first and this name appended, so a nameless root with
            // children a then b yields the path a/b; a named node without a parent starts a
            // one-segment path.
            return parent.getPath().child(name);
        }
        if (name != null) {
            return new Path(name);
        }
        return Path.EMPTY;
    }

    /**
     * Kind 0 and the default branch build a fresh object from their providers on every call, so
     * two calls never return the same instance; kind 4 returns the calling thread's stored value.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new g3((Context) ((pr0) this.primary).get(), (EventStore) ((pr0) this.secondary).get(), (EventStoreConfig) ((yi) this.tertiary).get(), false);
            case 4: {
                long id = Thread.currentThread().getId();
                Object value;
                // The thread identified by MainThread.ID uses the tertiary field directly, skipping the
                // table lookup; any other thread without an entry gets null.
                if (id == MainThread.ID) {
                    value = this.tertiary;
                } else {
                    ThreadValueTable table = (ThreadValueTable) ((AtomicReference) this.primary).get();
                    int index = table.a(id);
                    // table.a gives a negative index when the thread has no entry. Readers take no
                    // lock and see whichever table the AtomicReference held at that moment.
                    value = index >= 0 ? table.c[index] : null;
                }
                return value;
            }
            default:
                return new EventTransport(new yi(29), new UptimeClock(28), (EventScheduler) ((pd0) this.primary).get(), (st0) ((a6) this.secondary).get(), (my0) ((my0) this.tertiary).get());
        }
    }

    /**
     * With no error the listen is completed through the SyncTree's runner, using ListenCompletion
     * kind 3 with the stored tag when one exists and kind 2 with the query path otherwise. With an
     * error, "Listen at <path> failed: <error>" goes to manager.h.L and the result of manager.l
     * for the query and error is returned.
     */
    public List handleListenError(DatabaseError error) {
        SyncTree manager = (SyncTree) this.tertiary;
        SyncRunner runner = manager.runner;
        ListenRequest spec = (ListenRequest) this.primary;
        if (error == null) {
            QuerySpec query = spec.a;
            ListenTag tag = (ListenTag) this.secondary;
            // The tag came from manager.m in the constructor, so a tag assigned after construction
            // is not seen here.
            if (tag != null) {
                return (List) runner.run(new ListenCompletion(3, manager, tag));
            }
            Path path = query.a;
            return (List) runner.run(new ListenCompletion(2, manager, path));
        }
        manager.h.L("Listen at " + spec.a.a + " failed: " + error.toString());
        return manager.l(spec.a, null, error, false);
    }

    /**
     * Records the newest layout per activity and forwards it to the listeners registered for that
     * activity; an info equal to the stored one returns early, so listeners hear each distinct
     * layout once.
     */
    public void updateActivityCallback(Activity activity, WindowLayoutInfo info) {
        WeakHashMap weakHashMap = (WeakHashMap) this.tertiary;
        // Fails with NullPointerException on a null activity before the lock is taken.
        activity.getClass();
        ReentrantLock reentrantLock = (ReentrantLock) this.secondary;
        reentrantLock.lock();
        try {
            // The lock guards only the WeakHashMap and is released before any listener runs, so
            // listener callbacks never execute while holding it.
            if (info.equals(weakHashMap.get(activity))) {
                return;
            }
            weakHashMap.put(activity, info);
        } finally {
            reentrantLock.unlock();
        }
        CopyOnWriteArrayList<WindowLayoutListener> listeners = (CopyOnWriteArrayList<WindowLayoutListener>) ((WindowLayoutBackend) ((uv1) this.primary).b).listeners;
        // The listener list is copy-on-write, so listeners added or removed during the loop do not
        // affect this pass; only listeners whose activity equals the argument get info stored and
        // accept called.
        for (WindowLayoutListener listener : listeners) {
            if (listener.a.equals(activity)) {
                listener.c = info;
                listener.b.accept(info);
            }
        }
    }

    /**
     * Without an activity this throws NoActivityException. Returns false only when even the web
     * view screen cannot be started.
     */
    public boolean launchUrl(String url, boolean useCustomTabs, WebViewOptions webViewOptions, BrowserOptions browserOptions) {
        Map headers = webViewOptions.c;
        // The activity is checked before any header work, since both paths start a screen from it.
        if (((Activity) this.tertiary) == null) {
            throw new NoActivityException();
        }
        Bundle bundle = toBundle(headers);
        // Custom tabs are used only when every header is one the browser accepts.
        customTabs:
        {
            // Names are lower-cased with Locale.US, so "Accept" and "Content-Type" qualify, while
            // a single "Authorization" header sends the request to the web view instead.
            if (useCustomTabs) {
                for (String name : (Set<String>) headers.keySet()) {
                    Locale locale = Locale.US;
                    String lowerCase = name.toLowerCase(locale);
                    lowerCase.getClass();
                    switch (lowerCase) {
                        case "accept":
                        case "content-language":
                        case "content-type":
                        case "accept-language":
                            continue;
                        default:
                            break customTabs;
                    }
                }
                Uri parse = Uri.parse(url);
                Activity activity = (Activity) this.tertiary;
                CustomTabsIntentBuilder builder = new CustomTabsIntentBuilder(0, false);
                // browserOptions.a becomes the title visibility extra: true gives 1, false gives
                // 0.
                int titleVisibility = browserOptions.a ? 1 : 0;
                ((Intent) builder.b).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", titleVisibility);
                CustomTabsIntent customTabsIntent = builder.build();
                Intent intent = (Intent) customTabsIntent.b;
                // The headers reach the browser as a Bundle under "com.android.browser.headers",
                // the same key the web view intent uses below.
                intent.putExtra("com.android.browser.headers", bundle);
                try {
                    intent.setData(parse);
                    activity.startActivity(intent, (Bundle) customTabsIntent.c);
                    return true;
                } catch (ActivityNotFoundException ignoredException) {
                }
            }
        }
        // Reached when custom tabs were not requested, a header was not allowed, or no app could
        // show the custom tab.
        Activity activity = (Activity) this.tertiary;
        boolean enableJavaScript = webViewOptions.a;
        boolean enableDomStorage = webViewOptions.b;
        int ignored = WebViewActivity.e;
        // WebViewActivity receives the URL, both web settings and the header Bundle as extras;
        // only its own ActivityNotFoundException makes the method return false.
        try {
            ((Activity) this.tertiary).startActivity(new Intent(activity, (Class<?>) WebViewActivity.class).putExtra("url", url).putExtra("enableJavaScript", enableJavaScript).putExtra("enableDomStorage", enableDomStorage).putExtra("com.android.browser.headers", bundle));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Sends an empty POST whose URL path ends in the project ID, "/registrations/", the
     * installation ID, "/topicSubscriptions/", the topic, a colon and the operation; the API key
     * and auth token travel as headers, and a 2xx status returns normally.
     */
    public void updateTopicSubscription(String topic, String authToken, String installationId, String operation) {
        try {
            FirebaseApp app = (FirebaseApp) this.secondary;
            // Only null is rejected here; an empty token or installation ID still reaches the
            // request.
            if (authToken != null && installationId != null) {
                app.b();
                AppOptions options = app.options;
                String projectId = options.h;
                app.b();
                String apiKey = options.a;
                // Only the project ID is tested; a null one passes "Project ID or API Key is
                // missing" to f0.n and returns.
                if (projectId != null) {
                    URL url = new URL(EnumHelper.concatFiveStrings("https://fcmregistrations.googleapis.com/v1/projects/", projectId, "/registrations/", installationId, "/topicSubscriptions/").append(topic).append(":").append(operation).toString());
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", EnumHelper.concatFiveStrings("Topic ", operation, " for: ", topic, " with url: ").append(url).toString());
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("x-goog-api-key", apiKey);
                    httpURLConnection.setRequestProperty("x-goog-firebase-installations-auth", authToken);
                    // No body is written, so the request carries only the URL and headers.
                    httpURLConnection.setDoOutput(false);
                    int responseCode;
                    String responseMessage;
                    // A network failure while reading the status becomes
                    // IOException("SERVICE_NOT_AVAILABLE"), and the finally block still runs.
                    try {
                        responseCode = httpURLConnection.getResponseCode();
                        responseMessage = httpURLConnection.getResponseMessage();
                    } catch (IOException e) {
                        throw new IOException("SERVICE_NOT_AVAILABLE", e);
                    } finally {
                        // Both streams are closed and the connection disconnected on every path,
                        // with close failures ignored, whether the status read succeeded or threw.
                        try {
                            InputStream inputStream = httpURLConnection.getInputStream();
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (IOException ignoredInput) {
                        }
                        try {
                            InputStream errorStream = httpURLConnection.getErrorStream();
                            if (errorStream != null) {
                                errorStream.close();
                            }
                        } catch (IOException ignoredError) {
                        }
                        httpURLConnection.disconnect();
                    }
                    if (responseCode >= 200 && responseCode < 300) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Topic " + operation + " for: " + topic + " succeeded.");
                        }
                        return;
                    }
                    // 403 and 404 give a failure carrying the server's message, other 4xx codes
                    // give one naming the status, and 5xx codes fail with
                    // "INTERNAL_SERVER_ERROR".
                    if (responseCode != 404 && responseCode != 403) {
                        // Codes below 200, and from 300 to 499 other than 403 and 404, reach this
                        // throw; a 302 gives "Topic <operation> failed with status: 302".
                        if (responseCode < 500) {
                            throw new IOException("Topic " + operation + " failed with status: " + responseCode);
                        }
                        f0.n("INTERNAL_SERVER_ERROR");
                        return;
                    }
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Topic " + operation + " failed: " + responseMessage);
                    }
                    throw new IOException("Topic " + operation + " failed: " + responseMessage);
                }
                f0.n("Project ID or API Key is missing");
                return;
            }
            f0.n("FIS auth token or FIS ID is empty");
        } catch (Throwable th) {
            // Lets the checked IOException from the request leave this method without a throws
            // clause.
            throw rethrow(th);
        }
    }

    /**
     * Keeps at most one lifecycle runnable pending in tertiary: the previous one is run
     * synchronously before the new one is posted, so events reach the LifecycleRegistry in call
     * order even if the handler has not run the earlier post yet. postAtFrontOfQueue puts the new
     * event ahead of messages already waiting on the handler's looper.
     */
    public void postRunnable(LifecycleEvent update) {
        LifecycleEventRunnable pending = (LifecycleEventRunnable) this.tertiary;
        if (pending != null) {
            pending.run();
        }
        LifecycleEventRunnable next = new LifecycleEventRunnable((LifecycleRegistry) this.primary, update);
        this.tertiary = next;
        ((Handler) this.secondary).postAtFrontOfQueue(next);
    }

    /**
     * Wraps one client event for the transport: the context keeps context.a and context.b but
     * takes EventPriority.DEFAULT, the event is named "FCM_CLIENT_EVENT_LOGGING" and stamped with
     * transport.a.d() and transport.b.d(), and the encoded payload is tagged with the encoding in
     * secondary. Storing runs later on the scheduler's executor, so the method returns before the
     * event is saved.
     */
    public void logEvent(ClientEvent event) {
        wu0 callback = new wu0(6);
        EventTransport transport = (EventTransport) this.tertiary;
        TransportContext context = (TransportContext) this.primary;
        PayloadEncoding encoding = (PayloadEncoding) this.secondary;
        EventScheduler scheduler = transport.c;
        g3 contextBuilder = TransportContext.builder();
        contextBuilder.H(context.a);
        contextBuilder.c = EventPriority.DEFAULT;
        contextBuilder.b = context.b;
        TransportContext eventContext = contextBuilder.i();
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.f = new HashMap();
        eventBuilder.d = transport.a.d();
        eventBuilder.e = transport.b.d();
        eventBuilder.a = "FCM_CLIENT_EVENT_LOGGING";
        EventPayload payload = event.payload;
        g3 encoder = dr0.a;
        encoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // An IOException while encoding is dropped, and the bytes written so far, possibly
            // none, become the payload.
            encoder.s(payload, byteArrayOutputStream);
        } catch (IOException ignored) {
        }
        eventBuilder.c = new EncodedPayload(encoding, byteArrayOutputStream.toByteArray());
        eventBuilder.b = null;
        scheduler.executor.execute(new StoreEventRunnable(scheduler, eventContext, callback, eventBuilder.build()));
    }

    /**
     * Stores value for the calling thread, pairing with the kind 4 branch of get(). The thread
     * whose id equals MainThread.ID writes tertiary without a lock; other threads serialize on
     * secondary, so two threads adding entries at once cannot both read the old table and lose one
     * addition.
     */
    public void setThreadLocal(Object value) {
        AtomicReference tableRef = (AtomicReference) this.primary;
        long id = Thread.currentThread().getId();
        if (id == MainThread.ID) {
            this.tertiary = value;
            return;
        }
        synchronized (this.secondary) {
            ThreadValueTable table = (ThreadValueTable) tableRef.get();
            int index = table.a(id);
            // An existing slot is overwritten in place; a thread without one gets the table
            // returned by table.b(id, value) published through the AtomicReference.
            if (index >= 0) {
                table.c[index] = value;
            } else {
                tableRef.set(table.b(id, value));
            }
        }
    }

    /**
     * Descends one segment at a time, wrapping each step in a kind 9 wrapper whose parent is the
     * previous step, and returns the deepest wrapper; an empty path returns this. A missing child
     * gets a fresh TreeNode that is not put into its parent's map here, so pushing a path alone
     * never grows the tree; prune() inserts such nodes once they stop being empty.
     */
    public TaskWrapper pushPath(Path path) {
        TaskWrapper taskWrapper = this;
        for (NodeName segment = path.getFront(); segment != null; segment = path.getFront()) {
            TreeNode node = (TreeNode) taskWrapper.tertiary;
            TreeNode child = node.a.containsKey(segment) ? (TreeNode) node.a.get(segment) : new TreeNode();
            taskWrapper = new TaskWrapper(segment, taskWrapper, child, 9);
            path = path.popFront();
        }
        return taskWrapper;
    }

    /**
     * Runs on any outcome of the task: removes key from the owner's pending map while holding that
     * map's monitor, then cancels the scheduled future without interrupting it if it is already
     * running.
     */
    @Override
    public void onComplete(Task task) {
        RequestOwner owner = (RequestOwner) this.primary;
        String key = (String) this.secondary;
        Future future = (ScheduledFuture) this.tertiary;
        PendingRequestMap pending = owner.a;
        synchronized (pending) {
            pending.remove(key);
        }
        future.cancel(false);
    }

    public boolean isCustomTabsSupported() {
        Context context = (Context) this.primary;
        List list = Collections.EMPTY_LIST;
        PackageManager packageManager = context.getPackageManager();
        if (list == null) {
            list = new ArrayList();
        }
        ResolveInfo resolveActivity = packageManager.resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://")), 0);
        if (resolveActivity != null) {
            String defaultPackage = resolveActivity.activityInfo.packageName;
            ArrayList arrayList = new ArrayList(list.size() + 1);
            arrayList.add(defaultPackage);
            if (list != null) {
                arrayList.addAll(list);
            }
            list = arrayList;
        }
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        Iterator iterator = list.iterator();
        String packageName;
        do {
            if (!iterator.hasNext()) {
                if (Build.VERSION.SDK_INT >= 30) {
                    Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
                }
                packageName = null;
                break;
            }
            packageName = (String) iterator.next();
            intent.setPackage(packageName);
        } while (packageManager.resolveService(intent, 0) == null);
        return packageName != null;
    }

    /**
     * Success path for the REST chains, chosen by kind. Kinds 18 and 20 post a follow-up request
     * whose listener is a new kind 17 or 19 wrapper pointing back at this one, so its success and
     * failure reach the same dispatcher and callback; the other kinds hand their result to the
     * dispatcher or the callback.
     */
    @Override
    public void q(JsonResponse response) {
        switch (this.kind) {
            case 16: {
                // The response fields become a "Bearer" SecureToken, and E receives provider
                // "password", Boolean.FALSE and this wrapper, whose zza forwards failures to the
                // FailureListener in secondary.
                PasswordSignInResponse signInResponse = (PasswordSignInResponse) response;
                ((RequestDispatcher) this.tertiary).E(new SecureToken(signInResponse.b, signInResponse.a, Long.valueOf(signInResponse.c), "Bearer"), null, "password", Boolean.FALSE, null, (SignInCallback) this.primary, this);
                return;
            }
            case 17: {
                SignInCallback callback = (SignInCallback) this.primary;
                PhoneVerificationResponse verifyResponse = (PhoneVerificationResponse) response;
                // A non-empty verifyResponse.e ends the chain here: the callback's u gets status
                // code 17025 with a PhoneCredential built from f and e instead of a token.
                if (!TextUtils.isEmpty(verifyResponse.e)) {
                    callback.u(new Status(17025, null, null, null), new PhoneCredential(null, null, verifyResponse.f, verifyResponse.e, true));
                    return;
                } else {
                    // The dispatcher is reached through the kind 18 parent in tertiary, and that
                    // parent, in secondary, becomes the failure listener passed to E.
                    SecureToken token = new SecureToken(verifyResponse.b, verifyResponse.a, Long.valueOf(verifyResponse.c), "Bearer");
                    ((RequestDispatcher) ((TaskWrapper) this.tertiary).tertiary).E(token, null, "phone", verifyResponse.d, null, callback, (TaskWrapper) this.secondary);
                    return;
                }
            }
            case 18: {
                SecureToken token = (SecureToken) response;
                PhoneVerificationRequest request = (PhoneVerificationRequest) this.primary;
                // request.f takes the token's b before posting; the new kind 17 wrapper holds the
                // callback in primary and this wrapper in both secondary and tertiary.
                request.f = token.b;
                RequestSender api = (RequestSender) ((RequestDispatcher) this.tertiary).sender;
                TaskWrapper next = new TaskWrapper(this, (SignInCallback) this.secondary, this, 17, false);
                api.getClass();
                ApiEndpoint client = api.a;
                RestClient.post(client.url("/verifyPhoneNumber", api.f), request, next, new PhoneVerificationResponse(), (pd0) client.b);
                return;
            }
            case 19: {
                AssertionResponse assertionResponse = (AssertionResponse) response;
                RequestDispatcher.A((RequestDispatcher) ((TaskWrapper) this.tertiary).tertiary, assertionResponse, (SignInCallback) this.primary, this);
                return;
            }
            case 20: {
                SecureToken token = (SecureToken) response;
                AssertionRequest request = (AssertionRequest) this.primary;
                // request.C is set true and request.b takes the token's b after
                // Checks.checkNotEmpty, before the kind 19 wrapper is posted with the request.
                request.C = true;
                String idToken = token.b;
                Checks.checkNotEmpty(idToken);
                request.b = idToken;
                RequestSender api = (RequestSender) ((RequestDispatcher) this.tertiary).sender;
                TaskWrapper next = new TaskWrapper(this, (SignInCallback) this.secondary, this, 19, false);
                api.getClass();
                ApiEndpoint client = api.a;
                RestClient.post(client.url("/verifyAssertion", api.f), request, next, new AssertionResponse(), (pd0) client.b);
                return;
            }
            case 21: {
                SecureToken token = (SecureToken) response;
                MfaEnrollmentFinalizeRequest request = (MfaEnrollmentFinalizeRequest) this.primary;
                switch (request.a) {
                    case 0:
                        request.b = token.b;
                        break;
                    default:
                        request.b = token.b;
                        break;
                }
                RequestSender api = (RequestSender) ((RequestDispatcher) this.tertiary).sender;
                kj1 next = new kj1(2, this, (SignInCallback) this.secondary);
                api.getClass();
                ApiEndpoint client = api.b;
                // The finalize result goes to a kj1 listener built with this wrapper and the
                // callback rather than to another TaskWrapper.
                RestClient.post(client.url("/accounts/mfaEnrollment:finalize", api.f), request, next, new TokenResponse(), (pd0) client.b);
                return;
            }
            case 22: {
                AccountInfoResponse lookupResponse = (AccountInfoResponse) response;
                List list = lookupResponse.a.a;
                // A null or empty user list reports "No users" through the FailureListener in
                // primary; otherwise only the first user is passed on with the stored token.
                if (list == null || list.isEmpty()) {
                    ((FailureListener) this.primary).zza("No users");
                    return;
                } else {
                    ((SignInCallback) this.secondary).k((SecureToken) this.tertiary, (AccountUser) list.get(0));
                    return;
                }
            }
            default: {
                SecureToken token = (SecureToken) response;
                ProfileChangeRequest profileChange = (ProfileChangeRequest) this.primary;
                st0 request = new st0(2);
                String idToken = token.b;
                Checks.checkNotEmpty(idToken);
                request.b = idToken;
                boolean displayNameChanged = profileChange.c;
                String displayName = profileChange.a;
                Object deletedAttributes = request.v;
                // The display name is touched only when profileChange.c is set or the name is
                // non-null; a set flag with a null name appends "DISPLAY_NAME" to the ValueList in
                // request.v instead of filling request.c.
                if (displayNameChanged || displayName != null) {
                    if (displayName == null) {
                        ((ValueList) deletedAttributes).a.add("DISPLAY_NAME");
                    } else {
                        request.c = displayName;
                    }
                }
                // Guarded by profileChange.d or a non-null profileChange.e; then a null
                // profileChange.b appends "PHOTO_URL" to the same list, and otherwise b becomes
                // request.u.
                if (profileChange.d || profileChange.e != null) {
                    String photoUrl = profileChange.b;
                    if (photoUrl == null) {
                        ((ValueList) deletedAttributes).a.add("PHOTO_URL");
                    } else {
                        request.u = photoUrl;
                    }
                }
                RequestDispatcher.z(request, (RequestDispatcher) this.tertiary, (SignInCallback) this.secondary, this, token);
                return;
            }
        }
    }

    /**
     * Walks from this node toward the root, keeping each parent's child map in step with whether a
     * node is empty, meaning node.b is null and it has no children. An empty node still listed is
     * removed and a non-empty node not yet listed is added, each change repeating the check one
     * level up; the walk stops when nothing changes or at the root. When b under a becomes empty,
     * b leaves a's map, and a leaves the root's map too if a is then empty.
     */
    public void prune() {
        TreeNode node = (TreeNode) this.tertiary;
        TaskWrapper parent = (TaskWrapper) this.secondary;
        if (parent != null) {
            NodeName name = (NodeName) this.primary;
            TreeNode parentNode = (TreeNode) parent.tertiary;
            boolean isEmpty = node.b == null && node.a.isEmpty();
            HashMap hashMap = parentNode.a;
            boolean containsKey = hashMap.containsKey(name);
            if (isEmpty && containsKey) {
                hashMap.remove(name);
                parent.prune();
            } else if (isEmpty || containsKey) {
            } else {
                hashMap.put(name, node);
                parent.prune();
            }
        }
    }

    /**
     * Sends an EmailVerificationRequest built from the finished task's token, the email in primary
     * and the settings in secondary, or default settings from a new ActionLinkSettingsBuilder when
     * that is null. A set language code on the auth instance overrides settings.v and settings.w
     * is set to 7 before api.c sends it; getResult rethrows a failed task's exception, so a failed
     * token task fails this continuation too.
     */
    @Override
    public Object then(Task task) {
        TokenResult tokenResult = (TokenResult) task.getResult();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance(((SignedInUser) this.tertiary).appName));
        String token = tokenResult.a;
        Checks.checkNotNull(token);
        String email = (String) this.primary;
        ActionLinkSettings settings = (ActionLinkSettings) this.secondary;
        firebaseAuth.getClass();
        Checks.checkNotEmpty(token);
        Checks.checkNotEmpty(email);
        if (settings == null) {
            settings = new ActionLinkSettings(new ActionLinkSettingsBuilder());
        }
        String languageCode = firebaseAuth.i;
        if (languageCode != null) {
            settings.v = languageCode;
        }
        kj1 api = firebaseAuth.e;
        api.getClass();
        settings.w = 7;
        return api.c(new EmailVerificationRequest(token, email, settings));
    }

    /**
     * Kind 9 prints the node name, or "<anon>" for the unnamed root, followed by the subtree text
     * indented with a tab; every other kind falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                NodeName name = (NodeName) this.primary;
                return (name == null ? "<anon>" : name.value) + "\n" + ((TreeNode) this.tertiary).toString("\t");
            default:
                return super.toString();
        }
    }

    /**
     * Checks in order that parameters and key material exist, that parameters.a equals the
     * material's byte length, and that tertiary holds a non-null ID exactly when parameters.a() is
     * true; each failure passes its message to wu0.o and returns null. Parameters with a of 16 and
     * 32 bytes of material fail with "Key size mismatch".
     */
    public AesEaxKey buildAesEaxKey() {
        uv1 keyMaterial;
        Bytes outputPrefix;
        AesEaxParameters parameters = (AesEaxParameters) this.primary;
        if (parameters != null && (keyMaterial = (uv1) this.secondary) != null) {
            if (parameters.a == ((Bytes) keyMaterial.b).data.length) {
                if (parameters.a() && ((Integer) this.tertiary) == null) {
                    wu0.o("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                } else if (!((AesEaxParameters) this.primary).a() && ((Integer) this.tertiary) != null) {
                    wu0.o("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                } else {
                    // The variant picks the output prefix: my.v gives the fixed cx1.a, my.u and
                    // my.f build it from the ID through cx1.a and cx1.b, and any other variant
                    // passes its name to f0.h and returns null.
                    my variant = ((AesEaxParameters) this.primary).d;
                    if (variant == my.v) {
                        outputPrefix = cx1.a;
                    } else if (variant == my.u) {
                        outputPrefix = cx1.a((Integer) this.tertiary);
                    } else if (variant == my.f) {
                        outputPrefix = cx1.b((Integer) this.tertiary);
                    } else {
                        f0.h("Unknown AesEaxParameters.Variant: ".concat(String.valueOf(variant)));
                        return null;
                    }
                    return new AesEaxKey((AesEaxParameters) this.primary, (uv1) this.secondary, outputPrefix, (Integer) this.tertiary);
                }
            }
            wu0.o("Key size mismatch");
            return null;
        }
        wu0.o("Cannot build without parameters and/or key material");
        return null;
    }

    /**
     * Same sequence of checks and messages as buildAesEaxKey, applied to AesGcmParameters, whose
     * variant is read from field d.
     */
    public AesGcmKey buildAesGcmKey() {
        uv1 keyMaterial;
        Bytes outputPrefix;
        AesGcmParameters parameters = (AesGcmParameters) this.primary;
        if (parameters != null && (keyMaterial = (uv1) this.secondary) != null) {
            if (parameters.a == ((Bytes) keyMaterial.b).data.length) {
                if (parameters.a() && ((Integer) this.tertiary) == null) {
                    wu0.o("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                } else if (!((AesGcmParameters) this.primary).a() && ((Integer) this.tertiary) != null) {
                    wu0.o("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                } else {
                    // ny.x gives the fixed prefix cx1.a, ny.w uses cx1.a with the ID and ny.v uses
                    // cx1.b with the ID.
                    ny variant = ((AesGcmParameters) this.primary).d;
                    if (variant == ny.x) {
                        outputPrefix = cx1.a;
                    } else if (variant == ny.w) {
                        outputPrefix = cx1.a((Integer) this.tertiary);
                    } else if (variant == ny.v) {
                        outputPrefix = cx1.b((Integer) this.tertiary);
                    } else {
                        f0.h("Unknown AesGcmParameters.Variant: ".concat(String.valueOf(variant)));
                        return null;
                    }
                    return new AesGcmKey((AesGcmParameters) this.primary, (uv1) this.secondary, outputPrefix, (Integer) this.tertiary);
                }
            }
            wu0.o("Key size mismatch");
            return null;
        }
        wu0.o("Cannot build without parameters and/or key material");
        return null;
    }

    /**
     * Same checks as buildAesEaxKey for AesGcmSivParameters, except that the variant comes from
     * field b rather than d.
     */
    public AesGcmSivKey buildAesGcmSivKey() {
        uv1 keyMaterial;
        Bytes outputPrefix;
        AesGcmSivParameters parameters = (AesGcmSivParameters) this.primary;
        if (parameters != null && (keyMaterial = (uv1) this.secondary) != null) {
            if (parameters.a == ((Bytes) keyMaterial.b).data.length) {
                if (parameters.a() && ((Integer) this.tertiary) == null) {
                    wu0.o("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                } else if (!((AesGcmSivParameters) this.primary).a() && ((Integer) this.tertiary) != null) {
                    wu0.o("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                } else {
                    // q30.z maps to the fixed prefix cx1.a, q30.y to cx1.a with the ID and q30.x
                    // to cx1.b with the ID.
                    q30 variant = ((AesGcmSivParameters) this.primary).b;
                    if (variant == q30.z) {
                        outputPrefix = cx1.a;
                    } else if (variant == q30.y) {
                        outputPrefix = cx1.a((Integer) this.tertiary);
                    } else if (variant == q30.x) {
                        outputPrefix = cx1.b((Integer) this.tertiary);
                    } else {
                        f0.h("Unknown AesGcmSivParameters.Variant: ".concat(String.valueOf(variant)));
                        return null;
                    }
                    return new AesGcmSivKey((AesGcmSivParameters) this.primary, (uv1) this.secondary, outputPrefix, (Integer) this.tertiary);
                }
            }
            wu0.o("Key size mismatch");
            return null;
        }
        wu0.o("Cannot build without parameters and/or key material");
        return null;
    }

    /**
     * Same checks again for AesSivParameters, whose variant is also in field b; a length that
     * differs from parameters.a fails before any ID check.
     */
    public AesSivKey buildAesSivKey() {
        uv1 keyMaterial;
        Bytes outputPrefix;
        AesSivParameters parameters = (AesSivParameters) this.primary;
        if (parameters != null && (keyMaterial = (uv1) this.secondary) != null) {
            if (parameters.a == ((Bytes) keyMaterial.b).data.length) {
                if (parameters.a() && ((Integer) this.tertiary) == null) {
                    wu0.o("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                } else if (!((AesSivParameters) this.primary).a() && ((Integer) this.tertiary) != null) {
                    wu0.o("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                } else {
                    // yr1.z, yr1.y and yr1.x select cx1.a, cx1.a with the ID and cx1.b with the ID
                    // respectively; the key keeps the original parameters, material and ID.
                    yr1 variant = ((AesSivParameters) this.primary).b;
                    if (variant == yr1.z) {
                        outputPrefix = cx1.a;
                    } else if (variant == yr1.y) {
                        outputPrefix = cx1.a((Integer) this.tertiary);
                    } else if (variant == yr1.x) {
                        outputPrefix = cx1.b((Integer) this.tertiary);
                    } else {
                        f0.h("Unknown AesSivParameters.Variant: ".concat(String.valueOf(variant)));
                        return null;
                    }
                    return new AesSivKey((AesSivParameters) this.primary, (uv1) this.secondary, outputPrefix, (Integer) this.tertiary);
                }
            }
            wu0.o("Key size mismatch");
            return null;
        }
        wu0.o("Cannot build without parameters and/or key material");
        return null;
    }

    /**
     * Failure path matching q: kind 16 hands the message to the FailureListener in secondary and
     * kind 22 to the one in primary; kinds 17 and 19 forward to their parent wrapper in secondary,
     * whose kind 18 or 20 branch then reports it; kinds 18, 20, 21 and every other kind turn the
     * message into a Status through StatusErrors.fromMessage and pass it to the callback's a().
     */
    @Override
    public void zza(String message) {
        switch (this.kind) {
            case 16:
                ((FailureListener) this.secondary).zza(message);
                return;
            case 17:
                ((TaskWrapper) this.secondary).zza(message);
                return;
            case 18: {
                Status status = StatusErrors.fromMessage(message);
                ((SignInCallback) this.secondary).a(status);
                return;
            }
            case 19:
                ((TaskWrapper) this.secondary).zza(message);
                return;
            case 20: {
                Status status = StatusErrors.fromMessage(message);
                ((SignInCallback) this.secondary).a(status);
                return;
            }
            case 21: {
                Status status = StatusErrors.fromMessage(message);
                ((SignInCallback) this.secondary).a(status);
                return;
            }
            case 22:
                ((FailureListener) this.primary).zza(message);
                return;
            default: {
                Status status = StatusErrors.fromMessage(message);
                ((SignInCallback) this.secondary).a(status);
                return;
            }
        }
    }

    /**
     * Stores the slots in argument order; kind 9 tree wrappers are built this way as name, parent
     * wrapper and node.
     */
    public TaskWrapper(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Puts the first argument in tertiary rather than primary, which is how kinds 17 and 19 keep
     * their parent wrapper there; the boolean is not read.
     */
    public TaskWrapper(Object owner, Object first, Object second, int kind, boolean unusedFlag) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = owner;
    }

    /**
     * Kind 23 takes the default branches of q and zza; handler.getClass() throws
     * NullPointerException for a null handler.
     */
    public TaskWrapper(RequestDispatcher handler, ProfileChangeRequest profileChange, SignInCallback callback) {
        this.kind = 23;
        this.primary = profileChange;
        this.secondary = callback;
        handler.getClass();
        this.tertiary = handler;
    }

    /**
     * Kind 16 keeps the FailureListener in secondary, where zza forwards failures.
     */
    public TaskWrapper(RequestDispatcher handler, SignInCallback callback, FailureListener parent) {
        this.kind = 16;
        this.primary = callback;
        this.secondary = parent;
        handler.getClass();
        this.tertiary = handler;
    }

    /**
     * Kind 21: q fills the request's b from the token and posts the enrollment finalize call.
     */
    public TaskWrapper(RequestDispatcher handler, MfaEnrollmentFinalizeRequest request, SignInCallback callback) {
        this.kind = 21;
        this.primary = request;
        this.secondary = callback;
        handler.getClass();
        this.tertiary = handler;
    }

    /**
     * Kind 20: q posts the assertion request and chains a kind 19 wrapper.
     */
    public TaskWrapper(RequestDispatcher handler, AssertionRequest request, SignInCallback callback) {
        this.kind = 20;
        this.primary = request;
        this.secondary = callback;
        handler.getClass();
        this.tertiary = handler;
    }

    /**
     * Kind 18: q posts the phone verification request and chains a kind 17 wrapper.
     */
    public TaskWrapper(RequestDispatcher handler, PhoneVerificationRequest request, SignInCallback callback) {
        this.kind = 18;
        this.primary = request;
        this.secondary = callback;
        handler.getClass();
        this.tertiary = handler;
    }

    /**
     * Kind 22 keeps the token for the success callback; source is accepted but not stored.
     */
    public TaskWrapper(FailureListener source, FailureListener failureCallback, SignInCallback callback, SecureToken token) {
        this.kind = 22;
        this.primary = failureCallback;
        this.secondary = callback;
        this.tertiary = token;
    }

    /**
     * Kind 1 for postRunnable; new Handler() binds to the constructing thread's Looper, so that
     * thread must have one.
     */
    public TaskWrapper(SystemForegroundService systemForegroundService) {
        this.kind = 1;
        this.primary = new LifecycleRegistry(systemForegroundService);
        this.secondary = new Handler();
    }

    /**
     * Kind 7 for logEvent; the transformer argument is not stored.
     */
    public TaskWrapper(TransportContext context, PayloadEncoding encoding, EventTransformer unusedTransformer, EventTransport transport) {
        this.kind = 7;
        this.primary = context;
        this.secondary = encoding;
        this.tertiary = transport;
    }

    /**
     * Kind 11 for getOrCreateInstance; store and extras are null-checked through getClass(),
     * factory is not.
     */
    public TaskWrapper(ViewModelStore store, ViewModelFactory factory, CreationExtras extras) {
        this.kind = 11;
        store.getClass();
        extras.getClass();
        this.primary = store;
        this.secondary = factory;
        this.tertiary = extras;
    }

    /**
     * Kind 10 for isCustomTabsSupported, which reads only primary; the IntentHelper sits in
     * secondary.
     */
    public TaskWrapper(Context context) {
        this.kind = 10;
        IntentHelper helper = new IntentHelper(context);
        this.primary = context;
        this.secondary = helper;
    }

    /**
     * Delegates with EmptyCreationExtras.b as the extras.
     */
    public TaskWrapper(ViewModelStore store, ViewModelFactory factory) {
        this(store, factory, EmptyCreationExtras.b);
    }

    /**
     * Kind 6 for updateTopicSubscription: metadata in primary, app in secondary, messaging in
     * tertiary.
     */
    public TaskWrapper(FirebaseApp app, FirebaseMessaging firebaseMessaging, MessagingMetadata metadata) {
        this.kind = 6;
        this.primary = metadata;
        this.secondary = app;
        this.tertiary = firebaseMessaging;
    }

    /**
     * Kind 5 for handleListenError; the tag is looked up once here through manager.m.
     */
    public TaskWrapper(SyncTree manager, ListenRequest spec) {
        this.kind = 5;
        this.tertiary = manager;
        this.primary = spec;
        this.secondary = manager.m(spec.a);
    }

    /**
     * Leaves all three slots null.
     */
    public TaskWrapper(int kind, boolean unusedFlag) {
        this.kind = kind;
    }

    /**
     * Kind 3 for updateActivityCallback, with a fresh lock and an empty WeakHashMap, so layouts
     * for collected activities drop out of the map.
     */
    public TaskWrapper(uv1 source) {
        this.kind = 3;
        this.primary = source;
        this.secondary = new ReentrantLock();
        this.tertiary = new WeakHashMap();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves through
        // this throw; the RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
