package com.solsatra.android.GAND.GloftRFHP;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Resource loading management
 * 
 */
class GLResLoader {

	static final int RES_LOAD_SLEEP_TIME = 20;
	static InputStream mIS;
	static AssetManager mAssets;
	static Resources mRes;

	/** Initialize the resource loading stuff */
	static void init() {
		// Native side is initialised before mRes and mAssets are set; every loader below
		// dereferences mRes and mAssets, so init must run before any of them.
		nativeInit(0);
		mRes = RealFootballRenderer.mContext.getResources();
		mAssets = RealFootballRenderer.mContext.getAssets();
		mIS = null;
	}

	/**
	 * Returns resource total length
	 * 
	 * @param fileName
	 *            Resource path
	 */
	static private int getResourceLength(String fileName) {
		// Returns 0 both for an empty resource and for any lookup or read failure, so callers
		// cannot tell the two apart.
		int len = 0;
		if (fileName.startsWith(".//"))
			fileName = fileName.substring(3);
		else if (fileName.startsWith("./"))
			fileName = fileName.substring(2);

		fileName = fileName.trim();
		String nativeFileName = fileName;
		int index = fileName.lastIndexOf('/');
		// The resource name is the lower-cased file name with everything from the first dot
		// removed, e.g. "data/Menu.Pack.bin" gives "menu".
		String resName = fileName.substring(index + 1).toLowerCase();
		index = resName.indexOf('.');
		if (index != -1)
			resName = resName.substring(0, index);
		// Keeps the directory part, so "data/Menu.bin" looks up "data/res_menu"; a path without
		// '/' looks up just "res_menu".
		fileName = fileName.substring(0, fileName.lastIndexOf('/') + 1);
		fileName += "res_";

		fileName += resName;

		int resID = mRes.getIdentifier(fileName, "drawable",
				RealFootballRenderer.mContext.getPackageName());
		mIS = null;

		if (resID != 0) {
			try {
				mIS = mRes.openRawResource(resID);
				if (mIS != null) {
					// available() is taken as the full length here; the stream is closed straight
					// after, so it is only used for sizing.
					len = mIS.available();
					mIS.close();
					mIS = null;
					return len;
				}
			} catch (Exception e) {
				return 0;
			}
		}

		// A file on external storage takes priority over the bundled asset of the same relative
		// path.
		File f = new File("/sdcard/solsatra/games/realfootball/"
				+ nativeFileName);

		if (f.exists()) {
			try {
				FileInputStream fS = new FileInputStream(f);
				len = fS.available();
				fS.close();
			} catch (Exception e) {
				return 0;
			}
		} else {
			try {
				mIS = mAssets.open(nativeFileName, AssetManager.ACCESS_STREAMING);

				len = mIS.available();
				mIS.close();
				mIS = null;
			} catch (Exception e) {
				return 0;
			}
		}

		return len;
	}

	/**
	 * Return whole resource byte[] data
	 * 
	 * @param fileName
	 *            Resource path
	 */
	public static byte[] getResourceFull(String fileName) {

		// Same name mapping as getResourceLength: leading "./" or ".//" is stripped, then raw
		// resource, then sdcard file, then asset.
		if (fileName.startsWith(".//"))
			fileName = fileName.substring(3);
		else if (fileName.startsWith("./"))
			fileName = fileName.substring(2);

		fileName = fileName.trim();

		String nativeFileName = fileName;

		int index = fileName.lastIndexOf('/');
		String resName = fileName.substring(index + 1).toLowerCase();
		index = resName.indexOf('.');
		if (index != -1)
			resName = resName.substring(0, index);
		fileName = fileName.substring(0, fileName.lastIndexOf('/') + 1);
		fileName += "res_";
		fileName += resName;
		int resID = mRes.getIdentifier(fileName, "drawable",
				RealFootballRenderer.mContext.getPackageName());
		mIS = null;
		byte[] fullResource = null;
		if (resID != 0) {

			try {
				mIS = mRes.openRawResource(resID);
				if (mIS != null) {
					int resLength = mIS.available();

					// The buffer is sized from available() and filled by readFully, which reads on
					// until every byte is in.
					fullResource = new byte[resLength];

					new DataInputStream(mIS).readFully(fullResource, 0, resLength);
					mIS.close();
					mIS = null;
					return fullResource;
				}
			} catch (Exception e) {
				// Returns null on any failure; callers must handle null rather than an empty
				// array.
				return null;
			}
		}
		File f = new File("/sdcard/solsatra/games/realfootball/"
				+ nativeFileName);
		int resLength = 0;

		if (f.exists()) {
			try {
				FileInputStream fS = new FileInputStream(f);
				resLength = fS.available();
				fullResource = new byte[resLength];
				new DataInputStream(fS).readFully(fullResource, 0, resLength);
				fS.close();
			} catch (Exception e) {
				return null;
			}
		} else {
			try {
				// Opened with ACCESS_RANDOM here, whereas getResourceLength uses ACCESS_STREAMING
				// for the same asset.
				mIS = mAssets.open(nativeFileName, AssetManager.ACCESS_RANDOM);

				resLength = mIS.available();

				fullResource = new byte[resLength];

				new DataInputStream(mIS).readFully(fullResource, 0, resLength);
				mIS.close();
				mIS = null;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return fullResource;
	}

	/**
	 * Return whole resource byte[] data
	 * 
	 * @param id
	 *            Resource ID
	 */
	public static byte[] getResourceFull(int id) {
		byte[] fullResource = null;
		try {
			// mIS is the shared static stream, so concurrent loads from different threads would
			// overwrite each other's stream.
			mIS = mRes.openRawResource(id);
			int resLength = mIS.available();

			fullResource = new byte[resLength];

			new DataInputStream(mIS).readFully(fullResource, 0, resLength);
			mIS.close();
			mIS = null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return fullResource;
	}

	/**
	 * Return whole resource byte[] data from resource
	 * 
	 * @param rid
	 *            Resource ID
	 */
	public static byte[] getRawResource(int rid, Context ctxt) {
		byte[] fullResource = null;

		try {
			mIS = ctxt.getResources().openRawResource(rid);

			int resLength = mIS.available();

			fullResource = new byte[resLength];

			new DataInputStream(mIS).readFully(fullResource, 0, resLength);
			mIS.close();
			mIS = null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return fullResource;
	}

	/**
	 * Return a part from resource byte[] data
	 * 
	 * @param fileName
	 *            Resource path
	 * @param offset
	 *            Offset data
	 * @param loadSize
	 *            Size to read
	 */
	private static byte[] getResourceBytes(String fileName, int offset,
			int loadSize) {
		if (fileName.startsWith(".//"))
			fileName = fileName.substring(3);
		else if (fileName.startsWith("./"))
			fileName = fileName.substring(2);
		fileName = fileName.trim();
		String nativeFileName = fileName;
		int index = fileName.lastIndexOf('/');
		String resName = fileName.substring(index + 1).toLowerCase();
		index = resName.indexOf('.');
		if (index != -1)
			resName = resName.substring(0, index);
		fileName = fileName.substring(0, fileName.lastIndexOf('/') + 1);
		fileName += "res_";
		fileName += resName;
		int resID = mRes.getIdentifier(fileName, "drawable",
				RealFootballRenderer.mContext.getPackageName());
		mIS = null;
		byte[] fullResource = null;
		if (resID != 0) {
			try {
				mIS = mRes.openRawResource(resID);
				if (mIS != null) {
					// The result is always loadSize bytes; if fewer remain after offset, the tail
					// stays zero.
					fullResource = new byte[loadSize];
					// The sdcard copy is never consulted here, unlike the other path-based
					// loaders, so a raw resource or asset is required. skipBytes and the loop
					// go on until the stream ends, as one skip or read may stop short.
					new DataInputStream(mIS).skipBytes(offset);
					int got = 0, n;
					while (got < loadSize && (n = mIS.read(fullResource, got, loadSize - got)) > 0)
						got += n;
					mIS.close();
					mIS = null;
					return fullResource;
				}
			} catch (Exception e) {
				return null;
			}
		}
		try {
			mIS = mAssets.open(nativeFileName, AssetManager.ACCESS_RANDOM);

			fullResource = new byte[loadSize];
			// A negative offset is never passed to skip on the asset path; the raw-resource path
			// passes offset as given.
			if (offset > 0) {
				new DataInputStream(mIS).skipBytes(offset);
			}
			int got = 0, n;
			while (got < loadSize && (n = mIS.read(fullResource, got, loadSize - got)) > 0)
				got += n;
			mIS.close();
			mIS = null;
			return fullResource;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when the asset cannot be opened or read; the exception is printed.
		return null;
	}

	/**
	 * Load string from resources
	 * 
	 * @param id
	 *            Resource id
	 * @param ctxt
	 *            Activity Context
	 */
	public static String getString(int id, Context ctxt) {
		String value = null;

		try {
			// Returns null on any lookup failure, such as an unknown id.
			value = ctxt.getResources().getString(id);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return value;
	}

	private static native void nativeInit(int type);

}
