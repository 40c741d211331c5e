// Stand-in: the app's short name for rootbeer-lib's RootBeer, thin over the served library.
package c.h.a;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public class RootBeer {
    /** Whether the native check logs. */
    public boolean loggingEnabled;
    private final Context context;
    private final com.scottyab.rootbeer.RootBeer rootBeer;

    public RootBeer(Context context) {
        this.context = context;
        this.rootBeer = new com.scottyab.rootbeer.RootBeer(context);
    }

    /** Whether any of the packages is installed. */
    public boolean isAnyPackageFromListInstalled(List<String> packages) {
        for (String name : packages) {
            try {
                context.getPackageManager().getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return false;
    }

    /** Whether the binary is found on one of the usual paths. */
    public boolean checkForBinary(String binary) {
        return rootBeer.checkForBinary(binary);
    }
}
