package androidx.window.layout

import android.app.Activity
import androidx.fragment.app.t_2
import androidx.slidingpanelayout.widget.d_2
import channel.BoundedBuffer
import channel.ChannelMarkers
import executor.CallbackExecutor
import kotlinx.coroutines.flow.f_2

suspend fun z_2(provider: s_2, activity: Activity, flow: f_2) {
    val callbackChannel = BoundedBuffer(10, 2)
    val consumer = t_2(2, callbackChannel)
    // The consumer stays registered only while this function runs; the finally block removes it
    // whether the loop ends, throws or is cancelled.
    provider.b.a(activity, CallbackExecutor(0), consumer)
    try {
        val iterator = d_2(callbackChannel)
        while (iterator.p()) {
            // Takes the element fetched by p() and marks the slot as consumed.
            val element = iterator.c
            val consumed = ChannelMarkers.EMPTY
            // EMPTY marks a slot already taken, so reading it again means next ran without a
            // successful p().
            if (element === consumed) {
                throw IllegalStateException("'hasNext' should be called prior to 'next' invocation")
            }
            iterator.c = consumed
            flow.b(element as A_2)
        }
    } finally {
        provider.b.b(consumer)
    }
}
