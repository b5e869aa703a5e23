/*
 * Extends newArrayListWithCapacity with one operation that turns a charactersOf value and four
 * newPriorityQueue values into bytes, and may throw JOSEException.
 */
package o;

import com.nimbusds.jose.JOSEException;

public abstract interface ListMultimap
        extends newArrayListWithCapacity {
    byte[] INotificationSideChannel$Default(charactersOf value, newPriorityQueue first, newPriorityQueue second, newPriorityQueue third, newPriorityQueue fourth) throws JOSEException;
}
