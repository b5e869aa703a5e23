package common

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The app's one Moshi instance. Classes marked @JsonClass(generateAdapter = true) use their
 * generated adapters; other Kotlin classes fall back to reflection.
 */
object MoshiProvider {

    @get:JvmName("moshi")
    val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    @JvmStatic
    fun getMoshi(): Moshi = moshi
}
