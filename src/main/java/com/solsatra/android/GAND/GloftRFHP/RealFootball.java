/*
 * Runs a native game in one full-screen activity. It loads the native library, installs a GL
 * surface view as its content, picks a language index from the default locale, and picks a touch
 * handler by API level. On the first creation in the process it also checks the license and loads
 * profile info for billing. Key, touch and accelerometer input goes to native methods, and native
 * code calls back into the static methods for backgrounding, exit, billing and demo queries. The
 * static mThis holds the live activity, and those callbacks read it, so onCreate must run first.
 */
package com.solsatra.android.GAND.GloftRFHP;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.solsatra.android.GAND.GloftRFHP.Billing.AndroidBilling;
import com.solsatra.android.GAND.GloftRFHP.Billing.LicenseManagement;
import com.solsatra.android.GAND.GloftRFHP.Billing.SUtils;
import com.solsatra.android.GAND.GloftRFHP.Billing.ServerInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

public class RealFootball extends Activity  implements SensorEventListener
{
	public static final int STATUS_INIT=0;
	public static final int STATUS_WAITING=1;

	public TouchManager mTouchManager;
	
	/**
	 * Obtained in onResume and set to null in onStop, so it is only non-null between those two
	 * calls.
	 */
	SensorManager mSensorManager; //accelerometer sensor
	Sensor m_Accelerometer;
	Sensor m_Orientation;
	
	/**
	 * Replaced by each onCreate and cleared by Exit.
	 */
	private static RealFootballGLSurfaceView mGLView;
	
	/**
	 * Set in onCreate and cleared in Exit. The static callbacks such as sendAppToBackground,
	 * LaunchBilling, isDemo and sendUnlockMessage dereference it.
	 */
	public static RealFootball mThis;
	
	static LicenseManagement mCheckLicense;
	static ServerInfo mServerInfo;
	/**
	 * Set by LaunchBilling and cleared when onActivityResult sees request 1001, so only one
	 * billing activity is started at a time.
	 */
	static boolean mBillingLaunched = false;
 	/**
 	 * True while the billing activity is shown, so onWindowFocusChanged does not push the task to
 	 * the back. onResume clears it.
 	 */
 	public static boolean isMinimizeBilling = false;
 	/**
 	 * Static, so the license check in onCreate runs once per process even if the activity is
 	 * recreated.
 	 */
 	public static boolean isCheckBilling = true;
 	
	private boolean isPausing = false;
	public static int m_bOGLContextLost = STATUS_INIT;
	/**
	 * Stored as 1 or 0 because the renderer passes it as an int to native init.
	 */
	public static int m_bEnableKeyboard = 0;

 	//for telephone number
 	public TelephonyManager mDeviceInfo;
 	
 	public native void nativeSmsUnlockerEnd();
 	
 	public static final int LANG_EN = 0;
 	public static final int LANG_FR = 1;
 	public static final int LANG_DE = 2;
 	public static final int LANG_SP = 3;
 	public static final int LANG_IT = 4;
 	public static final int LANG_JP = 5;
 	public static final int LANG_BR = 6;
 	public static final int LANG_PT = 7;
 	
 	/**
 	 * Must equal the number of rows in ISO3Languages, because getLanguage indexes rows up to this
 	 * bound.
 	 */
 	public static final int LANG_TOTAL = 8;
 	
 	public static final int DEFAULT_LANG = LANG_EN;
 	
 	/** Number of ISO3 names per language. This is needed for getLanguage function. */
    public static final int LANG_MAX_NAME = 2;
 	
 	/**
 	 * Set in onCreate from the default locale; the renderer passes it to native init.
 	 */
 	public static int mCurrentLang;
 	
 	/**
 	 * The row index equals the LANG_ constant. Both columns are alternative ISO3 language codes,
 	 * except in the two Portuguese rows, where column 1 is the ISO3 country code that tells Brazil
 	 * from Portugal.
 	 */
 	public static final String[][] ISO3Languages = {
 	                                                {"eng", ""}, // LANG_EN 
 	                    	                        {"fra", "fre"}, // LANG_FR
 	                    	                        {"deu", "ger"}, // LANG_DE
 	                    	                        {"esl", "spa"}, // LANG_SP
 	                    	                        {"ita", ""}, // LANG_IT
 	                    	                        {"jpn", ""},  // LANG_JP
 	                    	                        {"por", "BRA"}, // LANG_BR
 	                    	                        {"por", "PRT"} // LANG_PT
 	                    	                    };
	/**
	 * File name that createNomedia writes into the game folder on external storage.
	 */
	private static final String sNomedia = ".nomedia";
 	
