/*
 * Returns the activity's default ViewModel factory or its ViewModel store, depending on
 * providerType.
 */
package app.bridge

import androidx.activity.ComponentActivity

class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val providerType: Int,
) : () -> Any {
    override fun invoke(): Any = when (providerType) {
        // Types 0, 2 and 4 get the factory; any other value, such as 1 or 3, gets the store.
        0, 2, 4 -> activity.defaultViewModelProviderFactory
        else -> activity.viewModelStore
    }
}
