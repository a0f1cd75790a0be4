/*
 * Keeps one screen state in a MutableStateFlow; setState and its two aliases apply reducers to it.
 */
package base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A view model with one screen state: it starts as createInitialState(), reducers (the old state
 * to the new) replace it, and the screen collects stateFlow.
 */
abstract class BaseViewModel<S> : ViewModel() {
    abstract fun createInitialState(): S

    /**
     * lazy delays createInitialState until first use, which comes after the subclass fields are
     * initialised.
     */
    private val mutableState: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }

    val stateFlow: StateFlow<S> get() = mutableState

    val state: S get() = mutableState.value

    fun setState(reducer: (S) -> S) {
        // StateFlow skips a value equal to the current one, so a reducer that returns an unchanged
        // state emits nothing.
        mutableState.value = reducer(mutableState.value)
    }

    fun dispatch(reducer: (S) -> S) = setState(reducer)

    fun reduceState(reducer: (S) -> S) = setState(reducer)
}
