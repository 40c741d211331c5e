/*
 * Hides the OrderFragment's confirm panel, then over two seconds animates its scroll view to 100
 * pixels above option1Button's top offset.
 */
package app.boost;

import android.animation.ObjectAnimator;
import android.view.View;

public class HideViewRunnable implements Runnable {
    public final OrderFragment owner;

    public HideViewRunnable(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.confirmPanel.setVisibility(View.INVISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofInt(owner.scrollView, "scrollY", owner.option1Button.getTop() - 100);
        animator.setDuration(2000).start();
    }
}
