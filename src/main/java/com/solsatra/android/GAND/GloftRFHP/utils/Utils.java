/*
 * Keeps start times in one static map under string keys and logs the elapsed milliseconds at debug
 * level. Both methods lock the class, so threads can share timers.
 */
package com.solsatra.android.GAND.GloftRFHP.utils;

import com.solsatra.android.GAND.GloftRFHP.GLDebug;

import java.util.HashMap;

/**
 * Named timers: endTimer reports the time since the initTimer of the same name.
 */
public class Utils
{
    private static final HashMap<String, Long> mTimers = new HashMap<String, Long>();

    public static synchronized void initTimer(String name)
    {
        mTimers.put(name, System.currentTimeMillis());
    }

    public static synchronized void endTimer(String name)
    {
        // Removing the entry makes each start report once.
        Long start = mTimers.remove(name);
        if (start != null)
        {
            GLDebug.debugMessage(GLDebug.LOG_DEBUG, "Utils", name + ": " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
