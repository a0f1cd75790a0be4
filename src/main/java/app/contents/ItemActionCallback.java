/*
 * Receives delete, edit and open requests for list items, each wrapped with its position.
 */
package app.contents;

public interface ItemActionCallback {
    void onDelete(RecyclerItemWrapper<?> recyclerItemWrapper);

    void onEdit(RecyclerItemWrapper<?> recyclerItemWrapper);

    void onOpen(RecyclerItemWrapper<?> recyclerItemWrapper);
}
