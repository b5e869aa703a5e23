package core

import javax.inject.Inject

/**
 * dsauth: the digital-signing view model's token repository. The view model holds it for its
 * program (held in hidden form), which hands it back; no file of the tree calls a member of it.
 */
class TokenRepository @Inject constructor()
