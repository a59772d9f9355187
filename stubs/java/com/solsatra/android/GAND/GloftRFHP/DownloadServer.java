package com.solsatra.android.GAND.GloftRFHP;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the game's download server, on 127.0.0.1 at a port chosen when it starts. It
 * serves GameInstaller.SERVER_RESOURCE as the installer reads it: one zlib stream of the files of
 * mResourcesFiles, in that order, each exactly its mResourcesFilesSize long. SoundPack.zip is a
 * real zip of the sound files (GLMediaPlayer.sounds_name, the installer sounds and a padding
 * file), padded to its size; the other files hold filler bytes. Any other path answers 404.
 * Whoever starts it points GameInstaller.SERVER_URL at getUrl().
 */
public class DownloadServer
{
    private final HttpServer mServer;
    private final String[] mFiles;
    private final int[] mSizes;
    private final byte[] mSoundPack;

    public DownloadServer(GameInstaller installer) throws IOException
    {
        mFiles = installer.mResourcesFiles;
        mSizes = installer.mResourcesFilesSize;
        int soundPackSize = 0;
        for (int i = 0; i < mFiles.length; i++)
            if (mFiles[i].equals("SoundPack.zip"))
                soundPackSize = mSizes[i];
        mSoundPack = soundPack(soundPackSize - soundPack(0).length);

        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/" + GameInstaller.SERVER_RESOURCE, exchange -> {
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = new DeflaterOutputStream(exchange.getResponseBody()))
            {
                for (int i = 0; i < mFiles.length; i++)
                    out.write(mFiles[i].equals("SoundPack.zip") ? mSoundPack : new byte[mSizes[i]]);
            }
            catch (IOException e)
            {
                // the installer let the connection go before the end
            }
        });
        mServer.start();
    }

    /** The zip of the sound files, with a stored padding entry of padding bytes at its end. */
    private static byte[] soundPack(int padding) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes))
        {
            for (String name : GLMediaPlayer.sounds_name)
                addEntry(zip, name);
            for (String name : GLMediaPlayer.installer_sounds_name)
                addEntry(zip, name);
            byte[] pad = new byte[padding];
            CRC32 crc = new CRC32();
            crc.update(pad);
            ZipEntry entry = new ZipEntry("padding.bin");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(padding);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(pad);
        }
        return bytes.toByteArray();
    }

    private static void addEntry(ZipOutputStream zip, String name) throws IOException
    {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(name.getBytes("UTF-8"));
    }

    public String getUrl()
    {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop()
    {
        mServer.stop(0);
    }
}
