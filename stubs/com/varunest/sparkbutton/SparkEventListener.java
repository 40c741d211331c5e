// Stand-in for the spark button library's event listener (not served).
package com.varunest.sparkbutton;

import android.widget.ImageView;

public interface SparkEventListener {
    /** The button was tapped; buttonState is its new checked state. */
    void onEvent(ImageView button, boolean buttonState);

    /** The tap animation ended. */
    void onEventAnimationEnd(ImageView button, boolean buttonState);
}
