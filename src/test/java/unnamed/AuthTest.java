/*
 * Robolectric tests that run auth operations against a test server created in setUp with two
 * accounts and stopped in tearDown. Most tests complete an AuthOperation through run, which pairs
 * a TaskCompletionSource with an AuthBackend over a RequestDispatcher from sender. They then read
 * the Task or the requests the server recorded. Token-chain tests instead feed responses straight
 * into TaskWrapper listeners and watch the shared SignInCallback, which appends to log, or the
 * parent consumer, which appends to parent. Failures appear as "code: NAME" messages.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.AuthServiceStandIn;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    private AuthServiceStandIn server;
    private AuthServiceStandIn.Account acc;
    private RequestDispatcher d;
    private SecureToken t;
    private final List<String> log = new ArrayList<>();
    private final List<String> parent = new ArrayList<>();
    /**
     * Each method appends a compact string: the status code for a, the code plus two phone
     * credential fields for u, and email, display name and photo for k.
     */
    private final SignInCallback cb = new SignInCallback() {
        public void a(Status s) { log.add("a" + s.getStatusCode()); }
        public void u(Status s, PhoneCredential c) { log.add("u" + s.getStatusCode() + c.d + c.c); }
        public void k(SecureToken token, AccountUser u) {
            // Checks that the chain reached the first account's token and user.
            assertEquals(acc.idToken + acc.localId, token.b + u.localId);
            log.add(u.email + " " + u.displayName + " " + u.photoUrl);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new AuthServiceStandIn(0);
        // c@x exists so that changing to that address fails with EMAIL_EXISTS.
        acc = server.createAccount("a@x");
        acc.displayName = "N";
        server.createAccount("c@x");
        d = sender(server.url());
        t = new SecureToken(acc.refreshToken, acc.idToken, 3600L, "Bearer");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Both endpoints sit under the given server URL, and the API key "k" reaches the server as the
     * key parameter.
     */
    private static RequestDispatcher sender(String url) {
        return new RequestDispatcher(new RequestSender(new ApiEndpoint(url + "/identitytoolkit/v3/relyingparty", null), new ApiEndpoint(url + "/v2", null), "k"));
    }

    /**
     * Tests read the Task immediately afterwards, so these operations finish before run returns.
     */
    private static Task run(AuthOperation op, RequestDispatcher to) {
        TaskCompletionSource s = new TaskCompletionSource();
        op.execute(s, new AuthBackend(to));
        return s.getTask();
    }

    /**
     * Installs a new result handler so the same operation can complete again into a fresh source.
     */
    private static TaskCompletionSource reset(AuthOperation op) {
        TaskCompletionSource s = new TaskCompletionSource();
        op.resultHandler = new TaskResultHandler(5, op, s, false);
        return s;
    }

    /**
     * Reads field key from the i-th out-of-band code request the server recorded.
     */
    private String oob(int i, String key) {
        return server.oobCodes().get(i).optString(key);
    }

    private static String err(Task task) {
        return task.getException().getMessage();
    }

    @Test
    public void emailVerificationBothModes() {
        // With null first, the request verifies the token owner's own email. With a token, a new
        // address and link settings, it verifies and changes to that address.
        assertTrue(run(new EmailVerificationRequest(null, acc.idToken), d).isSuccessful());
        assertTrue(run(new EmailVerificationRequest(acc.idToken, "b@x", new ActionLinkSettings(new ActionLinkSettingsBuilder())), d).isSuccessful());
        assertEquals("VERIFY_EMAIL a@x", oob(0, "requestType") + " " + oob(0, "email"));
        assertEquals("VERIFY_AND_CHANGE_EMAIL b@x", oob(1, "requestType") + " " + oob(1, "newEmail"));
        assertEquals("k", server.requests().get(0).optString("key"));
        // An unknown token fails as 17017: INVALID_ID_TOKEN, and an empty one is refused by the
        // constructor.
        assertEquals("17017: INVALID_ID_TOKEN", err(run(new EmailVerificationRequest(null, "T"), d)));
        assertThrows(IllegalArgumentException.class, () -> new EmailVerificationRequest(null, ""));
    }

    @Test
    public void serviceErrorsBecomeStatuses() {
        // Server error names become status messages with the matching code in front.
        assertEquals("17007: EMAIL_EXISTS", err(run(new EmailVerificationRequest(acc.idToken, "c@x", null), d)));
        assertEquals("17008: INVALID_EMAIL", err(run(new EmailVerificationRequest(acc.idToken, "bx", null), d)));
        // When the connection itself fails, the message starts with code 17499.
        assertTrue(err(run(new EmailVerificationRequest(null, acc.idToken), sender("http://127.0.0.1:1"))).startsWith("17499: "));
    }

    @Test
    public void responseHandlerByKind() {
        EmailVerificationRequest op = new EmailVerificationRequest(null, "T");
        ResultCallback rc = new ResultCallback(op.listener, AuthBackend.DEFAULTS);
        PrimaryResponse p = new PrimaryResponse();
        TaskCompletionSource s = reset(op);
        // Kind 0 stores the response on the operation and completes its task successfully.
        new ResponseHandler(d, rc, 0).dispatchResult(p);
        assertSame(p, op.response);
        assertTrue(s.getTask().isSuccessful());
        s = reset(op);
        // Kind 2 accepts an EmptyResponse even with a null dispatcher.
        new ResponseHandler(null, rc, 2).q(new EmptyResponse());
        assertTrue(s.getTask().isSuccessful());
        // Kind 1 expects another response type, so a PrimaryResponse throws ClassCastException.
        assertThrows(ClassCastException.class, () -> new ResponseHandler(d, rc, 1).dispatchResult(p));
        s = reset(op);
        // The code is chosen from the leading error name, and the full text is kept after it.
        new ResponseHandler(d, rc, 1).zza("EMAIL_EXISTS : x");
        assertEquals("17007: EMAIL_EXISTS : x", err(s.getTask()));
        // Kind 0 refuses a null dispatcher at construction.
        assertThrows(NullPointerException.class, () -> new ResponseHandler(null, rc, 0));
    }

    @Test
    public void verifyBeforeUpdateEmailFromIdToken() {
        System.setProperty("unnamed.auth.url", server.url());
        // Sets field i on app "a"'s FirebaseAuth to "de", which then shows up in the settings.
        FirebaseAuth.getInstance(new FirebaseApp("a", new AppOptions("k", "p"))).i = "de";
        SignedInUser user = new SignedInUser();
        user.appName = "a";
        TaskCompletionSource token = new TaskCompletionSource();
        token.setResult(new TokenResult(acc.idToken));
        ActionLinkSettings s = new ActionLinkSettings(new ActionLinkSettingsBuilder());
        // then takes the ID token from the finished token Task and returns the request Task. When
        // settings are given, it writes that "de" and a second value into them, read back together
        // as "de7".
        assertTrue(((Task) new TaskWrapper("b@x", s, user, 0).then(token.getTask())).isSuccessful());
        assertTrue(((Task) new TaskWrapper("d@x", null, user, 0).then(token.getTask())).isSuccessful());
        assertEquals("de7", s.v + s.w);
        assertEquals("b@x d@x", oob(0, "newEmail") + " " + oob(1, "newEmail"));
        TaskCompletionSource empty = new TaskCompletionSource();
        empty.setResult(new TokenResult(""));
        // An empty ID token throws IllegalArgumentException from then itself, before any request.
        assertThrows(IllegalArgumentException.class, () -> new TaskWrapper("b@x", s, user, 0).then(empty.getTask()));
    }

    @Test
    public void tokenChainsReachCallback() {
        PasswordSignInResponse signIn = new PasswordSignInResponse();
        signIn.a = acc.idToken;
        // A sign-in response carrying a valid ID token starts the account lookup that ends in
        // cb.k.
        new TaskWrapper(d, cb, parent::add).q(signIn);
        new TaskWrapper(d, new PhoneVerificationRequest(), cb).q(t);
        new TaskWrapper(d, new AssertionRequest(), cb).q(t);
        new TaskWrapper(d, new MfaEnrollmentFinalizeRequest(0), cb).q(t);
        // This profile change leaves the display name null and sets the new photo.
        new TaskWrapper(d, new ProfileChangeRequest(null, Uri.parse("http://p"), true, false), cb).q(t);
        // An invalid ID token ends in cb.a with 17017 instead of k.
        new TaskWrapper(d, new PhoneVerificationRequest(), cb).q(new SecureToken(null, "T", null, null));
        String user = "a@x N null";
        assertEquals(asList(user, user, user, user, "a@x null http://p", "a17017"), log);
        // At least one of these chains asks the server to return the identity provider credential.
        assertTrue(server.requests().toString().contains("\"returnIdpCredential\":true"));
    }

    /**
     * Chains built on cb report failures to its a or u methods, while the sign-in listener built
     * on parent::add reports failure text to parent.
     */
    @Test
    public void tokenChainFailures() {
        SecureToken bad = new SecureToken(null, "T", null, null);
        new TaskWrapper(d, new AssertionRequest(), cb).q(bad);
        new TaskWrapper(d, new MfaEnrollmentFinalizeRequest(1), cb).q(bad);
        new TaskWrapper(d, new ProfileChangeRequest(null, null, false, false), cb).q(bad);
        TaskWrapper k18 = new TaskWrapper(d, new PhoneVerificationRequest(), cb);
        PhoneVerificationResponse linked = new PhoneVerificationResponse();
        linked.e = "p";
        linked.f = "+1";
        // Kind 17 passes a linked phone response to cb.u with status 17025 and credential fields p
        // and +1.
        new TaskWrapper(k18, cb, k18, 17, false).q(linked);
        TaskWrapper k16 = new TaskWrapper(d, cb, parent::add);
        k16.zza("X");
        // An account lookup that returns no users reports "No users" to parent, just as zza
        // forwards "X" unchanged.
        new TaskWrapper(k16, k16, cb, t).q(new AccountInfoResponse());
        PasswordSignInResponse signIn = new PasswordSignInResponse();
        signIn.a = "T";
        // A bad token in a sign-in response reports only the name INVALID_ID_TOKEN, without a
        // code.
        k16.q(signIn);
        assertEquals(asList("a17017", "a17017", "a17017", "u17025p+1"), log);
        assertEquals(asList("X", "No users", "INVALID_ID_TOKEN"), parent);
    }

    @Test
    public void firebaseAuthByAppName() {
        new FirebaseApp("p5", new AppOptions("k", "p5"));
        new FirebaseApp("p6", new AppOptions("k", "p6"));
        // Lookup by app name gives one cached instance per app and throws IllegalStateException
        // for a name with no app.
        assertSame(EnumHelper.getFirebaseAuth("p5"), EnumHelper.getFirebaseAuth("p5"));
        assertNotSame(EnumHelper.getFirebaseAuth("p5"), EnumHelper.getFirebaseAuth("p6"));
        assertThrows(IllegalStateException.class, () -> EnumHelper.getFirebaseAuth("none"));
    }

    @Test
    public void signInClientMergesScopes() {
        Scope email = new Scope("email");
        Looper looper = Looper.getMainLooper();
        Context c = RuntimeEnvironment.getApplication();
        // Without given options, the client's scopes are exactly the config scopes.
        SignInClientImpl plain = new SignInClientImpl(c, looper, new ClientConfig(Set.of(email)), null, null, null);
        assertEquals(asList(email), plain.options.b);
        GoogleSignInOptionsExtensionParcelable ext = new GoogleSignInOptionsExtensionParcelable(1);
        GoogleSignInOptions given = new GoogleSignInOptions(3, new ArrayList<>(asList(GoogleSignInOptions.A, GoogleSignInOptions.B)),
                null, true, false, false, "srv", null, Map.of(1, ext), "old");
        SignInClientImpl games = new SignInClientImpl(c, looper, new ClientConfig(Set.of()), given, null, null);
        // With given options, the scopes become B and z, the extension map's value is carried
        // over, and x no longer holds "old".
        assertEquals(Set.of(GoogleSignInOptions.B, GoogleSignInOptions.z), new HashSet<>(games.options.b));
        assertEquals(asList(ext), games.options.w);
        assertNotEquals("old", games.options.x);
        // a follows the usual binder-to-interface pattern. Null stays null, a plain Binder is
        // wrapped in a proxy, and a local interface attached under descriptor i() is returned as
        // it is.
        assertNull(games.a(null));
        Binder remote = new Binder();
        assertSame(remote, games.a(remote).asBinder());
        ServiceInterfaceProxy local = new ServiceInterfaceProxy(remote, games.i(), 2);
        remote.attachInterface(local, games.i());
        assertSame(local, games.a(remote));
    }
}
