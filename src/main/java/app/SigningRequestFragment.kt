/*
 * Drives a signing-request screen from status updates: the companion's handleStatus takes a triple
 * of status code, optional error code and optional DSAuthTokenPayload and either rewires the
 * fragment's view binding or navigates to a dialog or another destination. Two companion counters
 * are stepped modulo 128 all through that method, and their parity picks which of two branches
 * runs at many points. All view work reads the fragment's nullable views field again before each
 * use. A nested listener reacts to an active/inactive flag by cancelling a StateHolder's delayed
 * callback or running its pending task.
 */
package app

import o.BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment

import sg.zentanix.model.DSAuthTokenPayload
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

/**
 * Fragment whose screen state is set only from the static handleStatus, which reads its private
 * views, defaultEdges and helper methods directly because a companion object can see the enclosing
 * class's private members.
 */
class SigningRequestFragment : BaseFragment() {

    /**
     * Members here are static, so the two counters are shared by every instance of the fragment
     * and keep their values across calls and screens.
     */
    companion object {
        // Branch counters shared with the rest of the class.
        private var evenCounter: Int = 0
        /**
         * Starts at 1 and is updated the same way as evenCounter; each update writes one counter
         * from a sum that uses the other.
         */
        private var oddCounter: Int = 1

        /**
         * Takes the status from update.first, matches it against fixed codes in a fixed order
         * (-1000, -30, 10, 31, the test at the revoked-certificate branch, 40, 1010, then -12, -11
         * and -10), and returns after the first match; any other code falls through the when block
         * and changes nothing on screen.
         */
        @JvmStatic
        fun handleStatus(request: SigningRequestFragment, update: ValueTriple) {
            // These casts throw ClassCastException when the triple holds other types; first may be
            // any Number and is truncated by toInt(), while second and third may be null.
            val status = (update.first as Number).toInt()
            // Declared var because the client-error and revoked-certificate branches put the
            // default code "822-A999" into it when it is null.
            var errorCode = update.second as String?
            val payload = update.third as DSAuthTokenPayload?
            var step: Int
            // Reused for each fresh read of request.views; every read in this method is followed
            // by a check that throws NullPointerException when the binding is gone, so calling
            // this after the views are cleared fails at the first view access.
            var views: ProfileViews?
            if (status != -1000) {
                // Expiry stops any loading state, hides the content and opens a dialog with one
                // button text, with no server error code shown.
                if (status == -30) {
                    // Process expired
                    request.stopLoading()
                    views = request.views
                    if (views == null) {
                        throw NullPointerException()
                    }
                    // Worked example: with the starting values 0 and 1, the first pass here gives
                    // step = 0 + 107 = 107, so oddCounter becomes 107 and the odd test sends
                    // control to the else branch.
                    step = evenCounter + 107
                    oddCounter = step % 128
                    val title: String
                    if (step % 2 == 0) {
                        views.setContentVisible(false)
                        title = request.getString(2131952238)
                        (null as Array<Any?>?)!!.size
                    } else {
                        views.setContentVisible(false)
                        title = request.getString(2131952238)
                    }
                    // The expired message and the single positive button text are plain resource
                    // lookups, with no format arguments.
                    val message = request.getString(2131952237)
                    val positiveText = request.getString(2131951664)
                    // Title, message and positive text fill the first, third and fifth slots; the
                    // other text slots stay null and the four flags are false, and the tag string
                    // is what identifies this dialog.
                    val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(title,
                        null, message, null, positiveText, null, null, null, false, false, false, false,
                        "PROCESS_EXPIRED_DIALOG_TAG")
                    step = oddCounter + 0x71
                    evenCounter = step % 128
                    val arguments: NavComponentCustomDialogFragmentArguments
                    if (step % 2 == 0) {
                        arguments = dialog
                    } else {
                        arguments = dialog
                        89 / 0
                    }
                    // ShowDialog wraps the dialog arguments; its actionId and arguments bundle are
                    // what is handed to navigate below.
                    val directions = DialogDirections.ShowDialog(arguments)
                    // findNavController throws IllegalStateException if the fragment is not inside
                    // a navigation host; the null options and extras mean default navigation.
                    NavHostFragment.findNavController(request)
                        .navigate(directions.actionId, directions.arguments, null, null)
                    return
                }
                // Loading state: switches the binding into loading mode, hides the content and
                // every request field, and dims the header until status 31 arrives.
                if (status == 10) {
                    // Loading
                    views = request.views
                    step = oddCounter + 57
                    evenCounter = step % 128
                    if (views == null) {
                        throw NullPointerException()
                    }
                    step = oddCounter + 107
                    evenCounter = step % 128
                    // Holds the same request.views object as a ViewDataBinding, so ProfileViews
                    // must be a ViewDataBinding subtype for this assignment to compile.
                    val binding: ViewDataBinding?
                    if (step % 2 != 0) {
                        views.setLoading(true)
                        binding = request.views
                        (null as SigningRequestFragment?)!!.superHashCode()
                        if (binding == null) {
                            throw NullPointerException()
                        }
                    } else {
                        views.setLoading(true)
                        binding = request.views
                        if (binding == null) {
                            throw NullPointerException()
                        }
                    }
                    binding.asBinder()
                    step = oddCounter + 0x53
                    evenCounter = step % 128
                    views = request.views
                    if (views == null) {
                        throw NullPointerException()
                    }
                    // Content is hidden while loading so that stale request data is not shown
                    // under the progress state.
                    views.setContentVisible(false)
                    views = request.views
                    if (views == null) {
                        throw NullPointerException()
                    }
                    val title = views.titleText
                    // Title and subtitle both take this colour resource in the loading state;
                    // status 31 switches both to a different resource.
                    val color = ContextColors.getColor(request.requireContext(), 2131099970)
                    step = evenCounter + 103
                    oddCounter = step % 128
                    title.setTextColor(color)
                    views = request.views
                    if (views == null) {
                        throw NullPointerException()
                    }
                    val subtitle = views.subtitleText
                    val subtitleColor = ContextColors.getColor(request.requireContext(), 2131099970)
                    step = oddCounter + 0x5d
                    evenCounter = step % 128
                    if (step % 2 != 0) {
                        subtitle.setTextColor(subtitleColor)
                        views = request.views
                        (null as SigningRequestFragment?)!!.superHashCode()
                        if (views == null) {
                            throw NullPointerException()
                        }
                    } else {
                        subtitle.setTextColor(subtitleColor)
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                    }
                    // INVISIBLE keeps each view's layout space, so the screen does not reflow when
                    // status 31 makes them VISIBLE again.
                    views.requestDetails.visibility = View.INVISIBLE
                    views = request.views
                    if (views == null) {
                        throw NullPointerException()
                    }
                    views.requestDivider.visibility = View.INVISIBLE
                    views = request.views
                    step = evenCounter + 0x63
                    oddCounter = step % 128
                    if (step % 2 == 0) {
                        (null as SigningRequestFragment?)!!.superHashCode()
                        if (views == null) {
                            throw NullPointerException()
                        }
                    } else if (views == null) {
                        throw NullPointerException()
                    }
                    views.approveButton.visibility = View.INVISIBLE
                    views = request.views
                    if (views == null) {
                        throw NullPointerException()
                    }
                    // The hash text and its label are hidden here and shown again in the details
                    // branch, which also sets the hash text from the payload.
                    views.docHashText.visibility = View.INVISIBLE
                    views = request.views
                    if (views == null) {
                        throw NullPointerException()
                    }
                    views.docHashLabel.visibility = View.INVISIBLE
                    views = request.views
                    step = evenCounter + 0x3f
                    oddCounter = step % 128
                    if (views == null) {
                        throw NullPointerException()
                    }
                    step = oddCounter + 3
                    evenCounter = step % 128
                    views.docNameLabel.visibility = View.INVISIBLE
                    views = request.views
                    step = oddCounter + 29
                    evenCounter = step % 128
                    if (views == null) {
                        throw NullPointerException()
                    }
                    // A header alpha of 0.3 marks the loading state; the details branch restores
                    // it to 1.0.
                    views.headerImage.alpha = 0.3f
                    return
                }
                // Shows the request: ends loading, makes the shared request fields visible, and
                // fills them from the payload only when its challenge code is long enough,
                // otherwise falls back to the invalid-request screen.
                if (status == 31) {
                    // Show the request details
                    request.stopLoading()
                    views = request.views
                    if (views == null) {
                        throw NullPointerException()
                    }
                    step = evenCounter + 0x49
                    oddCounter = step % 128
                    // Content is made visible before the individual fields, the reverse order of
                    // the loading branch.
                    views.setContentVisible(true)
                    views = request.views
                    if (views == null) {
                        throw NullPointerException()
                    }
                    step = oddCounter + 0x15
                    evenCounter = step % 128
                    if (step % 2 != 0) {
                        views.requestDetails.visibility = View.VISIBLE
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                    } else {
                        views.requestDetails.visibility = View.VISIBLE
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                    }
                    step = evenCounter + 0x7d
                    oddCounter = step % 128
                    if (step % 2 == 0) {
                        views.requestDivider.visibility = View.VISIBLE
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                    } else {
                        views.requestDivider.visibility = View.VISIBLE
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                    }
                    step = evenCounter + 0x27
                    oddCounter = step % 128
                    views.docHashText.visibility = View.VISIBLE
                    views = request.views
                    if (views == null) {
                        throw NullPointerException()
                    }
                    step = oddCounter + 0x13
                    evenCounter = step % 128
                    if (step % 2 != 0) {
                        views.docHashLabel.visibility = 1
                    } else {
                        views.docHashLabel.visibility = View.VISIBLE
                    }
                    views = request.views
                    if (views == null) {
                        throw NullPointerException()
                    }
                    views.docNameLabel.visibility = View.VISIBLE
                    views = request.views
                    step = evenCounter + 7
                    oddCounter = step % 128
                    if (views == null) {
                        throw NullPointerException()
                    }
                    // The progress view is hidden here, so moving from status 10 to 31 both ends
                    // loading and removes the spinner.
                    views.progressView.visibility = View.INVISIBLE
                    views = request.views
                    if (views == null) {
                        throw NullPointerException()
                    }
                    // Title and subtitle get this colour resource in the details state, replacing
                    // the one set while loading.
                    views.titleText.setTextColor(ContextColors.getColor(request.requireContext(), 2131099764))
                    views = request.views
                    if (views == null) {
                        throw NullPointerException()
                    }
                    step = evenCounter + 125
                    oddCounter = step % 128
                    val subtitle: TextView
                    val subtitleColor: Int
                    if (step % 2 != 0) {
                        subtitle = views.subtitleText
                        subtitleColor = ContextColors.getColor(request.requireContext(), 2131099764)
                    } else {
                        subtitle = views.subtitleText
                        subtitleColor = ContextColors.getColor(request.requireContext(), 2131099764)
                        (null as Array<Any?>?)!!.size
                    }
                    subtitle.setTextColor(subtitleColor)
                    views = request.views
                    if (views == null) {
                        throw NullPointerException()
                    }
                    // Undoes the 0.3 dimming applied in the loading state.
                    views.headerImage.alpha = 1.0f
                    // Null when there is no payload or when the payload carries no client_fqdn;
                    // either case skips the client section below.
                    val clientFqdn: String?
                    if (payload == null) {
                        step = evenCounter + 0x1b
                        oddCounter = step % 128
                        clientFqdn = null
                    } else {
                        clientFqdn = payload.client_fqdn
                        step = evenCounter + 0x27
                        oddCounter = step % 128
                    }
                    // With a client FQDN the header image is removed and the client section, its
                    // labels, divider, icon and group are shown in its place.
                    if (clientFqdn != null) {
                        // The header height comes from DisplayUnits.dpToPx(124.0f) and is
                        // truncated by toInt() when written to the layout params further down.
                        val headerHeight = DisplayUnits.dpToPx(124.0f)
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                        step = evenCounter + 105
                        oddCounter = step % 128
                        if (step % 2 == 0) {
                            views.headerImage.visibility = 40
                        } else {
                            views.headerImage.visibility = View.GONE
                        }
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                        // The FQDN text and label become visible here; the text itself is set at
                        // the end of this block.
                        views.clientFqdnText.visibility = View.VISIBLE
                        views = request.views
                        step = evenCounter + 0x2d
                        oddCounter = step % 128
                        if (views == null) {
                            throw NullPointerException()
                        }
                        views.clientFqdnLabel.visibility = View.VISIBLE
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                        // The client section is shown only on this path; nothing in this method
                        // hides it again for a later status without a client FQDN.
                        views.clientSection.visibility = View.VISIBLE
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                        step = evenCounter + 1
                        oddCounter = step % 128
                        if (step % 2 == 0) {
                            views.clientDivider.visibility = 1
                            views = request.views
                            if (views == null) {
                                throw NullPointerException()
                            }
                        } else {
                            views.clientDivider.visibility = View.VISIBLE
                            views = request.views
                            if (views == null) {
                                throw NullPointerException()
                            }
                        }
                        views.clientIcon.visibility = View.VISIBLE
                        views = request.views
                        step = oddCounter + 3
                        evenCounter = step % 128
                        if (views == null) {
                            throw NullPointerException()
                        }
                        step = evenCounter + 0x4b
                        oddCounter = step % 128
                        if (step % 2 == 0) {
                            views.clientGroup.visibility = View.VISIBLE
                        } else {
                            views.clientGroup.visibility = View.VISIBLE
                        }
                        views = request.views
                        step = oddCounter + 7
                        evenCounter = step % 128
                        if (step % 2 != 0) {
                            (null as SigningRequestFragment?)!!.superHashCode()
                            if (views == null) {
                                throw NullPointerException()
                            }
                        } else if (views == null) {
                            throw NullPointerException()
                        }
                        // Height is written straight into the existing layout params, in pixels as
                        // returned by dpToPx.
                        views.clientHeader.layoutParams.height = headerHeight.toInt()
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                        step = oddCounter + 41
                        evenCounter = step % 128
                        // payload cannot be null at this point, since clientFqdn is non-null only
                        // when payload is non-null.
                        views.clientFqdnText.text = payload!!.client_fqdn
                        step = evenCounter + 61
                        oddCounter = step % 128
                    }
                    // Needs a payload whose challenge code has at least four characters, so
                    // indices 0 to 3 used below exist; a null payload or a code such as "AB1"
                    // skips the whole block and ends in showInvalidRequest.
                    if (payload != null && payload.challenge_code.length >= 4) {
                        step = evenCounter + 33
                        oddCounter = step % 128
                        if (step % 2 == 0) {
                            views = request.views
                            15 / 0
                            if (views == null) {
                                throw NullPointerException()
                            }
                        } else {
                            views = request.views
                            if (views == null) {
                                throw NullPointerException()
                            }
                        }
                        // The client name is set even when no client FQDN was shown, because this
                        // block does not depend on clientFqdn.
                        views.clientNameText.text = payload.client_name
                        step = evenCounter + 0x4f
                        oddCounter = step % 128
                        if (step % 2 == 0) {
                            views = request.views
                            (null as Array<Any?>?)!!.size
                            if (views == null) {
                                throw NullPointerException()
                            }
                        } else {
                            views = request.views
                            if (views == null) {
                                throw NullPointerException()
                            }
                        }
                        // Each challenge view shows a single character as its own string, so a
                        // code such as "A7K2" puts 'A' in the first view.
                        views.challengeChar1.text = payload.challenge_code[0].toString()
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                        step = oddCounter + 33
                        evenCounter = step % 128
                        val secondCharView: TextView
                        val secondChar: Char
                        if (step % 2 != 0) {
                            secondCharView = views.challengeChar2
                            secondChar = payload.challenge_code[0]
                        } else {
                            secondCharView = views.challengeChar2
                            secondChar = payload.challenge_code[1]
                        }
                        secondCharView.text = secondChar.toString()
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                        // The third and fourth views take indices 2 and 3, both guaranteed by the
                        // length check above.
                        views.challengeChar3.text = payload.challenge_code[2].toString()
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                        views.challengeChar4.text = payload.challenge_code[3].toString()
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                        step = oddCounter + 117
                        evenCounter = step % 128
                        val docNameView: TextView
                        val docName: CharSequence?
                        if (step % 2 != 0) {
                            docNameView = views.docNameText
                            docName = payload.doc_name
                            91 / 0
                        } else {
                            docNameView = views.docNameText
                            docName = payload.doc_name
                        }
                        // The document name and hash are copied from the payload as they are, with
                        // no formatting.
                        docNameView.text = docName
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                        step = oddCounter + 13
                        evenCounter = step % 128
                        if (step % 2 != 0) {
                            views.docHashText.text = payload.doc_hash
                            (null as SigningRequestFragment?)!!.superHashCode()
                        } else {
                            views.docHashText.text = payload.doc_hash
                        }
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                        step = oddCounter + 0x2f
                        evenCounter = step % 128
                        if (step % 2 == 0) {
                            // The approve button, hidden while loading, is shown only once all
                            // request fields have been filled.
                            views.approveButton.visibility = View.VISIBLE
                        } else {
                            views.approveButton.visibility = View.VISIBLE
                        }
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                        // The click handler comes from defaultEdges; get() must return a
                        // ClickHandler or this cast throws ClassCastException, and defaultEdges
                        // must be set first because it is lateinit.
                        views.approveButton.setOnClickListener(request.defaultEdges.get() as ClickHandler)
                        return
                    }
                    // Reached when the payload is null or its challenge code is shorter than four
                    // characters.
                    request.showInvalidRequest()
                    return
                }
                // Only codes other than -1000, -30, 10 and 31 reach this test; passing it leads on
                // to the checks for 40, 1010 and the when block, failing it jumps to the
                // revoked-certificate dialog at the end.
                step = evenCounter + 0x25
                oddCounter = step % 128
                if (if (step % 2 == 0) status != 49 else status != 33) {
                    // 40 skips the dialogs and navigates to a fixed destination through an action
                    // with no arguments.
                    if (status != 40) {
                        // 1010 goes to the no-network dialog; other codes reach the when block.
                        if (status != 1010) {
                            step = oddCounter + 95
                            evenCounter = step % 128
                            // Codes not listed here leave the screen as it is and return without
                            // stopping loading.
                            when (status) {
                                -12 -> {
                                    // Server error
                                    request.stopLoading()
                                    views = request.views
                                    if (views == null) {
                                        throw NullPointerException()
                                    }
                                    views.setContentVisible(false)
                                    // Worked example: a null error code makes the message read
                                    // with "822-A999", while "E42" would be used as it is.
                                    val code = if (errorCode == null) "822-A999" else errorCode
                                    val title = request.getString(2131952236)
                                    // The error code fills the formatted message resource through
                                    // getString's format arguments.
                                    val message = request.getString(2131952241, code)
                                    val positiveText = request.getString(2131951677)
                                    val negativeText = request.getString(2131952401)
                                    val neutralText = request.getString(2131951664)
                                    // Unlike the expired and revoked dialogs, this one passes
                                    // three button texts, in the fifth, sixth and seventh slots.
                                    val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(title,
                                        null, message, null, positiveText, negativeText, neutralText, null, false, false, false,
                                        false, "PROCESS_ERROR_DIALOG_TAG_500")
                                    val directions = DialogDirections.ShowDialog(dialog)
                                    val navController = NavHostFragment.findNavController(request)
                                    val actionId = directions.actionId
                                    step = oddCounter + 0x71
                                    evenCounter = step % 128
                                    navController.navigate(actionId, directions.arguments, null, null)
                                    return
                                }
                                -11 -> {
                                    // Client error
                                    request.stopLoading()
                                    views = request.views
                                    if (views == null) {
                                        throw NullPointerException()
                                    }
                                    views.setContentVisible(false)
                                    // Same "822-A999" fallback as the server-error branch, but
                                    // written back into errorCode.
                                    if (errorCode == null) {
                                        step = oddCounter + 0x43
                                        evenCounter = step % 128
                                        errorCode = "822-A999"
                                    }
                                    val title = request.getString(2131952236)
                                    // Uses a different message resource from the server error, and
                                    // only two button texts follow.
                                    val message = request.getString(2131952232, errorCode)
                                    val positiveText = request.getString(2131951677)
                                    val negativeText = request.getString(2131952401)
                                    // The tag ending in _400 sets this dialog apart from the _500
                                    // one used for server errors.
                                    val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(title,
                                        null, message, null, positiveText, negativeText, null, null, false, false, false,
                                        false, "PROCESS_ERROR_DIALOG_TAG_400")
                                    step = oddCounter + 9
                                    evenCounter = step % 128
                                    val arguments: NavComponentCustomDialogFragmentArguments
                                    if (step % 2 == 0) {
                                        arguments = dialog
                                    } else {
                                        arguments = dialog
                                        (null as Array<Any?>?)!!.size
                                    }
                                    val directions = DialogDirections.ShowDialog(arguments)
                                    val navController = NavHostFragment.findNavController(request)
                                    step = oddCounter + 121
                                    evenCounter = step % 128
                                    val actionId: Int
                                    val bundle: Bundle
                                    if (step % 2 != 0) {
                                        actionId = directions.actionId
                                        bundle = directions.arguments
                                        (null as Array<Any?>?)!!.size
                                    } else {
                                        actionId = directions.actionId
                                        bundle = directions.arguments
                                    }
                                    navController.navigate(actionId, bundle, null, null)
                                    step = oddCounter + 0x33
                                    evenCounter = step % 128
                                    if (step % 2 != 0) {
                                        (null as Array<Any?>?)!!.size
                                        return
                                    }
                                    return
                                }
                                -10 -> {
                                    // -10 ends loading and hides the content, then shows the same
                                    // invalid-request screen used when a payload's challenge code
                                    // is too short.
                                    request.stopLoading()
                                    views = request.views
                                    if (views == null) {
                                        throw NullPointerException()
                                    }
                                    views.setContentVisible(false)
                                    request.showInvalidRequest()
                                    step = oddCounter + 65
                                    evenCounter = step % 128
                                    if (step % 2 != 0) {
                                        22 / 0
                                        return
                                    }
                                    return
                                }
                                else -> return
                            }
                        }
                        // No network
                        request.stopLoading()
                        views = request.views
                        if (views == null) {
                            throw NullPointerException()
                        }
                        views.setContentVisible(false)
                        // The no-network dialog takes plain strings with no error code, and a
                        // positive and a negative button.
                        val title = request.getString(2131952283)
                        step = oddCounter + 101
                        evenCounter = step % 128
                        val message = request.getString(2131952419)
                        val positiveText = request.getString(2131951683)
                        val negativeText = request.getString(2131951664)
                        val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(title,
                            null, message, null, positiveText, negativeText, null, null, false, false, false, false,
                            "NO_NETWORK_DIALOG_TAG")
                        step = evenCounter + 0x3f
                        oddCounter = step % 128
                        val directions = DialogDirections.ShowDialog(dialog)
                        val navController = NavHostFragment.findNavController(request)
                        val actionId = directions.actionId
                        val bundle: Bundle = directions.arguments
                        step = oddCounter + 0x25
                        evenCounter = step % 128
                        if (step % 2 != 0) {
                            navController.navigate(actionId, bundle, null, null)
                            (null as Array<Any?>?)!!.size
                        } else {
                            navController.navigate(actionId, bundle, null, null)
                        }
                        return
                    }
                    // Builds an action with only a destination id and no arguments, then navigates
                    // with no options.
                    val directions = NavActions.ActionOnly(2131361885)
                    val navController = NavHostFragment.findNavController(request)
                    val actionId = directions.actionId
                    step = oddCounter + 11
                    evenCounter = step % 128
                    val bundle: Bundle
                    if (step % 2 != 0) {
                        bundle = directions.arguments
                        (null as Array<Any?>?)!!.size
                    } else {
                        bundle = directions.arguments
                    }
                    navController.navigate(actionId, bundle, null, null)
                    return
                }
                // NCA certificate revoked
                request.stopLoading()
                // Revoked-certificate path: ends loading, hides the content and shows a one-button
                // dialog naming the error code.
                views = request.views
                if (views == null) {
                    throw NullPointerException()
                }
                step = oddCounter + 0x4f
                evenCounter = step % 128
                views.setContentVisible(false)
                // A null code is replaced by "822-A999" before formatting, as in the client-error
                // branch.
                if (errorCode == null) {
                    step = oddCounter + 0x13
                    evenCounter = step % 128
                    errorCode = "822-A999"
                }
                // The title, message and button resources here differ from the other error
                // dialogs; the message takes the error code as its format argument.
                val title = request.getString(2131952156)
                val message = request.getString(2131951896, errorCode)
                val positiveText = request.getString(2131951895)
                val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(title,
                    null, message, null, positiveText, null, null, null, false, false, false, false, "NCA_CERT_REVOKED_TAG")
                val directions = DialogDirections.ShowDialog(dialog)
                step = oddCounter + 25
                evenCounter = step % 128
                val navController = NavHostFragment.findNavController(request)
                val actionId = directions.actionId
                val bundle: Bundle = directions.arguments
                step = evenCounter + 0x19
                oddCounter = step % 128
                if (step % 2 == 0) {
                    navController.navigate(actionId, bundle, null, null)
                    (null as Array<Any?>?)!!.size
                } else {
                    navController.navigate(actionId, bundle, null, null)
                }
                return
            }
            // Cancelled
            request.stopLoading()
            // Cancellation only hides the content and hands off to handleCancelled, without
            // showing a dialog.
            views = request.views
            if (views == null) {
                throw NullPointerException()
            }
            views.setContentVisible(false)
            request.handleCancelled()
        }
    }

