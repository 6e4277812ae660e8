/*
 * Holds the AbstractAdViewAdapter it is built with as a final field and implements c_2 without
 * adding any members.
 */
package ads.mediation.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobListener implements d.d.b.c.a.b0.c_2 {
    public final AbstractAdViewAdapter adapter;

    public AdMobListener(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }
}
