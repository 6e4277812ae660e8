// Stand-in for the core library's ActivityCompat: permission rationale and request.
package c.i.d;

import android.app.Activity;

public class a {

    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
