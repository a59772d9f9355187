/*
 * Drives the real GameInstaller activity, whose own thread advances a static state machine,
 * through each branch: valid data, a first download, the exit question, the mobile network,
 * airplane mode, low space, a missing server file and the music. The test thread polls the static
 * mState and mTitleString and answers with taps at fixed coordinates. setUp prepares the storage,
 * Wi-Fi and the download server and points SERVER_URL at it. tearDown ends the installer's thread
 * through finish, then stops that server and restores SERVER_RESOURCE.
 */
package com.solsatra.android.GAND.GloftRFHP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.MessageQueue;
import android.provider.Settings;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

/** The installer as the app runs it, with its own thread, against the download server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameInstallerTest
{
    /**
     * The x of the Yes and No buttons and the y they share, as passed to Host.tap.
     */
    static final int YES = 290, NO = 510, BUTTONS_Y = 330;
    /**
     * Kept from class load so that tests which change SERVER_RESOURCE can restore it.
     */
    static final String RESOURCE = GameInstaller.SERVER_RESOURCE;

    DownloadServer server;
    ActivityController<GameInstaller> controller;
    GameInstaller installer;

    @Before
    public void setUp() throws Exception
    {
        Host.sdCard(100);
        Host.network(ConnectivityManager.TYPE_WIFI);
        server = new DownloadServer(new GameInstaller());
        // Set before any start(), so the installer's requests reach this server.
        GameInstaller.SERVER_URL = server.getUrl();
    }

    @After
    public void tearDown() throws Exception
    {
        finish();
        GameInstaller.SERVER_RESOURCE = RESOURCE;
        server.stop();
    }

    void finish() throws InterruptedException
    {
        // the installer's thread ends as when the game starts; no test may reach System.exit. Its
        // state is set while the thread waits in paint() for the main looper's queue, which this
        // thread holds, so that no update of its own comes between the state and the loop's end.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // Checks every live thread and acts on those whose stack holds GameInstaller.run, for up
        // to 500 rounds each.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            for (int tries = 0; tries < 500 && thread.isAlive() && runs(thread, "run"); tries++)
            {
                synchronized (queue)
                {
                    // Up to 20 checks, 5 ms apart, for the thread to block in paint on the queue
                    // lock.
                    for (int i = 0; i < 20 && !waitsInPaint(thread); i++)
                        Thread.sleep(5);
                    if (waitsInPaint(thread))
                    {
                        GameInstaller.mStatus = 0;
                        GameInstaller.launchGame = true;
                        GameInstaller.mState = GameInstaller.STATE_FINALIZE;
                    }
                }
                // Lets go of the lock and gives the thread 5 ms to end; a thread still running has
                // its state set again in the next round.
                thread.join(5);
            }
        // controller stays null when start() was never called; destroyObjects runs after the
        // activity is destroyed.
        if (controller != null)
        {
            controller.pause().stop().destroy();
            installer.destroyObjects();
        }
    }

    static boolean waitsInPaint(Thread thread)
    {
        // BLOCKED means the thread is waiting on a monitor, here the queue lock held by the test
        // thread, and paint must also be on its stack.
        return thread.getState() == Thread.State.BLOCKED && runs(thread, "paint");
    }

    static boolean runs(Thread thread, String method)
    {
        // Matches class name and method name at any depth of the stack.
        for (StackTraceElement frame : thread.getStackTrace())
            if (frame.getClassName().equals(GameInstaller.class.getName()) && frame.getMethodName().equals(method))
                return true;
        return false;
    }

    void start()
    {
        controller = Robolectric.buildActivity(GameInstaller.class).setup();
        installer = controller.get();
    }

    static void waitFor(int state) throws InterruptedException
    {
        // Up to 1200 polls of 50 ms, about a minute; on a timeout the assertion fails with both
        // the expected and the actual state.
        for (int i = 0; i < 1200 && GameInstaller.mState != state; i++)
            Thread.sleep(50);
        assertEquals(state, GameInstaller.mState);
    }

    void tap(int x)
    {
        Host.tap(installer.getWindow().getDecorView(), x, BUTTONS_Y);
    }

    String text(int id)
    {
        return installer.getString(id);
    }

    void assertStartsGame() throws InterruptedException
    {
        // Up to 200 polls of 50 ms for the installer to start an activity, which must be
        // RealFootball.
        for (int i = 0; i < 200; i++)
        {
            Intent started = shadowOf(installer).getNextStartedActivity();
            if (started != null)
            {
                assertEquals(RealFootball.class.getName(), started.getComponent().getClassName());
                return;
            }
            Thread.sleep(50);
        }
        fail("the game was not started");
    }

    /** The data on the SD card is valid, so the game starts at once. */
    @Test
    public void validDataStartsTheGameWithoutDownloading() throws Exception
    {
        // Built with new, not through the controller, only to read its file names and sizes.
        installer = new GameInstaller();
        Host.DATA.mkdirs();
        // Each listed file except SoundPack.zip is made at its listed size through setLength.
        for (int i = 0; i < installer.mResourcesFiles.length; i++)
            if (!installer.mResourcesFiles[i].equals("SoundPack.zip"))
                try (RandomAccessFile file = new RandomAccessFile(GameInstaller.DATA_PATH + installer.mResourcesFiles[i], "rw"))
                {
                    file.setLength(installer.mResourcesFilesSize[i]);
                }
        File sound = new File(Host.DATA, "Sound");
        sound.mkdirs();
        // Files from sound0.ogg onward, one per sounds_name entry plus 4: the count the download
        // test expects in Sound.
        for (int i = 0; i < GLMediaPlayer.sounds_name.length + 4; i++)
            new File(sound, "sound" + i + ".ogg").createNewFile();
        // With the server stopped, the game still has to start.
        server.stop();

        start();
        assertStartsGame();
        assertEquals(GameInstaller.STATE_FINALIZE, GameInstaller.mState);
    }

    /** Yes over Wi-Fi downloads the data, the success screen's tap starts the game. */
    @Test
    public void firstRunDownloadsTheDataAndStartsTheGame() throws Exception
    {
        start();
        waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
        assertEquals(text(R.string.DOWNLOAD_FILES), GameInstaller.mTitleString);
        tap(YES);
        waitFor(GameInstaller.STATE_DOWNLOAD_FILES_SUCCESFUL);

        assertEquals(text(R.string.DOWNLOADING_DOWNLOAD_SUCCES), GameInstaller.mTitleString);
        // After the download, each file but SoundPack.zip has its listed size and SoundPack.zip
        // itself is absent. Sound holds every name in sounds_name among its sounds_name.length + 4
        // files.
        for (int i = 0; i < installer.mResourcesFiles.length; i++)
            if (!installer.mResourcesFiles[i].equals("SoundPack.zip"))
                assertEquals(installer.mResourcesFiles[i], installer.mResourcesFilesSize[i],
                        new File(Host.DATA, installer.mResourcesFiles[i]).length());
        assertFalse(new File(Host.DATA, "SoundPack.zip").exists());
        File sound = new File(Host.DATA, "Sound");
        assertEquals(GLMediaPlayer.sounds_name.length + 4, sound.list().length);
        for (String name : GLMediaPlayer.sounds_name)
            assertTrue(name, new File(sound, name).isFile());

        // A tap at x 400 on the success screen goes on to the game.
        tap(400);
        assertStartsGame();

        // A second installer on the data just downloaded must go straight to the game.
        finish();
        start();
        assertStartsGame();
        assertEquals(GameInstaller.STATE_FINALIZE, GameInstaller.mState);
    }

    /** No asks whether to close; its No goes back to the download question. */
    @Test
    public void noAsksToCloseAndItsNoGoesBack() throws Exception
    {
        start();
        waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
        tap(NO);
        waitFor(GameInstaller.STATE_EXIT_QUESTION);
        assertEquals(text(R.string.CLOSE_APPLICATION), GameInstaller.mTitleString);
        tap(NO);
        waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
        assertEquals(text(R.string.DOWNLOAD_FILES), GameInstaller.mTitleString);
    }

    /** Without Wi-Fi, 3G asks to confirm the size, then downloads over the mobile network. */
    @Test
    public void withoutWifiThreeGConfirmsTheSizeAndDownloads() throws Exception
    {
        Host.network(ConnectivityManager.TYPE_MOBILE);
        start();
        waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
        tap(YES);
        waitFor(GameInstaller.STATE_NO_WIFI);
        assertEquals(text(R.string.DOWNLOAD_NO_WIFI), GameInstaller.mTitleString);

        // 800 * 2 / 3 - 80 - 60 is 393, the x tapped on the no-Wi-Fi screen to reach the 3G
        // confirmation.
        tap(800 * 2 / 3 - 80 - 60);
        waitFor(GameInstaller.STATE_CONFIRM_3G);
        // The % in the string becomes 29MB.
        assertEquals(text(R.string.DOWNLOAD_CONFIRM_3G).replace("%", "29MB"), GameInstaller.mTitleString);

        tap(YES);
        waitFor(GameInstaller.STATE_DOWNLOAD_FILES);
        assertEquals("Downloading 29MB over mobile network. Please wait...", GameInstaller.mTitleString);
    }

    /** Airplane mode shows its screen; OK checks again. */
    @Test
    public void airplaneModeShowsItsScreenAndOkChecksAgain() throws Exception
    {
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
        start();
        waitFor(GameInstaller.STATE_AIRPLANE_MODE_ENABLE);
        assertEquals(text(R.string.AIRPLANE_MODE_ENABLE), GameInstaller.mTitleString);
        // Yes while airplane mode is still on leaves the screen unchanged after 300 ms.
        tap(YES);
        Thread.sleep(300);
        assertEquals(GameInstaller.STATE_AIRPLANE_MODE_ENABLE, GameInstaller.mState);

        // With airplane mode off, Yes goes on to the download.
        Settings.System.putInt(installer.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
        tap(YES);
        waitFor(GameInstaller.STATE_DOWNLOAD_FILES);
    }

    /** Too little space tells the MB needed; Retry checks again. */
    @Test
    public void tooLittleSpaceTellsTheSizeAndRetryChecksAgain() throws Exception
    {
        Host.sdCard(10);
        start();
        waitFor(GameInstaller.STATE_SOLVE_ERROR);
        // The $ in the string becomes 30.
        assertEquals(text(R.string.DOWNLOAD_NO_EXTERNAL_STORAGE).replace("$", "30"), GameInstaller.mTitleString);

        // Registers 20000 blocks for the SD card, 10000 of them free and available, before Retry.
        ShadowStatFs.registerStats(Host.SDCARD, 20000, 10000, 10000);
        tap(YES);
        waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
    }

    /** The server lacks the file: the error screen; Retry downloads again. */
    @Test
    public void missingFileShowsTheErrorAndRetryDownloadsAgain() throws Exception
    {
        start();
        waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
        // Changed only after the question is shown, so the download asks the server for a file it
        // lacks.
        GameInstaller.SERVER_RESOURCE = "missing.zip";
        tap(YES);
        waitFor(GameInstaller.STATE_ERROR);
        assertEquals(text(R.string.DOWNLOADING_ERROR_RETRY), GameInstaller.mTitleString);

        GameInstaller.SERVER_RESOURCE = RESOURCE;
        tap(YES);
        waitFor(GameInstaller.STATE_DOWNLOAD_FILES);
        // Up to 200 polls of 50 ms for the download to reach its file-downloading substate.
        for (int i = 0; i < 200 && GameInstaller.mSubstate != GameInstaller.SUBSTATE_DOWNLOAD_DOWNLOAD_FILE; i++)
            Thread.sleep(50);
        assertEquals(GameInstaller.SUBSTATE_DOWNLOAD_DOWNLOAD_FILE, GameInstaller.mSubstate);
    }

    /** The music starts after the logo, stops without focus and plays again with it. */
    @Test
    public void musicAndButtonSounds() throws Exception
    {
        start();
        waitFor(GameInstaller.STATE_DOWNLOAD_FILES_QUESTION);
        // The installer music is playing by the time the question shows.
        assertTrue(GLMediaPlayer.mInstallerMusic[0].isPlaying());

        tap(NO);
        waitFor(GameInstaller.STATE_EXIT_QUESTION);
        // The No tap plays installer_001 through the installer's sound pool.
        assertTrue(shadowOf(GLMediaPlayer.mInstallerSoundPool).wasResourcePlayed(R.raw.installer_001));

        // Losing focus stops the installer music, and regaining focus plays it again.
        GameInstaller.mView.onWindowFocusChanged(false);
        assertFalse(GLMediaPlayer.mInstallerMusic[0].isPlaying());
        GameInstaller.mView.onWindowFocusChanged(true);
        assertTrue(GLMediaPlayer.mInstallerMusic[0].isPlaying());
    }
}
