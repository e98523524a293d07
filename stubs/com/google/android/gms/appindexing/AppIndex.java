// Stand-in for Google App Indexing's AppIndex: an Api for GoogleApiClient whose client connects locally and indexes nothing.
package com.google.android.gms.appindexing;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

public final class AppIndex {
    private static final Api.zzc<IndexClient> KEY = new Api.zzc<>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppIndex.API",
            new Api.zza<IndexClient, Api.ApiOptions.NoOptions>() {
                @Override
                public IndexClient zza(Context context, Looper looper, com.google.android.gms.common.internal.zzf settings,
                                       Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                                       GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new IndexClient();
                }
            }, KEY);

    /**
     * AppIndexApi is an AppIndex object here, whereas in the library it is typed as the
     * AppIndexApi interface, whose end returns a PendingResult rather than nothing.
     */
    public static final AppIndex AppIndexApi = new AppIndex();

    /** Ending a view is recorded nowhere. */
    public void end(GoogleApiClient client, Action action) {
    }

    /** The Api's client (the obfuscated play-services 8.4.0 client interface): connects at once. */
    static class IndexClient implements Api.zzb {
        private boolean connected;

        @Override
        public void zza(GoogleApiClient.zza callbacks) {
            connected = true;
            callbacks.zza(ConnectionResult.zzafB);
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public void zza(com.google.android.gms.common.internal.zzp account, Set<Scope> scopes) {
        }

        @Override
        public boolean zzmE() {
            return false;
        }

        @Override
        public boolean zznb() {
            return false;
        }

        @Override
        public Intent zznc() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder zzoT() {
            return null;
        }
    }
}
