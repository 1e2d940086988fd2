/*
 * Stand-in for the native libraries the app loads (rtconnection, c++_shared, mediapipe_jni, opencv_java4),
 * which are outside code no registry serves. The build compiles this one file under each name.
 * rtconnection's one JNI function takes the application context that RtPcscBridge hands on; nothing else
 * in the app calls into native code.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_ru_ralvitor_rtpcscbridge_RtPcscBridge_setNativeAppContext(JNIEnv *env, jclass cls, jobject context) {
    (void) env;
    (void) cls;
    (void) context;
}