    /**
     * lateinit with no initial value: reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var lazyValue: LazyRef
    /**
     * lateinit like lazyValue, so it too must be assigned before any read.
     */
    private lateinit var persistLogger: PersistLogger
    /**
     * Read by the details branch, whose get() result is used as the approve button's click
     * handler, so it must be set before status 31 arrives.
     */
    private lateinit var defaultEdges: LazyRef
    /**
     * Binding for the screen; null until set and checked before each use in handleStatus, which
     * throws NullPointerException when it is null.
     */
    private var views: ProfileViews? = null

    /**
     * The private no-arg constructor is only reachable through the one-argument constructor, so a
     * listener built outside this class always has its holder set.
     */
    class ItemsRemovedListener private constructor() : ItemsRemoved.Listener {
        private lateinit var holder: StateHolder

        /**
         * Chains to the private constructor, then stores the holder that every onChanged call
         * works on.
         */
        constructor(holder: StateHolder) : this() {
            this.holder = holder
        }

        /**
         * Keeps the holder's active flag in step with the flag passed in, and in the same call
         * either cancels or runs deferred work.
         */
        override fun onChanged(active: Boolean) {
            // On activation the flag is set before the delayed task's runnable is removed from its
            // handler, so a queued run that has not started yet is dropped.
            if (active) {
                StateHolder.setActive(this.holder, true)
                val task = this.holder.delayedTask
                task.handler.removeCallbacks(task.runnable)
            } else {
                // On deactivation the flag is cleared first, then the pending task runs at once,
                // and only if StateHolder reports one pending.
                StateHolder.setActive(this.holder, false)
                if (StateHolder.isPending(this.holder)) {
                    StateHolder.pendingTask(this.holder).execute()
                }
            }
        }
    }

    /**
     * Returns the hash code from the superclass implementation, skipping any override this class
     * might declare.
     */
    private fun superHashCode(): Int {
        return super.hashCode()
    }
}
