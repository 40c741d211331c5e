// Stand-in for the spark button library's event listener (not served).
package c.j.a;

import android.widget.ImageView;

public interface SparkEventListener {
    /** The button was tapped; buttonState is its new checked state. */
    void a(ImageView button, boolean buttonState);

    /** The tap animation ended. */
    void b(ImageView button, boolean buttonState);
}
