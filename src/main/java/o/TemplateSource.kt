package o

/**
 * Implementers expose one Template through a read-only property.
 */
interface TemplateSource {

    /**
     * Return Template
     */
    val template: Template
}
