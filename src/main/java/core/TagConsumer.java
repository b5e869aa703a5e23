package core;

/**
 * Single-method callback that receives one TagValue; usable as a lambda target.
 */
public interface TagConsumer {
    void accept(TagValue readStructureResult);
}
