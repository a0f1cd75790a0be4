/*
 * Builds a flow from this holder's tracker and the given activity, wraps it in TransformingFlow
 * with the constant 1, and collects the result into a LayoutUpdateCollector bound to this holder.
 */
package windowlayout

import android.app.Activity
import androidx.window.layout.j0_2
import androidx.window.layout.k0_2
import app.flow.TransformingFlow
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.l_2

suspend fun WindowLayoutHolder.collectWindowLayout(activity: Activity) {
    // tracker must be a k0_2 at runtime, or this cast throws ClassCastException.
    val trackerImpl = tracker as k0_2
    val layoutFlow = l_2(j0_2(trackerImpl, activity, null))
    val distinctFlow = d_2.A(TransformingFlow(layoutFlow, 1, this))
    distinctFlow.d(LayoutUpdateCollector(this))
}
