/*
 * Gson mapping of lyric JSON keys _id, from, to, uz, ru and cat_id; positions stay strings, and
 * only catID is nullable.
 */
package com.zallevex.ruturkmenaudios.models

import com.google.gson.annotations.SerializedName

data class LyricDomain(
    @field:SerializedName("_id") val id: Long,
    @field:SerializedName("from") val fromPos: String,
    @field:SerializedName("to") val toPos: String,
    @field:SerializedName("uz") val textUz: String,
    @field:SerializedName("ru") val textRu: String,
    @field:SerializedName("cat_id") val catID: String?
)
