// Stand-in for the ad service's InterstitialAd: loads a blank ad, shows it as a full-screen
// dialog and tells its listener when it is closed.
package d.d.b.c.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import d.d.b.c.h.a.zj2;

public class j_2 {

    public final zj2 a = new zj2();
    /** The loaded ad's metadata. */
    public final Bundle metadata = new Bundle();
    private final Context context;
    private c_2 listener;
    private boolean loaded;

    public j_2(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad. */
    public void a(e_2 request) {
        // Loads at once and never fails, and needs no ad unit id, whereas the ad service fetches
        // an ad over the network and can report a load error.
        if (a.e == null) {
            a.e = new zj2.Manager() {
                @Override
                public boolean s() {
                    return loaded;
                }

                @Override
                public Bundle A() {
                    return metadata;
                }
            };
        }
        loaded = true;
    }

    /** Sets the listener. */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Shows the loaded ad. */
    public void a() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Dialog ad = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View blank = new View(context);
        blank.setBackgroundColor(Color.LTGRAY);
        ad.setContentView(blank);
        ad.setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.a();
            }
        });
        ad.show();
    }
}
