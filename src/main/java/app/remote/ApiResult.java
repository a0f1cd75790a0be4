package app.remote;

/**
 * Outcome of a repository call: a SuccessResult with its value, an ErrorResult with a message or
 * string resource, or the LoadingResult marker.
 */
public abstract sealed class ApiResult<T> permits SuccessResult, ErrorResult, LoadingResult {
}
