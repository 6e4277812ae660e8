/*
 * Forwards a metadata Bundle from the wrapped adapter to its listener when a() is invoked, and
 * does nothing unless both zzb and zza return non-null for the adapter. The Bundle is read from
 * the zj2 in zzb's result. A RemoteException on either the read or the forward is logged and never
 * propagated.
 */
package ads.mediation.adapter;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.d.b.c.h.a.hh;
import d.d.b.c.h.a.t;
import d.d.b.c.h.a.zj2;

public final class AdMetadataForwarder extends d.d.b.c.a.b0.a {
    public final AbstractAdViewAdapter adapter;

    public AdMetadataForwarder(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a() {
        if (!(AbstractAdViewAdapter.zzb(this.adapter) == null || AbstractAdViewAdapter.zza(this.adapter) == null)) {
            zj2 metadataSource = AbstractAdViewAdapter.zzb(this.adapter).a;
            Bundle bundle;
            if (metadataSource == null) {
                throw null;
            }
            // an empty bundle stands in when no metadata can be read
            try {
                // When e is null, no remote call is made and a fresh empty Bundle is used.
                bundle = metadataSource.e != null ? metadataSource.e.A() : new Bundle();
            } catch (RemoteException e) {
                t.e("#007 Could not call remote method.", e);
                bundle = new Bundle();
            }
            // The listener is fetched again here rather than reused from the guard, so this null
            // check is tested a second time.
            hh listener = AbstractAdViewAdapter.zza(this.adapter);
            if (listener != null) {
                d.d.b.b.h1.e_2.a("#008 Must be called on the main UI thread.");
                t.k("Adapter called onAdMetadataChanged.");
                try {
                    listener.a.e(bundle);
                } catch (RemoteException e2) {
                    t.e("#007 Could not call remote method.", e2);
                }
            } else {
                throw null;
            }
        }
    }
}
