package app.messaging

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow

/**
 * The parts of the transport's client metrics as they are collected from the event store: the time
 * window, the dropped-event counts per log source, the storage metrics and the app namespace;
 * build() makes the metrics report of them.
 */
class MetricsBuilder {
    var window: TimeWindow? = null
    var sourceMetrics: MutableList<LogSourceMetrics> = ArrayList()
    var globalMetrics: GlobalMetrics? = null
    var namespace: String = ""

    fun build(): ClientMetrics = ClientMetrics.newBuilder()
        .setWindow(window)
        .setLogSourceMetricsList(sourceMetrics)
        .setGlobalMetrics(globalMetrics)
        .setAppNamespace(namespace)
        .build()
}
