package common

import javax.inject.Scope

/** One instance per feature module's component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope
