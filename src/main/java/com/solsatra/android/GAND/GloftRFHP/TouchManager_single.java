package com.solsatra.android.GAND.GloftRFHP;

import android.view.MotionEvent;

/**
 * Touch dispatcher for API levels below 5: one pointer, always reported to native code as id 0.
 */
public class TouchManager_single extends TouchManager
{
    @Override
	public boolean onTouchEvent(MotionEvent event)
	{
    	final int x = (int) event.getX();
    	final int y = (int) event.getY();

    	// Below API 5 the action holds no pointer bits, so it is compared whole.
    	switch (event.getAction())
    	{
    		case MotionEvent.ACTION_DOWN:
    			RealFootball.nativeTouchPressed(x, y, 0);
    			break;
    		case MotionEvent.ACTION_MOVE:
    			RealFootball.nativeTouchMoved(x, y, 0);
    			break;
    		// A cancel is reported as a release, so native code does not keep the pointer pressed.
    		case MotionEvent.ACTION_CANCEL:
    		case MotionEvent.ACTION_UP:
    			RealFootball.nativeTouchReleased(x, y, 0);
    			break;
    	}

    	// Returning true is what keeps the moves and the release of a gesture coming after
    	// ACTION_DOWN.
    	return true;
    }
}
