/*
 * Draws each installer screen on an Android View and turns touches into button actions, reading
 * GameInstaller's static state (mState, mSubstate, mTitleString, touch helpers) on every call.
 * updateMenu hit-tests the buttons and sets the highlight flags, and onDraw, through
 * drawBackGround, reads those flags to paint frame 16 instead of frame 15 for the touched button.
 * loadMenu tasks 0 and 1 must have run before onDraw or updateMenu, because both use the interface
 * and font sprites without null checks. All layout comes from the static mWidth and mHeight that
 * onSizeChanged stores, and repaint posts a message so invalidate runs on the handler's thread.
 */
package com.solsatra.android.GAND.GloftRFHP;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Vector;

public class InstallerView extends View {

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates the view. Messages sent through repaint therefore run invalidate on that
     * thread, whichever thread calls repaint.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            invalidate();
        }
    };
    /**
     * Written by updateMenu and read by drawBackGround. A flag means a different button in
     * different states: in the waiting-for-Wi-Fi and Wi-Fi security states, isNoButtonHighlighted
     * marks the single cancel or OK button.
     */
    public boolean isYesButtonHighlighted = false;
    public boolean isNoButtonHighlighted = false;
    public boolean isCancelButtonHighlighted = false;
    /**
     * Static, so every instance shares the size. It stays 0 until onSizeChanged runs, and every
     * position in this class is derived from it and mWidth.
     */
    public static int mHeight;
    public static int mWidth;
    public GameInstaller mContext;
    /**
     * Widest fill drawn so far by drawLoadingBar. The bar never shrinks below this value, and only
     * the constructor resets it to 0.
     */
    int m_PrevFillLevel;
    Vector<String> mLog = new Vector();
    String mTask = new String();
    int mStep;
    int mMaxStep;
    private ASprite m_interface_menu;
    private ASprite m_font_menu;
    private ASprite m_solsatra_logo;
    private Paint mPaint;
    /**
     * Scratch buffer that GetFrameRect fills in drawLoadingBar. Index 2 is read as the bar width
     * and index 3 as its height. It is reused on every draw.
     */
    int rect[] = new int[4];

    /**
     * Sets up only the paint and focus. No sprite is loaded here, so loadMenu and loadSolsatraLogo
     * must be called before drawing.
     */
    public InstallerView(GameInstaller context) {
        super(context);
        mContext = context;
        setFocusable(true);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(5);
        mPaint.setTypeface(Typeface.SERIF);
        m_PrevFillLevel = 0;
    }

    /**
     * onDraw paints the logo only once this has run. Until then the logo state shows a plain black
     * screen because of the null check there.
     */
    public void loadSolsatraLogo() {
        m_solsatra_logo = new ASprite(this);
        m_solsatra_logo.Load(R.raw.solsatra_logo);
    }

    /**
     * Performs one loading step chosen by task. Task 0 loads the interface sprite, task 1 the font
     * sprite, and task 2 the installer audio. Sounds 1 and 2 are the ones updateMenu plays for no
     * or cancel and for yes. The method returns true only for task 100; any other value, including
     * one that matches no case, returns false, and values other than 0, 1 and 2 load nothing.
     */
    public boolean loadMenu(int task) {
        switch (task) {
            case 0:
                m_interface_menu = new ASprite(this);
                m_interface_menu.Load(R.raw.interface_menu);
                break;
            case 1:
                m_font_menu = new ASprite(this);
                m_font_menu.Load(R.raw.font_menu);
                break;
            case 2:
                GLMediaPlayer.initInstallerMediaPlayer(3);
                GLMediaPlayer.loadInstallerSound(1, mContext);
                GLMediaPlayer.loadInstallerSound(2, mContext);
                GLMediaPlayer.loadInstallerMusic(0, mContext);
                break;
            case 100:
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Polled to hit-test the buttons for the current state. Every hit box has the size of frame
     * 15. While a touch is over a button, its flag is set. On release, a sound plays, cleanTouch
     * is called and the action is returned. Flags are cleared only when the touch is over no
     * button of that state.
     */
    public int updateMenu() {
        int button_width = this.m_interface_menu.GetFrameWidth(15);
        int button_height = this.m_interface_menu.GetFrameHeight(15);

        // The piracy and device-not-supported states share one button. This test has no half-size
        // offset, unlike the other states, so the hit box is anchored at the button position rather
        // than centred on it.
        if (GameInstaller.mState == GameInstaller.STATE_PIRACY_ERROR || GameInstaller.mState == GameInstaller.STATE_DEVICE_NOT_SUPPORTED) {
            // On release this plays sound 2 and returns ACTION_YES. With mWidth 800 and a frame
            // width of 100, the box's left edge is 266*2 - 50 - 60 = 422.
            if (GameInstaller.isTouchOver(mWidth / 3 * 2 - (this.m_interface_menu.GetFrameWidth(15) >> 1) - 60, (mHeight >> 1) + 90, button_width, button_height)) {
                isYesButtonHighlighted = true;
                if (GameInstaller.isTouchReleased()) {
                    GLMediaPlayer.playInstallerSound(2, 0, 1.0F, mContext);
                    GameInstaller.cleanTouch();
                    return GameInstaller.ACTION_YES;
                }
            } else {
                isYesButtonHighlighted = false;
                isNoButtonHighlighted = false;
            }
        } else if (GameInstaller.mState == GameInstaller.STATE_NO_WIFI) {
            // The no-Wi-Fi state has three buttons at thirds of the width: wifi maps to YES, 3G maps
            // to NO, and the third maps to CANCEL. Each hit box is centred on the x position that
            // drawBackGround uses.
            if (GameInstaller.isTouchOver(mWidth / 3 - (this.m_interface_menu.GetFrameWidth(15) >> 1) + 16 - (button_width >> 1), (mHeight >> 1) + 90 - (button_height >> 1), button_width, button_height)) {
                isYesButtonHighlighted = true;
                if (GameInstaller.isTouchReleased()) {
                    GLMediaPlayer.playInstallerSound(2, 0, 1.0F, mContext);
                    GameInstaller.cleanTouch();
                    return GameInstaller.ACTION_YES;
                }
            } else if (GameInstaller.isTouchOver(mWidth / 3 * 2 - (this.m_interface_menu.GetFrameWidth(15) >> 1) - 60 - (button_width >> 1), (mHeight >> 1) + 90 - (button_height >> 1), button_width, button_height)) {
                isNoButtonHighlighted = true;
                if (GameInstaller.isTouchReleased()) {
                    GLMediaPlayer.playInstallerSound(1, 0, 1.0F, mContext);
                    GameInstaller.cleanTouch();
                    GLDebug.debugMessage(GLDebug.LOG_WARN, "updateMenu", "ACTION_NO");
                    return GameInstaller.ACTION_NO;
                }
            } else if (GameInstaller.isTouchOver(mWidth / 3 * 3 - (this.m_interface_menu.GetFrameWidth(15) >> 1) - 135 - (button_width >> 1), (mHeight >> 1) + 90 - (button_height >> 1), button_width, button_height)) {
                isCancelButtonHighlighted = true;
                if (GameInstaller.isTouchReleased()) {
                    GLMediaPlayer.playInstallerSound(1, 0, 1.0F, mContext);
                    GameInstaller.cleanTouch();
                    GLDebug.debugMessage(GLDebug.LOG_WARN, "updateMenu", "ACTION_CANCEL");
                    return GameInstaller.ACTION_CANCEL;
                }
            } else {
                isYesButtonHighlighted = false;
                isNoButtonHighlighted = false;
                isCancelButtonHighlighted = false;
            }
        }else if (GameInstaller.mState == GameInstaller.STATE_ERROR_WIFI_SECURITY) {
            // no button
            if (GameInstaller.isTouchOver(mWidth / 3 * 2 - (this.m_interface_menu.GetFrameWidth(15) >> 1) - 60 - (button_width >> 1), (mHeight >> 1) + 90 - (button_height >> 1), button_width, button_height)) {
                isNoButtonHighlighted = true;
                if (GameInstaller.isTouchReleased()) {
                    GLMediaPlayer.playSound(1, 0, 1.0F);
                    GameInstaller.cleanTouch();
                    GLDebug.debugMessage(GLDebug.LOG_WARN, "updateMenu", "ACTION_NO");
                    return GameInstaller.ACTION_NO;
                }
            } else {
                isNoButtonHighlighted = false;
            }
    	} else if (GameInstaller.mState == GameInstaller.STATE_WATTING_FOR_WIFI) {
            // cancel
            if (GameInstaller.isTouchOver(mWidth / 3 * 2 - (this.m_interface_menu.GetFrameWidth(15) >> 1) - 60 - (button_width >> 1), (mHeight >> 1) + 90 - (button_height >> 1), button_width, button_height)) {
                isNoButtonHighlighted = true;
                if (GameInstaller.isTouchReleased()) {
                    GLMediaPlayer.playInstallerSound(1, 0, 1.0F, mContext);
                    GameInstaller.cleanTouch();
                    return GameInstaller.ACTION_CANCEL;
                }
            } else {
                isYesButtonHighlighted = false;
                isNoButtonHighlighted = false;
                isCancelButtonHighlighted = false;
            }
        }
        else {
            // Two buttons sit either side of the centre, each 30 pixels plus half a frame width
            // away. With mWidth 800 and a frame width of 100, the yes centre is 400 - 30 - 50 =
            // 320, giving a box from 270 to 370. The no centre is 480, giving a box from 430 to
            // 530.
            if (GameInstaller.isTouchOver((mWidth >> 1) - 30 - (this.m_interface_menu.GetFrameWidth(15) >> 1) - (button_width >> 1), (mHeight >> 1) + 90 - (button_height >> 1), button_width, button_height)) {
                isYesButtonHighlighted = true;
                if (GameInstaller.isTouchReleased()) {
                    GLMediaPlayer.playInstallerSound(2, 0, 1.0F, mContext);
                    GameInstaller.cleanTouch();
                    return GameInstaller.ACTION_YES;
                }
            } else if (GameInstaller.isTouchOver((mWidth >> 1) + 30 + (this.m_interface_menu.GetFrameWidth(15) >> 1) - (button_width >> 1), (mHeight >> 1) + 90 - (button_height >> 1), button_width, button_height)) {
                isNoButtonHighlighted = true;
                if (GameInstaller.isTouchReleased()) {
                    GLMediaPlayer.playInstallerSound(1, 0, 1.0F, mContext);
                    GameInstaller.cleanTouch();
                    return GameInstaller.ACTION_NO;
                }
            } else {
                isYesButtonHighlighted = false;
                isNoButtonHighlighted = false;
                isCancelButtonHighlighted = false;
            }
        }
        // Returned on every frame without a release over a button, including frames with no touch.
        return GameInstaller.NO_ACTION;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each text case wraps the title to a width, then draws it centred on mWidth/2, above the
        // text frame by that frame's height plus 30 pixels, or 40 in the button states. A state
        // with no case here draws nothing.
        switch (GameInstaller.mState) {
            case GameInstaller.STATE_SEARCH_WIFI:
            case GameInstaller.STATE_FIND_WIFI:
                drawBackGround(canvas, false, true, false);
                // States without buttons use a narrower wrap. With mWidth 800 it is 800 - 266 - 40
                // = 494.
                m_font_menu.WrapText(GameInstaller.mTitleString, GameInstaller.mTitleString.length(), (mWidth - (mWidth / 3)) - 40);
                m_font_menu.DrawWrap(canvas, GameInstaller.mTitleString, mWidth >> 1, ((mHeight >> 1) - this.m_interface_menu.GetFrameHeight(1)) - 30, 0, -1, 1, 0, mPaint);

                m_font_menu.SetSubString(-1, -1);
                break;
            case GameInstaller.STATE_DOWNLOAD_FILES_QUESTION:
            case GameInstaller.STATE_ERROR:
            case GameInstaller.STATE_EXIT_QUESTION:
            case GameInstaller.STATE_SOLVE_ERROR:
            case GameInstaller.STATE_NO_DATA_CONNECTION_FOUND:
            case GameInstaller.STATE_CONFIRM_WATTING_FOR_WIFI:
            case GameInstaller.STATE_WATTING_FOR_WIFI:
            case GameInstaller.STATE_ERROR_WIFI_SECURITY:
            case GameInstaller.STATE_AIRPLANE_MODE_ENABLE:
                drawBackGround(canvas, false, true, true);
                // With mWidth 800 the wrap width is 800 - (266 + 40) + 130 = 624.
                m_font_menu.WrapText(GameInstaller.mTitleString, GameInstaller.mTitleString.length(), (mWidth - (mWidth / 3 + 40)) + 130);
                m_font_menu.DrawWrap(canvas, GameInstaller.mTitleString, mWidth >> 1, ((mHeight >> 1) - this.m_interface_menu.GetFrameHeight(1)) - 30 - 10, 0, -1, 1, 0, mPaint);
                m_font_menu.SetSubString(-1, -1);
                break;
            case GameInstaller.STATE_NO_WIFI:
                drawBackGround(canvas, false, true, true);
                // Spanish gets a wider wrap width in this state, 170 pixels more.
                if (GameInstaller.mCurrentLang == GameInstaller.LANG_SP) {
                    m_font_menu.WrapText(GameInstaller.mTitleString, GameInstaller.mTitleString.length(), (mWidth - (mWidth / 3 + 40)) + 170);
                } else {
                    m_font_menu.WrapText(GameInstaller.mTitleString, GameInstaller.mTitleString.length(), (mWidth - (mWidth / 3 + 40)));
                }
                m_font_menu.DrawWrap(canvas, GameInstaller.mTitleString, mWidth >> 1, ((mHeight >> 1) - this.m_interface_menu.GetFrameHeight(1)) - 30 - 10, 0, -1, 1, 0, mPaint);
                m_font_menu.SetSubString(-1, -1);
                break;

            case GameInstaller.STATE_CONFIRM_3G:
                drawBackGround(canvas, false, true, true);
                // Spanish gets 160 extra pixels of wrap width here.
                if (GameInstaller.mCurrentLang == GameInstaller.LANG_SP) {
                    m_font_menu.WrapText(GameInstaller.mTitleString, GameInstaller.mTitleString.length(), (mWidth - (mWidth / 3 + 40)) + 160);
                } else {
                    m_font_menu.WrapText(GameInstaller.mTitleString, GameInstaller.mTitleString.length(), (mWidth - (mWidth / 3 + 40)));
                }
                m_font_menu.DrawWrap(canvas, GameInstaller.mTitleString, mWidth >> 1, ((mHeight >> 1) - this.m_interface_menu.GetFrameHeight(1)) - 30 - 10, 0, -1, 1, 0, mPaint);
                m_font_menu.SetSubString(-1, -1);
                break;

            case GameInstaller.STATE_DOWNLOAD_FILES:
                drawBackGround(canvas, false, true, false);
                m_font_menu.WrapText(GameInstaller.mTitleString, GameInstaller.mTitleString.length(), (mWidth - (mWidth / 3)) - 40);
                m_font_menu.DrawWrap(canvas, GameInstaller.mTitleString, mWidth >> 1, ((mHeight >> 1) - this.m_interface_menu.GetFrameHeight(1)) - 30, 0, -1, 1, 0, mPaint);

                m_font_menu.SetSubString(-1, -1);
                // Index 0 is used unless one of the three substates below matches.
                int indx = 0;
                // Creating the client and checking the master file both show the initializing
                // text. Any other substate falls back to index 0.
                if (GameInstaller.mSubstate == GameInstaller.SUBSTATE_DOWNLOAD_CREATE_CLIENT) {
                    indx = GameInstaller.getLangStringIndex(R.string.DOWNLOADING_INITIALIZING);
                } else if (GameInstaller.mSubstate == GameInstaller.SUBSTATE_CHECK_MASTER_FILE) {
                    indx = GameInstaller.getLangStringIndex(R.string.DOWNLOADING_INITIALIZING);
                } else if (GameInstaller.mSubstate == GameInstaller.SUBSTATE_DOWNLOAD_DOWNLOAD_FILE) {
                    indx = GameInstaller.getLangStringIndex(R.string.DOWNLOADING_DOWNLOAD_FILES);
                }

                // The status line goes 80 pixels below the vertical centre, under the title and
                // above the bar row at mHeight - 80.
                m_font_menu.DrawString(canvas, GLResLoader.getString(indx, mContext), mWidth >> 1, (mHeight >> 1) + 80, 0x3, mPaint);
                m_font_menu.SetSubString(-1, -1);

                // The bar is drawn only while files are downloading.
                if (GameInstaller.mSubstate == GameInstaller.SUBSTATE_DOWNLOAD_DOWNLOAD_FILE) {
                    drawLoadingBar(canvas, GameInstaller.currentDownloadFile, GameInstaller.len);
                }
                break;

            case GameInstaller.STATE_DOWNLOAD_FILES_SUCCESFUL:
                drawBackGround(canvas, false, true, false);
                m_font_menu.WrapText(GameInstaller.mTitleString, GameInstaller.mTitleString.length(), (mWidth - (mWidth / 3)) - 40);
                m_font_menu.DrawWrap(canvas, GameInstaller.mTitleString, mWidth >> 1, ((mHeight >> 1) - this.m_interface_menu.GetFrameHeight(1)) - 30, 0, -1, 1, 0, mPaint);
                m_font_menu.SetSubString(-1, -1);
                break;
            case GameInstaller.STATE_SOLSATRA_LOGO:
                // Black is painted first, so the screen is cleared even when the logo is not
                // loaded yet.
                canvas.drawColor(Color.BLACK);
                if (m_solsatra_logo != null) {
                    m_solsatra_logo.PaintFrame(canvas, 0, mWidth >> 1, mHeight >> 1, 0, 0, 0, mPaint);
                }

                break;
            case GameInstaller.STATE_LANGUAGE_SELECTION:
                canvas.drawColor(Color.BLACK);
                break;
            case GameInstaller.STATE_CHECK_ERRORS:
                canvas.drawColor(Color.BLACK);
                break;
            default:
                break;
        }
    }

    /**
     * Paints in layers, each over the last: frame 0 as the full background at the origin, then
     * frame 2 if requested, then text frame 1, then the buttons for the current state. Each button
     * is frame 15 or 16 with a label drawn at the same point. Labels are R.string ids mapped
     * through getLangStringIndex to the current language, then loaded with GLResLoader.getString.
     */
    private void drawBackGround(Canvas canvas, boolean button_ok_cancel, boolean text_frame, boolean buttons) {
        int textY;

        // background
        this.m_interface_menu.PaintFrame(canvas, 0, 0, 0, 0, 0, 0, mPaint);

        // optional overlay frame, shifted left unless the width is 854
        if (button_ok_cancel) {
            // Only a width of exactly 854 draws the frame at x 0; every other width moves it 30
            // pixels left.
            if (mWidth != 854) {
                m_interface_menu.PaintFrame(canvas, 2, -30, 0, 0, 0, 0, mPaint);
            }
            else {
                m_interface_menu.PaintFrame(canvas, 2, 0, 0, 0, 0, 0, mPaint);
            }
        }

        // text frame, shifted left unless the width is 854
        if (text_frame) {
            if (mWidth != 854) {
                this.m_interface_menu.PaintFrame(canvas, 1, -20, 0, 0, 0, 0, mPaint);
            }
            else {
                this.m_interface_menu.PaintFrame(canvas, 1, 0, 0, 0, 0, 0, mPaint);
            }
        }



        // Draw yes/no buttons
        if (buttons) {
            // Defaults used by every state below that does not replace them.
            int indx1 = R.string.YES;
            int indx2 = R.string.NO;
            int indx3 = R.string.CANCEL;

            if (GameInstaller.mState == GameInstaller.STATE_PIRACY_ERROR) {
                indx1 = R.string.OK;
                textY = (mHeight >> 1) + 90;
                // The OK button is drawn 45 pixels right of the position that updateMenu tests for
                // the piracy and device-not-supported states.
                this.m_interface_menu.PaintFrame(canvas, isYesButtonHighlighted ? 16 : 15, ((mWidth / 3) * 2 - (this.m_interface_menu.GetFrameWidth(15) >> 1) - 60) + 45, textY, 0, 0, 0, mPaint);
                // With mWidth 800 and a frame width of 100 this is 532 - 50 - 60 + 45 = 467, the
                // same x the frame above uses.
                int x = ((mWidth / 3) * 2 - (this.m_interface_menu.GetFrameWidth(15) >> 1) - 60) + 45;
                m_font_menu.DrawString(canvas, GLResLoader.getString(GameInstaller.getLangStringIndex(indx1), mContext), x, textY, 0x3, mPaint);
            } else if (GameInstaller.mState == GameInstaller.STATE_NO_WIFI) {
                // wifi / 3g / cancel buttons
                indx1 = R.string.WIFI;
                indx2 = R.string.S_3G;
                indx3 = R.string.CANCEL;
                // wifi

                textY = (mHeight >> 1) + 90;
                this.m_interface_menu.PaintFrame(canvas, isYesButtonHighlighted ? 16 : 15, mWidth / 3 - (this.m_interface_menu.GetFrameWidth(15) >> 1) + 16, textY, 0, 0, 0, mPaint);
                m_font_menu.DrawString(canvas, GLResLoader.getString(GameInstaller.getLangStringIndex(indx1), mContext), mWidth / 3 - (this.m_interface_menu.GetFrameWidth(15) >> 1) + 16, textY, 0x3, mPaint);
                m_font_menu.SetSubString(-1, -1);
                // 3g
                textY = (mHeight >> 1) + 90;
                this.m_interface_menu.PaintFrame(canvas, isNoButtonHighlighted ? 16 : 15, (mWidth / 3 * 2 - (this.m_interface_menu.GetFrameWidth(15) >> 1)) - 60, textY, 0, 0, 0, mPaint);
                m_font_menu.DrawString(canvas, GLResLoader.getString(GameInstaller.getLangStringIndex(indx2), mContext), (mWidth / 3 * 2 - (this.m_interface_menu.GetFrameWidth(15) >> 1)) - 60, textY, 0x3, mPaint);
                m_font_menu.SetSubString(-1, -1);
                // cancel
                textY = (mHeight >> 1) + 90;
                this.m_interface_menu.PaintFrame(canvas, isCancelButtonHighlighted ? 16 : 15, (mWidth / 3 * 3 - (this.m_interface_menu.GetFrameWidth(15) >> 1) - 135), textY, 0, 0, 0, mPaint);
                m_font_menu.DrawString(canvas, GLResLoader.getString(GameInstaller.getLangStringIndex(indx3), mContext), (mWidth / 3 * 3 - (this.m_interface_menu.GetFrameWidth(15) >> 1) - 135), textY, 0x3, mPaint);
                m_font_menu.SetSubString(-1, -1);
            } else if (GameInstaller.mState == GameInstaller.STATE_WATTING_FOR_WIFI) {
                // cancel
                textY = (mHeight >> 1) + 90;
                // The label uses indx3, which keeps its CANCEL default in this state.
                this.m_interface_menu.PaintFrame(canvas, isNoButtonHighlighted ? 16 : 15, (mWidth / 3 * 2 - (this.m_interface_menu.GetFrameWidth(15) >> 1)) - 60, textY, 0, 0, 0, mPaint);
                m_font_menu.DrawString(canvas, GLResLoader.getString(GameInstaller.getLangStringIndex(indx3), mContext), (mWidth / 3 * 2 - (this.m_interface_menu.GetFrameWidth(15) >> 1)) - 60, textY, 0x3, mPaint);
                m_font_menu.SetSubString(-1, -1);               
            } else {
                // OK and cancel reuse the x positions of the default yes and no pair, so the same
                // hit boxes in updateMenu's last branch apply.
                if (GameInstaller.mState == GameInstaller.STATE_AIRPLANE_MODE_ENABLE) {
                    // ok + cancel
                    indx1 = R.string.OK;
                    indx2 = R.string.CANCEL;
                    this.m_interface_menu.PaintFrame(canvas, isYesButtonHighlighted ? 16 : 15, (mWidth >> 1) - 30 - (this.m_interface_menu.GetFrameWidth(15) >> 1), (mHeight >> 1) + 90, 0, 0, 0, mPaint);
                    m_font_menu.DrawString(canvas, GLResLoader.getString(GameInstaller.getLangStringIndex(indx1), mContext), (mWidth >> 1) - 30 - (this.m_interface_menu.GetFrameWidth(15) >> 1), (mHeight >> 1) + 90, 0x3, mPaint);
                    m_font_menu.SetSubString(-1, -1);
                    this.m_interface_menu.PaintFrame(canvas, isNoButtonHighlighted ? 16 : 15, (mWidth >> 1) + 30 + (this.m_interface_menu.GetFrameWidth(15) >> 1), (mHeight >> 1) + 90, 0, 0, 0, mPaint);
                    m_font_menu.DrawString(canvas, GLResLoader.getString(GameInstaller.getLangStringIndex(indx2), mContext), (mWidth >> 1) + 30 + (this.m_interface_menu.GetFrameWidth(15) >> 1), (mHeight >> 1) + 90, 0x3, mPaint);
                } else if (GameInstaller.mState == GameInstaller.STATE_ERROR_WIFI_SECURITY) {
                    // ok
                    indx2 = R.string.OK;
                    // Drawn at the 3G button's x, the position that updateMenu tests for this
                    // state.
                    this.m_interface_menu.PaintFrame(canvas, isNoButtonHighlighted ? 16 : 15, ((mWidth / 3) * 2 - (this.m_interface_menu.GetFrameWidth(15) >> 1) - 60), (mHeight >> 1) + 90, 0, 0, 0, mPaint);
                    m_font_menu.DrawString(canvas, GLResLoader.getString(GameInstaller.getLangStringIndex(indx2), mContext), ((mWidth / 3) * 2 - (this.m_interface_menu.GetFrameWidth(15) >> 1) - 60), (mHeight >> 1) + 90, 0x3, mPaint);
                    m_font_menu.SetSubString(-1, -1);
                } else {
                    // retry
                    if ((GameInstaller.mState == GameInstaller.STATE_ERROR || GameInstaller.mState == GameInstaller.STATE_SOLVE_ERROR) && GameInstaller.mStatus == GameInstaller.STATUS_NO_EXTERNAL_STORAGE_FOUND) {
                        indx1 = R.string.RETRY;
                        indx2 = R.string.CANCEL;
                    } else if (GameInstaller.mState == GameInstaller.STATE_CONFIRM_3G) {
                        indx1 = R.string.CONTINUE;
                        indx2 = R.string.CANCEL;
                    }

                    // yes/retry/continue
                    this.m_interface_menu.PaintFrame(canvas, isYesButtonHighlighted ? 16 : 15, (mWidth >> 1) - 30 - (this.m_interface_menu.GetFrameWidth(15) >> 1), (mHeight >> 1) + 90, 0, 0, 0, mPaint);
                    m_font_menu.DrawString(canvas, GLResLoader.getString(GameInstaller.getLangStringIndex(indx1), mContext), (mWidth >> 1) - 30 - (this.m_interface_menu.GetFrameWidth(15) >> 1), (mHeight >> 1) + 90, 0x3, mPaint);
                    m_font_menu.SetSubString(-1, -1);
                    // no/cancel
                    this.m_interface_menu.PaintFrame(canvas, isNoButtonHighlighted ? 16 : 15, (mWidth >> 1) + 30 + (this.m_interface_menu.GetFrameWidth(15) >> 1), (mHeight >> 1) + 90, 0, 0, 0, mPaint);
                    m_font_menu.DrawString(canvas, GLResLoader.getString(GameInstaller.getLangStringIndex(indx2), mContext), (mWidth >> 1) + 30 + (this.m_interface_menu.GetFrameWidth(15) >> 1), (mHeight >> 1) + 90, 0x3, mPaint);
                    m_font_menu.SetSubString(-1, -1);
                }
            }
        }
    }

    /**
     * Draws the download bar from frames 3 and up, 60 pixels apart, starting at mWidth/4 on row
     * mHeight - 80. total must not be zero, because the integer division below throws on zero.
     */
    private void drawLoadingBar(Canvas canvas, int loaded, int total) {
        this.m_interface_menu.GetFrameRect(rect, 3, mWidth >> 2, mHeight - 80, 0, 0, 0);
        int barWidth = rect[2];
        int barHeight = rect[3];
        // The fill is counted one file ahead. With barWidth 300, total 10 and loaded 4, it is 5 *
        // 300 / 10 = 150.
        int width = (loaded + 1) * barWidth / total;
        int i;
        // This keeps the fill from ever shrinking. A smaller result, such as after loaded drops,
        // is replaced by the widest fill seen so far.
        if (width > m_PrevFillLevel) {
            m_PrevFillLevel = width;
        } else {
            width = m_PrevFillLevel;
        }
        i = (mWidth >> 2) - 1 - (barWidth - width);
        if (i > (mWidth >> 2) - 1) {
            i = (mWidth >> 2) - 1;
        }
        // The clip width grows by 60 pixels per loaded file, which matches the segment spacing
        // used below. overrideClip is cleared once the bar is drawn.
        ASprite.setClip(mWidth >> 2, mHeight - 80, (loaded + 1) * 60, barHeight);
        ASprite.overrideClip = true;
        // total is taken as a float, so the spacing keeps its fraction. Example: total 10 with 4
        // resource files gives 10/3 = 3.33.
        float difference = (float) total / (mContext.mResourcesFiles.length - 1);

        // One segment frame per step of difference, capped at the file count. With total 10, 4
        // files and loaded 4, 4 / 3.33 = 1.2, so segments 0 and 1 are drawn. Both lie within the
        // 300-pixel clip.
        for (i = 0; i <= (loaded / difference) && i < mContext.mResourcesFiles.length; i++) {
            this.m_interface_menu.PaintFrame(canvas, 3 + i, (i * 60) + (mWidth >> 2), mHeight - 80, 0, 0, 0, mPaint);
        }

        // Runs only before the first file has loaded, and only when total differs from the file
        // count. With 4 files and total 2, segments 0 and 1 are drawn. With total 3 only segment 0
        // is drawn. A total above 3 with 4 files draws none, since the bound goes below zero.
        if (total != mContext.mResourcesFiles.length && loaded == 0) {
            for (i = 0; i <= (mContext.mResourcesFiles.length - 1 - total); i++) {
                this.m_interface_menu.PaintFrame(canvas, 3 + i, (i * 60) + (mWidth >> 2), mHeight - 80, 0, 0, 0, mPaint);
            }

        }
        // Cleared here so that later sprite draws are not limited by the bar's clip.
        ASprite.overrideClip = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        GLDebug.debugMessage(GLDebug.LOG_WARN, "InstallerView onWindowFocusChanged", "Focus " + hasWindowFocus);
        // Music resumes on regaining focus, except in the black-screen logo, language and check
        // states. Losing focus stops all installer sounds and marks the installer as paused.
        if (hasWindowFocus) {
            // Cleared before the music check, so the paused flag is reset in every state,
            // including the three without music.
            GameInstaller.isPaused = false;
            if (GameInstaller.mState != GameInstaller.STATE_LANGUAGE_SELECTION
                    && GameInstaller.mState != GameInstaller.STATE_CHECK_ERRORS
                    && GameInstaller.mState != GameInstaller.STATE_SOLSATRA_LOGO) {
                GLMediaPlayer.playInstallerMusic(0, 1.0F, 1, mContext);
            }
        } else {
            // Stops all installer sounds, not only the music, before marking the installer as
            // paused.
            GLMediaPlayer.stopAllInstallerSounds();
            GameInstaller.isPaused = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored into the static fields that all hit boxes and draw positions read. It runs before
        // the first onDraw that has a real size.
        mWidth = w;
        mHeight = h;
    }

    /**
     * Posts an empty message so that handleMessage calls invalidate on the handler's thread. This
     * makes repaint usable from threads that may not touch the view directly.
     */
    public void repaint() {
        Message msg = handler.obtainMessage();
        handler.sendMessage(msg);
    }

    public void addLog(String strLog) {
        mLog.add(strLog);
    }

    public void setCurrentTask(String taskInfo) {
        mTask = taskInfo;
    }

    /**
     * Only stores the values; onDraw takes the bar's progress from GameInstaller's
     * currentDownloadFile and len.
     */
    public void setProgress(int step, int maxstep) {
        mMaxStep = maxstep;
        mStep = step;
    }

    /**
     * The hit area is the whole view, so a release anywhere returns true. Unlike updateMenu, this
     * does not call cleanTouch.
     */
    public boolean downloadSucces() {
        if (GameInstaller.isTouchOver(0, 0, mWidth, mHeight)) {
            if (GameInstaller.isTouchReleased()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Call this only once the view will no longer draw or poll. Every draw path uses mPaint and
     * mContext, and the sprites are freed here.
     */
    public void freeResources() {
        mContext = null;
        mPaint = null;

        freeASprite(m_solsatra_logo);
        freeASprite(m_interface_menu);
        freeASprite(m_font_menu);
    }

    /**
     * Null-safe, so a sprite that was never loaded, such as a logo that was skipped, is simply
     * ignored.
     */
    public void freeASprite(ASprite aSprite) {
        if (aSprite != null) {
            aSprite.FreeAll();
        }
    }
}
