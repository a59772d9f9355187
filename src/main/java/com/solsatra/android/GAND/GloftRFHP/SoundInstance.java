package com.solsatra.android.GAND.GloftRFHP;

/**
 * Tracks one playback of a SoundPool sample. mSourceID indexes GLMediaPlayer.mSoundSource and
 * mSoundDuration.
 */
class SoundInstance {

	public static final int STATE_IDLE = 0;
	public static final int STATE_STARTED = 1;
	public static final int STATE_PAUSED = 2;

	int mInstanceID;
	int mSourceID;
	
	int mState;
	long mTimeLeft;
	long mEndTime;
	long mLen;

	public SoundInstance(int ID)
	{
		mSourceID = ID;
		mState = STATE_IDLE;
	}
	public int play(float volume)
	{
		// SoundPool returns 0 on failure. The code maps that to -1 and leaves the state unchanged.
		mInstanceID = GLMediaPlayer.mSoundPool.play(GLMediaPlayer.mSoundSource[ mSourceID ], volume, volume, 0, 0, 1);
		if (mInstanceID == 0) {
		    // not succeded
		    mInstanceID = -1;
		}else {
		    this.mState = STATE_STARTED;
		    // Expected end time, based on the sample's recorded duration.
		    this.mEndTime = System.currentTimeMillis() + GLMediaPlayer.mSoundDuration[ mSourceID ];
		}
		
		return mInstanceID;
	}
	
	public void update(long delta)
	{
	}
	
	public void resume()
	{
		// A paused instance plays on, and its end time moves on by the time it was paused.
		if (mState == STATE_PAUSED) {
			GLMediaPlayer.mSoundPool.resume(mInstanceID);
			mEndTime = System.currentTimeMillis() + mTimeLeft;
			mState = STATE_STARTED;
		}
	}
	
	public void pause()
	{
		// Only a started instance is paused; the time it had left is kept for resume.
		if (mState == STATE_STARTED) {
			GLMediaPlayer.mSoundPool.pause(mInstanceID);
			mTimeLeft = mEndTime - System.currentTimeMillis();
			mState = STATE_PAUSED;
		}
	}
	
	public void stop()
	{
	        // A stop is only sent to SoundPool for a started instance. The state always returns to
	        // idle.
	        if (mState == STATE_STARTED) {
	            GLMediaPlayer.mSoundPool.stop(mInstanceID);
	        }
	        mState = STATE_IDLE;
	}

	public void setPitch(float pitch)
	{
		GLMediaPlayer.mSoundPool.setRate(mInstanceID, pitch);
	}
	
	public void setVolume(float volume)
	{
		GLMediaPlayer.mSoundPool.setVolume(mInstanceID, volume, volume);
	}
	
	public final boolean isReady()
	{
	    // Ready means idle: either never played, or stopped.
	    return mState == STATE_IDLE;
	}
}
