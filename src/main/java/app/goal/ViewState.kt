package app.goal

/** Marker for a screen's immutable state snapshot (GoalViewState). */
interface ViewState
