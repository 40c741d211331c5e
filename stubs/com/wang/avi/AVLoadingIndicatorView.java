// Stand-in for the loading indicator library (not served): shows app.ui.anim.ValueArrayDrawable.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.ui.anim.ValueArrayDrawable;

public class AVLoadingIndicatorView extends View {
    private final ValueArrayDrawable indicator = new ValueArrayDrawable();

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator.setCallback(this);
    }

    /** Hides the indicator and stops its animation. */
    public void hide() {
        setVisibility(GONE);
        indicator.stop();
    }

    /** Shows the indicator and starts its animation. */
    public void show() {
        setVisibility(VISIBLE);
        indicator.start();
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        indicator.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        indicator.draw(canvas);
    }
}
