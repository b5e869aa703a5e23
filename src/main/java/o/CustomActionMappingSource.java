/*
 * Extends BaseSource with one getter that hands out a Mapping.
 */
package o;

public interface CustomActionMappingSource extends BaseSource {
    Mapping getMapping();
}
