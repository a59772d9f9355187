/*
 * Runs a full-screen installer activity that checks the game's data files on external storage and,
 * when any are missing or the wrong size, downloads them before starting the game activity.
 * onStart spawns a thread whose run loop calls paint and update about every 33 ms. update is a
 * state machine over mState, with mSubstate used inside the download state; it moves between
 * menus, connectivity checks and the download, mostly on answers from the view's updateMenu. All
 * required files come from one deflate-compressed stream read front to back, so they must be
 * fetched in ascending index order, each skipping the bytes of files not needed. State, touch
 * input and download progress live in static fields shared by the loop, the activity callbacks and
 * a Wi-Fi broadcast receiver, and the loop ends in STATE_FINALIZE by launching the game or exiting
 * the process.
 */
package com.solsatra.android.GAND.GloftRFHP;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.solsatra.android.GAND.GloftRFHP.utils.HttpClient;
import com.solsatra.android.GAND.GloftRFHP.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Vector;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class GameInstaller extends Activity implements Runnable
{
    /**
     * run starts GAME_ACTIVITY by class name inside getPackageName(), so the activity name built
     * here must belong to this app's package.
     */
    static final String GAME_PACKAGE = "com.solsatra.android.GAND.GloftRFHP";
    
    static final String GAME_ACTIVITY = GAME_PACKAGE + ".RealFootball";
    static final String GAME_ACTIVITY_ONE_TOUCH = GAME_ACTIVITY + "_oneTouch";

    
    private static final boolean INSTALL_GAME = true;
    private static final boolean COPY_FROM_ASSETS = false;
    private static final boolean REMPLACE_FILES = true;

    
    
    
    /**
     * SERVER_RESOURCE is appended to this base. The joined URL is both the download source in
     * checkMasterFile and the reachability probe in isWifiAlive and isOtherNetAlive.
     */
    static String SERVER_URL =
        "http://dl.vendor.example/hdplus/android/rf2010_demo/device/ml/3.3.6/";
    /**
     * A single resource holding every data file back to back, in the order of mResourcesFiles,
     * read through an InflaterInputStream.
     */
    static String SERVER_RESOURCE = "RealFootball_Android_TnB.zip";

    //SD card path where the game data is installed
    static String DATA_PATH =
        "/sdcard/solsatra/games/realfootball/";

    
    
    
    private static final boolean DEBUG = false;
    // Current state of the installation process
    public static int mState;

    //Current status of the state.
    public static int mSubstate;
    /**
     * Localized text for the current screen, rebuilt on most transitions. Its '%', '@' and '$'
     * placeholders are replaced by getMessage, the 3G confirmation and getRealSizeNeddedString.
     */
    public static String mTitleString;

    // List of states of the installer
    public static final int STATE_SEARCH_WIFI             = 0;
    public static final int STATE_NO_WIFI                 = 1;
    public static final int STATE_VALIDATE_FILES          = 2;
    public static final int STATE_SOLSATRA_LOGO           = 3;
    public static final int STATE_LANGUAGE_SELECTION      = 4;
    public static final int STATE_DOWNLOAD_FILES_QUESTION = 5;
    public static final int STATE_DOWNLOAD_FILES          = 6;
    public static final int STATE_DOWNLOAD_FILES_SUCCESFUL= 7;
    public static final int STATE_ERROR                   = 8;
    public static final int STATE_EXIT_QUESTION           = 9;
    public static final int STATE_FINALIZE                =10;
    public static final int STATE_CHECK_ERRORS            =11;
    public static final int STATE_CHECK_EXTERNAL_STORAGE  =11;
    public static final int STATE_SOLVE_ERROR             =12;
    public static final int STATE_FIND_WIFI               =13;
    public static final int STATE_NO_DATA_CONNECTION_FOUND=14;
    public static final int STATE_CONFIRM_3G              =15;
    public static final int STATE_CONFIRM_WATTING_FOR_WIFI=16;
    public static final int STATE_WATTING_FOR_WIFI        =17;
    public static final int STATE_CHECK_PIRACY            =18;
    public static final int STATE_PIRACY_ERROR            =19;
    public static final int STATE_DEVICE_NOT_SUPPORTED    =20;
    public static final int STATE_ERROR_WIFI_SECURITY     =21;  
    public static final int STATE_AIRPLANE_MODE_ENABLE    =22;
    
    // Indices of possible substates per each state of the installer
    // Substates for STATE_DOWNLOAD_FILES state
    public static final int SUBSTATE_DOWNLOAD_CREATE_CLIENT = 0;
    /**
     * The download state walks these in order: create the HTTP client, open the master stream,
     * then pull one chunk per update call.
     */
    public static final int SUBSTATE_CHECK_MASTER_FILE      = 1;
    public static final int SUBSTATE_DOWNLOAD_DOWNLOAD_FILE = 2;
    
    // Error codes
    public static final int ERROR_NO_SD     = 0;
    /**
     * Both are indices into errorPresent, not values; a non-zero slot means that problem is
     * present.
     */
    public static final int ERROR_FILES_NOT_VALID = 1;
    static final int STATUS_NO_ERROR = 0; 
    
    // Status values of the installation process
    static final int STATUS_NETWORK_UNAVALIABLE = -1;
    static final int STATUS_FILE_NOT_FOUND = -2;
    static final int STATUS_NO_EXTERNAL_STORAGE_FOUND = -3;
    /**
     * Negative codes go into mStatus. STATUS_KEEP_DOWNLOAD marks a file still in progress rather
     * than a failure, and setErrorString maps every status other than no-storage and no-network to
     * the generic retry message.
     */
    static final int STATUS_KEEP_DOWNLOAD = -4;
    
    // At the moment we provide all the 8 languages supported for the game
    public static final int LANG_TOTAL = 8;

    /**
     * Number of columns per ISO3Languages row that getLanguage compares against the device
     * language.
     */
    public static final int LANG_MAX_NAME = 2;
    
    // Languages
    public static final int DEFAULT_LANG = 0;
    /**
     * These indices select the row of ISO3Languages and act as the block multiplier in
     * getLangStringIndex.
     */
    public static final int LANG_EN = 0;
    public static final int LANG_FR = 1;
    public static final int LANG_DE = 2;
    public static final int LANG_SP = 3;
    public static final int LANG_IT = 4;
    public static final int LANG_JP = 5;
    public static final int LANG_BR = 6;
    public static final int LANG_PT = 7;

    
    /**
     * Row i belongs to language index i. getLanguage matches the device's ISO3 language against
     * either column, and for the two Portuguese rows it also requires the country to equal the
     * second column.
     */
    public static final String[][] ISO3Languages =
    {
        // {iso3Language, ISO3Country}
        {"eng", ""},    //EN
        {"fra", "fre"}, //FR
        {"deu", "ger"}, //DE
        {"esl", "spa"}, //ES
        {"ita", ""},    //IT
        {"jpn", ""},    //JP

        {"por", "BRA"}, //BR
        {"por", "PRT"}, //PT
    };

    // http time out waiting for reach
    public static final int REACH_MAX_TIME = 10000;   // reach timeout per try
    /**
     * activateWifi sleeps one second per failed try and gives up only when the counter exceeds
     * this, so a waiting step lasts about 31 seconds.
     */
    public static final int NET_RETRY_MAX  = 30;     // for wifi activation and NET lookup,30 retry

    // download chunk size
    private final int BUFFER_SIZE = 1 << 17;

    /**
     * Static so the static logging and progress helpers can reach it. They test for null because
     * it is only created in onCreate when the game is not already running, and onDestroy clears
     * it.
     */
    static InstallerView mView;

    /**
     * Set when the installer thread starts; cleared when the loop ends or the activity is
     * destroyed.
     */
    static AssetManager mAssetManager;

    /**
     * Created in the first download substate and closed and nulled on each failure path and in
     * onDestroy; checkMasterFile opens the master stream through it.
     */
    static HttpClient mClientHTTP;

    /**
     * Created once in step 1 of activateWifi and acquired in step 2.
     */
    static WifiManager.WifiLock mWifiLock;
    /**
     * Set from the device locale in STATE_LANGUAGE_SELECTION; getLangStringIndex uses it to pick
     * the string block.
     */
    public static int mCurrentLang;
    
    public static String mReqRes; //current resource name
    /**
     * Index into mResourcesFiles and the size arrays for the file being downloaded, taken from
     * mRequiredResources by Install.
     */
    public static int mReqResIndex;

    /**
     * Inflating stream over the whole server archive. downloadFile reads every required file from
     * it in turn, so it must stay open and positioned between files until destroyObjects closes
     * it.
     */
    public static DataInputStream mDIStream;
    
    /**
     * mInstallerStarted keeps onStart from spawning a second installer thread. mGameStarted makes
     * run skip its loop, and stops onCreate from building the view, when the game is already
     * running.
     */
    private static boolean mInstallerStarted = false;
    private static boolean mGameStarted = false;
    public static boolean start_decompressing_zip = false;
    
    /**
     * Touch states recorded by onTouchEvent; these are local codes, not the MotionEvent constants.
     */
    public static final int ACTION_MOVE=0;
    public static final int ACTION_DOWN=1;
    public static final int ACTION_UP=2;
    
    /**
     * Expected results of the view's updateMenu. Each menu state acts only on the results it
     * checks and otherwise stays where it is.
     */
    public static int NO_ACTION = 0;
    public static int ACTION_NO = 1;
    public static int ACTION_YES = 2;
    public static int ACTION_CANCEL = 3;
    public static boolean isPaused = false;

    
    
    /**
     * getMessage names the carrier network only when this is 0, and Wi-Fi otherwise.
     */
    static int currentNetUsed = -1; //0: 3G, 1: WIFI
    /**
     * readsize, size and out carry one file's download across update calls. out is null between
     * files; size is the expected byte count and readsize the bytes written so far.
     */
    public static int readsize = 0;
    public static int size = 0;
    public static FileOutputStream out = null;
    /**
     * False while a frame's paint and update run, and true during the sleep that follows.
     */
    public static boolean canInterrupt = false;
    /**
     * Number of files to download, fixed from mRequiredResources when the client is created;
     * Install reports progress against it.
     */
    public static int len = 0;
    /**
     * Checked after the loop: the game starts only when this is true and mStatus is
     * STATUS_NO_ERROR, and otherwise the process exits.
     */
    public static boolean launchGame = true;
    /**
     * Which step activateWifi runs next, from 0 to 4. A step that must repeat decrements it before
     * the shared increment at the end of that method.
     */
    public static int wifiStep = 0;
    /**
     * Counts failed one-second waits in steps 3 and 4 of activateWifi.
     */
    public static int netLookupRetry=0;
    
    /**
     * Install returns this value, so it is how downloadFile and checkMasterFile report failures
     * back to update.
     */
    static int mStatus;  // Current status of installation process
    
    /**
     * Last active network read by isWifiAlive or isOtherNetAlive; activateWifi tests it for null
     * once its retries run out.
     */
    static NetworkInfo mNetInfo = null;

    /**
     * Fetched in onCreate, together with mConnectivityManager. The static connectivity checks
     * assume both are set.
     */
    static WifiManager mWifiManager;
    
    static ConnectivityManager mConnectivityManager;
    
    
    
    /**
     * Last touch position and state, written by onTouchEvent on the UI thread and read by the
     * installer loop; -1 means nothing since cleanTouch.
     */
    public static int mTouchX=-1;
    public static int mTouchY=-1;
    public static int mTouchState=-1;
    
    /**
     * Holds indices into mResourcesFiles in ascending order, because validateFiles scans in order
     * and downloadFile can only skip forward in the stream.
     */
    Vector <Integer> mRequiredResources = new Vector <Integer>();  //List of files that needs to be installed
    /**
     * Sum in bytes of the expected sizes of the required files, shown in the download and 3G
     * messages.
     */
    int mRequiredSize = 0;
    
    /**
     * The order is the order of the files inside the server archive, and each name pairs with the
     * size at the same index in mResourcesFilesSize.
     */
    String[] mResourcesFiles = { ".nomedia", "GLL_font.pak", "GLL_res.pak", "GLL_str.pak", "LOGO.mp4", "oconf.bar", "res.pak", "res_db.pak", "SoundPack.zip", "touch_320_480.db" };
    /**
     * Expected byte lengths. A file whose length differs is downloaded again, and downloadFile
     * reads exactly this many bytes of the stream for it.
     */
    int[] mResourcesFilesSize      = { 0,  560938 , 1331373 , 18193, 791064  , 390 , 20919762, 167557, 6939740, 10524};
    /**
     * The constructor assigns it the same array object as mResourcesFilesSize, so both names see
     * the same values.
     */
    int[] mCurrentResourcesFilesSize;
    
    
    /**
     * Slot ERROR_NO_SD holds 0 when storage is present and has room. Slot ERROR_FILES_NOT_VALID
     * holds 0 when no file needs downloading. Both are rebuilt in STATE_CHECK_ERRORS.
     */
    public int[] errorPresent = {0,0};
    /**
     * Index just past the last file read from the master stream, so downloadFile skips only the
     * bytes between it and the next needed file. It is reset to 0 whenever the stream is reopened
     * from its start.
     */
    int lastFile = 0;
    /**
     * Kilobytes written so far, added one chunk at a time in downloadFile.
     */
    int mCurrentProgress = 0;
    public int mStillHasError = 0;
    /**
     * Whole mebibytes needed by the required files plus one. checkSDAvailable fills it, and it
     * replaces '$' in the storage message.
     */
    public long megNeeded = 0;
    /**
     * Non-null only while the Wi-Fi receiver is registered; initWifiListener relies on this to
     * register it only once.
     */
    BroadcastReceiver wifiChangeListener = null;
    
    /**
     * Set while waiting for Wi-Fi with the task moved to the back. In this mode a download error
     * returns to waiting, and a finished download brings the activity forward.
     */
    public boolean m_bDownloadBackground = false;
    /**
     * Keeps the receiver from starting a second scan while one is running.
     */
    public boolean m_bScanningWifi = false;
    
    
    
    /**
     * Resets the static download counter, since static fields outlive an earlier activity instance
     * in the same process.
     */
    public GameInstaller(){
    	
    	mRequiredResources.clear();
    	
    	m_nLogoStep = 0;
        currentDownloadFile = 0;
    	
    	
    	mCurrentResourcesFilesSize = mResourcesFilesSize;
    }
    
    /**
     * Appends the index of each missing or wrongly sized file to mRequiredResources and adds its
     * expected size to mRequiredSize. Because it only appends, callers clear the list first.
     */
    private int validateFiles()
    {
    	int len = mResourcesFiles.length;
    	
    	// Created up front so that later downloads can write into it.
    	File destFolder = new File( DATA_PATH );
        destFolder.mkdirs();
    	
        
    	mRequiredSize = 0;
    	for(int i = 0; i <len; i++ ){
	    	  
	    	// SoundPack.zip is judged by the extracted Sound folder, not by the zip itself.
	    	if(isRequiredFile(mResourcesFiles[i], mResourcesFilesSize[i]))
	    	{
	    		mRequiredResources.add(i);
		    	mRequiredSize+=mResourcesFilesSize[i];   		
	    	}
    	
    	}
    	
    	
    	// Returns 0 only when nothing is needed. With ten names, an empty list makes both tests
    	// true and gives 0; any entry makes the second test false and gives 1.
    	return  ( ((mRequiredResources.size() != mResourcesFiles.length) && (mRequiredResources.size()<=0)) ? 0 : 1 );
    }
    
    
    
    /**
     * True when the file is absent or its length differs from the expected size. For SoundPack.zip
     * the size is ignored and the answer comes from checkSoundFolder, since decompress_SoundZip
     * deletes the zip after extracting it.
     */
    private boolean isRequiredFile(String fileName, long size)
    {
    	boolean isRequired = false;
    	
    	String path = DATA_PATH + fileName;
        File file = new File(path);
    	
    	if(fileName.equals("SoundPack.zip"))
        {
        	
            System.out.println("Checking sound files");
        	if(!checkSoundFolder())
        	{
        		System.out.println("Sound files missing");
        		isRequired = true;
        	}
        	else
        	{
        		System.out.println("Sound fine");
        	}
        	
        	
        }
        else
        {
        	// Skip existing files with the correct size
	        if(!file.exists() || (file.length() != size))
	        {
	        	isRequired = true;
	        }
        }
	    return isRequired;
    	
    }
    
    /**
     * Extracts every entry of the downloaded SoundPack.zip into the Sound folder in 2 KB reads,
     * then deletes the zip. It runs after the last required file has downloaded. Any exception is
     * only printed, and the state machine still moves on to the success screen.
     */
    private void decompress_SoundZip()
    {
    	
    	System.out.println("Decompressing Soundpack");
    	
		// These paths repeat DATA_PATH literally, so changing DATA_PATH alone does not move where
		// extraction happens.
		String zipname = "/sdcard/solsatra/games/realfootball/SoundPack.zip";
		String destFolder = "/sdcard/solsatra/games/realfootball/Sound";
		
		
		try
		{
			FileInputStream fis = new FileInputStream(zipname);
			ZipInputStream zis = new ZipInputStream(
                    new BufferedInputStream(fis,8192));
			
			
			File folder = new File(destFolder);
			// mkdir creates only the last level. The parent already exists by now because
			// STATE_LANGUAGE_SELECTION creates DATA_PATH.
			if(!folder.exists())
			{
				
				folder.mkdir();
			}
			
			ZipEntry nombre;
			int size;
			byte[] data = new byte[2048];
			// Canonical path with a trailing separator, so a sibling such as Sound2 does not pass
			// the prefix test below.
			String folderPath = folder.getCanonicalPath() + File.separator;

			while((nombre = zis.getNextEntry()) != null)
			{
				System.out.println("Extrayendo: " + nombre);
				
				File entryFile = new File(folder, nombre.getName());
				// An entry whose resolved path leaves the Sound folder, for example through '..',
				// is skipped instead of written.
				if (!entryFile.getCanonicalPath().startsWith(folderPath))
				{
					System.out.println("Skipping entry outside folder: " + nombre);
					continue;
				}
				
				// Each entry overwrites any existing file of the same name.
				FileOutputStream fos = new FileOutputStream(entryFile);
				BufferedOutputStream dest = new BufferedOutputStream(fos,2048);

				// read returns -1 at the end of the current entry, not of the whole archive, so
				// this loop copies exactly one entry.
				while ((size = zis.read(data, 0, 2048)) != -1) {
				dest.write(data, 0, size);
				}
				dest.flush();
				dest.close();
			}
			zis.close();
			
			// With the zip deleted, isRequiredFile can only judge the sounds by the folder
			// contents.
			File zipFile = new File(zipname);
			if(zipFile.exists())
	    	{
				zipFile.delete();
	    	}

            start_decompressing_zip = false;
	        
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
    
    	
    }
    
    
    
    /**
     * Reports the sounds as installed when the Sound folder exists and holds exactly four more
     * entries than GLMediaPlayer.sounds_name lists. A missing folder or any other count means
     * SoundPack.zip must be downloaded.
     */
    private boolean checkSoundFolder()
    {
    	boolean soundFolderIsComplete = false;
        String soundFolder = DATA_PATH + "Sound";
        File folder = new File(soundFolder);
    	
    	if(!folder.exists())
    	{
    		soundFolderIsComplete = false;
    	}
    	else{
    		
    		String[] filesInsideFolder = folder.list();
    		
    		
    		if(GLMediaPlayer.sounds_name.length == (filesInsideFolder.length-4)  )
    		{
    			soundFolderIsComplete = true;
    		}
    		
    	}
    	
    	return soundFolderIsComplete;
    	
    }
    
    //check if the master file is available on the http server
    private boolean checkMasterFile()
    {
        // Opens the archive through mClientHTTP and wraps it in an InflaterInputStream, so every
        // later read yields decompressed bytes in file order. A null stream returns false at once
        // as file not found. Socket and timeout failures map to STATUS_NETWORK_UNAVALIABLE, and
        // each exception path also closes the shared objects through destroyObjects.
        try
        {
            DBG("downloading: " + SERVER_URL + SERVER_RESOURCE);
            InputStream in =
                mClientHTTP.getInputStream(SERVER_URL + SERVER_RESOURCE);
            
            if (in == null)
            {
                mStatus = STATUS_FILE_NOT_FOUND;
                return false;
            }
            
            // Nothing is read yet; downloadFile consumes the stream one chunk per frame.
            mDIStream = new DataInputStream(new InflaterInputStream(in));
            
            DBG("master res OK");

            return true;
        }
        catch (SocketException s)
        {
            s.printStackTrace();
            ERR("downloading " + s.getMessage());
            mStatus = STATUS_NETWORK_UNAVALIABLE;
        }
        catch (SocketTimeoutException ste)
        {
            ste.printStackTrace();
            ERR("downloading " + ste.getMessage());
             mStatus = STATUS_NETWORK_UNAVALIABLE;        
        }
        catch (FileNotFoundException fnf)
        {
            fnf.printStackTrace();
            ERR("downloading " + fnf.getMessage());
            mStatus = STATUS_FILE_NOT_FOUND;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            ERR("downloading " + e.getMessage());
            mStatus = STATUS_NETWORK_UNAVALIABLE;        
        }
        
        destroyObjects();
        return false;
    }
    
    //execute a download depending of the parameters
    private int downloadFile(String fileName)
    {
        // Moves one file forward by at most one chunk per call. It returns -1 while bytes remain,
        // 1 once the file is complete and closed, and 0 after a failure that set mStatus and
        // closed everything. Example: a 390-byte file takes two calls, one writing 390 bytes and
        // returning -1, the next closing it and returning 1; the zero-byte .nomedia finishes on
        // the first call.
        try
        {
            Utils.initTimer("download");
            ERR("INSTALLER Downloading file " + fileName);
            //if out is null the download wasn't started
            if(out == null)
            {
                //initialize the download
                String path = DATA_PATH + fileName;
                // The first call for a file starts it from empty, discarding any earlier partial
                // or wrongly sized copy.
                File file = new File(path);
                ERR("INSTALLER dest path: " + path);
                DBG("dest path: " + path);
                if (!file.exists())
                {
                    file.createNewFile();
                }
                else
                {
                    DBG("File already exist, remplacing");
                    ERR("INSTALLER File already exist, remplacing");
                    file.delete();
                    file.createNewFile();
                }

                int offset = 0;
                size = mCurrentResourcesFilesSize[mReqResIndex];
                // Skips the stored bytes of files between the last one read and this one, which
                // are not needed. Example: after index 1 finishes, lastFile is 2; if index 4 comes
                // next, offset is 1331373 + 18193 = 1349566.
                if(lastFile < mReqResIndex)
                {
                	for(int i=lastFile; i<mReqResIndex; i++)
                	{
                		offset += mCurrentResourcesFilesSize[i];
                	}
                }
                // Recorded before reading so the next file's offset starts just past this one.
                lastFile = mReqResIndex + 1;
                
                ERR("INSTALLER size: " + size);
                ERR("INSTALLER offset: " + offset);
                
                DBG("size: " + size);
                DBG("offset: " + offset);

                // Once out is open the file counts as in progress, so later calls skip this whole
                // setup block.
                out = new FileOutputStream(path);

                readsize = 0;

                //skip to the offset
                mDIStream.skipBytes(offset);
            }

            ERR("INSTALLER READ size = " + readsize + "size TOTAL = " + size);
            DBG("READ size = " + fileName + "size TOTAL = " + size);

            // The chunk is the remaining byte count capped at BUFFER_SIZE (131072). A 560938-byte
            // file therefore takes four full chunks and a last one of 36650 bytes.
            if(readsize < size)
            {
                int byteToRead = (size -readsize);

                if(byteToRead > BUFFER_SIZE)
                    byteToRead = BUFFER_SIZE;


                // readFully blocks until the whole chunk arrives or throws EOFException, an
                // IOException handled below as network unavailable.
                byte[] temp = new byte[byteToRead];

                //save the data in the file
               
                mDIStream.readFully(temp);
              
                out.write(temp);
                out.flush();
                // Integer division drops any partial kilobyte, so a 390-byte chunk adds nothing.
                mCurrentProgress +=(byteToRead/1024);
                readsize += byteToRead;
            }
            else
            {
                // All four fields are cleared so that the next call begins a new file.
                out.close();
                out = null;
                readsize = 0;
                size = 0;
              
                Utils.endTimer("download");
                ERR("INSTALLER SUCCESS Downloading file " + fileName);
                DBG("SUCCESS Downloading file " + fileName);
                return 1;
            }

            return -1;
        }
        catch (SocketException s)
        {
            s.printStackTrace();
            ERR("downloading " + s.getMessage());
            mStatus = STATUS_NETWORK_UNAVALIABLE;
        }
        catch (SocketTimeoutException ste)
        {
            ste.printStackTrace();
            ERR("downloading " + ste.getMessage());
            mStatus = STATUS_NETWORK_UNAVALIABLE;
        }
        catch (FileNotFoundException fnf)
        {
            fnf.printStackTrace();
            ERR("downloading " + fnf.getMessage());
            mStatus = STATUS_FILE_NOT_FOUND;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            ERR("downloading " + e.getMessage());
            mStatus = STATUS_NETWORK_UNAVALIABLE;
        }
        catch (NullPointerException npe)
        {
            // A null mDIStream, for example after destroyObjects has run, ends up here and is
            // reported as file not found.
            npe.printStackTrace();
            ERR("downloading " + npe.getMessage());
            mStatus = STATUS_FILE_NOT_FOUND;
        }
        catch(Exception t)
        {
        	ERR("downloading " + t.getMessage());
            mStatus = STATUS_NETWORK_UNAVALIABLE;        	
        }
        // Each failure path closes the master stream, the partial file and the client, so a retry
        // must start again from SUBSTATE_DOWNLOAD_CREATE_CLIENT.
        destroyObjects();
        return 0;
    }

    /**
     * Closes and nulls the shared master stream, output file and HTTP client, skipping any already
     * null. All three closes share one try, so an exception from one skips the rest and is only
     * printed.
     */
    public void destroyObjects()
    {
        try
        {
            if (mDIStream != null)
            {
                mDIStream.close();
                mDIStream = null;
            }
            
            if (out != null)
            {
                out.close();
                out = null;
            }
            
            if (mClientHTTP != null)
            {
                mClientHTTP.close();
                mClientHTTP = null;
            }
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public void destroyObjects(DataInputStream zin,InputStream in,FileOutputStream out,HttpClient clientHTTP)
    {
        try
        {
            if (zin != null)
            {
                zin.close();
            }
            
            if (in != null)
            {
                in.close();
            }
            
            if (out != null)
            {
                out.close();
            } 
            
            if (clientHTTP != null)
            {
                clientHTTP.close();
            } 
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    //allow resumes download, if it fails the causes can be no storage space or no connection
    //this method updates the current resource to be downloaded, the status and
    // if the download was not completed
    public static int currentDownloadFile = 0;
    
    /**
     * Downloads the next chunk of the currentFile-th entry of mRequiredResources and turns
     * downloadFile's result into a status. 1 becomes STATUS_NO_ERROR, -1 becomes
     * STATUS_KEEP_DOWNLOAD, and 0 leaves the failure code that downloadFile stored. update
     * advances currentFile only on STATUS_NO_ERROR.
     */
    public int Install(int currentFile)
    {
    	int downloadState;
        // Progress counts files, 1-based, out of len, and is set again on every chunk call.
        PROGRESS(currentFile + 1, len);
        
        mReqResIndex = mRequiredResources.get(currentFile);
        mReqRes = mResourcesFiles[mReqResIndex];

        TASK(mReqRes);

        downloadState = downloadFile(mReqRes);
        if (downloadState == 1)
        {
            DBG("Downloading of file " + mReqRes + " was succesful. Installing.");
            mStatus = STATUS_NO_ERROR;
        }
        else
        if (downloadState == -1)
        {
            mStatus = STATUS_KEEP_DOWNLOAD;
        }
        return mStatus;
    }
    
    /**
     * Body of the installer thread started from onStart.
     */
    public void run()
    {
        DBG("GameInstaller...");
        DBG("mGameStarted: " + mGameStarted);
        DBG("mState != STATE_FINALIZE: " + (mState != STATE_FINALIZE));
        TASK("GameInstaller...");

        // Always begins at language selection, which leads into the storage and file checks.
        mState = STATE_LANGUAGE_SELECTION;
        mSubstate = SUBSTATE_DOWNLOAD_CREATE_CLIENT;
        mStatus = STATUS_NO_ERROR;
        launchGame = true;

        // Also stops when mGameStarted is set, so a running game does not get a second launch from
        // the loop.
        while(mState != STATE_FINALIZE && !mGameStarted)
        {
            canInterrupt = false;
            long time = System.currentTimeMillis();



            // Paint runs before update, so each frame shows the state left by the previous update.
            paint();
            update();
            
       

            
            
            // Paces frames at 33 ms: if paint and update took 10 ms, the thread sleeps 23 ms. A
            // frame longer than 33 ms gives a non-positive value and no sleep.
            time = 33 - (System.currentTimeMillis() - time);

            if(time > 0)
            {
                try
                {
                    Thread.sleep(time);
                }
                catch(Exception e) {}
            }
            canInterrupt = true;
            
        }

        // Any path that cleared launchGame or left an error status ends the whole process with
        // System.exit.
        if(mStatus == STATUS_NO_ERROR && launchGame)
        {
            TASK("starting game");

            Intent i = new Intent();

            // Started by class name inside this app's package.
            i.setClassName(getPackageName(), GAME_ACTIVITY);
            
            
            startActivity(i);
            mGameStarted = true;
        }
        else
        {
            DBG("Can't Install or Choose not to install");
            System.exit(0);
        }

        mAssetManager = null;
        finish();
        
        
    }
    /**
     * Step counter passed to the view's loadMenu during the logo state; it only increases.
     */
    public int m_nLogoStep = 0;
    /**
     * Runs one state-machine step per frame on the installer thread. Menu states poll updateMenu
     * and change only when it returns a choice, and most transitions also set mTitleString for the
     * next screen.
     */
    public void update()
    {
        switch(mState)
        {
            // Clears and rebuilds the required list before validating, since validateFiles
            // appends. Free space is tested only when storage is present and files are needed.
            // Either problem leads to the logo and a menu; otherwise the game starts at once.
            case STATE_CHECK_ERRORS:
                errorPresent[ERROR_NO_SD] =  hasSDCard(); //0: has SD & SD mounted
                mRequiredResources.clear();
                currentDownloadFile = 0;
                errorPresent[ERROR_FILES_NOT_VALID] = validateFiles();
                
                if(errorPresent[ERROR_NO_SD] == STATUS_NO_ERROR 
                		&& errorPresent[ERROR_FILES_NOT_VALID] != 0)
                {
                	// Overwrites the storage slot with 1 when free space is short, so a lack of
                	// space is handled like missing storage.
                	errorPresent[ERROR_NO_SD] = checkSDAvailable(); //0: has enougth space
                	
                }
                if(errorPresent[ERROR_NO_SD] != STATUS_NO_ERROR ||
                   errorPresent[ERROR_FILES_NOT_VALID] != STATUS_NO_ERROR)
                    mState = STATE_SOLSATRA_LOGO;
                else
                    mState = STATE_FINALIZE; //game can be started, exit installer
                
                
                break;
            case STATE_SOLSATRA_LOGO:
            {
                // loadMenu is called with increasing steps until it returns true, and only then is
                // the next screen chosen.
                if (mView.loadMenu(m_nLogoStep++))
                {
                	// The storage path builds its message and recomputes megNeeded before
                	// replacing '$' with it.
                	if(errorPresent[ERROR_NO_SD]!=0)
                    {
	                	mState =  STATE_SOLVE_ERROR;
	                    mStatus = STATUS_NO_EXTERNAL_STORAGE_FOUND; 
	                    setErrorString();
                        this.checkSDAvailable();
                        mTitleString = getRealSizeNeddedString(mTitleString);
                    }
                    else
                    {
                    	if(errorPresent[ERROR_FILES_NOT_VALID]!=0)
                    	{
                    		mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_FILES),this);
                    	}
                    	
                    	if(isAirplaneModeOn(this))
                        {
                    		mState = STATE_AIRPLANE_MODE_ENABLE;
                    		mTitleString = GLResLoader.getString(getLangStringIndex(R.string.AIRPLANE_MODE_ENABLE),this);
                        }
                    	else
                    	{
	                        mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_FILES),this);
	                        mState = STATE_DOWNLOAD_FILES_QUESTION;
                    	}
                    }
                    	
                        // Reached once, when the logo has finished, because the state has changed
                        // by the next frame.
                        GLMediaPlayer.playInstallerMusic(0, 1.0f, 1,mView.mContext);    
                }
                
                break;
            }

            case STATE_LANGUAGE_SELECTION:
                {
                    mView.loadSolsatraLogo();
                    // We get the current OS Language to know in which language to set the game
                    Locale mLocale = Locale.getDefault();
                    // ISO3 codes from java.util.Locale, for example 'spa' for Spanish, which
                    // getLanguage matches against its table.
                    String m_ISO3_lang = mLocale.getISO3Language();
                    String m_ISO3_country = mLocale.getISO3Country();

                    mCurrentLang = getLanguage(m_ISO3_lang, m_ISO3_country);

                    	// The data folder is created before any file check needs it.
                    	File destFolder = new File( DATA_PATH );
                        if( !destFolder.exists() )
                        {
                        	destFolder.mkdirs();
                        }
                        	
                        RealFootball.createNomedia();

                        mState = STATE_CHECK_ERRORS;

                }
                break;

            case STATE_DOWNLOAD_FILES_QUESTION:
            	
            	// Yes goes straight to downloading only when Wi-Fi is the active network and the
            	// server answers; otherwise the no-Wi-Fi menu offers alternatives.
            	int result =  mView.updateMenu();
                if (result == ACTION_YES)
                {
                	if  ( !isWifiAlive() )
                	{
                		mState = STATE_NO_WIFI;
                		mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI), this);
                	}
                	else
                	{
                		currentNetUsed = 1;
                		mTitleString = getMessage(R.string.DOWNLOADING_1);
                		mSubstate = SUBSTATE_DOWNLOAD_CREATE_CLIENT;
                		mState = STATE_DOWNLOAD_FILES;
                	}
                }
                else if(result == ACTION_NO)
                {
                	mTitleString = GLResLoader.getString(getLangStringIndex(R.string.CLOSE_APPLICATION), this);
                	mState = STATE_EXIT_QUESTION;
                }
                // Clears the touch so that a press consumed by this menu cannot also act on the
                // next screen.
                this.cleanTouch();
                break;

            case STATE_DOWNLOAD_FILES:
                switch(mSubstate)
                {
                    // A fresh client is made for each attempt, and len is fixed here from the
                    // required list.
                    case SUBSTATE_DOWNLOAD_CREATE_CLIENT:
                        mClientHTTP = new HttpClient();
                        mStatus = STATUS_NO_ERROR;
                        len = mRequiredResources.size();
                        mSubstate = SUBSTATE_CHECK_MASTER_FILE;
                        break;

                    case SUBSTATE_CHECK_MASTER_FILE:
                    {
                        // On failure the client is closed here as well. checkMasterFile may
                        // already have closed it through destroyObjects, hence the null check.
                        if (checkMasterFile())
                            mSubstate = SUBSTATE_DOWNLOAD_DOWNLOAD_FILE;
                        else
                        {
                            mState = STATE_ERROR;
                            setErrorString();
                            if (mClientHTTP != null)
                            {
                                mClientHTTP.close();
                                mClientHTTP = null;
                            }
                        }
                        break;
                    }

                    case SUBSTATE_DOWNLOAD_DOWNLOAD_FILE:
                        // One chunk per frame, so the screen keeps repainting while large files
                        // download.
                        int status = Install(currentDownloadFile);
                        // STATUS_KEEP_DOWNLOAD changes nothing, and the next frame continues the
                        // same file; any status other than that or STATUS_NO_ERROR is treated as
                        // an error.
                        if(status == STATUS_NO_ERROR)
                        {
                            currentDownloadFile++;
                            // After the last file, the sound archive is extracted on this thread
                            // before the success screen is shown.
                            if(currentDownloadFile == len)
                            {
                                decompress_SoundZip();
                            	mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOADING_DOWNLOAD_SUCCES), this);
                                this.cleanTouch();
                                mState = STATE_DOWNLOAD_FILES_SUCCESFUL;
                                
                                // In background mode the activity's own intent is started again
                                // with reorder flags to bring it to the front; any failure is
                                // ignored.
                                if(m_bDownloadBackground)
                                {
                                    DBG("Success download, opening app: " + this.getClass().getName());
                                    Intent i = getIntent();
                                    try
                                    {
                                    	i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                                    	i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    	i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        this.startActivity(i);
                                    }
                                    catch(Exception e)
                                    {
                                        
                                    }
                                }
                            }
                            break;
                        }
                        else if(status != STATUS_KEEP_DOWNLOAD)
                        {
                            mState = STATE_ERROR;
                            setErrorString();
                            if (mClientHTTP != null)
                            {
                                mClientHTTP.close();
                                mClientHTTP = null;
                            }
                        }
                        break;
                }
                // In background mode an error is not shown. The list is rebuilt from disk, so
                // files that completed with the right size are not fetched again, and the
                // installer returns to waiting for Wi-Fi.
                if(m_bDownloadBackground && (mState == STATE_ERROR ))
                {
                	 DBG("Error: downloading in background, send to waitting for Wi-fi");
                	 lastFile = 0;
                     mRequiredResources.clear();
                     currentDownloadFile = 0;
                     validateFiles();
                     destroyObjects();
                    
                     mTitleString = GLResLoader.getString(getLangStringIndex(R.string.SEARCHING_WIFI), this);
             		 mState = STATE_WATTING_FOR_WIFI;
                }
                
                break;
            case STATE_DOWNLOAD_FILES_SUCCESFUL:
                // Any release anywhere on the screen dismisses the success message and starts the
                // game.
                if(isTouchOver(0, 0, InstallerView.mWidth,InstallerView.mHeight) && this.isTouchReleased())
                {
                    mState = STATE_FINALIZE;
                    launchGame = true;
                    
                }
                
                break;

            case STATE_NO_WIFI:
            {
                // Yes tries to enable and find Wi-Fi, No offers the mobile network along with the
                // download size, and Cancel quits without starting the game.
                result =  mView.updateMenu();
                if (result == ACTION_YES)
                {
                	mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_WAIT_WIFI), this);
                    mState = STATE_FIND_WIFI;
                }
                else
                if (result == ACTION_NO)
                {
                	String size;
    	        	// Same size text as getMessage; each step uses integer division, so 20919762
    	        	// bytes shows as 19MB.
    	        	if(mRequiredSize<1024)
    	        		size = mRequiredSize + "B";
    	        	else if(mRequiredSize<1024*1024)
    	        		size = mRequiredSize/1024 + "KB";
    	        	else
    	        		size = mRequiredSize/(1024*1024) + "MB";

                    mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_CONFIRM_3G), this);
                    mTitleString = mTitleString.replace("%", size );
                    mState = STATE_CONFIRM_3G;
                }
                else if(result == ACTION_CANCEL)
                {
                	mState = STATE_FINALIZE;
                	launchGame = false;
                }
                break;
            }
            case STATE_ERROR:
            {
                result =  mView.updateMenu();
                if (result == ACTION_YES)
                {
                	// Check if is airplane mode to inform the user
                    if (isAirplaneModeOn(this))
                    {
                        mState = STATE_AIRPLANE_MODE_ENABLE;
                        lastFile = 0;
                        mTitleString = GLResLoader.getString(getLangStringIndex(R.string.AIRPLANE_MODE_ENABLE), this);

                    }
                    else
                    {
	                	// A retry resets lastFile and the required list because the master stream
	                	// is reopened from its start; files completed before the error are kept.
	                	lastFile = 0;
	                    mRequiredResources.clear();
	                    currentDownloadFile = 0;
	                    validateFiles();
	                    destroyObjects();
	                	
	                    if( isWifiAlive() )
	                	{
	                		mTitleString = getMessage(R.string.DOWNLOADING_1);
	                		mSubstate = SUBSTATE_DOWNLOAD_CREATE_CLIENT;
	                	    mState = STATE_DOWNLOAD_FILES;	
	                	}
	                	else
	                	{
	                		mState = STATE_NO_WIFI;
	                		mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI), this);
	                		this.cleanTouch();
	                	}
                    }
                }
                else
                if (result == ACTION_NO)
                {
                    mState = STATE_FINALIZE;
                    launchGame = false;
                }
                break;
            }
            case STATE_EXIT_QUESTION:
            {
                result = mView.updateMenu();
                if (result == ACTION_YES)
                {
                    launchGame = false;
                   
                   
                    mState = STATE_FINALIZE;
                }
                else
                if (result == ACTION_NO)
                {
                	// Check if is airplane mode to inform the user
                	if (isAirplaneModeOn(this))
					{
                        mState = STATE_AIRPLANE_MODE_ENABLE;
						mTitleString = GLResLoader.getString(getLangStringIndex(R.string.AIRPLANE_MODE_ENABLE), this);
					}
                	else
                	{
                        mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_FILES), this);
                        mState = STATE_DOWNLOAD_FILES_QUESTION;
                	}
                }
                break;
            }
            
            case STATE_SOLVE_ERROR:
            {
                result =  mView.updateMenu();
                if (result == ACTION_YES)
                {
                	switch(mStatus)
                	{
                		case STATUS_NO_EXTERNAL_STORAGE_FOUND:
                			
                			// Files and space are checked again only once storage is found,
                			// meaning hasSDCard returns 0, which equals ERROR_NO_SD; otherwise the
                			// menu simply stays.
                			mStillHasError = hasSDCard();                   
                            if(mStillHasError == ERROR_NO_SD)
                            {
	                            currentDownloadFile = 0;
	                            mRequiredResources.clear();
	                            errorPresent[ERROR_FILES_NOT_VALID] = validateFiles();
	                            
	                            
	                            if(errorPresent[ERROR_FILES_NOT_VALID] != 0)
	                            {
	                            	// With too little space the state stays STATE_SOLVE_ERROR with
	                            	// the storage status, and the return skips the status reset
	                            	// below.
	                            	if (this.checkSDAvailable() != 0)
	                            	{
	                            		mStatus = STATUS_NO_EXTERNAL_STORAGE_FOUND;
	               
	                                    mTitleString = getRealSizeNeddedString(mTitleString);
	                            		
	                                    return;
	                            	}
	                            	
                                    
	                            	if(!isWifiAlive())
	                               {
		                			mState = STATE_NO_WIFI;
		                			mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI), this);
		                            this.cleanTouch();
		                           }
		                		   else
		                		   {
		                			 mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_FILES),this);
		                		     mState = STATE_DOWNLOAD_FILES_QUESTION;
		                		   }
	                       	     }
	                             else
	                             {
	                            	 // Nothing is left to download, so the installer finishes and
	                            	 // the game starts.
	                            	 mState = STATE_FINALIZE;
	                            	 mStatus = STATUS_NO_ERROR;
	                             }
                                 mStatus = STATUS_NO_ERROR;
                            }
                			return;

                		// Other statuses take no action here.
                		case STATUS_NETWORK_UNAVALIABLE:
                		case STATUS_KEEP_DOWNLOAD:
                			break;
                 	}
                }
                else
                if (result == ACTION_NO)
                {
                    launchGame = false;
                    mState = STATE_FINALIZE;
                }
                break;
                }
            
            case STATE_FIND_WIFI:
            {
            	// One activateWifi step per frame. A positive result has already moved the state
            	// to downloading. Of the negative results, only a failure to enable Wi-Fi leaves
            	// mState at STATE_ERROR_WIFI_SECURITY; any other offers to wait for Wi-Fi in the
            	// background.
            	int res = activateWifi();
            	if(res == -1 && mState == STATE_ERROR_WIFI_SECURITY)
            	{
            		mTitleString = GLResLoader.getString(getLangStringIndex(R.string.ERROR_WIFI_NOT_ENABLE), this);
            	}
            	else if(res < 0)
            	{
            		mTitleString = GLResLoader.getString(getLangStringIndex(R.string.NO_WIFI_DETECTED),this);
            		mState = STATE_CONFIRM_WATTING_FOR_WIFI;
            	}
                break;
            }

            case STATE_NO_DATA_CONNECTION_FOUND:
                result =  mView.updateMenu();
                if (result == ACTION_YES)
                {
                	mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_WAIT_WIFI), this);
    				mState = STATE_FIND_WIFI;
                }
                else
                if (result == ACTION_NO)
                {
					mState = STATE_FINALIZE;
					launchGame = false;

                }
                break;

            case STATE_CONFIRM_3G:
            {
                result =  mView.updateMenu();
                if (result == ACTION_YES)
                {
                	// Wi-Fi is disabled once the mobile network proves reachable, and
                	// currentNetUsed 0 makes getMessage name the carrier network.
                	if ( isOtherNetAlive() )
					{
                		currentNetUsed = 0;
                		mWifiManager.setWifiEnabled(false);
                		mTitleString = getMessage(R.string.DOWNLOADING_1);
                		mSubstate = SUBSTATE_DOWNLOAD_CREATE_CLIENT;
						mState = STATE_DOWNLOAD_FILES;
					}
					else
					{
                        mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_DATA_NET),this);
						mState = STATE_NO_DATA_CONNECTION_FOUND;
					}
                }
                else
                if (result == ACTION_NO)
                {
					mState = STATE_NO_WIFI;
                    mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI),this);
                }
                break;
            }
            
            case STATE_CONFIRM_WATTING_FOR_WIFI:
            {
                result =  mView.updateMenu();
                if (result == ACTION_YES)
                {
                	mTitleString = GLResLoader.getString(getLangStringIndex(R.string.SEARCHING_WIFI), this);
    				mState = STATE_WATTING_FOR_WIFI;
                }
                else
                if (result == ACTION_NO)
                {
					mState = STATE_NO_WIFI;
					mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI), this);

                }
                break;
            }
            
            case STATE_WATTING_FOR_WIFI:
                {
                    // the wifi broadcast listener resumes the download once a connection is found
                	initWifiListener();
                	
                	// initWifiListener runs every frame, but it moves the task back and registers
                	// the receiver only on the first call; Cancel leaves background mode.
                	result =  mView.updateMenu();
                    if (result == ACTION_CANCEL)
                    {
                    	m_bDownloadBackground = false;
                    	DBG("End waitting for wifi");
                    	mState = STATE_NO_WIFI;
                    	mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI), this);
                    }
                    break;
                }
            case STATE_AIRPLANE_MODE_ENABLE:
            {
                // Yes checks airplane mode again and, if it is now off, follows the same Wi-Fi
                // test as the download question. If it is still on, the menu stays.
                result =  mView.updateMenu();
               	
                if (result == ACTION_YES)
                {
                	// Re check it because it could be have enabled while be playing this step
                	if (!isAirplaneModeOn(this))
                	{
                		if  ( !isWifiAlive() )
                    	{
                    		mState = STATE_NO_WIFI;
                    		mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI), this);
                    	}
                    	else
                    	{
                    		currentNetUsed = 1;
                    		mTitleString = getMessage(R.string.DOWNLOADING_1);
                    		mSubstate = SUBSTATE_DOWNLOAD_CREATE_CLIENT;
                    		mState = STATE_DOWNLOAD_FILES;
                    	}
                	}
                   
                }
                else if (result == ACTION_NO)
                {
                	mTitleString = GLResLoader.getString(getLangStringIndex(R.string.CLOSE_APPLICATION), this);
                	mState = STATE_EXIT_QUESTION;
                }
                this.cleanTouch();
            }
            	break;
            case STATE_ERROR_WIFI_SECURITY:
            {
            	
                // The title is rebuilt every frame, and only No leaves this state.
                mTitleString = GLResLoader.getString(getLangStringIndex(R.string.ERROR_WIFI_NOT_ENABLE), this);
            	
                result =  mView.updateMenu();
				if (result == ACTION_NO)
				{
                    mState = STATE_NO_WIFI;
                    mTitleString = GLResLoader.getString(getLangStringIndex(R.string.DOWNLOAD_NO_WIFI), this);

				}
            	break;
            }
        }

    }

    /**
     * Asks the view to redraw; the installer thread calls it once per frame, before update.
     */
    public void paint()
    {
        mView.repaint();
    }

    //check if the current connection has access to the server
    public static boolean isWifiAlive()
    {
    	
    	// True only when the active network is Wi-Fi and a connection to the archive URL succeeds.
    	// It also stores mNetInfo for activateWifi and depends on mConnectivityManager being set
    	// in onCreate.
    	mNetInfo = mConnectivityManager.getActiveNetworkInfo();
    	if(mNetInfo != null)
    	{
    		GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isWifiAlive()","mNetInfo.getTypeName(): "+mNetInfo.getTypeName());
    		GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isWifiAlive()","mNetInfo.getType(): "+mNetInfo.getType());
    		
    	}
    	else
    	{
    		GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isWifiAlive()","mNetInfo = null, thus no connection");
    	}
    	GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isWifiAlive()","ConnectivityManager.TYPE_WIFI: "+ConnectivityManager.TYPE_WIFI);
    	
    	// Short-circuit evaluation means the server is contacted only when Wi-Fi is the active
    	// network.
    	return mNetInfo != null && mNetInfo.getType() == ConnectivityManager.TYPE_WIFI && canReach(SERVER_URL+SERVER_RESOURCE);
    }

	//activates the wifi network and check if the connection to
	//the server is possible
	public int activateWifi()
	{
		// Advances Wi-Fi setup one step per call, returning 0 while work remains, 1 once the
		// server is reachable over Wi-Fi, and -1 when it gives up. Steps: 0 enables Wi-Fi, 1
		// creates the lock, 2 acquires it, 3 waits for connection info, 4 waits until isWifiAlive
		// passes. Example: with Wi-Fi off, step 0 enables it and wifiStep goes to -1 then back to
		// 0, so the next call finds Wi-Fi on and moves to step 1.
		int result = 0;
		
		switch(wifiStep)
		{
			case 0:
			{
				try
				{
					if (!mWifiManager.isWifiEnabled())
					{
						 mWifiManager.setWifiEnabled(true);
						 wifiStep--;
					}
				 }
				 catch(Exception e) {
					 
					 // If enabling Wi-Fi throws, the state is set so that STATE_FIND_WIFI shows
					 // the Wi-Fi error message.
					 mState = STATE_ERROR_WIFI_SECURITY;
					 return -1;
				 }
				 
				break;
			}
			
			case 1:
			{
				if ((mWifiLock == null))					
				{
					mWifiLock = mWifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "Installer");
					wifiStep--;
				}

				break;
			}
			
			case 2:
				if (!mWifiLock.isHeld()) 
				{
					 mWifiLock.acquire();
					 wifiStep--;
				}
				break;

			case 3:
				// Each empty result waits one second. After more than NET_RETRY_MAX failures the
				// call returns -1 and closes the client.
				if (mWifiManager.getConnectionInfo() == null)
					{
								wifiStep--;								
								netLookupRetry++;
		
								try
								{
									Thread.sleep(1000);
								}
								catch(Exception e)
								{
									e.printStackTrace();
								}
		
								if (netLookupRetry > NET_RETRY_MAX)
								{
									result = -1;
		
									if (mClientHTTP != null)
									{
										mClientHTTP.close();
										mClientHTTP = null; 
									}
								}
		
						}
						else
							netLookupRetry = 0;
						break;

						case 4:
						// Each failed reachability check waits one second. Once retries run out it
						// returns -1 and sets wifiStep to -1 and the counter to 0, so after the
						// closing increment the next call starts again at step 0.
						if (!isWifiAlive())
								{									
									wifiStep--;

									netLookupRetry++;

									try
									{
										 Thread.sleep(1000);
									}
									catch(Exception e) {}

									if (netLookupRetry > NET_RETRY_MAX)
									{
										if (mNetInfo == null)
										{
											result = -1;
                                            if (mClientHTTP != null)
                                            {
                                                mClientHTTP.close();
                                                mClientHTTP = null;
                                            }
										}
										else
										{
											result = -1;
		
										}
		
		
										this.cleanTouch();
										wifiStep = -1;
										netLookupRetry = 0;
									}
		
									break;
								}
		

								// On success the method itself switches the state to downloading,
								// and wifiStep ends at 1 after the increment below.
								netLookupRetry = -1;
								wifiStep = 0;
								currentNetUsed = 1;
								mTitleString = getMessage(R.string.DOWNLOADING_1);
								mSubstate = SUBSTATE_DOWNLOAD_CREATE_CLIENT;
								mState = STATE_DOWNLOAD_FILES;
								result = 1;
								break;

		}
		
		wifiStep++;
		
		return result;
	}
	
	

	/**
	 * Like isWifiAlive, but accepts a mobile or WiMAX active network; checked before downloading
	 * over the carrier network.
	 */
	public static boolean isOtherNetAlive()
    {
    
    	mNetInfo = mConnectivityManager.getActiveNetworkInfo();
    	if(mNetInfo != null)
    	{
    		GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isOtherNetAlive()","mNetInfo.getTypeName(): "+mNetInfo.getTypeName());
    		GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isOtherNetAlive()","mNetInfo.getType(): "+mNetInfo.getType());
    		
    	}
    	else
    	{
    		GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isOtherNetAlive()","mNetInfo = null, thus no connection");
    	}
    	GLDebug.debugMessage(GLDebug.LOG_DEBUG,"GameInstaller::isOtherNetAlive()","ConnectivityManager.TYPE_MOBILE: "+ConnectivityManager.TYPE_MOBILE);
    	
    	return mNetInfo != null && (mNetInfo.getType() == ConnectivityManager.TYPE_MOBILE || mNetInfo.getType() == ConnectivityManager.TYPE_WIMAX) && canReach(SERVER_URL+SERVER_RESOURCE);
    }

    //test if an url is available
    public static boolean canReach(String address)
    {
        // The server counts as reachable when openConnection and connect finish without an
        // IOException. No data is read, and any IOException, an unknown host included, gives
        // false.
        try
        {
            URL url = new URL(address);
            URLConnection mConn = url.openConnection();
            mConn.connect();
        }
        catch(IOException ioe)
        {
            ioe.printStackTrace();
            return false;
        }
        return true;
    }

    //return the index of the language selected by mapping the device language
    //to the available localizations of the application
    public int getLanguage(String mLang, String mCountry)
    {
        // Scans ISO3Languages row by row and returns the first row whose code in either column
        // equals the device language, ignoring case; with no match it returns English.
        int nLang = DEFAULT_LANG;

        for(int i=0; i<LANG_TOTAL; ++i)
        {
            for(int j = 0; j < LANG_MAX_NAME; ++j)
            {
                // Column 1 also holds language codes for some rows, so the locale code 'spa'
                // matches row 3 through it, and 'fre' or 'ger' match rows 1 and 2.
                if(mLang.compareToIgnoreCase(ISO3Languages[i][j]) == 0)
                {
                    // For 'por' with country 'PRT', row 6 matches by language but its country is
                    // 'BRA', so the scan continues to row 7, whose country matches, and returns 7.
                    // 'por' with any other country falls through to English.
                    if( i== LANG_BR || i==LANG_PT ) {
                        if( mCountry.compareToIgnoreCase(ISO3Languages[i][1]) == 0  ) {
                            return i;
                        }
                    }
                    else{
                    	
                    	
                    	// Japanese is mapped to English, so LANG_JP is never returned.
                    	switch(i)
                    	{
	                    	case LANG_JP:
	                    		i=LANG_EN;
	                    		break;
	                    	default:
	                    	    break;
                    	}
                        return i;
                    }
                }
            }
        }
        
        return nLang;
    }

    
    //calculates the index in the resource bundle depending on the language selected
    public static int getLangStringIndex(int index)
    {
    	// Ids above FIRST_STRING are shifted into the current language's block, and ids at or
    	// below it are returned unchanged. Example: with mCurrentLang 2 an id becomes id + 62 + 1
    	// = id + 63, while English adds nothing.
    	int resIndex = index;
    	// each language holds its own block of 31 strings
    	int stringcount = 31;
    	
    	if(index > R.string.FIRST_STRING)
    	{
    		resIndex = index + (mCurrentLang*stringcount) +( mCurrentLang > LANG_EN ?  1 : 0 );
    	}
    	
    	return resIndex;
    }
    
    
    
    /**
     * Caches the Wi-Fi and connectivity managers that the static checks use and sets fullscreen
     * with keep-screen-on. The view is created only when the game is not already running.
     * requestWindowFeature must run before setContentView, which is why the view is set last.
     */
    public void onCreate(Bundle savedInstanceState) {
        DBG("onCreate");

        super.onCreate(savedInstanceState);

        mWifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        //set no title for the window
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mStatus = STATUS_NO_ERROR;
        launchGame = false;
        // A non-null static instance in the game class makes this true. No view is built, and run
        // skips its loop and goes straight to starting the game activity.
        mGameStarted = RealFootball.mThis != null;

        DBG("GameStarted: " + mGameStarted);
        TASK("GameStarted: " + mGameStarted);

        if(!mGameStarted)
        {
            //initialize the surface view
            mView = new InstallerView(this);
            //start the installer
            setContentView(mView);
        }
        
    }

    /**
     * Picks the message for mStatus: storage, network, or a generic retry for any other value. Its
     * localized text goes into mTitleString.
     */
    public void setErrorString()
    {
    	int stringIndex;
    	if (mStatus == GameInstaller.STATUS_NO_EXTERNAL_STORAGE_FOUND)
    	{
    		stringIndex = R.string.DOWNLOAD_NO_EXTERNAL_STORAGE;
    	} else {

    		if (mStatus == GameInstaller.STATUS_NETWORK_UNAVALIABLE)
    		{
    			stringIndex = R.string.DOWNLOAD_NO_NETWORK;
    		}
    		else
    		{
    			stringIndex = R.string.DOWNLOADING_ERROR_RETRY;
    		}
    	}
    	mTitleString = GLResLoader.getString( getLangStringIndex(stringIndex) ,this);

    }

    /**
     * Replaces each '$' in title with megNeeded, the whole mebibytes checkSDAvailable computed.
     */
    public String getRealSizeNeddedString(String title)
    {
        return title.replace("$", megNeeded+"");
    }
    
    public void setNextStateFromError()
    {
    	if (mStatus == GameInstaller.STATUS_NO_EXTERNAL_STORAGE_FOUND)
    	{
    		mState = STATE_CHECK_ERRORS;
    	} else {
    		mSubstate = SUBSTATE_DOWNLOAD_CREATE_CLIENT;
    		mState = STATE_DOWNLOAD_FILES;
    	}
    }
    
    /**
     * Returns the localized text for messageID, and only DOWNLOADING_1 gets its placeholders
     * filled: '%' becomes the download size and '@' the network name. Example: an mRequiredSize of
     * 560938 shows as 547KB.
     */
    public String getMessage(int messageID)
    {
    	String res = GLResLoader.getString( getLangStringIndex(messageID) ,this);
    	
    	switch(messageID)
    	{
    		case R.string.DOWNLOADING_1:
    			String size;
    			
    			if(mRequiredSize<1024)
    				size = mRequiredSize + "B";
    			else if(mRequiredSize<1024*1024)
    				size = mRequiredSize/1024 + "KB";
    			else
    				size = mRequiredSize/(1024*1024) + "MB";
    			
    			DBG("currentNetUsed: " + currentNetUsed);
    			String conName =   GLResLoader.getString(getLangStringIndex(R.string.WIFI), this);
    			if(currentNetUsed==0){
    				DBG("SETTING : 0");
    				conName =   GLResLoader.getString(getLangStringIndex(R.string.CARRIER_NETWORK), this);
    			}
    			res = res.replace("%", size );
    			res = res.replace("@", conName );
    			
    			break;
    	}
    	return res;
    }
    
    /**
     * Returns 0 when the external storage directory is named 'sdcard' and is mounted, read-only
     * included, and 1 otherwise. The result is stored in errorPresent, where any non-zero value
     * means a problem.
     */
    public int hasSDCard()
    {
    	int error= STATUS_NO_ERROR;
    	File sdCard = Environment.getExternalStorageDirectory();
        String permission = Environment.getExternalStorageState();
       
      
	    if ( !(sdCard.getName().equals("sdcard")) || 
	    		!( Environment.MEDIA_MOUNTED.equals(permission) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(permission) )
	    	)
	    {
	    	error = 1;
	    }
	    else
	    {
	    	error = STATUS_NO_ERROR;
	    }
	    
	    
		return error;

    }

    /**
     * Returns 0 when free space covers the required files and 1 otherwise. It reads
     * mRequiredResources, so validateFiles must run first.
     */
    public int checkSDAvailable()
    {
        File sdCard = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(sdCard.getPath());

        // Both factors are cast to long before multiplying, so large cards do not overflow int.
        long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        long megAvailable = bytesAvailable / (1024 * 1024);
        
        megNeeded = 0;
        int resSize = mRequiredResources.size();

        for(int i=0; i<resSize; i++)
        {
            int index = mRequiredResources.get(i);
            megNeeded += mResourcesFilesSize[index];
        }

        // Free space is rounded down to whole mebibytes, while the need is rounded down and then
        // increased by one. Example: with only res.pak required, 20919762 bytes is 19 MiB, so
        // megNeeded is 20 and at least 20 MiB must be free.
        megNeeded = (megNeeded / (1024 * 1024)) + 1;
        return (megAvailable >= megNeeded)?0:1;
        
    }

    
    
    
    @Override
    protected void onStart() {
        DBG("onStart");
        DBG("mInstallerStarted: " + mInstallerStarted);

        super.onStart();

        // The static flag keeps a recreated activity from starting a second loop; onDestroy clears
        // it.
        if(!mInstallerStarted)
        {
            mInstallerStarted = true;
            mAssetManager = getAssets();
            new Thread(this).start();
        }
    }

    @Override
    protected void onDestroy() {
        DBG("onDestroy");

        // Frees the client and view and resets the static flags, so a later launch in the same
        // process starts a new installer thread.
        super.onDestroy();

        if( mClientHTTP != null ) {
            mClientHTTP.close();
            mClientHTTP = null; 
        }
        if( mView != null ) {
            mView.freeResources();
            mView = null; 
        }
        
        mAssetManager = null;
        mInstallerStarted = false;
        mGameStarted = false;
    }

    @Override
    protected void onPause() {
        DBG("onPause");

        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        DBG("onResume");

        super.onResume();
        isPaused = false;
        
    }

    @Override
    protected void onStop() {
        DBG("onStop");

        super.onStop();
    }

    @Override
    protected void onRestart() {
        DBG("onRestart");

        super.onRestart();
    }

    /**
     * Static so download code can report without an activity reference. This helper and TASK, DBG
     * and ERR all leave the view alone when it is null.
     */
    public static final void PROGRESS(final int value, final int max)
    {
        if(mView != null)
        {
            mView.setProgress(value, max);
        }
    }

    public static final void TASK(final String msg)
    {
        if(mView != null)
        {
            mView.setCurrentTask(msg);
        }
    }

    /**
     * Logs through GLDebug and copies the message into the view's log when a view exists; ERR does
     * the same at error level with a prefix.
     */
    public static final void DBG(final String msg)
    {
    	GLDebug.debugMessage(GLDebug.LOG_DEBUG, "GameInstaller",msg);

    	if(mView != null)
    	{
    		mView.addLog(msg);
    	}
    }
    
    public static final void ERR(final String msg)
    {
    	GLDebug.debugMessage(GLDebug.LOG_ERROR, "GameInstaller","ERROR: " + msg);
    	
    	if(mView != null)
    	{
    		mView.addLog(msg);
    	}
    }
    
    /**
     * Stores the position and maps the action to local codes, while other actions such as cancel
     * keep the previous state. Returning true keeps the rest of the gesture coming to this
     * activity.
     */
    public boolean onTouchEvent(MotionEvent event)
    {
    
    	mTouchX = (int)event.getX();
        mTouchY = (int)event.getY();
        
        
        if( event.getAction()==MotionEvent.ACTION_MOVE )
        	mTouchState = ACTION_MOVE;
        else 
        if ( event.getAction()==MotionEvent.ACTION_DOWN )
        	mTouchState = ACTION_DOWN;
        else
        if ( event.getAction()==MotionEvent.ACTION_UP )
        	mTouchState = ACTION_UP;
        
        return true;
    }
    

    public static boolean isTouchOver(int x,int y,int width,int height)
    {
    	// Bounds are inclusive on all sides. After cleanTouch, the -1 coordinates fail for any
    	// area that starts at 0 or more.
    	return mTouchX >= x && mTouchX <= x+width && mTouchY >= y && mTouchY <= y+height;
    }
    
    
    public static boolean isTouchReleased()
    {
    	return mTouchState == ACTION_UP;
	}
    
    
    public static void cleanTouch()
    {
    	mTouchX = -1;
        mTouchY = -1;
        mTouchState=-1;
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume and camera keys return false so the system handles them. Every other key, back
        // included, is consumed and ignored.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_CAMERA)
        {
                // Do nothing...
                return false;
        }

        return true;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // So the volume buttons will work
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_CAMERA)
        {

                // Do nothing...
                return false;
        }

        return true;
    }


	/**
	 * Enters background mode. On the first call only, it stops sounds, moves the task behind other
	 * apps and registers the receiver.
	 */
	public void initWifiListener() {
		m_bDownloadBackground = true;
        
        if(wifiChangeListener == null)
        {
        	GLMediaPlayer.stopAllSounds();
            this.moveTaskToBack(true);
            changeWiFiListener(this);
        }
    }
    
    /**
     * Unregisters and forgets the receiver, so initWifiListener can register one again later.
     */
    public void removeWifiListener() {
        if(wifiChangeListener != null)
        {
           unregisterReceiver(wifiChangeListener);
           wifiChangeListener = null;
        }
    }

    /**
     * Registers a receiver for NETWORK_STATE_CHANGED_ACTION. When Wi-Fi is enabled and no scan is
     * running, it calls activateWifi until the result is non-zero. A positive result has already
     * switched the state machine to downloading, so the receiver only unregisters itself. A
     * negative one resets the step counters so the next broadcast starts again from step 0.
     */
    public void changeWiFiListener(Context context) {
    	  DBG("start wifi listener");

          final WifiManager systemService =
                  (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
          wifiChangeListener = new BroadcastReceiver() {

              @Override
              public void onReceive(Context context, Intent intent) {
                  String action = intent.getAction();
                  DBG(action);
                  
                  WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                  
                  // Go to Downloading state
                  if (WifiManager.NETWORK_STATE_CHANGED_ACTION
                          .equals(action)) {

                	  // m_bScanningWifi stops a second broadcast from starting another scan while
                	  // this loop runs.
                	  if(wifi.getWifiState()==WifiManager.WIFI_STATE_ENABLED && !m_bScanningWifi)
                	  {
                		  m_bScanningWifi = true;
                		  DBG("start wifi scan");
                		  int result = 0;
                		  while(result == 0)
                		  {
                			  result = activateWifi();
                			  if(result>0)
                			  {
                				  DBG("internet found start to download");
                				  removeWifiListener();
                			  }
                			  else if(result<0)
                			  {
                				  DBG("no internet found");
                				  netLookupRetry= -1;
                				  wifiStep = 0;
                			  }
                		  }
                		  m_bScanningWifi = false;
                		  DBG("end wifi scan");
                	  }else
                	  {
                		  DBG("wifi scanning in progress ");
                	  }
                	  
                  }
              }            
          }; 
          IntentFilter filter = new IntentFilter();
          filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
          context.registerReceiver(wifiChangeListener, filter);
      }
    /**
     * Reads the system airplane-mode setting and treats a missing value as off.
     */
    public static boolean isAirplaneModeOn(Context currentContext) 
	{
      
        return Settings.System.getInt(currentContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;
    }
}
