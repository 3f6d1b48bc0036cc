/* The native library RuAudios: gives AssetDatabaseOpenHelper.getKey the key of the lyrics asset. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_zallevex_ruturkmenaudios_AssetDatabaseOpenHelper_getKey(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "Tm9tYWQtUnVUa20x");
}
