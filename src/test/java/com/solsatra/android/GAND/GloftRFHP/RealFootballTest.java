/*
 * Starts RealFootball under Robolectric with a chosen default locale and a 100 MB SD card, with
 * everything printed to standard output recorded from setUp on. The engine's calls show up as
 * printed lines, and each test compares Host.engineCalls with the exact calls that lifecycle,
 * keys, touches, sensor, renderer, billing or resource code must cause. Static fields on
 * RealFootball and the JVM's default Locale are shared across tests, so tearDown clears mThis and
 * restores the locale. Some tests call Host.recordEngine again to start from an empty log, or
 * check only the end of the log.
 */
package com.solsatra.android.GAND.GloftRFHP;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.solsatra.android.GAND.GloftRFHP.Billing.AndroidBilling;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** The game activity and the calls between it and the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RealFootballTest
{
    /**
     * Captured once at class load, before any test changes the JVM-wide default, so tearDown can
     * restore it.
     */
    static final Locale LOCALE = Locale.getDefault();

    ActivityController<RealFootball> controller;
    RealFootball activity;
    RealFootballGLSurfaceView glView;
    /**
     * The same sensor instance is registered in setUp and used to build the event, so the listener
     * that onResume registers receives it.
     */
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    @Before
    public void setUp()
    {
        // The log starts before the activity exists, so calls made during create and resume are
        // captured.
        Host.sdCard(100);
        Host.recordEngine();
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
                .addSensor(accelerometer);
        // Static, so it is set again before every start rather than relying on a previous test.
        RealFootball.isCheckBilling = true;
    }

    @After
    public void tearDown()
    {
        // Null when a test failed before start; otherwise the lifecycle is wound down in pause,
        // stop, destroy order.
        if (controller != null)
            controller.pause().stop().destroy();
        // Static, so it is cleared to keep a value from one test's activity out of the next.
        RealFootball.mThis = null;
        Locale.setDefault(LOCALE);
    }

    void start(Locale locale)
    {
        // start may run several times in one test; the previous activity is torn down first, which
        // also restores the locale before the new one is set.
        if (controller != null)
            tearDown();
        Locale.setDefault(locale);
        controller = Robolectric.buildActivity(RealFootball.class).setup();
        activity = controller.get();
        // The GL view is the first child of the content view.
        glView = (RealFootballGLSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The locale's language reaches the engine's init; the demo runs the offline profile. */
    @Test
    public void startPassesTheLanguageAndLoadsTheOfflineProfile()
    {
        // French and Brazilian Portuguese map to their own codes; Dutch gives LANG_EN.
        Locale[] locales = { Locale.FRANCE, new Locale("pt", "BR"), new Locale("nl", "NL") };
        int[] languages = { RealFootball.LANG_FR, RealFootball.LANG_BR, RealFootball.LANG_EN };
        for (int i = 0; i < locales.length; i++)
        {
            start(locales[i]);
            // Called directly with null GL objects; the log is not reset between starts, so only
            // its end is checked, for this locale's nativeInit.
            glView.mRenderer.onSurfaceCreated(null, null);
            assertTrue(Host.engineCalls().endsWith("nativeInit(0, 1, 800, 480, " + languages[i] + ")\n"));
        }
        assertTrue(activity.mTouchManager instanceof TouchManager_multi);
        assertEquals(1, RealFootball.isDemo());
        // A new offline Profile has no billing type, so "SMS" here was set after the offline
        // profile was loaded.
        assertEquals("SMS", RealFootball.mServerInfo.getUnlockProfile().getBilling_type());
    }

    /** Pause asks the engine; focus sends the task back, the GL view pauses the engine. */
    @Test
    public void lifecycleAndFocus()
    {
        start(Locale.US);
        controller.pause();
        // The engine's answer is printed with the call; 1 lets the pause go on.
        assertTrue(Host.engineCalls().contains("nativeCanInterrupt() = 1"));
        controller.resume();

        // With isMinimizeBilling true, focus loss leaves the task in front; with it false, the
        // task is moved back.
        RealFootball.isMinimizeBilling = true;
        activity.onWindowFocusChanged(false);
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        RealFootball.isMinimizeBilling = false;
        activity.onWindowFocusChanged(false);
        assertTrue(shadowOf(activity).isTaskMovedToBack());

        glView.onWindowFocusChanged(false);
        glView.onWindowFocusChanged(true);
        // Focus loss then gain on the GL view must be the last two calls: nativePause, then
        // nativeResume.
        assertTrue(Host.engineCalls().endsWith("nativePause()\nnativeResume()\n"));
    }

    /** Every key reaches the engine; volume and camera are left to the system. */
    @Test
    public void keysReachTheEngine()
    {
        start(Locale.US);
        // Volume (24) and camera (27) return false so the system still handles them, yet both
        // reach the engine; DPAD_LEFT (21) is consumed. Comparing the whole log also shows start
        // prints no engine call before the surface exists.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_CAMERA, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CAMERA)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertEquals("nativeSetOnKeyDown(24)\nnativeSetOnKeyUp(27)\nnativeSetOnKeyDown(21)\nnativeSetOnKeyUp(21)\n",
                Host.engineCalls());
    }

    /**
     * Positions come from each id: x = 100 * (id + 1), y = 10 * (id + 1), so id 2 is at (300, 30)
     * and every logged call shows which finger it belongs to.
     */
    static MotionEvent touch(int action, int... ids)
    {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ids.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
        for (int i = 0; i < ids.length; i++)
        {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = ids[i];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 * (ids[i] + 1);
            coords[i].y = 10 * (ids[i] + 1);
        }
        // Both times 0, metaState and buttonState 0, precisions 1, and device id, edge flags,
        // source and flags all 0.
        return MotionEvent.obtain(0, 0, action, ids.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static int pointer(int action, int index)
    {
        // Packs the pointer index into the action: ACTION_POINTER_UP (6) with index 1 gives 6 | 1
        // << 8 = 0x106.
        return action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    /** Three fingers, the middle one lifted first: each release has its finger's id. */
    @Test
    public void touchesReachTheEngineWithTheirPointerIds()
    {
        start(Locale.US);
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
        activity.dispatchTouchEvent(touch(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), 0, 1));
        activity.dispatchTouchEvent(touch(pointer(MotionEvent.ACTION_POINTER_DOWN, 2), 0, 1, 2));
        // Index 1 of ids 0, 1, 2 is id 1, released at (200, 20); at the later POINTER_UP, index 1
        // of ids 0, 2 is id 2, so the manager must turn the index into the id.
        activity.dispatchTouchEvent(touch(pointer(MotionEvent.ACTION_POINTER_UP, 1), 0, 1, 2));
        // One move event with two pointers gives one nativeTouchMoved per pointer.
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 2));
        activity.dispatchTouchEvent(touch(pointer(MotionEvent.ACTION_POINTER_UP, 1), 0, 2));
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0));
        assertEquals("nativeTouchPressed(100, 10, 0)\nnativeTouchPressed(200, 20, 1)\nnativeTouchPressed(300, 30, 2)\n"
                + "nativeTouchReleased(200, 20, 1)\nnativeTouchMoved(100, 10, 0)\nnativeTouchMoved(300, 30, 2)\n"
                + "nativeTouchReleased(300, 30, 2)\nnativeTouchReleased(100, 10, 0)\n", Host.engineCalls());

        // A fresh log for the single-touch manager, built directly and not through the activity;
        // it reports every event as pointer 0, so id 1 at (200, 20) becomes
        // nativeTouchPressed(200, 20, 0).
        Host.recordEngine();
        TouchManager single = new TouchManager_single();
        assertTrue(single.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 1)));
        single.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 2));
        single.onTouchEvent(touch(MotionEvent.ACTION_UP, 2));
        assertEquals("nativeTouchPressed(200, 20, 0)\nnativeTouchMoved(300, 30, 0)\nnativeTouchReleased(300, 30, 0)\n",
                Host.engineCalls());
    }

    /** The accelerometer that onResume listens to. */
    @Test
    public void accelerometerReachesTheEngine()
    {
        start(Locale.US);
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] { 1.5f, -2f, 9.75f }).build());
        // Each axis is printed with two decimals.
        assertEquals("nativeAccelerometer(1.50, -2.00, 9.75)\n", Host.engineCalls());
    }

    /** The renderer waits for the view's size, then inits, draws capped and resizes. */
    @Test
    public void rendererWaitsForTheSizeThenDrawsAndResizes() throws Exception
    {
        start(Locale.FRANCE);
        // -1 marks the size as not known yet; onSurfaceCreated then blocks on its own thread,
        // which after 300 ms is still alive with no nativeInit.
        RealFootballGLSurfaceView.mDevice_W = -1;
        RealFootballGLSurfaceView.mDevice_H = -1;
        Thread gl = new Thread(() -> glView.mRenderer.onSurfaceCreated(null, null));
        gl.start();
        gl.join(300);
        assertTrue(gl.isAlive());
        assertFalse(Host.engineCalls().contains("nativeInit(0, 1"));

        // Once the size arrives the thread goes on; nativeInit gets 854 x 480 and 1, the code for
        // FRANCE.
        glView.onSizeChanged(854, 480, 0, 0);
        gl.join(5000);
        assertTrue(Host.engineCalls().endsWith("nativeInit(0, 1, 854, 480, 1)\n"));

        glView.mRenderer.onSurfaceChanged(null, 480, 854);
        long start = System.currentTimeMillis();
        glView.mRenderer.onDrawFrame(null);
        // onDrawFrame must take at least FRAME_TIME less one millisecond.
        assertTrue(System.currentTimeMillis() - start >= RealFootballRenderer.FRAME_TIME - 1);
        assertTrue(Host.engineCalls().endsWith("nativeResize(480, 854)\nnativeRender()\n"));
    }

    /** Billing starts once for request 1001; the stand-in's unpaid answer lets it start again. */
    @Test
    public void billingStartsOnceUntilItsResult()
    {
        start(Locale.US);
        // The second call, made while the first request is pending, starts nothing, so only one
        // activity for result is queued.
        RealFootball.LaunchBilling();
        RealFootball.LaunchBilling();
        ShadowActivity.IntentForResult billing = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AndroidBilling.class.getName(), billing.intent.getComponent().getClassName());
        assertEquals(1001, billing.requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Building AndroidBilling runs its onCreate, which sets RESULT_CANCELED and finishes;
        // receiveResult hands that code back to the game, after which LaunchBilling starts request
        // 1001 again.
        Activity screen = Robolectric.buildActivity(AndroidBilling.class, billing.intent).create().get();
        assertTrue(screen.isFinishing());
        shadowOf(activity).receiveResult(billing.intent, shadowOf(screen).getResultCode(), null);
        RealFootball.LaunchBilling();
        assertEquals(1001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    /** The unlock SMS goes to the line number with the device's details; its receivers toast. */
    @Test
    public void unlockMessageIsSentAndItsReceiptsToasted() throws Exception
    {
        // Permissions and phone values are set before start, so they are in place whenever the
        // activity reads them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PRIVILEGED_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("356938035643809");
        shadowOf(phone).setDeviceSoftwareVersion("07");
        shadowOf(phone).setLine1Number("5550100");
        shadowOf(phone).setNetworkOperator("20801");
        start(Locale.US);

        RealFootball.sendUnlockMessage();
        ShadowSmsManager.TextSmsParams sms = shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("5550100", sms.getDestinationAddress());
        // The text joins device id, software version, line number and operator with ", ".
        assertEquals("356938035643809, 07, 5550100, 20801", sms.getText());

        // Each PendingIntent's receiver runs only when the main looper is idled, which is when the
        // toast appears.
        sms.getSentIntent().send(Activity.RESULT_OK);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("SMS sent", ShadowToast.getTextOfLatestToast());
        sms.getDeliveryIntent().send(Activity.RESULT_CANCELED);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("SMS not delivered", ShadowToast.getTextOfLatestToast());
    }

    /** The other calls the engine makes on the activity. */
    @Test
    public void engineCallsOnTheActivity()
    {
        start(Locale.US);
        ShadowBuild.setModel("X1");
        ShadowBuild.setProduct("p1");
        // The host name is model, "_" and product, returned as bytes.
        assertEquals("X1_p1", new String(RealFootball.getHostName()));
        // 0 agrees with ServerInfo.suportDoubleOption being false; "Pay by SMS" joins the
        // profile's billing type.
        assertEquals(0, RealFootball.IsDoubleOption());
        assertEquals("Unlock the full game", new String(RealFootball.GetDoubleOptionText1()));
        assertEquals("Pay by SMS", new String(RealFootball.GetDoubleOptionText2()));
        assertEquals("Not now", new String(RealFootball.GetDoubleOptionText3()));

        // Host.sdCard deleted the data tree, so the directory is made before .nomedia is written
        // into it.
        Host.DATA.mkdirs();
        RealFootball.createNomedia();
        assertTrue(new File(Host.DATA, ".nomedia").isFile());

        activity.loadMovie("LOGO.mp4");
        Intent movie = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, movie.getAction());
        // A file URI under DATA_PATH, with the mp4 type set on the intent.
        assertEquals("file://" + GameInstaller.DATA_PATH + "LOGO.mp4", movie.getDataString());
        assertEquals("video/mp4", movie.getType());
    }

    /**
     * Calls a private static GLResLoader method by reflection with a null receiver; the types must
     * match exactly, as int.class, not Integer.class.
     */
    static Object call(String name, Class<?>[] types, Object... args) throws Exception
    {
        Method method = GLResLoader.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(null, args);
    }

    /** The engine's resources by name from the SD card, the assets and res_ drawables. */
    @Test
    public void resourcesLoadByNameIdAndPart() throws Exception
    {
        start(Locale.US);
        GLResLoader.init();
        Host.DATA.mkdirs();
        try (FileOutputStream file = new FileOutputStream(new File(Host.DATA, "GLL_str.pak")))
        {
            file.write("card data".getBytes());
        }
        Class<?>[] name = { String.class };
        Class<?>[] part = { String.class, int.class, int.class };

        // "./GLL_str.pak" and "GLL_str.pak" both find the 9-byte file on the card;
        // "data/table.bin" comes from the assets.
        assertArrayEquals("card data".getBytes(), GLResLoader.getResourceFull("./GLL_str.pak"));
        assertEquals(9, call("getResourceLength", name, "GLL_str.pak"));
        assertArrayEquals("asset data 0123456789".getBytes(), GLResLoader.getResourceFull("data/table.bin"));
        // 21 is the length of "asset data 0123456789", found under the ".//" prefix as well.
        assertEquals(21, call("getResourceLength", name, ".//data/table.bin"));
        // Four bytes from offset 6: after "asset " (indices 0 to 5) comes "data".
        assertArrayEquals("data".getBytes(), (byte[]) call("getResourceBytes", part, "data/table.bin", 6, 4));

        byte[] drawable = GLResLoader.getResourceFull("Sample.png");
        // "Sample.png" and "sample.png" find the same drawable; bytes 1 to 3 spell "PNG".
        assertEquals(drawable.length, call("getResourceLength", name, "sample.png"));
        assertEquals("PNG", new String(drawable, 1, 3));
        assertArrayEquals(new byte[] { drawable[1], drawable[2] }, (byte[]) call("getResourceBytes", part, "sample.png", 1, 2));

        // A missing name gives null from both byte calls and 0 as its length.
        assertNull(GLResLoader.getResourceFull("missing.bin"));
        assertEquals(0, call("getResourceLength", name, "missing.bin"));
        assertNull(call("getResourceBytes", part, "missing.bin", 0, 4));

        // By raw id, four bytes; string id 0 gives null.
        assertEquals(4, GLResLoader.getResourceFull(R.raw.font_menu).length);
        assertEquals("Yes", GLResLoader.getString(R.string.YES, activity));
        assertNull(GLResLoader.getString(0, activity));
    }
}
