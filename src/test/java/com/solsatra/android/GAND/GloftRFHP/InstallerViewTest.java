/*
 * Sets up the installer activity without its installer thread, gives InstallerView an 800 x 480
 * size, loads its three menus and switches to English. Each test then sets GameInstaller's static
 * screen fields itself and draws the view into a fresh bitmap. Tests read exact colors at chosen
 * points and count dark pixels in boxes to find text. The tap test sends touches through the
 * activity's window and reads the answer from updateMenu. These static fields outlive the
 * activity, so tearDown clears touch state and destroys the activity after each test.
 */
package com.solsatra.android.GAND.GloftRFHP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The installer's screens as InstallerView draws them through ASprite, in real pixels. */
@RunWith(RobolectricTestRunner.class)
public class InstallerViewTest
{
    /**
     * Exact ARGB values, compared with getPixel by plain equality, so any change to the screen
     * palette fails these tests.
     */
    static final int BACKGROUND = 0xFF9FB6CD, TEXT_FRAME = 0xFFFFF8E1, BUTTON = 0xFF81C784, HIGHLIGHT = 0xFFFFD54F;

    ActivityController<GameInstaller> controller;
    InstallerView view;
    int yesX, noX, buttonY;

    @Before
    public void setUp()
    {
        // the activity without its installer thread: the test plays the thread's part
        controller = Robolectric.buildActivity(GameInstaller.class).create();
        // The view is read from GameInstaller's static field after create, then measured and laid
        // out here so that draw() renders at the size every coordinate below assumes.
        view = GameInstaller.mView;
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 480);
        view.loadMenu(0);
        view.loadMenu(1);
        view.loadMenu(2);
        // The language field is static and keeps its value across tests, so each test starts again
        // from English.
        GameInstaller.mCurrentLang = GameInstaller.LANG_EN;
        // Button centres from screen centre x 400, a gap of 30 and a half-width of 80: yesX = 290,
        // noX = 510, and buttonY = 240 + 90 = 330.
        yesX = 400 - 30 - 80;
        noX = 400 + 30 + 80;
        buttonY = 240 + 90;
    }

    @After
    public void tearDown()
    {
        // Touch state is reset before the activity goes, as the next test builds a new activity
        // but shares GameInstaller's statics.
        GameInstaller.cleanTouch();
        controller.destroy();
    }

    Bitmap draw()
    {
        // ARGB_8888 keeps full 32-bit colors for the equality checks; a new bitmap per call means
        // each check sees only the frame just drawn.
        Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        return screen;
    }

    /** Counts the pixels in the box that are near black: text. */
    static int textPixels(Bitmap screen, int left, int top, int right, int bottom)
    {
        // Near black means red below 80 and fully opaque; only red is tested, so the bar's dark
        // blue 0xFF1E3A8A (red 30) counts too. The box is half-open: left and top included, right
        // and bottom excluded.
        int count = 0;
        for (int y = top; y < bottom; y++)
            for (int x = left; x < right; x++)
                if (Color.red(screen.getPixel(x, y)) < 80 && Color.alpha(screen.getPixel(x, y)) == 255)
                    count++;
        return count;
    }

    @Test
    public void downloadQuestionShowsFramesButtonsAndTitle()
    {
        GameInstaller.mState = GameInstaller.STATE_DOWNLOAD_FILES_QUESTION;
        GameInstaller.mTitleString = view.getContext().getString(R.string.DOWNLOAD_FILES);
        Bitmap screen = draw();

        // The bottom-left corner, clear of the frame and the buttons.
        assertEquals(BACKGROUND, screen.getPixel(10, 470));
        // the text frame: 720 x 150 at (60, 40), painted 20 pixels to the left
        assertEquals(TEXT_FRAME, screen.getPixel(45, 185));
        // The frame spans x 40 to 760 and y 40 to 190, so (755, 45) is just inside its right edge
        // and (765, 45) just outside.
        assertEquals(TEXT_FRAME, screen.getPixel(755, 45));
        assertEquals(BACKGROUND, screen.getPixel(765, 45));
        // Points near each button's edge, away from its label: (215, 355) in yes and (585, 305) in
        // no.
        assertEquals(BUTTON, screen.getPixel(yesX - 75, buttonY + 25));
        assertEquals(BUTTON, screen.getPixel(noX + 75, buttonY - 25));
        // the title over the text frame, the labels over the buttons
        assertTrue(textPixels(screen, 40, 40, 760, 190) > 500);
        assertTrue(textPixels(screen, yesX - 80, buttonY - 30, yesX + 80, buttonY + 30) > 20);
        assertTrue(textPixels(screen, noX - 80, buttonY - 30, noX + 80, buttonY + 30) > 20);

        // The highlight flag changes only the yes button's fill; the no button keeps BUTTON.
        view.isYesButtonHighlighted = true;
        screen = draw();
        assertEquals(HIGHLIGHT, screen.getPixel(yesX - 75, buttonY + 25));
        assertEquals(BUTTON, screen.getPixel(noX + 75, buttonY - 25));
    }

    @Test
    public void downloadScreenKeepsBackgroundAndTitleOnTheNextFrame()
    {
        GameInstaller.mState = GameInstaller.STATE_DOWNLOAD_FILES;
        GameInstaller.mSubstate = GameInstaller.SUBSTATE_DOWNLOAD_DOWNLOAD_FILE;
        GameInstaller.mTitleString = "Downloading 30MB over Wi-Fi. Please wait...";
        GameInstaller.currentDownloadFile = 2;
        GameInstaller.len = 9;
        // Two draws in a row; the second frame is checked, so background, frame and title must be
        // painted on every frame, not just the first.
        draw();
        Bitmap screen = draw();

        assertEquals(BACKGROUND, screen.getPixel(10, 10));
        assertEquals(TEXT_FRAME, screen.getPixel(45, 185));
        assertTrue(textPixels(screen, 40, 40, 760, 190) > 200);
        // three segments of the bar, clipped to (2 + 1) * 60 pixels from a quarter of the width
        assertEquals(0xFF1E3A8A, screen.getPixel(200 + 130, 410));
        assertEquals(BACKGROUND, screen.getPixel(200 + 190, 410));
    }

    @Test
    public void tapOnYesAnswersYesAndOutsideTheButtonsNothing()
    {
        GameInstaller.mState = GameInstaller.STATE_DOWNLOAD_FILES_QUESTION;
        GameInstaller.mTitleString = view.getContext().getString(R.string.DOWNLOAD_FILES);
        // A frame is drawn before the taps, so the buttons are on screen when the touches arrive.
        draw();

        Host.tap(controller.get().getWindow().getDecorView(), yesX, buttonY);
        assertEquals(GameInstaller.ACTION_YES, view.updateMenu());
        // x 400 lies between yes's right edge (370) and no's left edge (430), so this tap hits
        // neither button and gives NO_ACTION.
        Host.tap(controller.get().getWindow().getDecorView(), 400, buttonY);
        assertEquals(GameInstaller.NO_ACTION, view.updateMenu());
        Host.tap(controller.get().getWindow().getDecorView(), noX, buttonY);
        assertEquals(GameInstaller.ACTION_NO, view.updateMenu());
    }
}
