/*
 * Runs a Remote Config fetch once the installation ID and auth token tasks finish, and also
 * forwards billing query callbacks to static methods on BillingWrapper. The same five fields hold
 * different objects depending on the constructor, so each override casts them back to the types
 * its own constructor stored. Calling an override on an instance built by the other constructor
 * throws ClassCastException. On the fetch path, a status of 0 writes the fetched configs to the
 * cache through chained tasks before the response is handed on.
 */
package app.config.fetch

import app.billing.ProviderFactory
import app.billing.QueryDetailsListener
import app.billing.QueryResultListener
import app.callbacks.SubscriptionCallback
import app.concurrent.CacheCallable
import app.installations.InstallationToken
import app.tasks.Task
import app.tasks.TaskContinuation
import app.tasks.TaskImpl
import app.tasks.util.TaskUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.revenuecat.purchases.google.BillingWrapper
import kotlin.jvm.internal.n_2
import java.util.Date

// Serves either as the config fetch continuation or as the billing query listener,
// depending on which constructor filled the fields.
class ConfigFetchTask : TaskContinuation, QueryResultListener, QueryDetailsListener {

    /**
     * Typed Any because each constructor stores a different kind of object here: a FetchHandler or
     * a BillingWrapper.
     */
    val client: Any
    /**
     * Holds the installation ID task for fetches, or the app user ID string for billing.
     */
    val installationsTask: Any
    /**
     * Holds the auth token task for fetches, or the query listener for billing.
     */
    val authTokenTask: Any
    val fetchTime: Date
    /**
     * Holds the custom attribute map for fetches, or the n_2 callback for billing.
     */
    val customAttributes: Any

    constructor(
        client: FetchHandler,
        installationsTask: TaskImpl,
        authTokenTask: TaskImpl,
        fetchTime: Date,
        customAttributes: Map<String?, String?>,
    ) {
        this.client = client
        this.installationsTask = installationsTask
        this.authTokenTask = authTokenTask
        this.fetchTime = fetchTime
        this.customAttributes = customAttributes
    }

    /**
     * The arguments are not stored in order: date goes to fetchTime, listener to authTokenTask,
     * and callback to customAttributes.
     */
    constructor(
        client: BillingWrapper,
        appUserID: String,
        date: Date,
        listener: Any,
        callback: n_2,
    ) {
        this.client = client
        this.installationsTask = appUserID
        this.fetchTime = date
        this.authTokenTask = listener
        this.customAttributes = callback
    }

    /**
     * Only valid on an instance built by the BillingWrapper constructor, since every field is cast
     * back to its billing type.
     */
    override fun onQueryResult(result: ProviderFactory, results: List<Any?>?) {
        BillingWrapper.k(
            client as BillingWrapper,
            installationsTask as String,
            fetchTime,
            authTokenTask as QueryResultListener,
            customAttributes as n_2,
            result,
            results
        )
    }

    override fun onQueryDetails(result: ProviderFactory, skusDetails: List<Any?>?) {
        BillingWrapper.e(
            client as BillingWrapper,
            installationsTask as String,
            fetchTime,
            authTokenTask as QueryDetailsListener,
            customAttributes as n_2,
            result,
            skusDetails
        )
    }

    /**
     * The result type depends on the checks below: a failed task when either Installations task
     * failed or fetch threw, otherwise a task for the fetch response.
     */
    override fun fetchConfigs(config: Task): Any {
        val handler = client as FetchHandler
        val remoteConfigFetchJob = installationsTask as Task
        val remoteConfigFetchTask = authTokenTask as Task
        val fetchStartTime = fetchTime
        val customAttributes = customAttributes as Map<String?, String?>
        val remoteConfigFetchTaskJob: TaskImpl =
            if (!remoteConfigFetchJob.isSuccessful()) {
                TaskUtils.forException(
                    FirebaseRemoteConfigClientException(
                        "Firebase Installations failed to get installation ID for fetch.",
                        remoteConfigFetchJob.getException(),
                    )
                )
            } else if (!remoteConfigFetchTask.isSuccessful()) {
                TaskUtils.forException(
                    FirebaseRemoteConfigClientException(
                        "Firebase Installations failed to get installation auth token for fetch.",
                        remoteConfigFetchTask.getException(),
                    )
                )
            } else {
                val installationId = remoteConfigFetchJob.getResult() as String
                // Only the token string of the InstallationToken is passed to fetch.
                val installationAuthToken = (remoteConfigFetchTask.getResult() as InstallationToken).token
                try {
                    val fetchResponse =
                        handler.fetch(installationId, installationAuthToken, fetchStartTime, customAttributes)
                    // A nonzero status returns the response as is, without touching the cache.
                    if (fetchResponse.status != 0) {
                        TaskUtils.forResult(fetchResponse)
                    } else {
                        val cache = handler.cache
                        val configs = fetchResponse.configs
                        // The cache write, the cache update continuation and SubscriptionCallback
                        // run one after another. The first two run on the cache executor and the
                        // last on the handler executor, so the callback only sees the response
                        // after the cache steps are done.
                        TaskUtils.call(
                            cache.executor,
                            CacheCallable(cache, 2, configs)
                        )
                            .continueWithTask(
                                cache.executor,
                                CacheUpdateContinuation(
                                    cache,
                                    configs
                                )
                            )
                            .continueWithTask(
                                handler.executor,
                                SubscriptionCallback(
                                    16,
                                    fetchResponse
                                )
                            )
                    }
                } catch (e: FirebaseRemoteConfigException) {
                    // A FetchRemoteConfigException from fetch becomes a failed task instead of
                    // propagating to the caller.
                    TaskUtils.forException(e)
                }
            }
        return remoteConfigFetchTaskJob
    }
}
