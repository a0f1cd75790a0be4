/*
 * Coroutine step that, once resumed, pushes the fetcher's current anchorPosition into its
 * anchorFlow through j. invoke builds a fresh instance with b, runs its l with Unit, and returns
 * Unit.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class PagerRefreshContinuation extends dd.f_2 implements id.p_2 {
   public final PageFetcher pager;

   public PagerRefreshContinuation(PageFetcher pageFetcher, bd.e_2 continuation) {
      super(2, continuation);
      this.pager = pageFetcher;
   }

   @Override
   public final bd.e_2 b(Object value, bd.e_2 continuation) {
      return new PagerRefreshContinuation(this.pager, continuation);
   }

   @Override
   public final Object invoke(Object collector, Object continuation) {
      PagerRefreshContinuation refresh = (PagerRefreshContinuation)this.b((FlowCollector)collector, (bd.e_2)continuation);
      xc.k_2 unit = xc.k_2.a;
      refresh.l(unit);
      return unit;
   }

   @Override
   public final Object l(Object result) {
      // A failed result is rethrown here, before anchorFlow is touched.
      ResultKt.throwOnFailure(result);
      PageFetcher fetcher = this.pager;
      fetcher.anchorFlow.j(fetcher.anchorPosition);
      return xc.k_2.a;
   }
}
