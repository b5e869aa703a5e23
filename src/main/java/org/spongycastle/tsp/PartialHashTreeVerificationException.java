package org.spongycastle.tsp;

/**
 * PartialHashTreeVerificationException is thrown if a partial hash tree cannot be verified.
 */
public class PartialHashTreeVerificationException
    extends Exception
{
}
