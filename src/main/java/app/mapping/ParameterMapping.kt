package app.mapping

import org.json.JSONObject

/**
 * One parameter of a codeless event mapping, as the mapping JSON gives it (an entry of its
 * "parameters" array: the parameter's name, and its value or the path of the view it is read from).
 */
class ParameterMapping(val json: JSONObject)
