package o;

import java.io.Serializable;

/**
 * Declares no members. Implementers gain only the Serializable marker.
 */
public interface newSynchronousQueue extends Serializable {}
