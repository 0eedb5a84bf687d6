package app.request

/**
 * The HTTP method a request is sent with; the name is the method text.
 */
enum class HttpMethod {
    GET,
    POST,
}
