package com.solsatra.android.GAND.GloftRFHP.Billing;

import android.content.Context;

/**
 * Stand-in for the billing library's utilities: it only keeps the context it is given.
 */
public class SUtils
{
    static Context mContext;

    public static void setContext(Context context)
    {
        mContext = context;
    }
}
