/*
 * Captures List<LyricDomain> as a Gson TypeToken subclass, so the element type survives erasure.
 */
package com.zallevex.ruturkmenaudios

import com.zallevex.ruturkmenaudios.models.LyricDomain
import com.google.gson.reflect.TypeToken

class AudioLyricsTypeToken : TypeToken<List<LyricDomain>>()
