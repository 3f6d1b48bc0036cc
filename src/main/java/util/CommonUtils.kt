/*
 * Gathers unrelated static helpers in the companion object. They cover: building a Q6.m_2 from an
 * SSLSession's protocol, cipher suite and certificates; wrapping socket streams with a timeout
 * built from the socket; caching a database wrapper; clearing a framework resource cache by
 * reflection; formatting nanosecond durations; encoding bytes through a lookup table; reading
 * attributes while preferring their resource IDs; and ASCII case changes. Several helpers keep
 * flags and reflected members in companion fields, so the outcome of a lookup or an unsupported
 * call is remembered for the rest of the process.
 */
package util

import V.e0

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.util.LongSparseArray
import android.view.ViewGroup

import com.google.android.exoplayer2.ParserException

import java.io.IOException
import java.lang.reflect.Field
import java.net.Socket
import java.security.cert.Certificate

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession


abstract class CommonUtils: e0 {
    companion object {
        /**
         * Cleared after the first NoSuchMethodError below API 29 and never set back, so later
         * calls skip the attempt.
         */
        var suppressLayoutSupported = true
        const val defaultValue = 0
        var themedResourceCacheClass: Class<*>? = null
        /**
         * Set once the class lookup has run, whether or not it found the class, so a missing class
         * is searched for only once.
         */
        var themedResourceCacheLookedUp: Boolean = false
        var unthemedEntriesField: Field? = null
        /**
         * Set after the first field lookup, whether or not it succeeded, so a failure is logged
         * only once.
         */
        var unthemedEntriesFieldLookedUp: Boolean = false
        var themedEntriesField: Field? = null
        var themedFieldUnused: Field? = null
        var themedFieldFlag: Boolean = false
        var themedEntriesFieldChecked: Boolean = false
        /**
         * s is left-aligned and padded to 22 characters so the task part lines up across log
         * lines. For example, s = "starting" (8 chars) gets 14 trailing spaces before ": " and
         * task.a. The line is logged at FINE level.
         */
        fun logMessage(task: T6.a_2, queue: T6.c_2, s: String) {
            T6.d_2.i.fine(queue.b + " " + String.format("%-22s", s) + ": " + task.a);
        }

        @Throws(IOException::class)
        fun get(session: SSLSession): Q6.m_2 {
            // A null cipher suite or protocol throws IllegalStateException. The null-cipher names
            // and the protocol NONE, which JSSE reports for sessions without a completed
            // handshake, throw IOException instead.
            val cipherSuiteString = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuiteString")
            }
            val cipherSuite = Q6.h_2.b.c(cipherSuiteString)
            val tlsVersionString = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == tlsVersionString) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = Y6.l_2.i(tlsVersionString)
            // An unverified peer makes getPeerCertificates throw. That case and a null array both
            // give an empty list rather than an error.
            val peerCertificates: List<Certificate> = try {
                session.peerCertificates?.let { R6.b_2.j(*it) } ?: emptyList()
            } catch (e: SSLPeerUnverifiedException) {
                emptyList()
            }
            val localCertificates = session.localCertificates?.let { R6.b_2.j(*it) } ?: emptyList()
            return Q6.m_2(tlsVersion, cipherSuite, localCertificates, C0.w_2(2, peerCertificates))
        }

        fun isGetsocknameError(e: AssertionError): Boolean {
            // Returns true only if the error has both a cause and a message, and the message
            // contains "getsockname failed".
            if (e.getCause() == null || e.message == null) return false
            return u6.k.a0(e.message ?: "", "getsockname failed", false)
        }

        fun getWrappedDatabase(refHolder: I0.d_2, database: SQLiteDatabase): I0.c_2 {
            // Reuse the cached wrapper only while it still wraps the same database
            val existing = refHolder.a
            if (existing != null && existing.b == database) {
                return existing
            }
            // If the holder is empty or holds a wrapper for a different database, a new wrapper
            // replaces the cached one. The holder therefore always ends up holding the wrapper
            // that is returned.
            return I0.c_2(database).also { refHolder.a = it }
        }

        @Throws(ParserException::class)
        fun checkParse(s: String, z: Boolean) {
            // Does nothing when z is true; otherwise throws the ParserException that
            // ParserException.a builds from s.
            if (!z) throw ParserException.a(null, s)
        }

        fun checkHyphenAt(index: Int, s: String) {
            // A wrong character throws IllegalArgumentException. An index outside s throws
            // StringIndexOutOfBoundsException before the check runs.
            require(s[index] == '-') { "Expected '-' (hyphen) at index $index, but was '${s[index]}'" }
        }

        fun sourceBuffer(y: d7.y_2): d7.s_2 {
            return d7.s_2(y)
        }

        fun sinkBuffer(w: d7.w_2): d7.r_2 {
            return d7.r_2(w)
        }

        @Throws(IOException::class)
        fun sink(socket: Socket): d7.w_2 {
            // One timeout object built from the socket is passed into the adapter around the
            // output stream, and its sink method then wraps that adapter.
            val timeout = d7.x_2(socket)
            val outputStream = socket.getOutputStream()
            return timeout.sink(d7.d_2(1, outputStream, timeout))
        }

        @Throws(IOException::class)
        fun source(socket: Socket): d7.y_2 {
            // Mirrors sink: the same timeout instance goes into the input stream adapter and wraps
            // it through source.
            val timeout = d7.x_2(socket)
            val inputStream = socket.getInputStream()
            return timeout.source(d7.e_2(1, inputStream, timeout))
        }

        fun setSuppressLayout(viewGroup: ViewGroup?, suppress: Boolean) {
            // On API 29+ the call is made directly; below that the method may be missing,
            // so the first failure turns off further attempts.
            if (Build.VERSION.SDK_INT >= 29) {
                M0.K_2.b(viewGroup, suppress)
            } else if (suppressLayoutSupported) {
                // Only NoSuchMethodError is caught here; any other exception from the call still
                // propagates.
                try {
                    M0.K_2.b(viewGroup, suppress)
                } catch (e: NoSuchMethodError) {
                    suppressLayoutSupported = false
                }
            }
        }

        /**
         * Clears the mUnthemedEntries map of the given ThemedResourceCache object through
         * reflection. The class and the field are each looked up at most once. If either lookup
         * fails, the failure is logged and this call and every later call return without clearing
         * anything.
         */
        fun clearThemedResourceCache(themedResourceCache: Any?) {
            if (!themedResourceCacheLookedUp) {
                try {
                    themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
                } catch (e: ClassNotFoundException) {
                    Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
                }
                themedResourceCacheLookedUp = true
            }

            // Returning here when the class is missing keeps the field lookup from running against
            // a null class.
            val themedResourceCacheClazz = themedResourceCacheClass ?: return

            if (!unthemedEntriesFieldLookedUp) {
                try {
                    unthemedEntriesField = themedResourceCacheClazz.getDeclaredField("mUnthemedEntries")
                    // setAccessible(true) lets the later get() call pass Java's access check on
                    // this declared field.
                    unthemedEntriesField?.let { it ->
                        it.setAccessible(true)
                    }
                } catch (e: NoSuchFieldException) {
                    Log.e(
                        "ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field",
                        e
                    )
                }
                unthemedEntriesFieldLookedUp = true
            }

            val unthemedEntriesField = unthemedEntriesField ?: return

            val cache: LongSparseArray<*>?
            try {
                // The argument must be an instance of that class: null throws NullPointerException
                // and any other type throws IllegalArgumentException, and neither is caught here.
                cache = unthemedEntriesField.get(themedResourceCache) as LongSparseArray<*>?
            } catch (e: IllegalAccessException) {
                Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
                return
            }

            // A null map value leaves nothing to clear.
            cache?.clear()
        }

        /**
         * Picks the unit from the magnitude, then rounds half away from zero by adding half a unit
         * (or subtracting it for negatives) before integer division, which truncates toward zero.
         * Each threshold sits half a unit below 1000, so a value that would round up to 1000 moves
         * to the next unit instead. For example, 999_400 ns gives (999_400 + 500) / 1_000 = 999
         * µs, while 999_600 ns gives (999_600 + 500_000) / 1_000_000 = 1 ms.
         */
        fun formatDuration(nanos: Long): String {
            val clampedNanos: Long
            val value: Long
            val unit: String

            when {
                // Negative branches mirror the positive ones. For example, -1_500_000 ns gives
                // (-1_500_000 - 500_000) / 1_000_000 = -2 ms. Zero goes to the microsecond branch
                // and gives (0 - 500) / 1_000 = 0.
                nanos <= -999_500_000 -> {
                    clampedNanos = nanos - 500_000_000
                    // The seconds unit carries a trailing space so every unit string is three
                    // characters, like " ms" and " µs".
                    unit = " s "
                    value = clampedNanos / 1_000_000_000
                }

                nanos <= -999_500 -> {
                    clampedNanos = nanos - 500_000
                    unit = " ms"
                    value = clampedNanos / 1_000_000
                }

                nanos <= 0 -> {
                    clampedNanos = nanos - 500
                    unit = " \u00B5s"
                    value = clampedNanos / 1_000
                }

                nanos < 999_500 -> {
                    clampedNanos = nanos + 500
                    unit = " \u00B5s"
                    value = clampedNanos / 1_000
                }

                nanos < 999_500_000 -> {
                    clampedNanos = nanos + 500_000
                    unit = " ms"
                    value = clampedNanos / 1_000_000
                }

                else -> {
                    clampedNanos = nanos + 500_000_000
                    unit = " s "
                    value = clampedNanos / 1_000_000_000
                }
            }

            // Right-aligns the result to at least 6 characters. For example, "1 ms" becomes "  1
            // ms"; longer results are not cut.
            return "%6s".format("$value$unit")
        }

        /**
         * Reads bytes of n from the most significant end, at positions 7 - byteOffset down to 8 -
         * byteCount, shifting each one out by pos * 8 bits. Each byte indexes u6.c_2.a, and the
         * entry's high and low 8 bits are written to dst in that order, so every position writes
         * two bytes. For example, byteOffset 0 and byteCount 8 cover positions 7 to 0 and write 16
         * bytes; byteOffset 2 and byteCount 4 cover positions 5 and 4 and write 4 bytes. If the
         * end position is above the start, nothing is written.
         */
        fun encodeChunk(n: Long, dst: ByteArray, off: Int, byteOffset: Int, byteCount: Int) {
            var off = off
            var pos = 7 - byteOffset
            val highDivisor = 8 - byteCount
            if (highDivisor <= pos) {
                while (true) {
                    val lowByte = ((n shr (pos shl 3)) and 0xFF).toInt()
                    val charCode = u6.c_2.a[lowByte]
                    // dst must have room for two bytes per position from off, or
                    // ArrayIndexOutOfBoundsException is thrown partway through.
                    dst[off++] = (charCode shr 8).toByte()
                    dst[off++] = charCode.toByte()
                    if (pos == highDivisor) {
                        break
                    }
                    pos--
                }
            }
        }

        /**
         * Tries the attribute's resource ID through K.c_2.c first. It falls back to the
         * TypedArray's own getColorStateList when the attribute is absent, the ID is 0, or that
         * lookup returns null.
         */
        fun getColorStateList(
            context: Context,
            typedArray: TypedArray, index: Int
        ): ColorStateList? {
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value = K.c_2.c(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return typedArray.getColorStateList(index)
        }

        fun getColorStateListFromBinding(
            context: Context,
            localizedArray: m3.e_2, index: Int
        ): ColorStateList? {
            // Resolves the same way as getColorStateList, but takes the TypedArray from the d
            // field by cast and falls back through x on the wrapper.
            val typedArray = localizedArray.d as TypedArray
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value = K.c_2.c(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return localizedArray.x(index)
        }

        /**
         * Same resource-ID-first order as getColorStateList, using g7.b_2.t, with the TypedArray's
         * getDrawable as the fallback.
         */
        fun getDrawableCompat(
            context: Context,
            typedArray: TypedArray, index: Int
        ): Drawable? {
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value = g7.b_2.t(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return typedArray.getDrawable(index)
        }

        fun isLargeFontScale(context: Context): Boolean {
            // The threshold is inclusive, so a font scale of exactly 1.3 counts as large.
            return (context.getResources().getConfiguration().fontScale >= 1.3f)
        }

        /**
         * Alternates characters, starting with the receiver. The receiver must be the same length
         * as the argument or exactly one longer, otherwise IllegalArgumentException is thrown. For
         * example, "ace".interleave("bd") gives "abcde".
         */
        fun String.interleave(string: String): String {
            val l1 = this
            val l2 = string
            require(l1.length - l2.length in 0..1) { "Invalid input received" }

            return buildString(l1.length + l2.length) {
                for (i in l1.indices) {
                    append(l1[i])
                    // This is false only for the receiver's last character, when the receiver is
                    // the longer string.
                    if (l2.length > i) {
                        append(l2[i])
                    }
                }
            }
        }

        /**
         * Returns the same instance when there is no A to Z letter. Otherwise it copies the chars
         * once, starting from the first uppercase letter, and flips bit 0x20 on each A to Z
         * letter, which gives the ASCII lowercase letter: 'Q' (0x51) becomes 0x71 'q'. Other
         * characters, including non-ASCII letters, are left as they are.
         */
        fun String.toLowerAscii(): String {
            for (index in indices) {
                val original = this[index]
                if (original in 'A'..'Z') {
                    val chars = toCharArray()
                    for (i in index until length) {
                        val c = chars[i]
                        if (c in 'A'..'Z') {
                            chars[i] = c.code.xor(0x20).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return this
        }

        /**
         * Mirrors toLowerAscii for a to z, so 'q' becomes 'Q'. A string without lowercase ASCII
         * letters comes back as the same instance.
         */
        fun String.toUpperAscii(): String {
            for (index in indices) {
                val original = this[index]
                if (original in 'a'..'z') {
                    val chars = toCharArray()
                    for (i in index until length) {
                        val c = chars[i]
                        if (c in 'a'..'z') {
                            chars[i] = c.code.xor(0x20).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return this
        }

    }
    @Throws(IOException::class)
    abstract fun writeData(representation: Int, position: Int, data: ByteArray)
    abstract fun lookupValues(s: String, list: List<String>): List<String>
    /**
     * a and b from e0 are no-ops here, so subclasses need to implement only writeData and
     * lookupValues.
     */
    override fun a() {

    }

    override fun b() {

    }
}
