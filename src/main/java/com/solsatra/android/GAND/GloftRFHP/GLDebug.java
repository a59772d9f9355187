package com.solsatra.android.GAND.GloftRFHP;

public class GLDebug {
	// Debug flag
	public static final boolean DEBUG = false;
	// Debug log types
	public static final int LOG_DEBUG = 0; // Debugging (log.d)
	/**
	 * Only LOG_DEBUG through LOG_VERBOSE are defined; debugMessage ignores every type, so any int
	 * is accepted without effect.
	 */
	public static final int LOG_INFO = 1; // Information (log.i)
	public static final int LOG_WARN = 2; // Warning (log.w)
	public static final int LOG_ERROR = 3; // Error (log.e)
	public static final int LOG_VERBOSE = 4; // Verbose (log.v)

	// Constructor
	public GLDebug() {
	}

	// Debug output is disabled; messages are discarded
	public static void debugMessage(int messageType, String method,
			String value) {
	}
}
