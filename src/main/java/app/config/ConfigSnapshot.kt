package app.config

/**
 * One fetched set of remote config values, as ConfigCache keeps it.
 */
class ConfigSnapshot(val values: Map<String, String>)
