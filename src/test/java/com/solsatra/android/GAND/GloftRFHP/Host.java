package com.solsatra.android.GAND.GloftRFHP;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The host's state as a device has it, set through Robolectric's shadows, and what the engine
 * stand-in prints.
 */
final class Host
{
    static final File SDCARD = new File("/sdcard");
    static final File DATA = new File(GameInstaller.DATA_PATH);
    /**
     * Taken once, when the class loads, so the tee always copies to the real console and never to
     * an earlier tee.
     */
    private static final PrintStream CONSOLE = System.out;
    private static ByteArrayOutputStream engine = new ByteArrayOutputStream();

    /** A mounted SD card at /sdcard with freeMb of free space and without the game's data. */
    static void sdCard(int freeMb)
    {
        // Clears what an earlier test left: the folder two levels above the game's data, with all
        // it holds.
        delete(DATA.getParentFile().getParentFile());
        SDCARD.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The division comes first so the product stays small: with 4096-byte blocks, 100 MB gives
        // 100 * 256 = 25600 blocks, whereas freeMb * 1024 * 1024 would overflow an int from 2048
        // MB.
        int blocks = freeMb * (1024 * 1024 / ShadowStatFs.BLOCK_SIZE);
        // The card holds twice its free space, so it reads as half full.
        ShadowStatFs.registerStats(SDCARD, blocks * 2, blocks, blocks);
        // a decoder gives every sound file a second of media
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The active network, ConnectivityManager.TYPE_WIFI or TYPE_MOBILE. */
    static void network(int type)
    {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    static void delete(File file)
    {
        // listFiles gives null for a plain file or a missing path, which ends the recursion there.
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                delete(child);
        file.delete();
    }

    /** A user's tap: down and up at (x, y). */
    static void tap(View target, int x, int y)
    {
        long now = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up keeps the down's start time, so both belong to one gesture, and comes 50 ms
        // later.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** From here on, what is printed goes to the engine log as well as the console. */
    static void recordEngine()
    {
        // A fresh buffer each time: engineCalls only sees what was printed since the latest call.
        engine = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream()
        {
            @Override
            public void write(int b)
            {
                engine.write(b);
                CONSOLE.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len)
            {
                engine.write(b, off, len);
                CONSOLE.write(b, off, len);
            }
        }, true));
    }

    /** The lines that the engine stand-in received since recordEngine. */
    static String engineCalls()
    {
        StringBuilder calls = new StringBuilder();
        for (String line : engine.toString().split("\n"))
            if (line.startsWith("engine: "))
                calls.append(line.substring(8)).append('\n');
        return calls.toString();
    }
}
