/*
 * Tracks one playback of a sound held in GLMediaPlayer's installer sound pool: play starts it and
 * keeps the stream ID and state, and stop halts it only after a successful play.
 */
package com.solsatra.android.GAND.GloftRFHP;

class InstallerSoundInstance
{

    public InstallerSoundInstance(int sourceId)
    {
        mSourceID = sourceId;
        mState = STATE_IDLE;
    }

    public int play(float volume)
    {
        mInstanceID = GLMediaPlayer.mInstallerSoundPool.play(GLMediaPlayer.mInstallerSoundSource[mSourceID], volume, volume, 0, 0, 1.0F);
        // SoundPool.play returns 0 on failure; the state then stays idle, so stop never passes a
        // bad ID to the pool.
        if(mInstanceID == 0)
            mInstanceID = -1;
        else
            mState = STATE_STARTED;
        return mInstanceID;
    }

    public void stop()
    {
        if(mState == STATE_STARTED)
            GLMediaPlayer.mInstallerSoundPool.stop(mInstanceID);
        mState = STATE_IDLE;
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_PAUSED = 2;
    int mInstanceID;
    int mSourceID;
    int mState;
}
