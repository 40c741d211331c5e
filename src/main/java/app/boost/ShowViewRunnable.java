/*
 * Makes the OrderFragment's confirm panel visible and plays slideOutAnimation on it. The scroll
 * view then animates for two seconds to the panel's top offset.
 */
package app.boost;

import android.animation.ObjectAnimator;
import android.view.View;

public class ShowViewRunnable implements Runnable {
    public final OrderFragment owner;

    public ShowViewRunnable(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.confirmPanel.setVisibility(View.VISIBLE);
        owner.confirmPanel.startAnimation(owner.slideOutAnimation);
        ObjectAnimator animator = ObjectAnimator.ofInt(owner.scrollView, "scrollY", owner.confirmPanel.getTop());
        animator.setDuration(2000).start();
    }
}
