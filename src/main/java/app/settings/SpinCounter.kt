package app.settings

/** The spin counts of SpinCountStore, under the name the home screen code uses. */
object SpinCounter {
    @JvmField val instance = this

    var coinSpinCount by SpinCountStore::coinSpinCount

    var adSpinCount by SpinCountStore::adSpinCount
}
