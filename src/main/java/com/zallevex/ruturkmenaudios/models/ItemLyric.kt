/*
 * Immutable lyric line with integer from/to positions and nullable texts.
 */
package com.zallevex.ruturkmenaudios.models

data class ItemLyric(
    val id: Long,
    val fromPos: Int,
    val toPos: Int,
    val textUz: String?,
    val textRu: String?
)
