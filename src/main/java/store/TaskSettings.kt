package store

import app.settings.AppWallet
import app.settings.TaskProgressStore

/** Requirements of the $0.1 withdrawal, from the remote config. */
object TaskSettings {
    /** Sign-ins the $0.1 withdrawal needs (TaskProgressStore.withSignRequires). */
    var d0p1Requires by TaskProgressStore::withSignRequires

    /** Writes the current "count|required" into the stored reward summary. */
    fun refreshRequirements() {
        val state = "${TaskProgressStore.withSignCount}|${TaskProgressStore.withSignRequires}"
        val summary = AppWallet.productsData
        if (summary.taskFinishState != state) AppWallet.productsData = summary.copy(taskFinishState = state)
    }
}
