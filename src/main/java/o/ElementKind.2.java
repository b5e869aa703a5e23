/*
 * The kinds a declared type can take, including enum entries and objects.
 */
package o;

public enum ElementKind {
  CLASS,
  INTERFACE,
  ENUM_CLASS,
  ENUM_ENTRY,
  ANNOTATION_CLASS,
  OBJECT;
}
