/*
 * A component that exposes its group of callables and its name.
 */
package core;

public interface NamedComponent extends ComponentBase {
    CallableGroup getCallables();

    DeclarationName getName();
}
