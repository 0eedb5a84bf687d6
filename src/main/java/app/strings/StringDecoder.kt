package app.strings

/**
 * The strings the code hides as numbers (`StringDecoder.decode(<number>)`) are not recovered here: each
 * number stands for one stable opaque token, so that a key written under a number is read back under it.
 */
object StringDecoder {
    @JvmStatic
    fun decode(id: Long): String = "sd_" + java.lang.Long.toHexString(id)
}
