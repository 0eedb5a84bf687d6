package exception

import okhttp3.Response
import java.io.IOException

/**
 * A response whose status is not a success. The response is kept (with its body read into memory by
 * the thrower) so a caller can still look at the code and the body.
 */
class HttpException(val response: Response) :
    IOException("HTTP ${response.code} ${response.message} for ${response.request.url}") {
    val code: Int get() = response.code
}
