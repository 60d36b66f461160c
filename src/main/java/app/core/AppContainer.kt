/*
 * The one app container: the settings (the server's base URL), the token store, the Api client,
 * the repository and the realtime client, set up once from the application context.
 */
package app.core

import com.valvofen.core.api.Bootstrap
import app.upload.BlockedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import android.content.Context
import android.util.Log
import app.call.CallManager
import app.network.apiCall
import app.presence.PresenceWatcher
import app.upload.TokenStore
import com.valvofen.core.api.Api
import com.valvofen.core.api.PushToken
import kotlinx.coroutines.CoroutineExceptionHandler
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

    /** The realtime (Socket.IO) server's URL: the system property `valvofen.realtimeUrl`, by default [baseUrl]. */
    val realtimeUrl: String
        get() = System.getProperty("valvofen.realtimeUrl") ?: baseUrl

    val json = Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }

    /** Work that outlives a screen; a failed job is logged and ends alone, as its callers expect. */
    @JvmField val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default +
        CoroutineExceptionHandler { _, e -> Log.w("AppContainer", "background job failed", e) })

    lateinit var context: Context
        private set
    private lateinit var tokens: TokenStore
    lateinit var api: Api
        private set
    lateinit var repository: AppRepository
        private set
    lateinit var realtime: RealtimeClient
        private set

    /** Sets the container up once per application; later calls keep what is there. */
    fun init(context: Context) {
        val application = context.applicationContext ?: context
        if (::api.isInitialized && this.context === application) return
        this.context = application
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
        calls = null
    }

    fun tokenStore(): TokenStore = tokens

    fun realtimeClient(): RealtimeClient = realtime

    /** The app-wide stream of realtime events (calls, account gates). */
    val events: kotlinx.coroutines.flow.Flow<realtime.socket.RtEvent> get() = realtime.events

    /** This install's device id: made once, then kept in the token store's preferences. */
    class DeviceInfo(val deviceId: String)

    fun deviceInfo(): DeviceInfo {
        val prefs = tokens.prefs
        val id = prefs.getString("device_id", null)
            ?: java.util.UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
        return DeviceInfo(id)
    }

    /** Fails fast when [init] has not run, before a request (or the sign-in) needs the container. */
    fun ensureReady() {
        check(::api.isInitialized) { "AppContainer.init(context) has not run" }
    }

    /** The container itself, for Java callers. */
    @JvmStatic
    fun getInstance(): AppContainer = this

    /** Watches users' presence over the realtime client. */
    fun presence(): PresenceWatcher = PresenceWatcher(realtime)

    private var calls: CallManager? = null

    /** The app's one call session, made on first use (after init). */
    @JvmStatic
    @Synchronized
    fun callManager(): CallManager = calls ?: CallManager(context).also { calls = it }

    private val plainHttp by lazy { OkHttpClient() }

    /** A client without the session's token, for presigned upload URLs. */
    fun httpClient(): OkHttpClient = plainHttp

    private val uploads by lazy { UploadRepository(plainHttp) }

    /** The one file upload (upload slot, then the bytes). */
    fun uploadRepository(): UploadRepository = uploads

    /**
     * Signs this device out: the realtime connection is closed, the stored session tokens are
     * removed and the signed-in user is cleared (the app's content then shows sign-in).
     */
    @JvmStatic
    fun reset() {
        realtime.disconnect()
        tokens.prefs.edit().remove("access_token").remove("refresh_token").apply()
        repository.user.value = null
    }

    /** A numeric setting: the system property `valvofen.<key>`, else [default]. */
    fun configLong(default: Long, key: String): Long = System.getProperty("valvofen.$key")?.toLongOrNull() ?: default

    /** The start-up configuration (maintenance notice, app block) from the server. */
    suspend fun fetchConfig(): Bootstrap = apiCall { it.getConfig() }.also { config.value = it }

    /** The configuration last fetched by [fetchConfig], or null before the first fetch. */
    val config: MutableState<Bootstrap?> = mutableStateOf(null)

    /** Whether [config] says this app may not be used at all. */
    fun isBlocked(config: Bootstrap): Boolean = config.blocked

    /** What replaces the normal UI (blocked, maintenance, suspended), or null for the normal UI. */
    val screenState: MutableState<BlockedState?> = mutableStateOf(null)

    /** The signed-in session: the token store. */
    val session: TokenStore get() = tokens

    /** Tells the server this device's push token. */
    suspend fun registerPushToken(token: String) = apiCall { it.postMePushToken(PushToken(token)) }
}
