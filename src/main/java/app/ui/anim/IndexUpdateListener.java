/*
 * Writes each animated value into one slot of the owner's values array, then invalidates the owner
 * so its next draw uses the new value.
 */
package app.ui.anim;

import android.animation.ValueAnimator;

public class IndexUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final ValueArrayDrawable owner;
	public final int index;

	public IndexUpdateListener(ValueArrayDrawable owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		owner.values[index] = (float) valueAnimator.getAnimatedValue();
		owner.invalidateSelf();
	}
}
