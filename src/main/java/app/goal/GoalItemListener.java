package app.goal;

/**
 * The screen that hosts the goal list (GoalFragment); the goal rows' edit and delete clicks reach
 * it through the adapter.
 */
public interface GoalItemListener {
}