	static
	{
		// Runs when the class is loaded, before any native method here can be called; an unloaded
		// library makes those calls throw UnsatisfiedLinkError.
		System.loadLibrary("realfootball");
	}
 	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		System.out.println("--------------------- onCreate");
	    
		// Assigned first so the static callbacks have an activity even if they are reached during
		// the rest of setup.
		mThis = this;

		isPausing = false;

		super.onCreate(savedInstanceState);
		//take full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
		                 	 WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Has to come before setContentView below, since Android rejects window features requested
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//Check if device have keyboard
		m_bEnableKeyboard = (this.getResources().getConfiguration().keyboard > Configuration.KEYBOARD_NOKEYS) ? 1 : 0;
		GLDebug.debugMessage(GLDebug.LOG_DEBUG, "reallfootball", "m_bEnableKeyboard :" + m_bEnableKeyboard);
		// The view creates the renderer, whose onSurfaceCreated later reads m_bEnableKeyboard and
		// mCurrentLang.
		mGLView = new RealFootballGLSurfaceView(this);
		setContentView(mGLView);
		mDeviceInfo = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		
		//update the current Language		
		Locale mLocale = Locale.getDefault();
		String m_ISO3_lang = mLocale.getISO3Language();
		String m_ISO3_country = mLocale.getISO3Country();
		// Examples: "fra" gives LANG_FR (1); "por" with country "BRA" gives LANG_BR; "jpn" gives
		// LANG_EN.
		mCurrentLang = getLanguage(m_ISO3_lang,m_ISO3_country);
		
