package sg.zentanix.viewModel

import sg.zentanix.model.DocListItem

/** The wallet's list order: the newest issue date first. */
class DocumentComparator : Comparator<DocListItem> {
    override fun compare(first: DocListItem, second: DocListItem): Int = second.issueDate.compareTo(first.issueDate)
}
