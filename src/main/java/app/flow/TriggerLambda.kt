/*
 * Collects owner.updates and sends each value to action through a SendingCollector of kind 1.
 */
package app.flow

import callback.ActionCallback

class TriggerLambda(val owner: StateOwner, val action: ActionCallback) {
    suspend fun invoke(scope: rd.y_2) {
        owner.updates.collect(SendingCollector(1, action))
    }
}
