package app.core

/**
 * A screen that shows rewarded ads; adToggled flips each time one closes.
 */
interface AdHostScreen {
    var adToggled: Boolean
}
