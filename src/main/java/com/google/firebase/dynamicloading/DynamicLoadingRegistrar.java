/*
 * Registers with the component runtime an eagerly created DynamicComponent, built from the
 * container's Context and ComponentLoader, together with a library-version component.
 */
package com.google.firebase.dynamicloading;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.Arrays;
import java.util.List;

import o.DynamicComponent;

/** Entrypoint for integration with Component Runtime. */
public class DynamicLoadingRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // alwaysEager makes the runtime create the component at startup rather than on first
        // request; both dependencies are declared required, so the container must supply them.
        return Arrays.asList(
                Component.builder(DynamicComponent.class)
                        .add(Dependency.required(Context.class))
                        .add(Dependency.required(ComponentLoader.class))
                        .alwaysEager()
                        .factory(container -> new DynamicComponent(container.get(Context.class), container.get(ComponentLoader.class)))
                        .build(),
                LibraryVersionComponent.create("fire-dyn-mod", "16.0.0-beta01")
        );
    }
}
