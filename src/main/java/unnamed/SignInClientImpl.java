/*
 * A Google Play services client for the sign-in service. Its constructor merges the given sign-in
 * options with the client's configured scopes into one final GoogleSignInOptions. The overrides
 * give the base class the service's interface descriptor and start action, and wrap the returned
 * binder in a proxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SignInClientImpl extends com.google.android.gms.common.internal.a {
    /**
     * Built once in the constructor from the merged options, the client scopes and a fresh session
     * id.
     */
    public final GoogleSignInOptions options;

    public SignInClientImpl(Context context, Looper looper, ClientConfig config, GoogleSignInOptions options, ConnectionListener listener1, ConnectionListener listener2) {
        super(context, looper, 91, config, listener1, listener2, 0);
        Set clientScopes = (Set) config.scopes;
        SignInOptionsBuilder builder;
        // Copies every field from the given options; without options, the builder starts with
        // empty scopes and extensions.
        if (options != null) {
            builder = new SignInOptionsBuilder();
            builder.scopes = new HashSet<>();
            builder.extensions = new HashMap<>();
            builder.scopes = new HashSet<>(options.b);
            builder.serverAuthCodeRequested = options.e;
            builder.forceCodeForRefreshToken = options.f;
            builder.idTokenRequested = options.d;
            builder.serverClientId = options.u;
            builder.account = options.c;
            builder.hostedDomain = options.v;
            builder.extensions = GoogleSignInOptions.j(options.w);
            builder.logSessionId = options.x;
        } else {
            builder = new SignInOptionsBuilder();
            builder.scopes = new HashSet<>();
            builder.extensions = new HashMap<>();
        }
        // A newly generated session id always replaces any id copied from the options.
        builder.logSessionId = SessionIdGenerator.generate();
        if (!clientScopes.isEmpty()) {
            for (Scope scope : (Set<Scope>) clientScopes) {
                // The extra array is empty, so each pass of the loop adds just the one scope.
                Scope[] extraScopes = new Scope[0];
                HashSet requested = builder.scopes;
                requested.add(scope);
                requested.addAll(Arrays.asList(extraScopes));
            }
        }
        HashSet requested = builder.scopes;
        // When scope B is requested, scope A is dropped from the set.
        if (requested.contains(GoogleSignInOptions.B)) {
            Scope scope = GoogleSignInOptions.A;
            if (requested.contains(scope)) {
                requested.remove(scope);
            }
        }
        // With an id token requested, scope z is added unless an account is set and the set is
        // empty.
        if (builder.idTokenRequested && (builder.account == null || !requested.isEmpty())) {
            requested.add(GoogleSignInOptions.z);
        }
        // The scopes are copied from a HashSet, so their order in the list is not fixed.
        this.options = new GoogleSignInOptions(3, new ArrayList<>(requested), builder.account, builder.idTokenRequested,
                builder.serverAuthCodeRequested, builder.forceCodeForRefreshToken, builder.serverClientId,
                builder.hostedDomain, builder.extensions, builder.logSessionId);
    }

    @Override // com.google.android.gms.common.internal.a
    public final IInterface a(IBinder iBinder) {
        // With no binder there is no interface, so the method returns null.
        if (iBinder == null) {
            return null;
        }
        IInterface local = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        // A proxy from the same process is reused as it is; otherwise a new proxy wraps the binder
        // under the same descriptor.
        return local instanceof ServiceInterfaceProxy ? (ServiceInterfaceProxy) local : new ServiceInterfaceProxy(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService", 2);
    }

    @Override // com.google.android.gms.common.internal.a
    public final int f() {
        return 12451000;
    }

    @Override // com.google.android.gms.common.internal.a
    public final String i() {
        // Matches the descriptor queried in a(), so the lookup and the base class refer to the
        // same interface.
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override // com.google.android.gms.common.internal.a
    public final String j() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
