/*
 * Stand-in for the game engine, the native library "realfootball" that is not part of the
 * sources. It implements every native method of the Java side, prints one line for each call
 * with its arguments through Java's System.out, and returns what lets the Java side run:
 * nativeCanInterrupt says the engine may always be interrupted, the sound counts come from
 * GLMediaPlayer.sounds_name. It renders nothing and plays no game.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

#define PKG(cls, name) Java_com_solsatra_android_GAND_GloftRFHP_##cls##_##name

static void say(JNIEnv *env, const char *fmt, ...)
{
    char line[256];
    va_list args;
    va_start(args, fmt);
    vsnprintf(line, sizeof line, fmt, args);
    va_end(args);

    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, system,
        (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
    jclass stream = (*env)->GetObjectClass(env, out);
    jmethodID println = (*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V");
    jstring text = (*env)->NewStringUTF(env, line);
    (*env)->CallVoidMethod(env, out, println, text);
    (*env)->DeleteLocalRef(env, text);
    (*env)->DeleteLocalRef(env, stream);
    (*env)->DeleteLocalRef(env, out);
    (*env)->DeleteLocalRef(env, system);
}

/* RealFootball */
JNIEXPORT void JNICALL PKG(RealFootball, nativeSmsUnlockerEnd)(JNIEnv *env, jobject self)
{ say(env, "engine: nativeSmsUnlockerEnd()"); }

JNIEXPORT void JNICALL PKG(RealFootball, nativeAccelerometer)(JNIEnv *env, jobject self, jfloat x, jfloat y, jfloat z)
{ say(env, "engine: nativeAccelerometer(%.2f, %.2f, %.2f)", x, y, z); }

JNIEXPORT void JNICALL PKG(RealFootball, nativeOrientation)(JNIEnv *env, jobject self, jfloat x, jfloat y, jfloat z)
{ say(env, "engine: nativeOrientation(%.2f, %.2f, %.2f)", x, y, z); }

JNIEXPORT void JNICALL PKG(RealFootball, nativeEnd)(JNIEnv *env, jobject self)
{ say(env, "engine: nativeEnd()"); }

JNIEXPORT void JNICALL PKG(RealFootball, nativeInit)(JNIEnv *env, jclass cls)
{ say(env, "engine: RealFootball.nativeInit()"); }

JNIEXPORT jint JNICALL PKG(RealFootball, nativeCanInterrupt)(JNIEnv *env, jobject self)
{ say(env, "engine: nativeCanInterrupt() = 1"); return 1; }

JNIEXPORT void JNICALL PKG(RealFootball, nativeSetOnKeyDown)(JNIEnv *env, jclass cls, jint key)
{ say(env, "engine: nativeSetOnKeyDown(%d)", key); }

JNIEXPORT void JNICALL PKG(RealFootball, nativeSetOnKeyUp)(JNIEnv *env, jclass cls, jint key)
{ say(env, "engine: nativeSetOnKeyUp(%d)", key); }

JNIEXPORT void JNICALL PKG(RealFootball, nativeTouchMoved)(JNIEnv *env, jclass cls, jint x, jint y, jint id)
{ say(env, "engine: nativeTouchMoved(%d, %d, %d)", x, y, id); }

JNIEXPORT void JNICALL PKG(RealFootball, nativeTouchPressed)(JNIEnv *env, jclass cls, jint x, jint y, jint id)
{ say(env, "engine: nativeTouchPressed(%d, %d, %d)", x, y, id); }

JNIEXPORT void JNICALL PKG(RealFootball, nativeTouchReleased)(JNIEnv *env, jclass cls, jint x, jint y, jint id)
{ say(env, "engine: nativeTouchReleased(%d, %d, %d)", x, y, id); }

/* RealFootballGLSurfaceView */
JNIEXPORT void JNICALL PKG(RealFootballGLSurfaceView, nativePause)(JNIEnv *env, jobject self)
{ say(env, "engine: nativePause()"); }

JNIEXPORT void JNICALL PKG(RealFootballGLSurfaceView, nativeResume)(JNIEnv *env, jobject self)
{ say(env, "engine: nativeResume()"); }

/* RealFootballRenderer */
JNIEXPORT void JNICALL PKG(RealFootballRenderer, nativeDestroy)(JNIEnv *env, jobject self)
{ say(env, "engine: nativeDestroy()"); }

JNIEXPORT void JNICALL PKG(RealFootballRenderer, nativeRender)(JNIEnv *env, jclass cls)
{ say(env, "engine: nativeRender()"); }

JNIEXPORT void JNICALL PKG(RealFootballRenderer, nativeResize)(JNIEnv *env, jclass cls, jint w, jint h)
{ say(env, "engine: nativeResize(%d, %d)", w, h); }

JNIEXPORT void JNICALL PKG(RealFootballRenderer, nativeGetJNIEnv)(JNIEnv *env, jobject self)
{ say(env, "engine: nativeGetJNIEnv()"); }

JNIEXPORT void JNICALL PKG(RealFootballRenderer, nativeInit)(JNIEnv *env, jobject self, jint keyboard,
                                                             jint extensions, jint width, jint height, jint lang)
{ say(env, "engine: nativeInit(%d, %d, %d, %d, %d)", keyboard, extensions, width, height, lang); }

/* GLResLoader */
JNIEXPORT void JNICALL PKG(GLResLoader, nativeInit)(JNIEnv *env, jclass cls, jint type)
{ say(env, "engine: GLResLoader.nativeInit(%d)", type); }

/* GLMediaPlayer */
JNIEXPORT void JNICALL PKG(GLMediaPlayer, nativeInit)(JNIEnv *env, jclass cls)
{ say(env, "engine: GLMediaPlayer.nativeInit()"); }

JNIEXPORT void JNICALL PKG(GLMediaPlayer, nativeSetStopOnMusic)(JNIEnv *env, jclass cls, jint index)
{ say(env, "engine: nativeSetStopOnMusic(%d)", index); }

/* Every entry of sounds_name but the four music tracks at its start is a sound effect. */
JNIEXPORT jint JNICALL PKG(GLMediaPlayer, nativeGetTotalSounds)(JNIEnv *env, jclass cls)
{
    jobjectArray names = (jobjectArray) (*env)->GetStaticObjectField(env, cls,
        (*env)->GetStaticFieldID(env, cls, "sounds_name", "[Ljava/lang/String;"));
    jint total = (*env)->GetArrayLength(env, names) - 4;
    say(env, "engine: nativeGetTotalSounds() = %d", total);
    return total;
}

JNIEXPORT jint JNICALL PKG(GLMediaPlayer, nativeGetTotalSoundsOfSameInstance)(JNIEnv *env, jclass cls)
{ say(env, "engine: nativeGetTotalSoundsOfSameInstance() = 3"); return 3; }
