package popup

/** The accent colour of the list and input popups (checked row, focused line): the app's theme orange. */
object PopupColors {
    @JvmStatic
    var primaryColor: Int = 0xFFFF8A00.toInt()
}
