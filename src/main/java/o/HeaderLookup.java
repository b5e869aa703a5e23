/*
 * Looks up a header inflater by form class and reports whether that class is supported.
 */
package o;

interface HeaderLookup {
    HeaderInflater findInflater(Class<?> form);

    boolean supports(Class<?> form);
}
