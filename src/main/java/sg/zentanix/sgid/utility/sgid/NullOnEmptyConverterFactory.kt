package sg.zentanix.sgid.utility.sgid

import java.lang.reflect.Type

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converter factory that hands an empty JSON object to the next converter when the response body is empty
 */
class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // The delegate is looked up once per type and reused by the returned converter for every
        // body.
        val delegate =
            retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() != 2L && body.contentLength() != 0L) {
                delegate.convert(body)
            } else {
                // Bodies of length 0 or 2 are converted as "{}"
                body.close()
                delegate.convert(
                    "{}".toResponseBody("application/json; charset=utf-8".toMediaType())
                )
            }
        }
    }
}
