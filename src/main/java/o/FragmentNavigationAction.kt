package o

import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

internal class FragmentNavigationAction(
    private val arguments: NavComponentCustomDialogFragmentArguments,
    private val fragment: CustomDialogFragment
) : UnaryFunction<CustomDialogBinding, UnitValue> {

    /**
     * Throws unless arguments is a GenericDialog, and also when the fragment has no request key.
     */
    override fun invoke(binding: CustomDialogBinding): UnitValue {
        // The checkbox state is only reported when the dialog shows a checkbox prompt
        val checked: Boolean? =
            if ((arguments as NavComponentCustomDialogFragmentArguments.GenericDialog).checkBoxPrompt == null) {
                null
            } else {
                CustomDialogBindings.checkBox(binding).isChecked
            }
        // Hands the dialog result to the destination below this one
        NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set(
            "DIALOG_ACTION",
            NavCompCustomDialogFragmentResult(CustomDialogFragment.getRequestKey(fragment)!!, 33, checked)
        )
        // Pop only after storing the result; afterwards previousBackStackEntry would no longer be
        // the receiving destination.
        NavHostFragment.findNavController(fragment).popBackStack()
        return UnitValue.INSTANCE
    }
}
