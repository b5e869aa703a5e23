/*
 * Two request methods, GET and POST, as a fixed enumeration.
 */
package o;

public enum HttpMethod {
    GET,
    POST
}
