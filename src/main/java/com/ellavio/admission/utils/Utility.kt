/*
 * Holds stateless helpers for text checks, hex and Base64 conversion of bytes, dotted version
 * comparison, NFC foreground dispatch, dp-to-pixel scaling, display names, picture URLs and Glide
 * profile photos with an initials fallback. The object keeps no mutable state, so calls can come
 * in any order; the one pairing is that stopForegroundDispatch undoes setupForegroundDispatch for
 * the same activity. The extension functions are members of the object, so callers need Utility in
 * scope as a receiver, for example inside with(Utility). getPictureUrl builds a relative path
 * shaped like the one parseImageUrl appends after the service segment.
 */
package com.ellavio.admission.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.nfc.NfcAdapter
import android.text.Editable
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ellavio.admission.R
import java.io.IOException
import java.util.regex.Matcher
import java.util.regex.Pattern

object Utility {
    const val VALID = "valid"
    const val INVALID = "invalid"
    const val SALT = "SALT_PLACEHOLDER"
    const val ALGO = "PBKDF2WithHmacSHA1"

    const val CARD_KLANT_MF = "KLANT-MF"
    const val MIFARE_CARD_PREFIX = "MF"

    /**
     * Returns true only for a non-empty string made entirely of non-alphanumeric characters, so
     * "#!" is true, "a!" is false and "" is false because the pattern needs at least one
     * character.
     */
    fun onlySpecialCharacters(str: String?): Boolean {
        val pt: Pattern = Pattern.compile("[^a-zA-Z0-9]+")
        if (str == null) {
            println("No")
            return false
        } else {
            val match: Matcher = pt.matcher(str)
            return match.matches()
        }
    }

    fun isValid(text: Editable?): Boolean {
        return if (text != null) isValid(text.toString()) else false
    }

    fun isValid(text: String?): Boolean {
        // Trimming drops every character up to the space code, control characters included, so "
        // \t" counts as invalid.
        return if (text != null) text.trim { it <= ' ' }.length > 0 else false
    }

    @Throws(IllegalArgumentException::class)
    fun hexStringToByteArray(s: String): ByteArray? {
        // Each output byte is the high digit shifted left by 4 plus the low digit, so "1F" gives
        // 16 + 15 = 31; any exception, including the odd-length check, makes the method return
        // null.
        try {
            val length = s.length
            require(length % 2 != 1) { "Hex string must have even number of characters" }
            val data = ByteArray(length / 2) // Allocate 1 byte per 2 hex characters
            var i = 0
            while (i < length) {
                // Convert each character into an integer (0-15) using radix 16
                data[i / 2] =
                    ((s[i].digitToIntOrNull(16)?.shl(4) ?: -16) + s[i + 1].digitToIntOrNull(16)!!).toByte()
                i += 2
            }
            return data
        } catch (ex: Exception) {
            return null
        }
    }

    fun isAfterRCXVersion7510(currentVersion: String) =
        checkCompatibilityVersion(currentVersion, "7.5.1.0")

    fun isAfterRCXVersion8110(currentVersion: String) =
        checkCompatibilityVersion(currentVersion, "8.1.1.0")

    fun isAfterRCXVersion8220(currentVersion: String) =
        checkCompatibilityVersion(currentVersion, "8.2.2.0")

