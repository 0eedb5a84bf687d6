package config

/**
 * App-wide switches. checkRegion turns on the region check of RegionChecker.isRestrictedRegion
 * (the other conditions there still apply); with it off no region counts as restricted.
 */
object AppConfig {
    @JvmField var checkRegion: Boolean = true
}
