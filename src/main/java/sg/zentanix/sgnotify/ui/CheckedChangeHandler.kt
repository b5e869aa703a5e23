/*
 * Turns a checkbox change into a call to onCheckBoxClicked with a copy of the bound item whose
 * selected state is set to the new checked value.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sgnotify.model.InboxListMessageItem

/**
 * Checkbox：有 [debouncer] 时经防抖触发 [onCheckBoxClicked]，否则直接触发。
 */
private class CheckedChangeHandler(private val debouncer: DebouncedClickCallback?, private val onCheckBoxClicked: (InboxListMessageItem) -> Unit, private val item: InboxListMessageItem) : (Boolean) -> Unit {
	override fun invoke(checked: Boolean) {
		onCheckedChanged(checked)
	}

	/**
	 * router carries the checked value passed to invoke, and it goes unchanged into
	 * copyWithSelected.
	 */
	fun onCheckedChanged(router: Boolean) {
		val debouncer = debouncer
		if (debouncer != null) {
			// The copy is built inside the lambda, so it is created only when the debouncer runs
			// it.
			debouncer.onClick {
				onCheckBoxClicked(
					InboxListMessageItem.copyWithSelected(
						item,
						router
					)
				)
			}
		} else
			onCheckBoxClicked(InboxListMessageItem.copyWithSelected(item, router))
	}
}
