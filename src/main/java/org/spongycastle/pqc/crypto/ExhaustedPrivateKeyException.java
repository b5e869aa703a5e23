package org.spongycastle.pqc.crypto;

/**
 * Exception thrown when a private key has been exhausted.
 */
public class ExhaustedPrivateKeyException
    extends IllegalStateException
{
}
