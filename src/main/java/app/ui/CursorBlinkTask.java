/*
 * A TimerTask that flips the edit text's cursor-visible flag on each run and requests a redraw
 * with postInvalidate, which may be called off the UI thread.
 */
package app.ui;

import com.jkb.vcedittext.VerificationCodeEditText;

import java.util.TimerTask;

public class CursorBlinkTask extends TimerTask {
    public final VerificationCodeEditText editText;

    public CursorBlinkTask(VerificationCodeEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        this.editText.isCursorShowing = !this.editText.isCursorShowing;
        this.editText.postInvalidate();
    }
}
