#include <jni.h>

static const char IV[] = "q7Lm2Xv9Rt4Bp8Kd";
static const char KEY[] = "H3nd1S0ngsK3y#26";

JNIEXPORT jstring JNICALL Java_evergreen_hindi_old_songs_util_Ignite_getFlur(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, IV);
}

JNIEXPORT jstring JNICALL Java_evergreen_hindi_old_songs_util_Ignite_getFlur2(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, KEY);
}

JNIEXPORT jstring JNICALL Java_evergreen_hindi_old_songs_util_Encryptor_getFlur(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, IV);
}

JNIEXPORT jstring JNICALL Java_evergreen_hindi_old_songs_util_Encryptor_getFlur2(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, KEY);
}
