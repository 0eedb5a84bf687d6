package store

import app.settings.UserPrefs

/** Login, remote-config and tab settings the main screen reads, kept in UserPrefs. */
object AppSettings {
    var userName by UserPrefs::savedVersion

    var avatarUrl by UserPrefs::savedTag

    var recommendPkg by UserPrefs::recommendPkg

    var newsUrl1 by UserPrefs::newsUrl1

    var newsUrl2 by UserPrefs::newsUrl2

    fun isLoggedIn() = UserPrefs.isLogin

    fun setLoggedIn(loggedIn: Boolean) {
        UserPrefs.isLogin = loggedIn
    }

    /** Group two downloads into the download manager, so its main screen has a download tab. */
    fun hasDownloadTab() = UserPrefs.isAbcIdxTwo
}
