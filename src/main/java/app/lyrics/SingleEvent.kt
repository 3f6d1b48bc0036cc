/*
 * Data class that carries a single ExoPlayer instance.
 */
package app.lyrics

data class SingleEvent(val player: com.google.android.exoplayer2.ExoPlayer)
