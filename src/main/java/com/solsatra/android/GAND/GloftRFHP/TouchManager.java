/*
 * Abstract touch handler. RealFootball sends each touch event to the subclass it picks by API
 * level.
 */
package com.solsatra.android.GAND.GloftRFHP;

import android.view.MotionEvent;

public abstract class TouchManager
{
	public abstract boolean onTouchEvent(MotionEvent event);
}
