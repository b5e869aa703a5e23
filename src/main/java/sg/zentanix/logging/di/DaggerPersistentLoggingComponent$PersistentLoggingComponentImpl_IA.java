/*
 * Declares an empty final class that holds no fields or methods.
 */
package sg.zentanix.logging.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerPersistentLoggingComponent$PersistentLoggingComponentImpl_IA {
}
