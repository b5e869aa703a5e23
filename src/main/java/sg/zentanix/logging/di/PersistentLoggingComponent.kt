/*
 * Declares the injection component that fills a PersistentLoggingFeatureImpl, with a builder
 * taking a Context and two dependencies. The companion keeps one shared instance: getInstance
 * builds it under a lock on first call, looking up both dependencies through DependencyLookup with
 * the application context. Later calls return the stored one.
 */
package sg.zentanix.logging.di

import android.content.Context

import app.NdiApplication as AppContext2
import common.AppDependency
import common.DependencyLookup
import common.DiAnnotation
import common.SecondaryDependency

import sg.zentanix.logging.PersistentLoggingFeatureImpl

@DiAnnotation
interface PersistentLoggingComponent {

	fun inject(featureInstance: PersistentLoggingFeatureImpl)

	interface Builder {

		fun withContext(applicationContext: Context): Builder

		fun withAppDependency(appDependency: AppDependency): Builder
		fun withSecondaryDependency(secondaryDependency: SecondaryDependency): Builder

		fun build(): PersistentLoggingComponent
	}

	companion object {
		/**
		 * Holds the shared component; stays null until getInstance first builds it.
		 */
		var component: PersistentLoggingComponent? = null

		// Builds the component on first use and reuses it afterwards.
		fun getInstance(appContext: AppContext2): PersistentLoggingComponent {
			// Locking on the companion stops two threads from both seeing null and each building a
			// component.
			synchronized(this) {
				// Copying into a local lets the non-null smart cast hold for the return, which a
				// mutable property would not allow.
				var comp = component
				if (comp == null) {
					comp = DaggerPersistentLoggingComponent.builder()
						.withContext(appContext.applicationContext)
						.withSecondaryDependency(
							DependencyLookup
								.get(appContext.applicationContext, SecondaryDependency::class.java)
						)
						.withAppDependency(
							DependencyLookup
								.get(appContext.applicationContext, AppDependency::class.java)
						)
						.build()
					component = comp
				}
				return comp
			}
		}
	}
}
