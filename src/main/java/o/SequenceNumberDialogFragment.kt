/*
 * Shows a cancelable dialog listing source items taken from navigation arguments. onCreateDialog
 * builds one row per item, and each row carries its item as a view tag. The shared click listener
 * reads that tag to close the dialog and navigate to the item's action. onAttach requires a
 * DialogHost.Listener context before the dialog is built.
 */
package o

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController

import com.google.firebase.inject.Provider

import sg.zentanix.core.model.MyInfoViewSourceItem

class SequenceNumberDialogFragment: BaseDialogFragment() {

    /**
     * Resolved on first access, so a fragment without arguments throws from ArgumentsProvider when
     * onCreateDialog reads value.
     */
    private val itemsSource = NavArgsLazy(
        SequenceNumberDialogFragmentArgs::class,
        ArgumentsProvider(this)
    )

    /**
     * Relies on the tag set on each row in onCreateDialog, so a clicked view without a
     * MyInfoViewSourceItem tag fails the cast.
     */
    private val itemClickListener = View.OnClickListener { view: View ->
        val myInfoViewSourceItem = view.tag as MyInfoViewSourceItem
        activity?.let {
            if (it is SourceActionHost) {
                // resolve the item's destination through the host, close this dialog, then navigate there
                val action = MyInfoSources.getAction(myInfoViewSourceItem, it)
                // Popping first removes this dialog from the back stack, so the new destination is
                // pushed over what lay beneath the dialog.
                this.findNavController().popBackStack()
                // A null action leaves the dialog closed with no navigation.
                action?.let { action ->
                    this.findNavController().navigate(
                        action.actionId,
                        action.arguments,
                        null,
                        null
                    )
                }
            } else {
                // Activities that are not SourceActionHost only close the dialog.
                this.findNavController().popBackStack()
            }
        }
    }

    private var adapterHolder: SourceListDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater: LayoutInflater =  LayoutInflater.from(context)
        adapterHolder = SourceListDialogBinding.inflate(inflater)

        // The divider thickness is one dp converted to whole pixels, and toInt truncates: at a
        // density of 2.75 this gives 2 px.
        val dp = 1f
        val pxInDpWithin = DisplayUtils.dpToPx(dp).toInt()

        adapterHolder!!.let {
            // A null myInfoViewSource yields a null buttonText, leaving the label empty.
            it.buttonLabel.text =
                (itemsSource.value.myInfoViewSource)?.buttonText

            val applicableItem = itemsSource.value.myInfoViewSource
            // A null result from getItems adds no rows, leaving the container empty.
            MyInfoSources.getItems(
                applicableItem,
                (itemsSource.value).itemFilter)
                ?.forEachIndexed { index, myInfoViewSourceItem ->
                    // every item after the first is preceded by a divider line
                    if (index > 0) {
                        val divLine = View(context)
                        divLine.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(), 2131099758))
                        adapterHolder!!.itemContainer.addView(
                            divLine,
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                pxInDpWithin))
                    }
                    val itemViewForAdapter = SourceItemBinding.inflate(inflater)
                    itemViewForAdapter.setItem(myInfoViewSourceItem)
                    // itemClickListener casts this tag back to recover the item.
                    itemViewForAdapter.itemLayout.tag = myInfoViewSourceItem
                    itemViewForAdapter.itemLayout.setOnClickListener(itemClickListener)
                    it.itemContainer.addView(itemViewForAdapter.root)
                }
        }

        val dialog = ContentDialog(requireActivity())
        dialog.customView(view = adapterHolder!!.root, scrollable = false)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /** Requires the hosting activity to implement [DialogHost.Listener]. */
    override fun onAttach(context: Context) {
        if (context is DialogHost.Listener) hostListener = context
        else throw IllegalStateException("Activity must implement " +
                DialogHost.Listener::class.java.simpleName)
        super.onAttach(context)
    }

    /**
     * Constructed only through its two-argument constructor; run passes the stored ProviderSlot
     * and Provider to ComponentRuntime's `INotificationSideChannel$Default`.
     */
    class Notifier private constructor() : Runnable {
        private var providerSlot: ProviderSlot? = null
        private var itemClickProvider: Provider<*>? = null
        constructor(
            providerSlot: ProviderSlot,
            itemClickProvider: Provider<*>
        ): this() {
            this.providerSlot = providerSlot
            this.itemClickProvider = itemClickProvider
        }

        override fun run() {
            com.google.firebase.components.ComponentRuntime
                .`INotificationSideChannel$Default`(providerSlot, itemClickProvider)
        }
    }
}
