package org.spongycastle.pqc.crypto.lms;

/**
 * Exception thrown on issues with LMS processing.
 */
public class LMSException
    extends Exception
{

}
