/*
 * Drives native rendering on the GL thread. On surface creation it sets up the loaders, media and
 * native code, waits until the view reports a size, and passes the keyboard flag, size and
 * language to native init. Each frame renders natively and then sleeps to cap the frame rate.
 */
package com.solsatra.android.GAND.GloftRFHP;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class RealFootballRenderer implements GLSurfaceView.Renderer
{
    public static final int FPS = 30; 
    /**
     * Integer division gives 1000 / 30 = 33 ms per frame.
     */
    public static final int FRAME_TIME = 1000 / FPS ; 
    public static final boolean LIMIT_FPS = true ;
    public static final boolean DEBUG = false ;
    public static Context mContext = null;
    
	public RealFootballRenderer(Context context)
	{
		mContext = context;
	}
	
    @Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{
        GLDebug.debugMessage(GLDebug.LOG_WARN, "RealFootballRenderer", "onSurfaceCreated");
        
        nativeGetJNIEnv();
		
		GLResLoader.init();
		GLMediaPlayer.init();
		RealFootball.nativeInit();
		
		// Blocks the GL thread, polling every 50 ms, until onSizeChanged has set both dimensions.
		while (RealFootballGLSurfaceView.mDevice_W == -1 || RealFootballGLSurfaceView.mDevice_H == -1) {
            GLDebug.debugMessage(GLDebug.LOG_WARN, "RealFootballRenderer", "widht or height equals to -1, thus, surface not changed. Waiting");
            try
            {
                Thread.sleep(50);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
		
		nativeInit(RealFootball.m_bEnableKeyboard, 1, RealFootballGLSurfaceView.mDevice_W, RealFootballGLSurfaceView.mDevice_H, RealFootball.mCurrentLang);
		
	}

    @Override
	public void onSurfaceChanged(GL10 gl, int w, int h) 
	{
		GLDebug.debugMessage(GLDebug.LOG_WARN, "RealFootballRenderer", "onSurfaceChanged");		
		nativeResize(w,h);	
	}

    public void surfaceDestroyed(GL10 gl)
    {
		GLDebug.debugMessage(GLDebug.LOG_WARN, "RealFootballRenderer", "surfaceDestroyed");
        nativeDestroy();
    }
    
    @Override
	public void onDrawFrame(GL10 gl)
	{
		long frameStartTime = System.currentTimeMillis();

		nativeRender();
		// Reuses the variable as the remaining frame time. A 20 ms render sleeps 13 ms, and a
		// render of 33 ms or more does not sleep at all.
		frameStartTime = FRAME_TIME - (System.currentTimeMillis() - frameStartTime );

		if (LIMIT_FPS && frameStartTime > 0 )
		{
			try
			{
				Thread.sleep(frameStartTime);
			}
			catch (Exception e)
			{
			}
		}
	}

    
    private native void nativeDestroy();
    private static native void nativeRender();
    private static native void nativeResize(int w, int h);
    private native void nativeGetJNIEnv();
    private native void nativeInit(int bShowKeyBoard, int bShowGLExtensions, int width, int height, int lang);
}
