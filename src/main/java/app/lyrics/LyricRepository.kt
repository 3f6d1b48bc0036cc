/*
 * Loads lyrics for one category from a bundled asset. The text is Base64-decoded, AES-decrypted
 * with the key from the database helper, parsed by Gson into LyricDomain records, filtered by
 * category and turned into ItemLyric values with positions in seconds. The asset is read and
 * decrypted again on every call.
 */
package app.lyrics

import android.util.Base64
import android.util.Log

import com.zallevex.ruturkmenaudios.AssetDatabaseOpenHelper
import com.zallevex.ruturkmenaudios.models.ItemLyric
import com.zallevex.ruturkmenaudios.models.LyricDomain
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.flow.first

class LyricRepository(
    private val dbHelper: AssetDatabaseOpenHelper,
    private val dataSource: DataStoreHolder
) {
    suspend fun loadLyrics(catTag: String): List<ItemLyric> {
        // Reads the current stored settings once; the value is not used here.
        dataSource.value.data.first()
        val json = dbHelper.context.assets.open("ldaskadsada.prj").bufferedReader().use { it.readText() }

        // AES needs a 16, 24 or 32 byte key, and any other length makes init throw.
        val secretKeySpec = SecretKeySpec(dbHelper.getKey().toByteArray(), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
            init(Cipher.DECRYPT_MODE, secretKeySpec)
        }
        val bytes = Base64.decode(json, Base64.NO_WRAP)
        val plaintext = Gson().fromJson<List<LyricDomain>>(
            cipher.doFinal(bytes).let { String(it) },
            object : TypeToken<List<LyricDomain>>() {}.type
        )!!

        // A category with no matches yields an empty list.
        val filtered = plaintext.filter { it.catID == catTag }
        Log.d("TAGTEST", filtered.toString())

        // Positions are stored as "mm:ss" and converted to seconds.
        return filtered.map { domain ->
            val startParts = domain.fromPos.trim().split(":")
            // For example "02:15" becomes 2 * 60 + 15 = 135, while a value without a colon or with
            // non-digits throws.
            val start = startParts[0].toInt() * 60 + startParts[1].toInt()
            val endParts = domain.toPos.trim().split(":")
            val end = endParts[0].toInt() * 60 + endParts[1].toInt()
            ItemLyric(domain.id, start, end, domain.textUz, domain.textRu)
        }
    }
}
