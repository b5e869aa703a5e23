/*
 * Extends newArrayListWithCapacity with one operation that takes a charactersOf value and a byte
 * array, and may throw JOSEException.
 */
package o;

import com.nimbusds.jose.JOSEException;

import sg.zentanix.viewModel.QrAuthenticationFragmentViewModel;

public abstract interface LinkedHashMultiset
        extends newArrayListWithCapacity {
    QrAuthenticationFragmentViewModel.cancelAll cancel(charactersOf value, byte[] data) throws JOSEException;
}
