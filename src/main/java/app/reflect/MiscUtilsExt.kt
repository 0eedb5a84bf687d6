package app.reflect

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.Base64
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Kotlin call forms of the MiscUtils helpers: 20.dpToPx(), 15.intDpToPx(), 10.dp,
 * time.formatSlashDate().
 */
fun Int.dpToPx(): Float = MiscUtils.dpToPx(this)

fun Double.dpToPx(): Float = MiscUtils.dpToPx(this)

fun Int.intDpToPx(): Int = MiscUtils.intDpToPx(this)

@JvmName("intDpToPxOf")
fun intDpToPx(dp: Int): Int = MiscUtils.intDpToPx(dp)

val Int.dp: Int
    get() = MiscUtils.intDpToPx(this)

fun formatFileSize(size: Long): String = MiscUtils.formatFileSize(size)

fun Long.formatSlashDate(): String = MiscUtils.formatSlashDate(this)

/**
 * Decodes Base64 text (for example an embedded icon) to its bytes.
 */
fun base64Decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)

/**
 * The "original price" shown struck through next to a plan price: the number in the price is
 * doubled and the currency text around it kept, so "$9.99" gives "$19.98" and "9,99 €" gives
 * "19,98 €". Text without a number is struck through unchanged.
 */
@JvmName("strikethroughDoubledPriceOf")
fun strikethroughDoubledPrice(price: String): CharSequence {
    val match = Regex("""\d[\d.,]*""").find(price)
    var text = price
    if (match != null) {
        val number = match.value.trimEnd('.', ',')
        // The last separator followed by one or two digits is the decimal point; any other
        // separator only groups thousands.
        val decimalIndex = number.indexOfLast { it == '.' || it == ',' }
            .takeIf { it >= 0 && number.length - it - 1 in 1..2 } ?: -1
        val digits = if (decimalIndex >= 0) {
            number.substring(0, decimalIndex).filter { it.isDigit() } + "." + number.substring(decimalIndex + 1)
        } else {
            number.filter { it.isDigit() }
        }
        val decimals = if (decimalIndex >= 0) number.length - decimalIndex - 1 else 0
        val doubled = BigDecimal(digits).multiply(BigDecimal(2)).setScale(decimals, RoundingMode.HALF_UP)
        var doubledText = doubled.toPlainString()
        if (decimalIndex >= 0 && number[decimalIndex] == ',') {
            doubledText = doubledText.replace('.', ',')
        }
        text = price.substring(0, match.range.first) + doubledText +
            price.substring(match.range.first + number.length)
    }
    val spannable = SpannableString(text)
    spannable.setSpan(StrikethroughSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

fun String.strikethroughDoubledPrice(): CharSequence = strikethroughDoubledPrice(this)

val String.strikethroughDoubledPrice: CharSequence
    get() = strikethroughDoubledPrice(this)
