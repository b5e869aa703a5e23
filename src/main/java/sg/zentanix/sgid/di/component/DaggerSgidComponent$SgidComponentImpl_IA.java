/*
 * Empty final class with no fields or methods; nothing here runs.
 */
package sg.zentanix.sgid.di.component;

public final class DaggerSgidComponent$SgidComponentImpl_IA {
}
