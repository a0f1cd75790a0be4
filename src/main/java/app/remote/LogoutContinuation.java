/*
 * Holds the suspended state of SessionManager.login: label records where login paused and result
 * holds the value it resumes with. When the coroutine resumes, invokeSuspend stores the value,
 * flags label and calls login again with itself.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final SessionManager sessionManager;

   public LogoutContinuation(SessionManager sessionManager, Continuation completion) {
      super(completion);
      this.sessionManager = sessionManager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks a resumption so the suspend method reuses this continuation
      this.label |= Integer.MIN_VALUE;
      // The first argument is passed as null on re-entry, and login continues from the state kept
      // in this object.
      return this.sessionManager.login(null, this);
   }
}
