package app

import java.io.IOException
import java.net.ProtocolException

class RequestExchangeInterceptor
/** @param forWebSocket `true` to pass a 101 response on with an empty body.  */
(private val forWebSocket: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Any chain other than Chains.RealChain fails here with a ClassCastException.
        val realChain = chain as Chains.RealChain
        val exchange = realChain.exchange
        val request = realChain.request
        val requestBody = request.body
        // Taken before the headers are written, so sentRequestAtMillis covers the whole request
        // write.
        val sentRequestMillis = System.currentTimeMillis()

        try {
            exchange.codec.writeRequestHeaders(request)
        } catch (e: IOException) {
            // Each I/O failure is passed to exchange.trackFailure and then rethrown unchanged.
            exchange.trackFailure(e)
            throw e
        }

        var responseBuilder: Response.Builder? = null
        // The body is written only when the method permits one and a body is present. Otherwise
        // the request side is marked done at once.
        if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
            // If there's a "Expect: 100-continue" header on the request, read the response headers
            // before transmitting the request body. If we get a response there, return it without
            // ever transmitting the request body.
            if ("100-continue".equals(Headers.Companion.get(request.headers.namesAndValues, "Expect"), ignoreCase = true)) {
                try {
                    // The headers are flushed so the server can answer before any body bytes are
                    // sent.
                    exchange.codec.flushRequest()
                } catch (e: IOException) {
                    exchange.trackFailure(e)
                    throw e
                }
                responseBuilder = exchange.readResponseHeaders(true)
            }

            if (responseBuilder == null) {
                // Write the request body if the "Expect: 100-continue" expectation was met.
                exchange.isDuplex = false
                val contentLength = requestBody.contentLength()
                val bufferedRequestBody = RealBufferedSink(
                    exchange.RequestBodySink(exchange.codec.createRequestBody(request, contentLength), contentLength))
                requestBody.writeTo(bufferedRequestBody)
                bufferedRequestBody.close()
            } else {
                // The body was never sent. On a connection without HTTP/2 this stops further
                // exchanges from using it.
                exchange.call.messageDone(exchange, true, false, null)
                if (exchange.connection.http2Connection == null) {
                    val connection = exchange.codec.connection()
                    // The flag is written under the connection's lock, as at the later "close"
                    // check.
                    synchronized(connection) {
                        connection.noNewExchanges = true
                    }
                }
            }
        } else {
            exchange.call.messageDone(exchange, true, false, null)
        }

        try {
            // This runs on every path, whether or not a body was written.
            exchange.codec.finishRequest()
        } catch (e: IOException) {
            exchange.trackFailure(e)
            throw e
        }

        if (responseBuilder == null) {
            // With false passed, a null result is not expected. It would throw a
            // NullPointerException here.
            responseBuilder = exchange.readResponseHeaders(false)!!
        }

        responseBuilder.request = request
        responseBuilder.handshake = exchange.connection.handshake
        responseBuilder.sentRequestAtMillis = sentRequestMillis
        responseBuilder.receivedResponseAtMillis = System.currentTimeMillis()
        var response = responseBuilder.build()

        var code = response.code

        // Only one extra read is made. A second 100 in a row is passed on as the response.
        if (code == 100) {
            // Server sent a 100-continue even though we did not request one. Try again to read the
            // actual response status.
            responseBuilder = exchange.readResponseHeaders(false)!!
            responseBuilder.request = request
            responseBuilder.handshake = exchange.connection.handshake
            responseBuilder.sentRequestAtMillis = sentRequestMillis
            responseBuilder.receivedResponseAtMillis = System.currentTimeMillis()
            response = responseBuilder.build()

            code = response.code
        }

        response = if (forWebSocket && code == 101) {
            // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
            Response.Builder(response)
                    .apply { body = Util.EMPTY_RESPONSE }
                    .build()
        } else {
            Response.Builder(response)
                    .apply { body = exchange.openResponseBody(response) }
                    .build()
        }

        // A "Connection: close" from either the request or the response stops reuse of the
        // connection.
        if ("close".equals(Headers.Companion.get(response.request.headers.namesAndValues, "Connection"), ignoreCase = true) ||
                "close".equals(Response.header(response, "Connection"), ignoreCase = true)) {
            val connection = exchange.codec.connection()
            synchronized(connection) {
                connection.noNewExchanges = true
            }
        }

        // A 204 or 205 with a positive length is rejected. An unknown length (-1) or a missing
        // body passes.
        if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0) {
            throw ProtocolException(
                    "HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}")
        }

        return response
    }
}
