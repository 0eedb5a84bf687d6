package app.version

/**
 * The shared holder of the app's version state (the browser tab touches it before reading the
 * package's version), created on first access.
 */
class VersionHolder private constructor() {
    companion object {
        @JvmStatic
        val instance: VersionHolder by lazy { VersionHolder() }
    }
}
