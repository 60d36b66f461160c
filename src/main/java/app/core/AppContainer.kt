/*
 * The one app container: the settings (the server's base URL), the token store, the Api client,
 * the repository and the realtime client, set up once from the application context.
 */
package app.core

import android.content.Context
import app.call.CallManager
import app.network.apiCall
import app.upload.TokenStore
import com.valvofen.core.api.Api
import com.valvofen.core.api.PushToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import realtime.socket.RealtimeClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object AppContainer {
    /** The server's base URL: the system property `valvofen.baseUrl`, by default this machine. */
    val baseUrl: String
        get() = System.getProperty("valvofen.baseUrl") ?: "http://localhost:8787/"

    val json = Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }

    @JvmField val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    lateinit var context: Context
        private set
    private lateinit var tokens: TokenStore
    lateinit var api: Api
        private set
    lateinit var repository: AppRepository
        private set
    private lateinit var realtime: RealtimeClient

    /** Sets the container up once; later calls keep what is there. */
    fun init(context: Context) {
        if (::api.isInitialized) return
        this.context = context.applicationContext ?: context
        tokens = TokenStore(this.context)
        val http = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                val token = tokens.accessToken
                chain.proceed(
                    if (token == null) request
                    else request.newBuilder().header("Authorization", "Bearer $token").build()
                )
            }
            .build()
        api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(http)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(Api::class.java)
        repository = AppRepository(tokens)
        realtime = RealtimeClient(tokens, json)
    }

    fun tokenStore(): TokenStore = tokens

    fun realtimeClient(): RealtimeClient = realtime

    private var calls: CallManager? = null

    /** The app's one call session, made on first use (after init). */
    @JvmStatic
    @Synchronized
    fun callManager(): CallManager = calls ?: CallManager(context).also { calls = it }

    /** A numeric setting: the system property `valvofen.<key>`, else [default]. */
    fun configLong(default: Long, key: String): Long = System.getProperty("valvofen.$key")?.toLongOrNull() ?: default

    /** Tells the server this device's push token. */
    suspend fun registerPushToken(token: String) = apiCall { it.postMePushToken(PushToken(token)) }
}
