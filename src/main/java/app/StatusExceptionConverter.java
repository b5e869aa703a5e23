/*
 * Maps an API Status to an Exception object describing it.
 */
package app;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionConverter {
    Exception getException(Status status);
}
