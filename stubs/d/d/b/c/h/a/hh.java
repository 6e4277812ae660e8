// Stand-in for the ad service's mediation interstitial listener: hands events on to its adapter
// listener.
package d.d.b.c.h.a;

import android.os.Bundle;
import android.os.RemoteException;

public class hh {

    public final Listener a;

    public hh(Listener listener) {
        a = listener;
    }

    public interface Listener {
        /** Ad metadata changed. */
        void e(Bundle metadata) throws RemoteException;
    }
}
