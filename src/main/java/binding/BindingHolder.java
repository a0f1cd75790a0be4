package binding;

/**
 * Common type of the merged bindings that name it (AddNoteSheetBinding, ExploreBookBinding,
 * FrameRecyclerBinding); each keeps its root view in a field of its own.
 */
public interface BindingHolder {
}
