package o

/**
 * The pre-onboarding view model's installer lookup, made for the data-collection permission
 * (o.grantDataCollectionPermission, which the lifecycle observer's push token update also takes).
 */
class InstallerPackageNameProvider private constructor(val permission: grantDataCollectionPermission) {
    companion object {
        fun notify(permission: grantDataCollectionPermission) = InstallerPackageNameProvider(permission)
    }
}
