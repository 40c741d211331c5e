// Stand-in for the animated progress bar library (not served): animates to the target and tells
// the listener set at the time when the animation starts and when it ends.
package com.daasuu.ahp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AnimateHorizontalProgressBar extends ProgressBar {
    private long animDuration = 1200;
    private AnimateProgressListener listener;

    public AnimateHorizontalProgressBar(Context context, AttributeSet attrs) {
        // Attrs reach only ProgressBar, so the library's own attributes, such as its colours, are
        // not applied here.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }

    public void setAnimateProgressListener(AnimateProgressListener listener) {
        this.listener = listener;
    }

    public void setProgressWithAnim(int progress) {
        ValueAnimator animator = ValueAnimator.ofInt(getProgress(), progress);
        animator.setDuration(animDuration);
        animator.addUpdateListener(a -> setProgress((int) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) listener.onAnimationStart(getProgress(), getMax());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onAnimationEnd(getProgress(), getMax());
            }
        });
        animator.start();
    }

    public interface AnimateProgressListener {
        void onAnimationEnd(int currentProgress, int maxProgress);

        void onAnimationStart(int currentProgress, int maxProgress);
    }
}
