/*
 * Extends entriesInCommon with one step mapping an input and bytes, possibly throwing
 * JOSEException.
 */
package o;

import com.nimbusds.jose.JOSEException;

public interface MapDifference extends entriesInCommon
{
    newPriorityQueue process(final newArrayListWithExpectedSize input, final byte[] data) throws JOSEException;
}
