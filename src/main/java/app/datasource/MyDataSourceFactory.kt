/*
 * Gives the player a data source over the app's bundled assets; each createDataSource call builds
 * a new AssetDataSource on this context.
 */
package app.datasource

import android.content.Context

import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.DataSource

/**
 * Reads the lessons' "asset:///" files.
 */
class MyDataSourceFactory(private val context: Context) : DataSource.Factory {
    override fun createDataSource(): DataSource = AssetDataSource(context)
}
