// Stand-in for the spark button library (not served): an image that toggles and pops when tapped.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SparkButton extends ImageView {
    private SparkEventListener listener;
    private float animationSpeed = 1f;
    private boolean checked;

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // The image stays the same when toggled; the library switches between its active and
            // inactive images.
            checked = !checked;
            if (listener != null) listener.onEvent(this, checked);
            long duration = (long) (300 / animationSpeed);
            animate().scaleX(1.2f).scaleY(1.2f).setDuration(duration / 2).withEndAction(() ->
                    animate().scaleX(1f).scaleY(1f).setDuration(duration / 2).withEndAction(() -> {
                        if (listener != null) listener.onEventAnimationEnd(this, checked);
                    }));
        });
    }

    public void setAnimationSpeed(float animationSpeed) {
        this.animationSpeed = animationSpeed;
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }
}
