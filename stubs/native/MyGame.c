/*
 * Stand-in for the game's native library, libMyGame.so. The real one is the game's own C++ code;
 * this one implements the callbacks that SvaAds declares as native, and each only writes its own
 * name to android.util.Log (tag "MyGame"), so a run shows that the call reached the game.
 */
#include <jni.h>

static void log_call(JNIEnv *env, const char *name)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "MyGame"), (*env)->NewStringUTF(env, name));
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_SvaAds_giveRewards(JNIEnv *env, jobject self)
{
    log_call(env, "giveRewards");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_SvaAds_BannerLoadedCompleate(JNIEnv *env, jobject self)
{
    log_call(env, "BannerLoadedCompleate");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_SvaAds_BannerLoadedFails(JNIEnv *env, jobject self)
{
    log_call(env, "BannerLoadedFails");
}
