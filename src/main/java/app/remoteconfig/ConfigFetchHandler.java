/*
 * Continuation pair for a config fetch controller. process waits on the controller's fetch-state
 * task and cache task together, then continues on the controller's executor with a TaskCallback
 * built from both. handle works on a finished task. If that task succeeded, it resets the fetch
 * state's task to an already-completed null result and clears the state's executor. It then passes
 * any fetched entries, converted by toMap, to the ABT listener. It returns whether the task
 * succeeded.
 */
package app.remoteconfig;

import app.abt.AbtUpdateListener;
import app.adapter.CompletionHandler;
import app.adapter.ResultContinuation;
import app.adapter.Task;
import app.adapter.TaskChain;
import app.callbacks.TaskCallback;
import app.config.fetch.FetchResponse;
import app.config.fetch.FetchState;
import app.tasks.TaskUtil;

import com.google.firebase.abt.AbtException;

import org.json.JSONArray;
import org.json.JSONException;

public final class ConfigFetchHandler implements ResultContinuation, CompletionHandler {

    public final ConfigFetchController parent;

    public ConfigFetchHandler(ConfigFetchController controller) {
        this.parent = controller;
    }

    @Override
    public final TaskChain process(Object result) {
        Void v = (Void) result;
        ConfigFetchController controller = this.parent;

        Task fetchTask = controller.state.getTask();
        Task dispatchTask = controller.cache.getTask();
        // Both tasks are captured before combining, so the callback gets the same instances the
        // combined chain waits on.
        TaskChain chain = TaskUtil.whenAll(fetchTask, dispatchTask);
        TaskCallback handler = new TaskCallback(controller, fetchTask, dispatchTask, 6);
        return chain.continueWith(controller.executor, handler);
    }

    @Override
    public final Object handle(Task task) {
        ConfigFetchController controller = this.parent;
        boolean shouldDispatch = false;
        if(task.isSuccessful()) {
            FetchState state = controller.state;
            synchronized(state) {
                // The assignment is made while holding the FetchState monitor, so it is ordered
                // with any other code that synchronizes on the same state object.
                state.task = TaskUtil.forResult(null);
            }

            // The executor is cleared outside the lock, after the task has been reset.
            state.executor.clear();
            if(task.getResult() != null) {
                FetchResponse response = (FetchResponse) task.getResult();
                JSONArray entries = response.entries;
                AbtUpdateListener abtListener = controller.abtListener;
                // With no ABT listener registered, the entries are ignored, but the result is
                // still true.
                if(abtListener != null) {
                    try {
                        // Parse failures and ABT errors are swallowed, so a bad entries payload
                        // still yields true.
                        abtListener.onUpdate(ConfigFetchController.toMap(entries));
                    } catch(JSONException e1) {
                        // do nothing
                    } catch(AbtException e2) {
                        // do nothing
                    }
                }
            }

            shouldDispatch = true;
        }

        // A successful task returns true even when its result is null, in which case no ABT update
        // happens. A failed task returns false and leaves the state untouched.
        return Boolean.valueOf(shouldDispatch);
    }
}
