package app.mapping

/**
 * How a codeless event mapping was made, its "method" in the mapping JSON (read upper-cased, so
 * "manual" is MANUAL).
 */
enum class ActionType {
    MANUAL,
    INFERENCE
}
