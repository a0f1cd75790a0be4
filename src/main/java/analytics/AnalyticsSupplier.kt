package analytics

/**
 * What the goal view model is handed (ViewModelSwitchingProvider case 13): a holder of the
 * repository its goal coroutines read back as `provider` and call.
 */
class AnalyticsSupplier(@JvmField val provider: Any)
