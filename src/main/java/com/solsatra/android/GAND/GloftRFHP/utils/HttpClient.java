package com.solsatra.android.GAND.GloftRFHP.utils;

import com.solsatra.android.GAND.GloftRFHP.GameInstaller;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET for the installer's download, one connection at a time.
 */
public class HttpClient
{
    private HttpURLConnection mConnection;

    public HttpClient()
    {
    }

    /**
     * Returns the body of url, or null when the server has no such file. Connecting and reading
     * time out after GameInstaller.REACH_MAX_TIME.
     */
    public InputStream getInputStream(String url) throws IOException
    {
        // Only one connection is held. A stream returned by an earlier call is disconnected here.
        close();
        mConnection = (HttpURLConnection) new URL(url).openConnection();
        mConnection.setConnectTimeout(GameInstaller.REACH_MAX_TIME);
        mConnection.setReadTimeout(GameInstaller.REACH_MAX_TIME);
        // getResponseCode sends the request, so the timeouts must be set before it.
        if (mConnection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)
        {
            return null;
        }
        // Error codes other than 404 make getInputStream throw an IOException.
        return mConnection.getInputStream();
    }

    public void close()
    {
        if (mConnection != null)
        {
            mConnection.disconnect();
            mConnection = null;
        }
    }
}
