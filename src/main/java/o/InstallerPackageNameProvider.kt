package o

/**
 * The pre-onboarding view model's installer lookup, made for o.PushTokenUpdate
 * (which the lifecycle observer's push token update also takes).
 */
class InstallerPackageNameProvider private constructor(val permission: PushTokenUpdate) {
    companion object {
        fun notify(permission: PushTokenUpdate) = InstallerPackageNameProvider(permission)
    }
}
