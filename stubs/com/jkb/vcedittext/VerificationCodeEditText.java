// Stand-in for the verification code field library (not served): an EditText whose cursor
// app.ui.CursorBlinkTask blinks through E while the field is attached.
package com.jkb.vcedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import app.ui.CursorBlinkTask;

import java.util.Timer;

public class VerificationCodeEditText extends EditText {
    /** Whether the blinking cursor is drawn now. */
    public boolean isCursorShowing;
    private Timer timer;
    private final Paint cursorPaint = new Paint();

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCursorVisible(false);
        cursorPaint.setStrokeWidth(4);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        timer = new Timer(true);
        timer.scheduleAtFixedRate(new CursorBlinkTask(this), 0, 500);
    }

    @Override
    protected void onDetachedFromWindow() {
        timer.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isCursorShowing) {
            float x = getPaddingLeft() + getPaint().measureText(getText().toString());
            cursorPaint.setColor(getCurrentTextColor());
            canvas.drawLine(x, getPaddingTop(), x, getHeight() - getPaddingBottom(), cursorPaint);
        }
    }
}