		//device touch sensor
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR)
			mTouchManager = new TouchManager_multi();
		else
			mTouchManager = new TouchManager_single();
		
		if(isCheckBilling == true)
		{
			System.out.println("----------- BILLING -----------");
			System.out.println("----------- BILLING Time START: " + System.currentTimeMillis());
			//license "Set Context Class"
			SUtils.setContext(this);
			LicenseManagement.setContext(this);
			// mServerInfo is created only on this path, that is a demo build whose game fails
			// validation, and IsDoubleOption and the GetDoubleOptionText methods read it. If the
			// profile update fails, offline profiles are loaded and the billing type is forced to
			// SMS.
			if(isDemo() == 1 && LicenseManagement.ValidateGame() == false)
			{
				mServerInfo = new ServerInfo();
				if(mServerInfo.getUpdateProfileInfo() == false)
				{
					mServerInfo.getOfflineProfilesInfo(this);
					mServerInfo.getUnlockProfile().setBilling_type("SMS");
				}	
			}
			System.out.println("----------- BILLING Time END: " + System.currentTimeMillis());
			System.out.println("----------- BILLING TOTAL Time: " + System.currentTimeMillis());
			// Later onCreate calls in the same process skip the block above.
			isCheckBilling = false;
		}
	}
    /////////////////////////////////////////////////////////////////////////
	/*
	 * This function get the current Language
	 */
	public int getLanguage(String m_ISO3_lang, String m_ISO3_country) 
	{
		// Scans rows in order and returns the first row where either name matches the language,
		// ignoring case. Trace for "por"/"PRT": row 6 matches on "por", but "PRT" is not "BRA", so
		// the scan goes on; row 7 matches "por" and "PRT" and returns 7. With no match it returns
		// DEFAULT_LANG.
		for (int j = 0; j < LANG_TOTAL; j++) 
		{
		    for (int i = 0; i < LANG_MAX_NAME; i++) 
		    {
				if (m_ISO3_lang.compareToIgnoreCase(ISO3Languages[j][i]) == 0) 
				{
				    // The Portuguese rows share "por", so for them the country decides the result.
				    if ((j == LANG_BR || j == LANG_PT)) 
				    {
						if (m_ISO3_country.compareToIgnoreCase(ISO3Languages[j][1]) == 0) 
						{
						    return (j);
						}
				    } 
				    else 
				    {
						// A Japanese match is mapped to English.
						return (j == LANG_JP) ? LANG_EN : j;
				    }
				}
		    }
		}
		return (DEFAULT_LANG);
    }
	
	
	//////////////////////////////////////////////////////////////////////////
	@Override
	protected void onPause() 
	{		
		// Polls every 10 ms until native code reports it can be interrupted, logging each wait.
		// Only then are the activity and the GL view paused.
		while(nativeCanInterrupt() == 0)
		{
			try
	        {
				// An interrupted sleep is ignored and the loop polls again.
				Thread.sleep(10);
	        }
	        catch (Exception e)
	        {
	        }
			GLDebug.debugMessage(GLDebug.LOG_ERROR, "VIEW", "cannot interrupt native");
		}
		
		GLDebug.debugMessage(GLDebug.LOG_WARN, "Debug", "onPause");
		super.onPause();
        GLDebug.debugMessage(GLDebug.LOG_DEBUG, "Debug", "mGLView.onPause");
		// GLSurfaceView needs onPause here to pause its rendering thread; onResume restarts it.
		mGLView.onPause();
		GLDebug.debugMessage(GLDebug.LOG_WARN, "Debug", "END onPause");
	}

	@Override
	protected void onResume() 
	{
		System.out.println("-------------- onresume");
		
		// Resumes the logo video if it was playing when the activity was left.
		if(GLMediaPlayer.VideoLogoPlaying)
		{
			GLMediaPlayer.ResumeMovie();
		}
		
		GLDebug.debugMessage(GLDebug.LOG_WARN, "Debug", "onResume");
		super.onResume();
        mGLView.onResume();
        // Fetched again on each resume because onStop sets it to null. The accelerometer is
        // registered at game rate and unregistered in onStop.
        mSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        m_Accelerometer = mSensorManager.getDefaultSensor(
        		Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(this, m_Accelerometer, SensorManager.SENSOR_DELAY_GAME);
        GLDebug.debugMessage(GLDebug.LOG_WARN, "Debug", "END onResume");
        // Returning from the billing activity resumes this one, so focus loss sends the task to
        // the back again from now on.
        isMinimizeBilling = false;
	}
	
	@Override
	protected void onStop() 
	{
		System.out.println("-------------- onstop");
		GLDebug.debugMessage(GLDebug.LOG_WARN, "Debug", "onStop");
		// Depends on onResume having set mSensorManager.
		mSensorManager.unregisterListener(this);
		mSensorManager = null;
		super.onStop();
		GLDebug.debugMessage(GLDebug.LOG_WARN, "Debug", "END onStop");
	}
	
	@Override
	protected void onDestroy() 
	{
		GLDebug.debugMessage(GLDebug.LOG_WARN, "Debug", "onDestroy");
		super.onDestroy();
		GLDebug.debugMessage(GLDebug.LOG_WARN, "Debug", "END onDestroy");
	}
	
	@Override  
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		System.out.println("----------------- onWindowFocusChanged " + hasFocus);
		// Losing focus outside billing moves the whole task to the background.
		if (hasFocus != true && isMinimizeBilling == false && mThis != null)  
			// if the window lose focus and we are not in IAB
		{
			mThis.moveTaskToBack(true);
		}
	}
	@Override
	protected void onRestart() 
	{
		System.out.println("-------------- onrestart");
		if(GLMediaPlayer.VideoLogoPlaying)
		{
			GLMediaPlayer.ResumeMovie();
		}
		GLDebug.debugMessage(GLDebug.LOG_WARN, "Debug", "onRestart");
		super.onRestart();
		GLDebug.debugMessage(GLDebug.LOG_WARN, "Debug", "END onRestart");
	}
	
	@Override
	protected void onStart() 
	{
		System.out.println("-------------- onstart");
		GLDebug.debugMessage(GLDebug.LOG_WARN, "Debug", "onStart");
		super.onStart();
		GLDebug.debugMessage(GLDebug.LOG_WARN, "Debug", "END onStart");
	}
	
	
	//key events
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		System.out.println("----------Keycode down: " + keyCode);
		
		// Every key code reaches native code first, including the volume and camera keys.
		nativeSetOnKeyDown(keyCode);
		
		switch (keyCode)
		{
			//ignore Volume UP/DOWN buttons
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_CAMERA:
				// Returning false lets the system handle these keys; volume then changes the music
				// stream chosen in onCreate. All other keys are consumed.
				return false;
			default:
				System.out.println("----------Keycode down: " + keyCode);
				return true;
		}
		
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
		System.out.println("----------Keycode up: " + keyCode);
		// Mirrors onKeyDown: native code gets every key, and only volume and camera are passed on.
		nativeSetOnKeyUp(keyCode);
		
		switch (keyCode)
		{
			//ignore Volume UP/DOWN buttons
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_CAMERA:
				return false;
			default:
				System.out.println("----------Keycode up: " + keyCode);
				return true;
		}
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Delegates to the handler chosen in onCreate and always reports the event as consumed.
		mTouchManager.onTouchEvent(event);

		return true;
	}
	
	public void loadMovie(final String movie_name)
	{
		System.out.println("-------------- loadMovie");
		GLDebug.debugMessage(GLDebug.LOG_WARN, "RealFootball loadMovie", "/sdcard/solsatra/games/realfootball/" + movie_name); 
		 
		Intent i = new Intent(Intent.ACTION_VIEW);
		// Hands the file to any app that can view video/mp4. The flags keep that app out of the
		// recent-apps list.
		i.setDataAndType(Uri.fromFile(new File("/sdcard/solsatra/games/realfootball/" + movie_name)), "video/mp4");
		i.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		startActivity(i);
	}

	public static void createNomedia()
	{
			try{
				// The file is written into the game folder on external storage. FileWriter with
				// append false empties any existing file. If the folder is missing, the
				// IOException is logged and not thrown.
				String sdcard_path = ((Environment.getExternalStorageDirectory()).getAbsolutePath() + "/solsatra/games/realfootball");
			   	File root = new File(sdcard_path + "/" + sNomedia);
			    if (!root.exists()) {
			    	root = new File(sdcard_path + "/", sNomedia);
			    }
			    FileWriter writer = new FileWriter(root, false);
			    writer.flush();
			    writer.close();
			}catch ( IOException e ){
				System.out.println("createNomedia........................." + e.getMessage());
			}
	}
	
	
	/***** acelerometer Events ***********
	 * @see android.hardware.SensorEventListener#onSensorChanged(android.hardware.SensorEvent)
	 */
	@Override
	public void onSensorChanged(SensorEvent se) 
	{
		
		// Only the accelerometer is registered, and this check filters out any other sensor.
		if (se.sensor.getType() ==  Sensor.TYPE_ACCELEROMETER )
		{
			// values[0..2] are the x, y and z accelerations.
			nativeAccelerometer(se.values[0], se.values[1], se.values[2]);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuaracy) 
	{
	}
	
	/**
	 * Implemented in the library loaded by the static block.
	 */
	private native void nativeAccelerometer(float x, float y, float z);
	private native void nativeOrientation(float x, float y, float z);
	private native void nativeEnd();
	public static native void nativeInit();
	private native int nativeCanInterrupt();
	private static native void nativeSetOnKeyDown(int keyCode);
	private static native void nativeSetOnKeyUp(int keyCode);
	public static native void nativeTouchMoved(int x, int y, int idPointer);
	public static native void nativeTouchPressed(int x, int y, int idPointer);
	public static native void nativeTouchReleased(int x, int y, int idPointer);
	
	public static void sendAppToBackground()
	{
		mThis.moveTaskToBack(true);
	}
	
	public static byte[] getHostName()
	{
		// Joins the model and product names as "MODEL_PRODUCT" and encodes them with the platform
		// default charset for native code.
		String HostName = Build.MODEL + "_" + Build.PRODUCT;
		return HostName.getBytes();
	}
	
	
	public static void Exit() 
	{
		// Clears the statics, then ends the process directly instead of finishing the activity.
		mThis = null;
		mGLView = null;
		System.exit(0);
	}
	
	/* start Billing*/
	public static void LaunchBilling()
	{
		// A repeat call is ignored while a billing activity is still open.
		if(mBillingLaunched == false)
		{
			// Set before the billing activity starts, so the focus loss it causes does not send
			// the task to the back.
			isMinimizeBilling = true;
			GLDebug.debugMessage(GLDebug.LOG_DEBUG, "ANDROID BILLING", "Launching Billing.....");
			mBillingLaunched = true;
			
			Intent intentBilling = new Intent(mThis, AndroidBilling.class);
			// Request code 1001 is matched in onActivityResult.
			mThis.startActivityForResult(intentBilling, 1001);
		}
	}
	///////////////////////////////////////////////////////////////////
	public static int isDemo()
	{
		// Sets the context on every call, then converts the boolean to 1 or 0 for native code.
		LicenseManagement.setContext(mThis);
		return (LicenseManagement.isDemo() == true) ? 1 : 0;
	}
	///////////////////////////////////////////////////////////////////
	public static int IsDoubleOption()
	{
		// Reads mServerInfo, which onCreate creates only for an unvalidated demo.
		return (mServerInfo.suportDoubleOption() == true) ? 1 : 0;
	}
	
	public static byte[] GetDoubleOptionText1()
	{
		// Strings go to native code as bytes in the platform default charset.
		return mServerInfo.getMenuGamePriceFmt().getBytes();
	}
	public static byte[] GetDoubleOptionText2()
	{
		return mServerInfo.getMenuDoubleOptionString().getBytes();
	}
	public static byte[] GetDoubleOptionText3()
	{
		return mServerInfo.getMenuDoubleOptionString_2().getBytes();
	}

	///////////////////////////////////////////////////////////////////
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		GLDebug.debugMessage(GLDebug.LOG_WARN, "BILLING", "requestCode Id: " + requestCode);
		switch (requestCode)
		{
			case 1001:
				{
					// Cleared whatever the result, so billing can be launched again. The result
					// codes are only logged.
					mBillingLaunched = false;
					switch(resultCode)
					{
						case Activity.RESULT_OK:
							GLDebug.debugMessage(GLDebug.LOG_WARN, "BILLING", "Transaction OK, Id: ");
							break;
						case Activity.RESULT_CANCELED:
							GLDebug.debugMessage(GLDebug.LOG_WARN, "BILLING", "RESULT_CANCELED");
							break;
					}
			
				}
				break;
		}
	}
	
	public static void sendUnlockMessage()
	{
		// STEP 1: Create unique SMS
		String message = mThis.mDeviceInfo.getDeviceId();
		message += ", " + mThis.mDeviceInfo.getDeviceSoftwareVersion();
		message += ", " + mThis.mDeviceInfo.getLine1Number();
		message += ", " + mThis.mDeviceInfo.getNetworkOperator();
		
		mThis.sendSMS(mThis.mDeviceInfo.getLine1Number(), message);
	}


	/**
	 * mStatus becomes STATUS_WAITING when a send starts. The sent and delivered statuses take the
	 * result codes reported to the receivers below.
	 */
	private static int mStatus=STATUS_INIT,mSentStatus=STATUS_INIT,mDeliveredStatus=STATUS_INIT;

	public void sendSMS(String phoneNumber, String message)
	{
		String SENT="SMS_SENT",DELIVERED="SMS_DELIVERED";
	
		// STEP 2: SMS - Send
			
		PendingIntent sentPI = PendingIntent.getBroadcast(mThis, 0,new Intent(SENT), 0);
		PendingIntent deliveredPI = PendingIntent.getBroadcast(mThis, 0, new Intent(DELIVERED), 0);
		

		// Each call registers a new receiver on this activity. It stores the send result and shows
		// a toast for each known code.
		registerReceiver(new BroadcastReceiver(){
				@Override
				public void onReceive(Context arg0, Intent arg1) {
					mSentStatus = getResultCode();
					switch (mSentStatus){
						case Activity.RESULT_OK:
						   											Toast.makeText(mThis, "SMS sent", Toast.LENGTH_SHORT).show()	;		break;
						case SmsManager.RESULT_ERROR_GENERIC_FAILURE:		Toast.makeText(mThis, "Generic failure", Toast.LENGTH_SHORT).show();		break;
						case SmsManager.RESULT_ERROR_NO_SERVICE:			Toast.makeText(mThis, "No service", Toast.LENGTH_SHORT).show()	;	break;
						case SmsManager.RESULT_ERROR_NULL_PDU:				Toast.makeText(mThis, "Null PDU", Toast.LENGTH_SHORT).show()	;	break;
						case SmsManager.RESULT_ERROR_RADIO_OFF:				Toast.makeText(mThis, "Radio off", Toast.LENGTH_SHORT).show();		break;
					}
			}
		}, new IntentFilter(SENT));


				
		// Stores the delivery result, which is either delivered or not delivered, and shows a
		// toast.
		registerReceiver(new BroadcastReceiver(){
			@Override
			public void onReceive(Context arg0, Intent arg1) {
				mDeliveredStatus = getResultCode();
				switch (mDeliveredStatus){
					case Activity.RESULT_OK:
						Toast.makeText(mThis, "SMS delivered", Toast.LENGTH_SHORT).show()	;
						break;
					case Activity.RESULT_CANCELED:
						Toast.makeText(mThis, "SMS not delivered", Toast.LENGTH_SHORT).show();
						break;
					}
					}
		}, new IntentFilter(DELIVERED));

		mStatus=STATUS_WAITING;
		SmsManager sms = SmsManager.getDefault();
		// The platform broadcasts sentPI when the message leaves the device and deliveredPI when
		// delivery is reported.
		sms.sendTextMessage(phoneNumber, null, message, sentPI, deliveredPI);
	}
}
