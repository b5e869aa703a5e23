/*
 * Builds objects for dependency injection. Each provider's get() reads its bindings, passes the
 * values to a provide method and rejects a null result. Its companion's create() does the same
 * work from values passed in directly. The Resolver from ResolverFactory feeds PermissionFactory,
 * which calls ServiceModule.permission to turn it into a Permission service.
 */
package di

import sg.zentanix.db.AuthPushNotificationDB
import sg.zentanix.db.SafeEntryDB
import sg.zentanix.model.PushNotificationMsg
import sg.zentanix.service.NdiRequestAssertionInterceptor
import kotlinx.coroutines.flow.MutableSharedFlow

public class ResolverFactory(
    private val clientBinding: Binding<HttpClient>,
    private val interceptorBinding: Binding<NdiRequestAssertionInterceptor>,
) : Provider<Resolver> {

    /**
     * The bindings are read on each call to get(), not when the factory is built.
     */
    override fun get(): Resolver {
        val client = clientBinding.get()
        val interceptor = interceptorBinding.get()
        // The elvis check turns a null from provideResolver into a NullPointerException with a
        // fixed message, so get() never returns null.
        val instance = ApiKeyFactory.instance.provideResolver(client, interceptor)
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return instance
    }

    public companion object {
        @JvmStatic
        public fun create(client: HttpClient, interceptor: NdiRequestAssertionInterceptor): Resolver {
            val instance = ApiKeyFactory.instance.provideResolver(client, interceptor)
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            return instance
        }
    }

    public class SafeEntryDBFactory(private val keyBinding: Binding<CacheKey>) : Provider<SafeEntryDB> {
        override fun get(): SafeEntryDB {
            val code = keyBinding.get()
            // The CacheKey from the binding is handed straight to provideSafeEntryDB, which gives
            // back the database.
            val instance = DatabaseModule.instance.provideSafeEntryDB(code)
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            return instance
        }

        public companion object {
            @JvmStatic
            public fun create(code: CacheKey): SafeEntryDB {
                val instance = DatabaseModule.instance.provideSafeEntryDB(code)
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                return instance
            }
        }
    }

    public class PermissionFactory(
        private val resolverBinding: Binding<Resolver>,
    ) : Provider<Permission> {

        override fun get(): Permission {
            val resolver = resolverBinding.get()
            // The Resolver from the binding goes through ServiceModule.permission, which calls
            // resolver.create(Permission::class.java).
            val instance = ServiceModule.permission(resolver)
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            return instance
        }

        public companion object {
            @JvmStatic
            public fun create(resolver: Resolver): Permission {
                val instance = ServiceModule.permission(resolver)
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                return instance
            }
        }
    }

    // Creates the REST service interfaces from the named resolvers.
    object ServiceModule {
        fun scheduler(@Named("SAFEENTRY_REST_ADAPTER") resolver: Resolver) : Scheduler {
            val instance = resolver.create(Scheduler::class.java)
            return instance
        }

        fun permission(@Named("MYINFO_REST_ADAPTER") resolver: Resolver) : Permission {
            val instance = resolver.create(Permission::class.java)
            return instance
        }
    }

    interface AnalyticsComponent {
        fun analytics(): Analytics
    }


    interface PushNotificationComponent {
        fun database(): AuthPushNotificationDB
        fun componentDependency(): ComponentDependency

        /**
         * The qualifier tells this MutableSharedFlow<PushNotificationMsg> binding apart from any
         * other binding of the same type.
         */
        @Named("ACTIVATION_PUSH_NOTIFICATION_SUBJECT")
        fun subject(): MutableSharedFlow<PushNotificationMsg>
    }
}
