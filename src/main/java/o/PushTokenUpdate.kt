package o

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The dependency that the lifecycle observer takes lazily for its push token update when the app
 * comes to the foreground (and the pre-onboarding view model hands to its installer lookup); the
 * update's body is not in this tree, so nothing of it is called.
 */
@Singleton
class PushTokenUpdate @Inject constructor()
