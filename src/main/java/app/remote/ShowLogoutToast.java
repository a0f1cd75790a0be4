/*
 * A suspend lambda that shows a long toast built from the log-out layout near the top of the
 * screen, using SessionManager's context. Its body never suspends, so invoke runs it to completion
 * straight away.
 */
package app.remote;

import android.view.LayoutInflater;
import kotlin.ResultKt;
import android.widget.Toast;

import com.alrevik.ekitapyurdu.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowLogoutToast extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SessionManager sessionManager;

   public ShowLogoutToast(SessionManager sessionManager, Continuation completion) {
      super(2, completion);
      this.sessionManager = sessionManager;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ShowLogoutToast(this.sessionManager, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh lambda for each call and runs its body right away. Since nothing suspends,
      // Unit is returned directly.
      ShowLogoutToast lambda = (ShowLogoutToast)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine resumed with a failure instead of showing the toast.
      ResultKt.throwOnFailure(result);
      Toast toast = new Toast(this.sessionManager.getContext());
      // 48 is Gravity.TOP: the toast sits at the top edge, horizontally unshifted and 60 pixels
      // down. A duration of 1 is Toast.LENGTH_LONG.
      toast.setGravity(48, 0, 60);
      toast.setDuration(1);
      toast.setView(LayoutInflater.from(this.sessionManager.getContext()).inflate(R.layout.layout_log_out_info, null, false));
      toast.show();
      return Unit.INSTANCE;
   }
}
