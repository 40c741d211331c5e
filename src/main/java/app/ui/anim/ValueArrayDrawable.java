package app.ui.anim;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class ValueArrayDrawable extends app.ui.AnimatedDrawable {

	/**
	 * Three slots start at 1, and each IndexUpdateListener writes its own slot by index.
	 */
	public float[] values = new float[]{1, 1, 1};

	/** Three dots in a row, each scaled by its slot. */
	@Override
	public void draw(Canvas canvas, Paint paint) {
		float spacing = 4;
		float radius = (Math.min(getBounds().width(), getBounds().height()) - spacing * 2) / 6;
		float y = getBounds().exactCenterY();
		for (int i = 0; i < values.length; i++) {
			float x = getBounds().left + radius * (2 * i + 1) + spacing * i;
			canvas.drawCircle(x, y, radius * values[i], paint);
		}
	}

	/** One pulsing animator per dot, each a little later than the one before. */
	@Override
	public ArrayList<ValueAnimator> onCreateAnimators() {
		ArrayList<ValueAnimator> animators = new ArrayList<>();
		for (int i = 0; i < values.length; i++) {
			ValueAnimator animator = ValueAnimator.ofFloat(1, 0.3f, 1);
			animator.setDuration(750);
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.setStartDelay(120L * (i + 1));
			animator.addUpdateListener(new IndexUpdateListener(this, i));
			animators.add(animator);
		}
		return animators;
	}

}
