package app.reflect

import android.content.res.Resources
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Small helpers for sizes, dates, durations and ad values shared by the screens and bindings.
 */
object MiscUtils {

    private const val DAY_MILLIS = 86_400_000L

    /**
     * Converts dp to pixels with the display density, e.g. 20 dp on a 3.0 density screen is 60 px.
     */
    @JvmStatic
    fun dpToPx(dp: Number): Float {
        return dp.toFloat() * Resources.getSystem().displayMetrics.density
    }

    /**
     * Same as dpToPx, rounded to whole pixels for sizes, margins and dividers.
     */
    @JvmStatic
    fun intDpToPx(dp: Int): Int {
        return (dpToPx(dp) + 0.5f).toInt()
    }

    /**
     * A byte count as text: "512 B", "1.5 KB", "23.4 MB", "1.02 GB".
     */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        if (size < 1024) return "$size B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        val pattern = if (value >= 100) "%.0f %s" else if (value >= 10) "%.1f %s" else "%.2f %s"
        return String.format(Locale.US, pattern, value, units[unit])
    }

    /**
     * The date of a millisecond time in the device time zone, as "yyyy/MM/dd".
     */
    @JvmStatic
    fun formatSlashDate(time: Long): String {
        return SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date(time))
    }

    /**
     * Date and time in the device time zone, as "yyyy-MM-dd HH:mm:ss".
     */
    @JvmStatic
    fun formatDateTime(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(time))
    }

    /**
     * Date and time in GMT, as "yyyy-MM-dd HH:mm:ss", so the text does not depend on the device.
     */
    @JvmStatic
    fun formatGmtDateTime(time: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.format(Date(time))
    }

    /**
     * Shifts a time so that formatting it in the device time zone shows the GMT+8 wall clock.
     */
    @JvmStatic
    fun normalizeToGmt8(time: Long): Long {
        return time + TimeUnit.HOURS.toMillis(8) - TimeZone.getDefault().getOffset(time)
    }

    /**
     * Midnight of the day that contains the time, in the device time zone.
     */
    @JvmStatic
    fun startOfDay(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Whole calendar days between two times, in either order: 0 on the same day, 1 for
     * yesterday.
     */
    @JvmStatic
    fun daysBetween(first: Long, second: Long): Int {
        return ((abs(startOfDay(first) - startOfDay(second)) + DAY_MILLIS / 2) / DAY_MILLIS).toInt()
    }

    /**
     * An ad value in micros as a currency amount: 1,500,000 gives 1.5.
     */
    @JvmStatic
    fun nanosToMillis(value: Long): Double {
        return value / 1_000_000.0
    }

    /**
     * The same amount rounded to 2 places with HALF_DOWN, like the stored revenue total.
     */
    @JvmStatic
    fun nanosToMillisRounded(value: Long): Double {
        return BigDecimal(nanosToMillis(value).toString()).setScale(2, RoundingMode.HALF_DOWN).toDouble()
    }

    /**
     * Micros are millionths of a currency unit, so 1,500,000 micros is 1.5.
     */
    @JvmStatic
    fun microsToPrice(micros: Long): Double {
        return nanosToMillis(micros)
    }

    /**
     * The length of a local video as "mm:ss", or "h:mm:ss" from one hour on. An unreadable file
     * gives "00:00".
     */
    @JvmStatic
    fun getVideoDuration(file: File): String {
        var millis = 0L
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(file.absolutePath)
            millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
        val seconds = millis / 1000
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, rest)
        }
    }

    /**
     * A Messenger account as it goes after "https://m.me/": trimmed, without a leading "@".
     */
    @JvmStatic
    fun formatAccount(account: String): String {
        return account.trim().removePrefix("@")
    }

    /**
     * Creates the directory and its parents when missing.
     *
     * @throws IOException when the path is a file or cannot be created
     */
    @JvmStatic
    @Throws(IOException::class)
    fun ensureDirectory(directory: File?) {
        if (directory == null) return
        if (directory.exists()) {
            if (!directory.isDirectory) {
                throw IOException("File $directory is not a directory")
            }
        } else if (!directory.mkdirs() && !directory.isDirectory) {
            throw IOException("Directory $directory can't be created")
        }
    }
}
