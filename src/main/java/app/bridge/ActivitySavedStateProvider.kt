/*
 * Hands out the activity's default ViewModel creation extras each time this function object is
 * called.
 */
package app.bridge

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivitySavedStateProvider(
    private val activity: ComponentActivity,
    private val providerType: Int,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
