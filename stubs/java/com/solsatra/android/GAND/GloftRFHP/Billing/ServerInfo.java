package com.solsatra.android.GAND.GloftRFHP.Billing;

import android.content.Context;

/**
 * Stand-in for the billing profile service. The profile server cannot be reached, so only the
 * offline profile is there: one unlock profile, with a single purchase option.
 */
public class ServerInfo
{
    private Profile mUnlockProfile;

    public static class Profile
    {
        private String mBilling_type;

        public void setBilling_type(String type)
        {
            mBilling_type = type;
        }

        public String getBilling_type()
        {
            return mBilling_type;
        }
    }

    /** The profile server is not reachable: nothing is updated. */
    public boolean getUpdateProfileInfo()
    {
        return false;
    }

    public void getOfflineProfilesInfo(Context context)
    {
        mUnlockProfile = new Profile();
    }

    public Profile getUnlockProfile()
    {
        return mUnlockProfile;
    }

    public boolean suportDoubleOption()
    {
        return false;
    }

    public String getMenuGamePriceFmt()
    {
        return "Unlock the full game";
    }

    public String getMenuDoubleOptionString()
    {
        return "Pay by " + mUnlockProfile.getBilling_type();
    }

    public String getMenuDoubleOptionString_2()
    {
        return "Not now";
    }
}
