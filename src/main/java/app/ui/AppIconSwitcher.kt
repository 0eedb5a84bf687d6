package app.ui

/**
 * The launcher-icon aliases of the manifest, one per IconInfo entry: choosing an icon enables its
 * alias and disables all the others (MultiAction kind 0).
 */
object AppIconSwitcher {
    val aliasNames: List<String> by lazy { IconInfo.entries.map { it.activeAliasName } }
}
