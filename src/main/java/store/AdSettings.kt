package store

import app.storage2.MmkvDelegate
import app.settings.SettingsStore

/** Ad-related remote-config values. */
object AdSettings {
    /** JSON list of spin entries (country, platform, url) from "spin_config"; empty until fetched. */
    var spinConfig: String by MmkvDelegate("", String::class.java) { null }

    var adConfigRelease by SettingsStore::hostName
}
