package listener

/**
 * The owner of a ListsAdapter (the shelf's lists tab, ListsFragment): the row actions reach it
 * through ListsAdapter.fragment (edit opens its add-list dialog, delete uses its view model).
 */
interface ListsActionListener
