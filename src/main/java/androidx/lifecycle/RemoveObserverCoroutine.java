/*
 * Wraps a call to LiveData.removeObserver in a two-argument suspend lambda, so a coroutine can
 * unregister the captured observer from the captured LiveData. create copies both captured values
 * into a fresh instance bound to a new completion, invoke builds that instance and runs its body
 * at once with Unit as the incoming result, and invokeSuspend does the removal.
 */
package androidx.lifecycle;

import coroutine.context.Continuation;

import com.bumptech.glide.ResultKt;

import dd.SuspendLambda;

import app.functional.Function2;

import rd.CoroutineScope;

import xc.Unit;

public final class RemoveObserverCoroutine extends SuspendLambda implements Function2 {
   public final LiveData $liveData;
   public final Observer $observer;

   public RemoveObserverCoroutine(LiveData liveData, Observer observer, Continuation completion) {
      super(2, completion);
      this.$liveData = liveData;
      this.$observer = observer;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RemoveObserverCoroutine(this.$liveData, this.$observer, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      RemoveObserverCoroutine coroutine = (RemoveObserverCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if the incoming result carries a failure, so the observer is removed only on the
      // success path.
      ResultKt.throwOnFailure($result);
      this.$liveData.removeObserver(this.$observer);
      return Unit.INSTANCE;
   }
}
