// Stand-in for apache.rio.kluas_update.utils.PackageUtil (the developer's private update library): keeps
// the application and answers the installed version.
package apache.rio.kluas_update.utils;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtil {
    private static Application app;

    private PackageUtil() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static String getVersionName() {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
