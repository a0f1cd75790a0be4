/*
 * Flow collector that hands each emitted value to an ObserverResumeCoroutine, run through
 * withContext in the context held by the shared EmitterContext.
 */
package androidx.lifecycle;

import coroutine.context.Continuation;

import cd.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import xc.Unit;

import yc.Intrinsics;

public final class EmitterCollector implements FlowCollector {
   public final EmitterContext this$0;

   public EmitterCollector(EmitterContext emitter) {
      this.this$0 = emitter;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      EmitterContext emitter = this.this$0;
      ObserverResumeCoroutine block = new ObserverResumeCoroutine(emitter, value, null);
      Object result = Intrinsics.withContext(emitter.coroutineContext, block, continuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Unit unit = Unit.INSTANCE;
      // Any result other than the suspension marker is folded to Unit, so a caller only ever sees
      // COROUTINE_SUSPENDED or Unit.
      if (result != suspended) {
         result = unit;
      }
      if (result == suspended) {
         return result;
      }
      return unit;
   }
}
