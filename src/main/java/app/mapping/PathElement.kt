package app.mapping

import org.json.JSONObject

/**
 * One step of a codeless event mapping's view path, as the mapping JSON gives it (an entry of its
 * "path" array: the view's class name, index, id, text and so on).
 */
class PathElement(val json: JSONObject)
