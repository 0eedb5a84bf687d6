package store

import app.settings.ChestRepository

/** The discover screen's chest countdown, kept in the current chest like the home countdown. */
object DiscoverTimerStore {
    fun update(seconds: Int) {
        ChestRepository.setCurrentChestValue(seconds)
    }

    fun finish() {
        ChestRepository.openCurrentChest()
    }
}
