/*
 * Forwards a launch call to yc.i_2.G with the scope, context, start, block and mask unchanged, and
 * returns the Job it gives back.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch (BuildersKt.launch$default) under the name the decompiled callers use. */
public final class CoroutineLauncher {
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) { return yc.i_2.G(scope, context, start, block, mask); }
}
