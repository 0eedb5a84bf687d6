package app.settings

import app.dto.DiContainer
import app.storage2.MmkvDelegate

object AppPrefs {

    var homeLastPage: Int by MmkvDelegate(0, Int::class.javaObjectType) { null }

    var homeHdLastPage: Int by MmkvDelegate(0, Int::class.javaObjectType) { null }

    var discoverLastPage: Int by MmkvDelegate(9, Int::class.javaObjectType) { null }

    /**
     * The default container starts with an insertion-ordered map, so entries keep the order they
     * were added in.
     */
    var collectInfo: DiContainer by MmkvDelegate(
        DiContainer().apply { map = LinkedHashMap() },
        DiContainer::class.java
    ) { null }

    var limitDownloadCount: Int by MmkvDelegate(0, Int::class.javaObjectType) { null }

    var ascribedFileId: String by MmkvDelegate("", String::class.java) { null }
}
