package app.mapping

/**
 * The user action a codeless event mapping fires on, its "event_type" in the mapping JSON (read
 * upper-cased).
 */
enum class EventType {
    CLICK,
    SELECTED,
    TEXT_CHANGED
}
