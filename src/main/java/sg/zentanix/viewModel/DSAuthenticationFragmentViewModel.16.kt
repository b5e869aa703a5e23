package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import sg.zentanix.model.NdiJwkSetCache
import app.NdiApplication

/** 數位簽署驗真 ViewModel。 */
class DSAuthenticationFragmentViewModel (
    application: Application
) : AndroidViewModel(application) {

    private lateinit var repository: NdiApplication
    private lateinit var jwkSetCache: NdiJwkSetCache

    /** 根據文件類型取得完整交易標籤，格式為 `822-<tag>` 或 `823-<tag>`。 */
    enum class DocumentType {
        /** 一般文件。 */
        Document,
        /** 交易。 */
        Transaction;

        fun buildTag(tag: String): String {
            val prefix = when (this) {
                Document    -> "822"
                Transaction -> "823"
            }
            return "$prefix-$tag"
        }
    }

    /** Challenge 流程狀態。 */
    enum class ChallengeState {
        /** 尚未開始。 */
        NOT_STARTED,
        /** 無網路。 */
        CHALLENGE_NO_NETWORK,
        CHALLENGE_STARTED,
        CHALLENGE_FAILED,
        CHALLENGE_FAILED_400,
        CHALLENGE_FAILED_401,
        /** Server 內部錯誤。 */
        CHALLENGE_FAILED_500,
        /** 需 Fatal Reset。 */
        CHALLENGE_FAILED_FATAL_RESET,
        /** JWT 驗證開始。 */
        CHALLENGE_JWT_VERIFY_STARTED,
        /** JWT 驗證通過。 */
        CHALLENGE_JWT_VERIFY_SUCCESS,
        /** 驗真完成。 */
        CHALLENGE_SUCCESS,
        CHALLENGE_EXPIRED,
        CHALLENGE_NCA_CERT_REVOKED,
        PROCESS_FATAL,
        USER_CANCELED
    }

    /** 數位簽署流程狀態。 */
    enum class DigitalSignState {
        /** 尚未開始。 */
        DIGITAL_SIGN_NOT_STARTED,
        /** 流程進行中。 */
        DIGITAL_SIGN_STARTED,
        /** 無網路。 */
        DIGITAL_SIGN_NO_NETWORK,
        DIGITAL_SIGN_FAILED,
        DIGITAL_SIGN_FAILED_400,
        DIGITAL_SIGN_FAILED_404,
        /** Server 內部錯誤。 */
        DIGITAL_SIGN_FAILED_500,
        /** 需 Fatal Reset。 */
        DIGITAL_SIGN_FAILUED_FATAL_RESET,
        /** NCA 憑證已撤銷。 */
        DIGITAL_SIGNING_NCA_CERT_REVOKED,
        /** 數位簽署成功。 */
        DIGITAL_SIGN_SUCCESS,
        PROCESS_FATAL
    }

    companion object
}
