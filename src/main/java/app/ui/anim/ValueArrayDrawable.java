package app.ui.anim;

public class ValueArrayDrawable extends app.ui.AnimatedDrawable {

	/**
	 * Three slots start at 1, and each IndexUpdateListener writes its own slot by index.
	 */
	public float[] values = new float[]{1, 1, 1};

}
