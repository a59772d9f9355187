/*
 * Runs the whole start-up path in one Robolectric test. The test thread polls the installer's
 * static state while the installer works on its own thread, takes a shot of each of four states in
 * order and plays the user's taps. It then opens the activity the installer asked for and drives
 * its renderer by hand. SCREENS and STATES are read in step through the screen counter.
 */
package com.solsatra.android.GAND.GloftRFHP;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user does, from the manifest's launcher activity on a first install, with
 * the download server stand-in. Prints each installer screen's title and what the engine
 * stand-in receives; writes the installer's screens to target/screens. The test command does not
 * run it: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
    /**
     * File names for the shots, paired by index with STATES.
     */
    static final String[] SCREENS = { "logo", "question", "download", "success" };
    static final int[] STATES = { GameInstaller.STATE_SOLSATRA_LOGO, GameInstaller.STATE_DOWNLOAD_FILES_QUESTION,
            GameInstaller.STATE_DOWNLOAD_FILES, GameInstaller.STATE_DOWNLOAD_FILES_SUCCESFUL };

    @Test
    public void start() throws Exception
    {
        Host.sdCard(100);
        Host.network(ConnectivityManager.TYPE_WIFI);
        DownloadServer server = new DownloadServer(new GameInstaller());
        GameInstaller.SERVER_URL = server.getUrl();
        new File("target/screens").mkdirs();

        // Takes the launcher activity from the manifest instead of naming a class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity installer = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();

        Intent game = null;
        int screen = 0;
        String title = null;
        // At most 2400 polls of 50 ms, about two minutes; the loop ends as soon as an activity has
        // been started.
        for (int i = 0; i < 2400 && game == null; i++)
        {
            Thread.sleep(50);
            if (GameInstaller.mTitleString != null && !GameInstaller.mTitleString.equals(title))
                System.out.println("installer screen: " + (title = GameInstaller.mTitleString));
            // The download screen is shot only once currentDownloadFile reaches 4; any other state
            // is shot as soon as it is current.
            if (screen < STATES.length && GameInstaller.mState == STATES[screen]
                    && (GameInstaller.mState != GameInstaller.STATE_DOWNLOAD_FILES || GameInstaller.currentDownloadFile >= 4))
            {
                Thread.sleep(100);
                Bitmap shot = Bitmap.createBitmap(InstallerView.mWidth, InstallerView.mHeight, Bitmap.Config.ARGB_8888);
                GameInstaller.mView.draw(new Canvas(shot));
                try (FileOutputStream png = new FileOutputStream("target/screens/" + screen + "-" + SCREENS[screen] + ".png"))
                {
                    shot.compress(Bitmap.CompressFormat.PNG, 100, png);
                }
                // the user's part: Yes on the question, a tap on the success screen
                if (screen == 1 || screen == 3)
                    Host.tap(installer.getWindow().getDecorView(), screen == 1 ? 290 : 400, 330);
                // Moving on only after a shot captures each state once, in order.
                screen++;
            }
            game = shadowOf(installer).getNextStartedActivity();
        }
        server.stop();
        // If nothing was started within the polls, game is null and this line throws.
        System.out.println("installer asks for " + game.getComponent().getClassName());

        // the GL host's part: the surface and a few frames
        Activity activity = Robolectric.buildActivity(Class.forName(game.getComponent().getClassName())
                .asSubclass(Activity.class), game).setup().get();
        RealFootballRenderer renderer = ((RealFootballGLSurfaceView) ((ViewGroup) activity
                .findViewById(android.R.id.content)).getChildAt(0)).mRenderer;
        // The test calls the renderer's callbacks itself with null GL objects, in the order a
        // GLSurfaceView uses: created, then changed to the installer's size, then three frames.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, InstallerView.mWidth, InstallerView.mHeight);
        for (int frame = 0; frame < 3; frame++)
            renderer.onDrawFrame(null);
        // Clears the static game instance so it does not carry into the next test.
        RealFootball.mThis = null;
    }
}
