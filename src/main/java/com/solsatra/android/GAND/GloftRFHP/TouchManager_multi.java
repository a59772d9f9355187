package com.solsatra.android.GAND.GloftRFHP;

import android.view.MotionEvent;

public class TouchManager_multi extends TouchManager
{
    @Override
	public boolean onTouchEvent(MotionEvent event)
	{
    	final int action = event.getAction();
    	final int actionCode = action & MotionEvent.ACTION_MASK;
    	final int pointerCount = event.getPointerCount();

    	// Index of the pointer that went down or up, taken from the action bits. It is the
    	// getX/getY index; the native pointer id is its getPointerId.
    	int pointerIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;

    	//primul pointer
    	if(action == MotionEvent.ACTION_DOWN)
    	{
    		RealFootball.nativeTouchPressed((int) event.getX(0), (int) event.getY(0), 0);
    	}

    	//orice inca un pointer
    	if(actionCode == MotionEvent.ACTION_POINTER_DOWN)
    	{
    		RealFootball.nativeTouchPressed((int) event.getX(pointerIndex), (int) event.getY(pointerIndex), event.getPointerId(pointerIndex));
    	}

    	//mutare
    	if(action == MotionEvent.ACTION_MOVE)
    	{
    		// A move reports every active pointer, each with its stable pointer id.
    		for(int i=0; i < pointerCount; i++)
    		{
    			int id = event.getPointerId(i);
    			RealFootball.nativeTouchMoved((int)event.getX(i), (int)event.getY(i), id);
    		}
    	}

    	//eliberare
    	if(actionCode == MotionEvent.ACTION_POINTER_UP)
    	{
    		RealFootball.nativeTouchReleased((int)event.getX(pointerIndex), (int)event.getY(pointerIndex), event.getPointerId(pointerIndex));
    	}

    	//primul pointer eliberat
    	if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
    	{
    		// The last finger up, or a cancelled gesture, releases every pointer still in the event.
    		for(int i=0; i < pointerCount; i++)
    		{
    			int id = event.getPointerId(i);
    			RealFootball.nativeTouchReleased((int)event.getX(i), (int)event.getY(i), id);
    		}
    	}

    	return true;
    }
}
