/*
 * Adds non-null query parameters to the URL, replacing earlier values of the same name.
 */
package app.request

class QueryRequest : BaseRequest(), com.drake.net.request.UrlRequest {

    fun addQueryParam(name: String, value: String?) {
        value?.let { urlBuilder.setQueryParameter(name, it) }
    }
}
