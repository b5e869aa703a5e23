package org.spongycastle.tsp;

/**
 * ArchiveTimeStampValidationException is thrown when something goes wrong
 * validating an archive timestamp.
 */
public class ArchiveTimeStampValidationException
    extends Exception
{

}
