/*
 * Loads the native RuAudios library when constructed and exposes its getKey function.
 */
package com.zallevex.ruturkmenaudios

import android.content.Context

class AssetDatabaseOpenHelper(val context: Context) {

    init {
        System.loadLibrary("RuAudios")
    }

    external fun getKey(): String
}
