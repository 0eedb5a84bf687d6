/*
 * Applies one of four request or database actions chosen by kind, so a single Function1 can be
 * passed where a configuration block is expected.
 */
package app.billing

import android.content.ContentValues
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cache.CacheMode
import app.progress.ProgressListener
import app.request.QueryRequest

/**
 * host, value and pageNum change meaning with kind. For kinds 0 to 2 they are a nullable
 * ProgressListener, a query value and a page number. For any other kind they are ContentValues, a
 * table name and a conflict algorithm.
 */
class RequestConfigurer(val host:Any?, val value:String, val pageNum:Int, val kind:Int):Function1<Any?,Any?>{

    override operator fun invoke(request: Any?): Any? {
        when(kind){
            0->{val listener = host as ProgressListener?
                request as QueryRequest
                request.requestBuilder.tag(CacheMode::class.java, CacheMode.READ_THEN_REQUEST)
                request.cacheForHours(12L)
                request.addQueryParam("parentId", value)
                request.urlBuilder.setQueryParameter("currentPage", pageNum.toString())
                if (listener != null) request.addProgressListener(listener)
            }
            1->{val listener = host as ProgressListener?
                request as QueryRequest
                request.requestBuilder.tag(CacheMode::class.java, CacheMode.READ_THEN_REQUEST)
                // Kinds 0 and 2 cache for 12 hours and kind 1 for one hour; all three use
                // READ_THEN_REQUEST and set currentPage.
                request.cacheForHours(1L)
                request.addQueryParam("fileId", value)
                request.urlBuilder.setQueryParameter("currentPage", pageNum.toString())
                if (listener != null) request.addProgressListener(listener)
            }
            2->{val listener = host as ProgressListener?
                request as QueryRequest
                request.requestBuilder.tag(CacheMode::class.java, CacheMode.READ_THEN_REQUEST)
                request.cacheForHours(12L)
                request.addQueryParam("uid", value)
                request.urlBuilder.setQueryParameter("currentPage", pageNum.toString())
                if (listener != null) request.addProgressListener(listener)
            }
            else->{
                // Returns the row id from insert, while kinds 0 to 2 return Unit; a kind whose
                // arguments have the wrong types fails at these casts.
                return (request as SupportSQLiteDatabase).insert(value, pageNum, host as ContentValues)
            }
        }
        return Unit
    }

}
