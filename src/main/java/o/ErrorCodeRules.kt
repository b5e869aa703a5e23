package o

import java.io.IOException
import retrofit2.HttpException

/**
 * Whether a failure is one the user can quote to support by its code: a server's error answer or
 * a failed exchange with it (screens show the generic text for the others).
 */
fun Throwable.shouldShowErrorCode(): Boolean = this is HttpException || this is IOException
