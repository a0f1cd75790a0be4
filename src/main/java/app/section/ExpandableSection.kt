package app.section

import app.ui.binding.BookmarkItemBinding

/**
 * A section that opens and closes under its header: the header text (chapterTitle) carries the
 * arrow, the content (dividerView) is shown or hidden in the row root; ActionClickListener kind 22
 * toggles it.
 */
class ExpandableSection(@JvmField val binding: BookmarkItemBinding)
