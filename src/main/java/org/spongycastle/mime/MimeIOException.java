/*
 * IOException subtype for MIME handling whose getCause returns its own stored cause field.
 */
package org.spongycastle.mime;

import java.io.IOException;

public class MimeIOException
    extends IOException
{
    private Throwable cause;

    @Override
    public Throwable getCause()
    {
        return cause;
    }
}
