/*
 * Formats JSON response text and writes it to logcat through android.util.Log. logJsonResponse
 * adds the caller's file and line, indents objects and arrays by two spaces and passes the text to
 * logChunked. logChunked splits text longer than LOG_CHUNK_SIZE into consecutive pieces and picks
 * the Log call from the level it receives.
 */
package app.log

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import kotlin.math.min

/**
 * 响应日志记录器
 * 用于记录接口响应数据到日志
 */
object ResponseLogger {

    /** 单条日志输出的最大长度，超出则分片输出 */
    private const val LOG_CHUNK_SIZE = 3800
    private const val LOG_TAG = "响应json日志"

    /** 便捷输出：logJsonResponse(json) 根据 JSON 类型格式化后输出，json 为 null 时不输出 */
    fun logJsonResponse(json: String?) {
        val level = LogLevel.INFO
        val occurred = Exception()
        // A null json returns before anything is logged.
        val payload: String = json ?: return
        val stack = occurred.stackTrace
        // Frame 0 is logJsonResponse itself, so frame 1 is its caller; with fewer than two frames
        // stackTrace is null and the body starts with the text null.
        val caller = stack.getOrNull(1)
        val stackTrace = caller?.let { " (${it.fileName}:${it.lineNumber})" }
        // Blank text is logged as it is, without parsing.
        if (payload.isBlank()) {
            ResponseLogger.logChunked(level, "$stackTrace\n$payload", LOG_TAG)
            return
        }
        // If the tokenizer throws, this default stays, so malformed input logs the message instead
        // of the payload.
        var value: Any? = "Parse json error"
        try {
            value = JSONTokener(payload).nextValue()
        } catch (e: Exception) {
        }
        // Non-container values such as a bare number or quoted string come out through toString,
        // e.g. input 42 yields 42.
        val formatted: String = when (value) {
            is JSONObject -> value.toString(2)
            is JSONArray -> value.toString(2)
            else -> value.toString()
        }
        val body = "$stackTrace\n$formatted"
        ResponseLogger.logChunked(level, body, LOG_TAG)
    }

    /**
     * 使用系统 android.util.Log 分片输出字符串，避免超出 logcat 单条上限导致截断。
     */
    fun logChunked(
        level: LogLevel,
        text: String?,
        tag: String
    ) {
        // Null text logs nothing.
        if (text == null) return
        val stringBuffer = text.toString()
        val iterator = buffer.value.iterator()
        if (iterator.hasNext()) {
            // 列表中的元素无法转换为所需类型
            iterator.next().javaClass
            throw ClassCastException()
        }
        val length: Int = stringBuffer.length
        if (length > LOG_CHUNK_SIZE) {
            // The lock keeps the pieces of one long message from interleaving with pieces logged
            // by another thread through this path.
            synchronized(this) {
                var i = 0
                while (i < length) {
                    val nextChunkLength = LOG_CHUNK_SIZE
                    val chunkEnd: Int = i + nextChunkLength
                    // Example: length 8000 gives pieces 0 to 3800, 3800 to 7600 and 7600 to 8000,
                    // with min clamping the last end.
                    val end = min(length, chunkEnd)
                    val chunk = stringBuffer.substring(i, end)
                    // Only WTF maps to a Log call; other levels pass through this when with no
                    // output.
                    when (level) {
                        LogLevel.WTF -> Log.wtf(tag, chunk, null)
                        else -> {}
                    }
                    i += LOG_CHUNK_SIZE
                }
            }
        } else {
            when (level) {
                LogLevel.WTF -> Log.wtf(tag, stringBuffer, null)
                else -> {}
            }
        }
    }

    /**
     * Built on first access by ArrayListProvider.
     */
    val buffer: Lazy<ArrayList<Any>> = lazy(ArrayListProvider)

    fun traceCallSite(callSite: Int) {
        val exception = Exception()
    }

    fun traceCallDepth(depth: Int) {
        val exception = Exception()
    }

    fun traceCallSiteDefault() {
        val exception = Exception()
    }

    fun traceCallSiteEmpty() {
        val exception = Exception()
    }

    fun traceCallId(id: Int) {
        val exception = Exception()
    }

    fun logState(state: Int) {
        val exception = Exception()
    }

    fun d(callSite: Int) {
        val exception = Exception()
    }

    fun d() {
        val exception = Exception()
    }

    fun i(callSite: Int) {
        val exception = Exception()
    }

    fun log(callSite: Int) {
        val exception = Exception()
    }

    fun logError(callSite: Int) {
        val exception = Exception()
    }

    /** Writes [message] to the debug log (download progress and failures). */
    fun logDebug(message: String) {
        Log.d(LOG_TAG, message)
    }
}
