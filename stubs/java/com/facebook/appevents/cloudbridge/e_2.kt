// Stand-in for a class R8 merged in the original build and placed in the Facebook SDK's
// cloudbridge package (com.facebook.appevents.cloudbridge.e_2). It holds the BRV RecyclerView
// helpers the app calls through it (handed on to com.drake.brv.utils), the instrument-report helpers
// of the SDK's crash/ANR reporting, and the share dialog parameters (handed on to facebook-common):
//  m(rv, mask)    linear list; bit 0 clear means the outlined call passed HORIZONTAL, set VERTICAL
//  l(rv, span)    grid with that many columns
//  h(rv, px)      divider of px between items;  g(rv, block) divider set up by block
//  s(rv, block)   set up the BindingAdapter;    j(rv) the BindingAdapter
//  k(rv)          the models;  q(rv, list) sets them;  p(rv, list, commit, mask) sets them and then
//                 runs commit (the mask is the defaults mask of the outlined call)
//  a(e, other)    adds other to e's suppressed exceptions
//  b(msg, trace)  an ANR report;  c(throwable, type) a crash report of that type;  n(file) a saved one
//  d(id, content, failOnError)  the native share dialog's parameters
package com.facebook.appevents.cloudbridge

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.facebook.share.internal.NativeDialogParameters
import com.facebook.share.model.ShareContent
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.UUID

object e_2 {
    @JvmStatic
    fun m(rv: RecyclerView, mask: Int): RecyclerView =
        rv.linear(if (mask and 1 == 0) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL)

    @JvmStatic
    fun l(rv: RecyclerView, spanCount: Int): RecyclerView = rv.grid(spanCount)

    @JvmStatic
    fun h(rv: RecyclerView, px: Int): RecyclerView = rv.divider { setDivider(px) }

    @JvmStatic
    fun g(rv: RecyclerView, block: (DefaultDecoration) -> Unit): RecyclerView = rv.divider { block(this) }

    @JvmStatic
    fun s(rv: RecyclerView, block: BindingAdapter.(RecyclerView) -> Any?): BindingAdapter =
        rv.setup { block(this, it) }

    /** The same, for a block that takes the adapter as its first parameter. */
    @JvmStatic
    @JvmName("sPlain")
    fun s(rv: RecyclerView, block: (BindingAdapter, RecyclerView) -> Unit): BindingAdapter =
        rv.setup { block(this, it) }

    @JvmStatic
    fun j(rv: RecyclerView): BindingAdapter = rv.bindingAdapter

    @JvmStatic
    fun k(rv: RecyclerView): List<Any?>? = rv.models

    @JvmStatic
    fun q(rv: RecyclerView, list: List<Any?>?) {
        rv.models = list
    }

    @JvmStatic
    fun p(rv: RecyclerView, list: List<Any?>?, commit: Runnable?, mask: Int) {
        rv.models = list
        commit?.run()
    }

    @JvmStatic
    fun a(e: Throwable, other: Throwable) {
        if (e !== other) e.addSuppressed(other)
    }

    @JvmStatic
    fun b(message: String?, trace: String): InstrumentReport =
        InstrumentReport("anr", message, trace, System.currentTimeMillis())

    @JvmStatic
    fun c(throwable: Throwable, type: Any): InstrumentReport {
        val writer = StringWriter()
        throwable.printStackTrace(PrintWriter(writer))
        return InstrumentReport(type.toString(), throwable.toString(), writer.toString(), System.currentTimeMillis())
    }

    @JvmStatic
    fun n(file: File): InstrumentReport = InstrumentReport.load(file)

    @JvmStatic
    fun d(callId: UUID, content: ShareContent<*, *>, shouldFailOnDataError: Boolean): Bundle? =
        NativeDialogParameters.create(callId, content, shouldFailOnDataError)
}
