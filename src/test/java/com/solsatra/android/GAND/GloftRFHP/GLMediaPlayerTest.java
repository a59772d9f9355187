/*
 * Exercises GLMediaPlayer as the native engine would, calling its static methods by reflection,
 * against Robolectric's shadow SoundPool, MediaPlayer and VideoView. setUp makes an empty file for
 * every sound name and starts the game activity with its renderer's surface created. tearDown
 * stops sounds, destroys any video and game activity and resets the statics, because the player's
 * state is static and would leak into the next test. Music timing comes from the main looper's
 * clock; sound effects use real sleeps.
 */
package com.solsatra.android.GAND.GloftRFHP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

/** Game audio and movies through the calls that the engine makes. */
@RunWith(RobolectricTestRunner.class)
public class GLMediaPlayerTest
{
    /**
     * Sound files and the movie are looked up under the installer's DATA_PATH.
     */
    static final String SOUND = GameInstaller.DATA_PATH + "Sound/";
    static final String MOVIE = GameInstaller.DATA_PATH + "LOGO.mp4";

    ActivityController<RealFootball> game;

    @Before
    public void setUp() throws Exception
    {
        Host.sdCard(100);
        new File(SOUND).mkdirs();
        // One empty file per entry of sounds_name, so every path the player asks for exists.
        for (String name : GLMediaPlayer.sounds_name)
            new File(SOUND + name).createNewFile();
        // Starts the record of engine calls that Host.engineCalls reads back.
        Host.recordEngine();
        // the game as the app starts it; the GL host creates the renderer's surface
        game = Robolectric.buildActivity(RealFootball.class).setup();
        ((RealFootballGLSurfaceView) ((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0))
                .mRenderer.onSurfaceCreated(null, null);
    }

    @After
    public void tearDown()
    {
        GLMediaPlayer.stopAllSounds();
        if (video != null)
            video.pause().stop().destroy();
        game.pause().stop().destroy();
        RealFootball.mThis = null;
        GLMediaPlayer.VideoLogoPlaying = false;
    }

    /** Calls a method of GLMediaPlayer as the engine does, through JNI, whatever its access. */
    static Object engine(String name, Object... args) throws Exception
    {
        // Takes the first declared method with this name and argument count, so overloads with the
        // same number of arguments are not told apart. The null target allows only static methods,
        // and invoke unboxes the arguments.
        for (Method method : GLMediaPlayer.class.getDeclaredMethods())
            if (method.getName().equals(name) && method.getParameterCount() == args.length)
            {
                method.setAccessible(true);
                return method.invoke(null, args);
            }
        throw new NoSuchMethodException(name);
    }

    static boolean played(int sound)
    {
        // The engine's sound number is 4 less than its index in sounds_name: sound 5 is
        // sounds_name[9].
        return shadowOf(GLMediaPlayer.mSoundPool).wasPathPlayed(SOUND + GLMediaPlayer.sounds_name[sound + 4]);
    }

    /** A sound effect loads on its first play, plays on the next and is playing then. */
    @Test
    public void soundEffectLoadsThenPlays() throws Exception
    {
        // The first play only loads the sound, so nothing is heard yet and isPlayingSFX gives 0.
        engine("playSound", 5, 0, 1.0f);
        assertFalse(played(5));
        assertEquals(0, engine("isPlayingSFX", 5));
        engine("playSound", 5, 0, 1.0f);
        assertTrue(played(5));
        assertEquals(1, engine("isPlayingSFX", 5));
    }

    /** Pause holds a sound effect, resume plays it on with its end moved on. */
    @Test
    public void soundEffectPausesAndResumes() throws Exception
    {
        engine("playSound", 6, 0, 1.0f);
        engine("playSound", 6, 0, 1.0f);
        // The instance the test follows is the one mSoundInstanceReady[6] points at after the
        // second play.
        SoundInstance instance = GLMediaPlayer.mSoundInstance[6][GLMediaPlayer.mSoundInstanceReady[6]];
        assertEquals(SoundInstance.STATE_STARTED, instance.mState);
        long end = instance.mEndTime;

        engine("pauseSound", 6);
        assertEquals(SoundInstance.STATE_PAUSED, instance.mState);
        assertEquals(0, engine("isPlayingSFX", 6));
        // Real time passes while the sound is paused. After resume its end time must have moved by
        // at least these 200 ms, so the check uses >=.
        Thread.sleep(200);
        engine("resumeSound", 6);
        assertEquals(SoundInstance.STATE_STARTED, instance.mState);
        assertEquals(1, engine("isPlayingSFX", 6));
        assertTrue(instance.mEndTime >= end + 200);
    }

    static int playing(int music) throws Exception
    {
        return (Integer) engine("isMediaPlaying", music);
    }

    /** Music plays, pauses, resumes, stops; its end reaches the engine. */
    @Test
    public void musicPlaysPausesResumesStopsAndTellsItsEnd() throws Exception
    {
        engine("playMusic", 0, 0.5f, 0);
        assertEquals(1, playing(0));
        engine("pauseMusic", 0);
        assertEquals(0, playing(0));
        engine("resumeMusic", 0);
        assertEquals(1, playing(0));
        engine("stopMusic", 0);
        assertEquals(0, playing(0));

        engine("playMusic", 0, 0.5f, 0);
        // Idles the main looper two seconds so the player reaches its end on the shadow clock. The
        // last engine call recorded must then be nativeSetStopOnMusic for music 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, playing(0));
        assertTrue(Host.engineCalls().endsWith("nativeSetStopOnMusic(0)\n"));
    }

    /** Music whose file could not be read plays once it can be. */
    @Test
    public void musicThatFailedToLoadLoadsOnTheNextPlay() throws Exception
    {
        // A one-element array, so the lambda reads a flag that the test flips later.
        boolean[] readable = { false };
        // While the file is unreadable the provider gives null and the shadow player cannot open
        // the source. After that it gives 1000 ms media with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> readable[0] ? new ShadowMediaPlayer.MediaInfo(1000, 0) : null);
        engine("playMusic", 2, 1.0f, 0);
        assertEquals(0, playing(2));
        readable[0] = true;
        engine("playMusic", 2, 1.0f, 0);
        assertEquals(1, playing(2));
    }

    /** Suspend stops the music; resume plays it again where it was. */
    @Test
    public void suspendThenResumeRestartsMusicAtItsPosition() throws Exception
    {
        engine("playMusic", 1, 1.0f, 1);
        // 400 ms of playback on the looper clock: the position resume must restore exactly, since
        // the clock does not move again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        GLMediaPlayer.suspend();
        assertEquals(0, playing(1));
        GLMediaPlayer.resume();
        assertEquals(1, playing(1));
        assertEquals(400, GLMediaPlayer.mMusic[1].getCurrentPosition());
    }

    /** After the pool is destroyed, resume brings it back with the loaded sound effects. */
    @Test
    public void resumeAfterDestroyBringsTheSoundEffectsBack() throws Exception
    {
        engine("playSound", 7, 0, 1.0f);
        // Destroying the pool drops its loaded sounds. Resume must rebuild the pool and reload
        // sound 7, since one play after it must be heard, while a new sound needs two.
        GLMediaPlayer.destroySoundPool();
        assertNull(GLMediaPlayer.mSoundPool);
        GLMediaPlayer.resume();
        engine("playSound", 7, 0, 1.0f);
        assertTrue(played(7));
    }

    /** loadMovie opens the video view on the movie in the installer's folder. */
    @Test
    public void loadMovieOpensTheVideoView() throws Exception
    {
        // The name is relative; the video_name extra must carry it joined to DATA_PATH.
        engine("loadMovie", "LOGO.mp4");
        Intent movie = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyVideoView.class.getName(), movie.getComponent().getClassName());
        assertEquals(MOVIE, movie.getStringExtra("video_name"));

        // ResumeMovie opens the video view again on the same path.
        GLMediaPlayer.ResumeMovie();
        movie = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MOVIE, movie.getStringExtra("video_name"));
    }

    /**
     * Controller of the last opened video, kept so that the next video() call and tearDown can
     * destroy it.
     */
    ActivityController<MyVideoView> video;

    /** Opens the video view as loadMovie's intent does, after the host has stopped the last one. */
    MyVideoView video(boolean hideButtons)
    {
        if (video != null)
            video.pause().stop().destroy();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyVideoView.class)
                .putExtra("video_name", MOVIE).putExtra("isHideButton", hideButtons);
        video = Robolectric.buildActivity(MyVideoView.class, intent).setup();
        return video.get();
    }

    static ShadowVideoView surface(MyVideoView activity)
    {
        return shadowOf((VideoView) activity.findViewById(R.id.surface_view));
    }

    static void tap(MyVideoView activity)
    {
        // A down and an up at (400, 240), both at time 0, make one tap through the activity's
        // touch dispatch.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 240, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400, 240, 0));
    }

    static void assertStartsGame(MyVideoView activity)
    {
        // Both skip and the end of the video must start RealFootball and finish the video
        // activity.
        assertEquals(RealFootball.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The video plays; a tap shows the controls where allowed; skip and the end start the game. */
    @Test
    public void videoPlaysShowsControlsAndGoesToTheGame()
    {
        MyVideoView hidden = video(true);
        assertEquals(MOVIE, surface(hidden).getVideoPath());
        assertEquals(ShadowVideoView.START, surface(hidden).getCurrentVideoState());
        // With hideButtons true, a tap leaves skip hidden.
        tap(hidden);
        assertEquals(View.GONE, hidden.findViewById(R.id.skip).getVisibility());
        tap(hidden);

        MyVideoView shown = video(false);
        // With buttons allowed, one tap shows all six controls.
        tap(shown);
        for (int id : new int[] { R.id.backward, R.id.play, R.id.pause, R.id.forward, R.id.stop, R.id.skip })
            assertEquals(View.VISIBLE, shown.findViewById(id).getVisibility());
        shown.findViewById(R.id.skip).performClick();
        assertStartsGame(shown);

        MyVideoView ending = video(false);
        // The completion listener is called directly with no MediaPlayer, as happens at the end of
        // the video.
        surface(ending).getOnCompletionListener().onCompletion(null);
        assertStartsGame(ending);
    }

    /** Losing focus pauses and keeps the position; getting it back plays from there. */
    @Test
    public void focusKeepsThePosition()
    {
        MyVideoView activity = video(true);
        ((VideoView) activity.findViewById(R.id.surface_view)).seekTo(12000);
        // Losing focus must save the 12000 ms position into the static m_CurrentPosition and
        // pause, without finishing or moving the task back.
        activity.onWindowFocusChanged(false);
        assertEquals(12000, GLMediaPlayer.m_CurrentPosition);
        assertEquals(ShadowVideoView.PAUSE, surface(activity).getCurrentVideoState());
        assertFalse(activity.isFinishing());
        assertFalse(shadowOf(activity).isTaskMovedToBack());

        // Regaining focus reopens the same path, starts it and seeks back to the saved position.
        activity.onWindowFocusChanged(true);
        assertEquals(MOVIE, surface(activity).getVideoPath());
        assertEquals(ShadowVideoView.START, surface(activity).getCurrentVideoState());
        assertEquals(12000, ((VideoView) activity.findViewById(R.id.surface_view)).getCurrentPosition());
    }

    /** The three web pages. */
    @Test
    public void loadUrlOpensEachPage()
    {
        // Page ids 0 to 2 each open an http address through ACTION_VIEW; id 3 starts nothing.
        for (int id = 0; id < 3; id++)
        {
            GLMediaPlayer.loadURL(id);
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertTrue(page.getDataString().startsWith("http://"));
        }
        GLMediaPlayer.loadURL(3);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