    private fun checkCompatibilityVersion(currentVersion: String, rcxVersion: String): Boolean {
        val current = currentVersion.split(".").map { it.trim().takeWhile { ch -> ch.isDigit() }.toIntOrNull() ?: 0 }
        val rcx = rcxVersion.split(".").map { it.trim().takeWhile { ch -> ch.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(current.size, rcx.size)) {
            val c = current.getOrElse(i) { 0 }
            val r = rcx.getOrElse(i) { 0 }
            if (c != r) return c > r
        }
        return true
    }

    fun setupForegroundDispatch(activity: Activity) {
        // On a device without NFC the adapter is null and nothing is enabled.
        val nfcAdapter = NfcAdapter.getDefaultAdapter(activity)
        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(
                activity,
                PendingIntent.getActivity(
                    activity.applicationContext,
                    0,
                    Intent(activity.applicationContext, activity.javaClass).apply {
                        // SINGLE_TOP sends the tag intent to the running activity instance instead
                        // of starting a new copy.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    },
                    PendingIntent.FLAG_MUTABLE,
                ),
                null,
                arrayOf<Array<String>>()
            )
        }
    }

    fun stopForegroundDispatch(activity: Activity?) {
        // Any exception raised while disabling is caught and printed, so callers never see it.
        try {
            val nfcAdapter = NfcAdapter.getDefaultAdapter(activity)
            nfcAdapter?.disableForegroundDispatch(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The 0xff mask stops negative bytes from widening with a sign, so -1 gives "ff"; output is
     * lowercase, unlike byteArrayToHexString.
     */
    @Throws(IOException::class)
    fun ByteArray.toHexString() = joinToString("") {
        (it.toInt() and 0xff).toString(16).padStart(2, '0') // Converts each byte to a two-digit hexadecimal representation
    }

    /**
     * Reverses the order of two-character pairs, so "A1B2C3" becomes "C3B2A1"; an odd-length
     * string loses its first character, as "ABC" becomes "BC".
     */
    fun String.byteReversed(): String {
        var i = length
        val sb = StringBuilder()
        while (i >= 2) {
            val temp = substring(i - 2, i)
            sb.append(temp)
            i -= 2
        }
        return sb.toString()
    }

    /**
     * Null input gives an empty string; the output is uppercase, two characters per byte.
     */
    fun byteArrayToHexString(byteArray: ByteArray?): String {
        if (byteArray == null) return ""
        val copyByteArray = ByteArray(byteArray.size)
        System.arraycopy(byteArray, 0, copyByteArray, 0, byteArray.size)
        val hexArray = "0123456789ABCDEF".toCharArray()
        val hexChars = CharArray(copyByteArray.size * 2)
        for (j in copyByteArray.indices) {
            val v = copyByteArray[j].toInt() and 0xFF
            // The high nibble picks the first character and the low nibble the second, so 0xAB
            // gives "A" then "B".
            hexChars[j * 2] = hexArray[v ushr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }

    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Scales by densityDpi over the 160 dpi baseline, so 10 dp on a 480 dpi screen gives 30
        // px.
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Null parts count as empty, so two nulls give an empty string.
     */
    fun getDisplayName(first: String?, last: String?): String {
        val fName = first ?: ""
        val lName = last ?: ""

        return if (fName.isNotEmpty() && lName.isNotEmpty()) {
            "${fName} $lName" // If both first name and last name are available, use them with a space.
        } else if (fName.isNotEmpty()) {
            fName // If only first name is available, use it.
        } else {
            lName // If only last name is available, use it.
        }
    }

    fun getPictureUrl(personId: String, rcxWebShopId: String) = "PERSON/$rcxWebShopId/$personId"

    fun byteArrayToBase64(byteArray: ByteArray): String {
        // DEFAULT mode adds line breaks to the output, including a trailing newline.
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    fun base64ToByteArray(base64String: String): ByteArray {
        return Base64.decode(base64String, Base64.DEFAULT)
    }

    fun String.parseImageUrl(pictureUrl: String?): String {
        return try {
            val uri = Uri.parse(this)
            ("${uri.scheme}://${uri.encodedAuthority}/WebShopImageService.svc/${pictureUrl}")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

fun Context.loadProfilePicture(
    flHolder: FrameLayout,
    ivProfile: AppCompatImageView,
    tvInitials: AppCompatTextView,
    initials: String?,
    pictureUrl: Any?,
    onLoadFailed: (() -> Unit)? = null,
    listener: (View) -> Unit
) {
    // Helper to set default initials view and handle visibility
    fun setDefault(initials: String?, ivProfile: AppCompatImageView, tvInitials: AppCompatTextView) {
        // Only the first character of the initials is shown; with no usable initials the default
        // icon is shown and its click listener is removed.
        if (initials != null && initials.isNotBlank()) {
            tvInitials.text = initials.first().toString()
            tvInitials.visibility = View.VISIBLE
            ivProfile.visibility = View.GONE
        } else {
            ivProfile.setOnClickListener(null)
            ivProfile.setImageResource(R.drawable.icn_profile_default)
            ivProfile.visibility = View.VISIBLE
            tvInitials.visibility = View.GONE
        }
    }

    // Show the image and holder, hide the initials
    ivProfile.visibility = View.VISIBLE
    // Starts with the image visible and the initials hidden; the listener below switches to the
    // fallback only if loading fails.
    tvInitials.visibility = View.GONE
    flHolder.visibility = View.VISIBLE

    Log.d("loadProfilePicture: ", "loadProfilePicture: $pictureUrl")
    Glide.with(this)
        .load(pictureUrl)
        .placeholder(R.drawable.icn_profile_default)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                setDefault(initials, ivProfile, tvInitials)
                onLoadFailed?.invoke()
                // Returning true tells Glide the failure is handled, so it does not put its own
                // error state on the image view after setDefault.
                return true
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                ivProfile.apply {
                    visibility = View.VISIBLE
                    setSafeClickListener(listener)
                }
                tvInitials.visibility = View.GONE
                // Returning false lets Glide still set the loaded drawable into ivProfile.
                return false
            }
        })
        .into(ivProfile)
}

    fun showLog(tag: String?, message: String?) {
    }

}
