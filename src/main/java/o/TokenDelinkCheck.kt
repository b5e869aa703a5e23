package o

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The dependency that the lifecycle observer takes lazily for its token-delink check when the app
 * comes to the foreground; the check's body is not in this tree, so nothing of it is called.
 */
@Singleton
class TokenDelinkCheck @Inject constructor()
