package app.mapping

/**
 * A codeless event mapping read from JSON (c_2.h): the app event to log when the user performs
 * type on the view at path (absolute or relative, pathType) in activityName, with the parameters
 * read as parameters says.
 */
class EventMapping(
    val eventName: String,
    val method: ActionType,
    val type: EventType,
    val appVersion: String,
    val path: List<PathElement>,
    val parameters: List<ParameterMapping>,
    val componentId: String,
    val pathType: String,
    val activityName: String
)
