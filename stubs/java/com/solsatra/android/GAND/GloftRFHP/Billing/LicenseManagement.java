package com.solsatra.android.GAND.GloftRFHP.Billing;

import android.content.Context;

/**
 * Stand-in for the licence service. This build is the demo, and the licence server cannot be
 * reached, so the game is never validated.
 */
public class LicenseManagement
{
    static Context mContext;

    public static void setContext(Context context)
    {
        mContext = context;
    }

    public static boolean isDemo()
    {
        return true;
    }

    /** The licence check always refuses. */
    public static boolean ValidateGame()
    {
        return false;
    }
}
