// Stand-in for the screen transition library (not served): a slide between screens.
package maes.tech.intentanim;

import android.app.Activity;
import android.content.Context;

import com.talbetec.likers.R;

public class CustomIntent {
    /** Slides "left-to-right" or "right-to-left" into the current screen. */
    public static void customType(Context context, String direction) {
        if (!(context instanceof Activity)) return;
        // Any other name slides right-to-left here; the library has more named types.
        if (direction.equals("left-to-right")) {
            ((Activity) context).overridePendingTransition(R.anim.soldansaga, R.anim.soldansaga2);
        } else {
            ((Activity) context).overridePendingTransition(R.anim.sagdansola, R.anim.sagdansola2);
        }
    }
}
