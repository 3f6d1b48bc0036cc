package com.zallevex.ruturkmenaudios.models

/**
 * Positions are kept as strings here, and only catID may be null.
 */
data class LyricDomain(
    @field:I4.b_2("_id") val id: Long,
    @field:I4.b_2("from") val fromPos: String,
    @field:I4.b_2("to") val toPos: String,
    @field:I4.b_2("uz") val textUz: String,
    @field:I4.b_2("ru") val textRu: String,
    @field:I4.b_2("cat_id") val catID: String?
)
