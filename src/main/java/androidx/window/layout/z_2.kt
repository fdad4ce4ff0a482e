@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.window.layout

import android.app.Activity
import androidx.core.util.Consumer
import java.util.concurrent.Executor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

suspend fun z_2(provider: WindowBackend, activity: Activity, flow: FlowCollector<WindowLayoutInfo>) {
    val callbackChannel = Channel<WindowLayoutInfo>(10, BufferOverflow.DROP_OLDEST)
    val consumer = Consumer<WindowLayoutInfo> { info -> callbackChannel.trySend(info) }
    // The consumer stays registered only while this function runs; the finally block removes it
    // whether the loop ends, throws or is cancelled.
    provider.registerLayoutChangeCallback(activity, Executor { it.run() }, consumer)
    try {
        val iterator = callbackChannel.iterator()
        while (iterator.hasNext()) {
            // Takes the element fetched by hasNext(); the channel's iterator throws
            // "'hasNext' should be called prior to 'next' invocation" when next runs without it.
            val element = iterator.next()
            flow.emit(element)
        }
    } finally {
        provider.unregisterLayoutChangeCallback(consumer)
    }
}
