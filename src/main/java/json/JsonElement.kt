/*
 * Lets this package name kotlinx.serialization's JsonElement without importing it.
 */
package json

typealias JsonElement = kotlinx.serialization.json.JsonElement
