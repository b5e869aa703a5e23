package o;

import java.util.Iterator;

public interface SafeBrowsingThreat extends Iterator<Byte> {

    /**
     * Primitive form of next() that avoids boxing each byte.
     */
    byte nextByte();
}
