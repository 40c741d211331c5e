/*
 * Opens the "splash-welcome" shared preferences with mode 0 (private) and keeps one editor; edits
 * made through it last only after apply or commit.
 */
package app.boost;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Context context;
    public int mode = 0;

    public PreferencesHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(
                "splash-welcome",
                mode);
        editor = prefs.edit();
    }

}
