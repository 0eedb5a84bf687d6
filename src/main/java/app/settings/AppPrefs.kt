/*
 * Keeps page positions, a download limit, a file id and a collection container as delegated
 * properties of one singleton. Each MmkvDelegate gets a default and the value's class. The members
 * after them are aliases that read or write those same properties.
 */
package app.settings

import app.dto.DiContainer
import app.storage2.MmkvDelegate

object AppPrefs {

    var homeLastPage: Int by MmkvDelegate(0, Int::class.javaObjectType) { null }

    var homeHdLastPage: Int by MmkvDelegate(0, Int::class.javaObjectType) { null }

    var discoverLastPage: Int by MmkvDelegate(9, Int::class.javaObjectType) { null }

    var collectInfo: DiContainer by MmkvDelegate(
        DiContainer(LinkedHashMap()),
        DiContainer::class.java
    ) { null }

    var limitDownloadCount: Int by MmkvDelegate(0, Int::class.javaObjectType) { null }

    var ascribedFileId: String by MmkvDelegate("", String::class.java) { null }

    // The same values under the other names and call forms the callers use.
    @JvmField val instance = this
    fun getInstance() = this
    var limitDownloadCount2 by this::limitDownloadCount
    @JvmName("limitDownloadCount2Of") fun getLimitDownloadCount2() = limitDownloadCount
    @JvmName("putLimitDownloadCount") fun setLimitDownloadCount(value: Int) { limitDownloadCount = value }
    var homePageIndex by this::homeHdLastPage
    val launchExtra by this::ascribedFileId
    val collectMap get() = collectInfo.collectMap
    val collectInfo2 get() = collectInfo.collectMap
    @JvmName("collectInfo2Of") fun getCollectInfo2() = collectInfo
}
