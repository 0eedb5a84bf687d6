package app.config

/**
 * One fetched set of remote config values, as ConfigCache keeps it.
 */
class ConfigSnapshot(val values: Map<String, String>) {
    /** The values as a JSON object (a value read as a number or boolean is parsed from its text). */
    val json: org.json.JSONObject
        get() = org.json.JSONObject(values)
}
