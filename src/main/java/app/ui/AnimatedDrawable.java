/*
 * Gives animated drawables one shared white fill paint and a list of value animators built on
 * first start. start builds the list once, starts every animator unless one is already running,
 * and asks for a redraw; stop ends them. Subclasses supply the drawing and the animators. Alpha
 * and color filter go to the shared paint.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * A drawable that runs its own animators while started; subclasses draw with the shared paint
 * and say which animators they need.
 */
public abstract class AnimatedDrawable extends Drawable implements Animatable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ArrayList<ValueAnimator> animators;

    public AnimatedDrawable() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, paint);
    }

    @Override
    public void start() {
        // The list is created once and then reused, so a later start restarts the same animators.
        if (animators == null) animators = onCreateAnimators();
        // It counts as running if any single animator has started, so a partly started set is not
        // started again.
        if (isRunning()) return;
        for (ValueAnimator animator : animators) animator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animators == null) return;
        // end() moves each animator to its final value.
        for (ValueAnimator animator : animators) animator.end();
    }

    @Override
    public boolean isRunning() {
        if (animators == null) return false;
        for (ValueAnimator animator : animators) {
            if (animator.isStarted()) return true;
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the paint's alpha can change.
        return PixelFormat.TRANSLUCENT;
    }
}
