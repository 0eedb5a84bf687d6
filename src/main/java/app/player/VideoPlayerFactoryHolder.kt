package app.player

/**
 * The player-factory class ShortsApplication registers at start (ResourceUtils.cachedClass); only
 * its class is read.
 */
class VideoPlayerFactoryHolder
