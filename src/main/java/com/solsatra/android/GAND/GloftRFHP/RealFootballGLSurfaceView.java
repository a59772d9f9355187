/*
 * Hosts the GL renderer and passes window events to it. Gaining focus resumes native code, and
 * losing focus suspends media and pauses native code. Each size change is stored in static fields
 * that the renderer polls before native init.
 */
package com.solsatra.android.GAND.GloftRFHP;

import android.content.Context;
import android.opengl.GLSurfaceView;

class RealFootballGLSurfaceView extends GLSurfaceView 
{
	RealFootballRenderer mRenderer;
	/**
	 * -1 means no size has been reported yet. The field is volatile because it is written on the
	 * UI thread and read on the GL thread.
	 */
	public static volatile int mDevice_W = -1;
	public static volatile int mDevice_H = -1;

	public RealFootballGLSurfaceView(Context context) 
	{
		super(context);
		mRenderer = new RealFootballRenderer(context);
		setRenderer(mRenderer);
	}
	
	@Override 
	public void onWindowFocusChanged(boolean focus)
	{
		System.out.println("---------------------- onWindowFocusChanged Surface");
		GLDebug.debugMessage(GLDebug.LOG_WARN, "VIEW", "Focus " + focus);

		if(focus == true)
		{
			nativeResume();
		}
		else
		{					
			GLMediaPlayer.suspend();
			nativePause();
		}
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) 
	{
		GLDebug.debugMessage(GLDebug.LOG_WARN, "onSizeChanged", "w: " + w + ", h: " + h + ", oldw: " + oldw + ", oldh: " + oldh);
		mDevice_W = w;
		mDevice_H = h;
	}
	

	
	private native void nativePause();
	private native void nativeResume();
}
