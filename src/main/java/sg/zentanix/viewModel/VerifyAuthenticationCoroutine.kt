/*
 * Builds and sends one authentication-verify request from the shared AuthSession. invokeSuspend
 * rethrows a failure it is handed, then in CAPTCHA_PLAYER mode moves captchaState into
 * session.captchaResponse and clears that state. It puts sid, nds-pmd and any captcha response
 * into a map, sends the map as UTF-8 JSON through session.client, and passes the reply to a
 * VerifyAuthenticationCallback. create and invoke build a new instance with the same requestId and
 * viewModel for each run.
 */
package sg.zentanix.viewModel

import android.os.Build
import auth.AuthSession
import auth.CaptchaResponse
import auth.ResultCallback
import auth.SessionException
import kotlinx.coroutines.CoroutineScope
import o.ElementOrder
import o.approximateElementCount
import o.edgeValueOrDefault_internal
import o.fromBytes
import o.hashLong
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.StandardCharsets

/**
 * 组装身份验证请求体（sid、nds-pmd 以及可选的验证码应答），发送后把结果交给回调。
 */
@Suppress("UNCHECKED_CAST")
internal class VerifyAuthenticationCoroutine(
    private val requestId: String,
    private val viewModel: AuthenticationVerifyFragmentViewModel,
    completion: approximateElementCount<in VerifyAuthenticationCoroutine>?
) : fromBytes(2, completion as approximateElementCount<Any?>?), hashLong {

    public override fun invokeSuspend(result: Any?): Any? {

        // A failure result carries its exception in cancel, and rethrowing it ends the run before
        // the session is read.
        if (result is edgeValueOrDefault_internal.cancelAll) {
            throw result.cancel
        }

        val session = AuthSession.getInstance()
        val callback: ResultCallback<String> = VerifyAuthenticationCallback(this.requestId, this.viewModel)

        val playerAccount = HashMap<String, Any?>()

        /** 验证码模式下，把当前验证码状态转存为应答，然后清空状态 */
        if (session.mode == AuthSession.Mode.CAPTCHA_PLAYER) {

            val binder = session.captchaState
            if (binder != null) {

                val values = binder.code

                var cptData: CaptchaResponse? = null
                // A response is built only when code, a non-empty encoded and signature are all
                // present. Otherwise any earlier response is dropped, so an old one is not sent.
                if (values != null && !binder.encoded.isNullOrEmpty() && binder.signature != null) {
                    val code = binder.code!!.toInt()
                    val base64Encoded = binder.encoded
                    val base64Sign = binder.signature
                    val solution = binder.solution

                    cptData = CaptchaResponse()
                    cptData.answer = solution
                    cptData.code = code
                    cptData.encoded = base64Encoded
                    cptData.signature = base64Sign

                    session.captchaResponse = cptData
                } else {
                    session.captchaResponse = null
                }

                // The state is cleared whether or not a response was built, so each captcha entry
                // is used at most once.
                binder.code = null
                binder.solution = ""

                binder.encoded = null
                binder.signature = null
            }
        }

        // Only SessionException and JSONException raised while reading the session or building the
        // captcha JSON go to onError. The send below is outside this try.
        try {
            playerAccount["sid"] = session.getSessionId()
            playerAccount["nds-pmd"] = session.getPmd()

            // 没有验证码应答时，请求体内不携带此值
            session.captchaResponse?.let {

                val captcha = JSONObject()
                // Joins the parts with pipes. For example, encoded "abc", code 7 and signature
                // "xyz" give "abc|7|xyz".
                val cptSolution = buildString {

                    append(it.encoded)
                    append("|")
                    append(it.code.toString())
                    append("|")
                    append(it.signature.toString())

                }

                captcha.put(CaptchaResponse.decode(charArrayOf('\ubbbf', '\ubc06', '\u6001', '\ua827', '\u5dc2', '\u7938'), 5).intern(), cptSolution)
                captcha.put("answer", it.answer)
                playerAccount["ndpd-captcha-response"] = captcha.toString()

                // Cleared after use so the next request does not send it again.
                session.captchaResponse = null
            }
        } catch (ex: SessionException) {
            callback.onError(ex)
            return ElementOrder.`INotificationSideChannel$Default`
        } catch (ex: JSONException) {
            callback.onError(ex)
            return ElementOrder.`INotificationSideChannel$Default`
        }

        // The null check skips the send if serialising the map gives null.
        val json: String? = JSONObject(playerAccount).toString()
        if (json != null) {
            // Both branches produce the same UTF-8 bytes. The SDK check only chooses between the
            // StandardCharsets constant and a lookup by name.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                json.toByteArray(StandardCharsets.UTF_8)
            }else{
                json.toByteArray(charset("UTF-8"))
            }
            /** 发送请求体，并把返回结果交给回调 */
            callback.onResult(session.client.send(data))
        }

        return ElementOrder.`INotificationSideChannel$Default`
    }

    /**
     * Each start gets a new instance that shares requestId and viewModel.
     */
    override fun create(value: Any?, completion: approximateElementCount<*>): approximateElementCount<ElementOrder> {
        return VerifyAuthenticationCoroutine(
            requestId,
            viewModel,
            completion as approximateElementCount<in VerifyAuthenticationCoroutine>
        ) as approximateElementCount<ElementOrder>
    }

    /**
     * Creates an instance for this scope and completion, then runs its body at once.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as approximateElementCount<*>) as VerifyAuthenticationCoroutine)
            .invokeSuspend(ElementOrder.`INotificationSideChannel$Default`)
    }
}
