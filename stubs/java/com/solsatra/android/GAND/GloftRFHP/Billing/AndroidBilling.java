package com.solsatra.android.GAND.GloftRFHP.Billing;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the billing screen. No purchase can be made here: it answers unpaid
 * (RESULT_CANCELED) and closes.
 */
public class AndroidBilling extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
