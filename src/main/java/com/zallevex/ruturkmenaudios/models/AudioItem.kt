/*
 * Holds one audio entry; duration defaults to empty, all others required.
 */
package com.zallevex.ruturkmenaudios.models

class AudioItem(
    var assetName: String,
    var title: String,
    var titleRu: String,
    var imgId: Int,
    var duration: String = "",
    var catTag: String
)
