// Stand-in for Glide's RequestBuilder: shows the placeholder, then the image fetched from the
// model url and decoded off the main thread; the placeholder stays when that fails.
package d.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class i_2 {

    /** The model (the image url). */
    public Object G;
    /** Model set. */
    public boolean J;
    private final b_2 loader;
    private int placeholder;

    public i_2(b_2 loader, j_2 manager, Class<?> resourceClass, Context context) {
        this.loader = loader;
    }

    /** Placeholder. */
    public i_2 a(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    /** Disk cache strategy. */
    public i_2 a(d.b.a.n.n.k strategy) {
        // Ignored, so nothing is cached in memory or on disk, unlike Glide.
        return this;
    }

    /** Loads into the view. */
    public void a(ImageView view) {
        view.setImageResource(placeholder);
        view.setTag(this);
        if (!J || G == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        loader.executor.execute(() -> {
            try (InputStream in = new URL(G.toString()).openStream()) {
                // Decoded at full size, without Glide's downsampling to the view's dimensions.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    main.post(() -> {
                        if (view.getTag() == this) {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            } catch (Exception e) {
                Log.w("Glide", "Load failed for " + G, e);
            }
        });
    }
}
