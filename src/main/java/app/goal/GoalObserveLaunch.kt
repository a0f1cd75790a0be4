package app.goal

import app.datatasks.SuspendBlock
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel

/** The block GoalViewModel.performAction launches: goalObserveCoroutine (completion: unused). */
class GoalObserveCoroutine(model: GoalViewModel, type: Int, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendBlock({ goalObserveCoroutine(model, type) })
