/*
 * An ApiResult with no state for a pending request, shared through instance.
 */
package app.remote;

public final class LoadingResult extends ApiResult {
   public static final LoadingResult instance = new LoadingResult();
}
