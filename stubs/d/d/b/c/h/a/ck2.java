// Stand-in for the ad service's MobileAds: initialisation.
package d.d.b.c.h.a;

import android.content.Context;

public class ck2 {

    private static final ck2 instance = new ck2();
    public String appId;

    public static ck2 b() {
        return instance;
    }

    /** Initialises the ad service. */
    public void a(Context context, String appId, Object settings) {
        // Only stores the id, whereas the ad service starts its SDK here.
        this.appId = appId;
    }
}
