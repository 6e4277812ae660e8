// Stand-in for the ad service's mediation adapter: holds its interstitial and its listener.
package com.google.ads.mediation;

import d.d.b.c.a.j_2;
import d.d.b.c.h.a.hh;

public class AbstractAdViewAdapter {

    public j_2 interstitial;
    public hh listener;

    /** Its interstitial. */
    public static j_2 zzb(AbstractAdViewAdapter adapter) {
        return adapter.interstitial;
    }

    /** Its mediation listener. */
    public static hh zza(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }
}
