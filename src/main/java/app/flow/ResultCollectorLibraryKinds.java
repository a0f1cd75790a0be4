/*
 * Adapts three delegate types to one flow collector: emit switches on kind, casts the delegate to
 * the type that kind needs, hands it the value, and passes back either the suspension marker or
 * the fixed unit value. Kind and delegate never change after construction, so an instance always
 * takes the same branch.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Kinds 0 to 2 of the R8-merged collector ResultCollector, out of the build (build-excluded.txt):
 * kotlinx.coroutines' and androidx.paging's own collectors (a channel send, a channel offer and a
 * paging event launch). Nothing in the app creates these kinds; ResultCollector keeps the app's.
 */
public final class ResultCollectorLibraryKinds implements FlowCollector {
   // selects which collector behaviour this instance runs
   public final int kind;
   public final Object delegate;

   /**
    * Kind 0 makes the channel the delegate, and emit forwards each value to it.
    */
   public ResultCollectorLibraryKinds(ResultChannel resultChannel) {
      this.kind = 0;
      yc.i_2.p("channel", resultChannel);
      this.delegate = resultChannel;
   }

   /**
    * kind must match the delegate type, because emit casts without checks. Kind 1
    * needs a td.n_2 and kind 2 an ApplicationEntryPoint.
    */
   public ResultCollectorLibraryKinds(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final Object emit(Object value, bd.e_2 continuation) {
      Object unit = xc.k_2.a;
      cd.a_2 suspended = cd.a_2.COROUTINE_SUSPENDED;
      Object result;
      // A kind outside 0 to 2 forwards nothing and returns unit, so the value is dropped without
      // an error.
      switch (this.kind) {
         case 0:
            result = ((td.b0_2)this.delegate).a(value, continuation);
            // The suspension marker must be returned unchanged so the coroutine can resume later;
            // any other result collapses to Unit.
            return result == suspended ? result : unit;
         case 1:
            // For kind 1 the value itself must be an xc.k_2, or this cast throws
            // ClassCastException.
            xc.k_2 item = (xc.k_2)value;
            result = ((td.n_2)this.delegate).j(item);
            return result == suspended ? result : unit;
         case 2:
            PageEvent event = (PageEvent)value;
            ApplicationEntryPoint entryPoint = (ApplicationEntryPoint)this.delegate;
            // A new CollectBlock gets the event and the entry point; it, the entry point's scope
            // and the continuation go to yc.i_2.X, whose result is checked like the other kinds.
            result = yc.i_2.X(entryPoint.scope, new CollectBlock(event, entryPoint, null), continuation);
            return result == suspended ? result : unit;
         default:
            return unit;
      }
   }
}
