/*
 * Routes plugin messages to database work by a fixed integer type, and also serves as a component
 * factory, a Task continuation and a channel callback registrar. Each instance keeps only its
 * type, and handleMessage switches on it. Types 0 through 10 each read positional arguments from a
 * List, resolve the database from the PigeonArgs at index 0, act on it, and answer through reply.
 * Any other type forwards the message to an event channel. Several static helpers do nothing but
 * throw an exception with a built message.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import flutter.overlay.window.flutter_overlay_window.OverlayService;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

public final class PluginCallDispatcher implements Handler2, ComponentFactory, Continuation, Replier {
    /**
     * Fixed at construction and never changed; it alone picks the handleMessage branch, so one
     * instance always runs the same branch.
     */
    public final int type;

    public PluginCallDispatcher(int i) {
        this.type = i;
    }

    /**
     * Each throw helper here always throws and never returns normally; StringBuilder.append turns
     * a null obj into the text "null".
     */
    public static void throwIllegalStateWithPrefix(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * The two objects follow "Fragment " with no separator between them.
     */
    public static void throwFragmentException(Object obj, Object obj2) {
        throw new FragmentException("Fragment " + obj + obj2);
    }

    public static void throwIllegalState(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Joins str, obj and obj2 with no separators, so ("x=", 1, 2) gives the message "x=12".
     */
    public static void throwIllegalStateFor(String str, Object obj, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgument(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwRuntime(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    public static void throwNullSubfield(int i, Object obj) {
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * Appends i to the caller's builder before throwing, so sb is left modified.
     */
    public static void throwIndexOutOfBounds(int i, StringBuilder sb) {
        sb.append(i);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    /**
     * Each database branch answers with a Result holding Unit.INSTANCE, a StringResult or a
     * Failure. Exceptions raised inside a branch's try become a Failure reply instead of escaping.
     * Types 7 through 10 reply from a task completion listener rather than right away.
     */
    @Override
    public final void handleMessage(Object obj, MessageReply reply) {
        // Stays null unless case 7 assigns it; case 9 relies on it still being null.
        Serializable priority = null;
        // Default level, which case 1 replaces with 5 when its flag is false.
        int logLevel = 1;
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                PigeonArgs pigeonArgs = (PigeonArgs) list.get(0);
                long cacheSize = (Long) list.get(1);
                ReplyCallback callback = new ReplyCallback(reply, 0);
                try {
                    DatabaseInstance database = DatabaseRegistry.getDatabase(pigeonArgs);
                    // The cacheSize argument is applied only when the settings carry no
                    // cacheSizeBytes of their own; either way the caller is told the call
                    // succeeded.
                    if (pigeonArgs.settings.cacheSizeBytes == null) {
                        database.setPersistenceCacheSizeBytes(cacheSize);
                    }
                    callback.invoke(new Result(Unit.INSTANCE));
                    return;
                } catch (Exception e) {
                    callback.invoke(new Result(new Failure(e)));
                    return;
                }
            }
            case 1: {
                List list = (List) obj;
                PigeonArgs pigeonArgs = (PigeonArgs) list.get(0);
                boolean booleanValue = (Boolean) list.get(1);
                ResultCallback callback = new ResultCallback(reply, 28);
                try {
                    DatabaseInstance database = DatabaseRegistry.getDatabase(pigeonArgs);
                    // A true flag keeps level 1, and a false flag switches to level 5.
                    if (!booleanValue) {
                        logLevel = 5;
                    }
                    // Holding the database lock makes the frozen check and the config change one
                    // step for any other code that locks the same instance.
                    synchronized (database) {
                        database.assertUnfrozen("setLogLevel");
                        database.config.setLogLevel(logLevel);
                    }
                    callback.invoke(new Result(Unit.INSTANCE));
                    return;
                } catch (Exception e) {
                    callback.invoke(new Result(new Failure(e)));
                    return;
                }
            }
            case 2: {
                List list = (List) obj;
                PigeonArgs pigeonArgs = (PigeonArgs) list.get(0);
                String host = (String) list.get(1);
                long longValue = (Long) list.get(2);
                ResultCallback callback = new ResultCallback(reply, 16);
                try {
                    DatabaseInstance database = DatabaseRegistry.getDatabase(pigeonArgs);
                    // The narrowing cast keeps only the low 32 bits, so 4294975376 (that is,
                    // 4294967296 + 8080) becomes port 8080.
                    int port = (int) longValue;
                    // Emulator settings can only be set while repo is still null; after that this
                    // throws, and the catch sends the caller a Failure.
                    if (database.repo != null) {
                        throw new IllegalStateException("Cannot call useEmulator() after instance has already been initialized.");
                    }
                    database.emulatorSettings = new EmulatorSettings(host, port, 1);
                    callback.invoke(new Result(Unit.INSTANCE));
                    return;
                } catch (Exception e) {
                    callback.invoke(new Result(new Failure(e)));
                    return;
                }
            }
            case 3: {
                List list = (List) obj;
                PigeonArgs pigeonArgs = (PigeonArgs) list.get(0);
                String path = (String) list.get(1);
                ResultCallback callback = new ResultCallback(reply, 26);
                try {
                    DatabaseInstance database = DatabaseRegistry.getDatabase(pigeonArgs);
                    DatabaseReference databaseReference;
                    // A null or empty path selects the root reference built on Path.EMPTY.
                    // ensureRepo must run first so that repo is populated before it is read.
                    if (path != null && path.length() != 0) {
                        databaseReference = database.getReference(path);
                    } else {
                        database.ensureRepo();
                        Repo repo = database.repo;
                        Path rootPath = Path.EMPTY;
                        databaseReference = new DatabaseReference(repo, rootPath);
                    }
                    String key = databaseReference.m();
                    // A null key is reported as "/", so the caller always receives a string.
                    String result = key == null ? "/" : key;
                    callback.invoke(new Result(new StringResult(result)));
                    return;
                } catch (Exception e) {
                    callback.invoke(new Result(new Failure(e)));
                    return;
                }
            }
            case 4: {
                PigeonArgs pigeonArgs = (PigeonArgs) ((List) obj).get(0);
                ResultCallback callback = new ResultCallback(reply, 15);
                try {
                    DatabaseInstance database = DatabaseRegistry.getDatabase(pigeonArgs);
                    // Must precede the read of database.repo on the next line, which could
                    // otherwise be null.
                    database.ensureRepo();
                    Repo repo = database.repo;
                    RepoDefaults defaults = RepoDefaults.INSTANCE;
                    repo.q(new RepoRunnable(repo, 2));
                    // The reply goes out as soon as q returns, without waiting on any task.
                    callback.invoke(new Result(Unit.INSTANCE));
                    return;
                } catch (Exception e) {
                    callback.invoke(new Result(new Failure(e)));
                    return;
                }
            }
            case 5: {
                List list = (List) obj;
                PigeonArgs pigeonArgs = (PigeonArgs) list.get(0);
                String url = (String) list.get(1);
                ResultCallback callback = new ResultCallback(reply, 24);
                try {
                    String key = DatabaseRegistry.getDatabase(pigeonArgs).getReferenceFromUrl(url).m();
                    // The same null-to-"/" rule as case 3 applies to a reference resolved from a
                    // URL.
                    String result = key == null ? "/" : key;
                    callback.invoke(new Result(new StringResult(result)));
                    return;
                } catch (Exception e) {
                    callback.invoke(new Result(new Failure(e)));
                    return;
                }
            }
            case 6: {
                PigeonArgs pigeonArgs = (PigeonArgs) ((List) obj).get(0);
                ReplyCallback callback = new ReplyCallback(reply, 3);
                try {
                    DatabaseInstance database = DatabaseRegistry.getDatabase(pigeonArgs);
                    database.ensureRepo();
                    database.repo.q(new DatabaseRunnable(database, 1));
                    callback.invoke(new Result(Unit.INSTANCE));
                    return;
                } catch (Exception e) {
                    callback.invoke(new Result(new Failure(e)));
                    return;
                }
            }
            case 7: {
                List list = (List) obj;
                PigeonArgs pigeonArgs = (PigeonArgs) list.get(0);
                DataUpdate dataUpdate = (DataUpdate) list.get(1);
                ResultCallback callback = new ResultCallback(reply, 29);
                // Read before the try, so only the lookups and the write below report their
                // failures through the catch.
                Object priorityArg = dataUpdate.priority;
                try {
                    DatabaseReference databaseReference = DatabaseRegistry.getDatabase(pigeonArgs).getReference(dataUpdate.path);
                    // Strings and numbers pass through unchanged, and null stays null. Any other
                    // type is logged and sent as its toString, so Boolean true becomes "true".
                    if (priorityArg instanceof String) {
                        priority = (Serializable) priorityArg;
                    } else if (priorityArg instanceof Number) {
                        priority = (Serializable) priorityArg;
                    } else if (priorityArg != null) {
                        String message = "Warning: Unexpected priority type: " + priorityArg.getClass().getSimpleName()
                                + ", value: " + priorityArg;
                        System.out.println((Object) message);
                        priority = priorityArg.toString();
                    }
                    Path path = (Path) databaseReference.c;
                    // Parsing the priority and validating the path both happen before anything
                    // runs on the repo, so a bad priority or path fails through the catch with
                    // nothing written.
                    Node priorityValue = PriorityUtils.parsePriority(path, priority);
                    TreeUtils.validateWritablePath(path);
                    TaskSource taskSource = TaskUtils.newSource();
                    ((Repo) databaseReference.b).q(new ValueEvent(databaseReference, priorityValue, taskSource, 1));
                    // The same task is watched by both the completion listener and the delayed
                    // runnable below.
                    Task task = (Task) taskSource.task;
                    Holder holder = new Holder();
                    task.addOnCompleteListener(new WriteReplyListener(6, holder, callback));
                    // Posted on the main looper to run 3000 ms later with the same Holder, task
                    // and callback that the completion listener uses.
                    new Handler(Looper.getMainLooper()).postDelayed(new TimeoutRunnable(holder, task, callback, 3), 3000L);
                    return;
                } catch (Exception e) {
                    // Logs to stdout and prints the stack trace before replying, which the other
                    // branches do not do.
                    String message = StringFormatter.concat("Firebase Database setPriority error: ", e.getMessage());
                    System.out.println((Object) message);
                    e.printStackTrace();
                    callback.invoke(new Result(new Failure(e)));
                    return;
                }
            }
            case 8: {
                List list = (List) obj;
                PigeonArgs pigeonArgs = (PigeonArgs) list.get(0);
                DataUpdate dataUpdate = (DataUpdate) list.get(1);
                ResultCallback callback = new ResultCallback(reply, 21);
                try {
                    // Unlike case 7, no delayed runnable is posted, so the reply comes only from
                    // the task's completion listener.
                    DatabaseRegistry.getDatabase(pigeonArgs).getReference(dataUpdate.path).n().J(dataUpdate.value, NodeConstants.FIRST_NODE).addOnCompleteListener(new WriteReplyListener(6, new Holder(), callback));
                    return;
                } catch (Exception e) {
                    callback.invoke(new Result(new Failure(e)));
                    return;
                }
            }
            case 9: {
                List list = (List) obj;
                PigeonArgs pigeonArgs = (PigeonArgs) list.get(0);
                DataUpdate dataUpdate = (DataUpdate) list.get(1);
                ResultCallback callback = new ResultCallback(reply, 17);
                try {
                    kg0 disconnect = DatabaseRegistry.getDatabase(pigeonArgs).getReference(dataUpdate.path).n();
                    Object value = dataUpdate.value;
                    Object priorityArg = dataUpdate.priority;
                    // A String or a number priority is forwarded. Any other type becomes null
                    // because priority is still null in this case.
                    Serializable givenPriority = priorityArg instanceof String || priorityArg instanceof Number ? (Serializable) priorityArg : priority;
                    // The priority is parsed against the path taken from disconnect.c before J is
                    // called, so a bad priority throws into the catch.
                    disconnect.J(value, PriorityUtils.parsePriority((Path) disconnect.c, givenPriority)).addOnCompleteListener(new WriteReplyListener(6, new Holder(), callback));
                    return;
                } catch (Exception e) {
                    callback.invoke(new Result(new Failure(e)));
                    return;
                }
            }
            case 10: {
                List list = (List) obj;
                PigeonArgs pigeonArgs = (PigeonArgs) list.get(0);
                MapUpdate mapUpdate = (MapUpdate) list.get(1);
                ReplyCallback callback = new ReplyCallback(reply, 2);
                try {
                    kg0 disconnect = DatabaseRegistry.getDatabase(pigeonArgs).getReference(mapUpdate.path).n();
                    Map values = mapUpdate.values;
                    // The map is parsed before UpdateRunnable is built, so a malformed update
                    // throws here and is answered at once with a Failure.
                    TreeMap parsed = TreeUtils.parseUpdates((Path) disconnect.c, values);
                    TaskSource taskSource = TaskUtils.newSource();
                    ((Repo) disconnect.b).q(new UpdateRunnable(disconnect, parsed, taskSource, values, 1));
                    Task task = (Task) taskSource.task;
                    // The reply waits for the task, so a failed or canceled update reaches the caller.
                    task.addOnCompleteListener(new WriteReplyListener(6, new Holder(), callback));
                    return;
                } catch (Exception e) {
                    callback.invoke(new Result(new Failure(e)));
                    return;
                }
            }
            // Any type outside 0 through 10 lands here. It sends the raw message to the current
            // event channel holder with a null second argument and never uses reply.
            default: {
                OverlayService service = OverlayService.E;
                EventChannelHolder.current.send(obj, null);
                return;
            }
        }
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return FirebaseInstallationsRegistrar.a(componentContainer);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // getResult rethrows an IOException if the task failed with one; other failures surface as
        // the Tasks API's own exceptions.
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        if (bundle != null) {
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            String string3 = bundle.getString("error");
            // The error value "RST" maps to INSTANCE_ID_RESET, and any other non-null error string
            // is passed on to f0.error unchanged.
            if (!"RST".equals(string3)) {
                if (string3 != null) {
                    f0.error(string3);
                    return null;
                }
                // A bundle with none of the three keys logs a warning with a stack trace and is
                // treated as SERVICE_NOT_AVAILABLE.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                f0.error("SERVICE_NOT_AVAILABLE");
                return null;
            }
            f0.error("INSTANCE_ID_RESET");
            return null;
        }
        // A null bundle is also treated as SERVICE_NOT_AVAILABLE.
        f0.error("SERVICE_NOT_AVAILABLE");
        return null;
    }

    /**
     * Registers nothing, so this dispatcher adds no callbacks to the registry.
     */
    @Override
    public final void registerCallbacks(PluginRegistry channel) {
    }

    /**
     * The receiver argument is ignored, and only type is stored.
     */
    public PluginCallDispatcher(Object receiver, int type) {
        this.type = type;
    }
}
