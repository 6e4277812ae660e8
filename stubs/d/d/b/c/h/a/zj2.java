// Stand-in for the ad service's interstitial manager holder.
package d.d.b.c.h.a;

import android.os.Bundle;
import android.os.RemoteException;

public class zj2 {

    /** The ad manager; null until the first load. */
    public Manager e;

    public interface Manager {
        /** Is an ad loaded. */
        boolean s() throws RemoteException;

        /** The ad's metadata. */
        Bundle A() throws RemoteException;
    }
}
