/*
 * Builds KeyFormat objects from dotted identifiers when the interface is initialized. rootOid runs
 * createRootOids first, then initialized runs createOids, following the order of the fields. Each
 * method drops the objects it creates, except the one it returns or reuses.
 */
package o;

public interface OidRegistry
{
    /**
     * Holds the last identifier built by createRootOids; the six built before it are created and
     * dropped.
     */
    static KeyFormat rootOid = createRootOids();

    boolean initialized = createOids();

    static boolean createOids()
    {
        new KeyFormat("1.3.6.1.4.1.11591.13");
        new KeyFormat("1.3.6.1.4.1.11591.13.2");
        new KeyFormat("1.3.6.1.4.1.11591.13.2.1");
        new KeyFormat("1.3.6.1.4.1.11591.13.2.2");
        new KeyFormat("1.3.6.1.4.1.11591.13.2.3");
        new KeyFormat("1.3.6.1.4.1.11591.13.2.4");
        new KeyFormat("1.3.6.1.4.1.11591.13.2.21");
        new KeyFormat("1.3.6.1.4.1.11591.13.2.22");
        new KeyFormat("1.3.6.1.4.1.11591.13.2.23");
        new KeyFormat("1.3.6.1.4.1.11591.13.2.24");
        new KeyFormat("1.3.6.1.4.1.11591.13.2.41");
        new KeyFormat("1.3.6.1.4.1.11591.13.2.42");
        new KeyFormat("1.3.6.1.4.1.11591.13.2.43");
        new KeyFormat("1.3.6.1.4.1.11591.13.2.44");
        new KeyFormat("1.3.6.1.4.1.11591.14");
        new KeyFormat("1.3.6.1.4.1.11591.14.1");
        KeyFormat oid = new KeyFormat("1.3.6.1.4.1.11591.15");
        // Built from the preceding object and the string "1" rather than from a full dotted
        // string.
        new KeyFormat(oid, "1");
        // Always returns true, so initialized reads true once the interface is initialized.
        return true;
    }
    
    static KeyFormat createRootOids() {
        new KeyFormat("1.3.6.1.4.1.11591.1");
        new KeyFormat("1.3.6.1.4.1.11591.2");
        new KeyFormat("1.3.6.1.4.1.11591.2.1");
        new KeyFormat("1.3.6.1.4.1.11591.2.1.1");
        new KeyFormat("1.3.6.1.4.1.11591.3");
        new KeyFormat("1.3.6.1.4.1.11591.12");
        return new KeyFormat("1.3.6.1.4.1.11591.12.2");
    }
}
