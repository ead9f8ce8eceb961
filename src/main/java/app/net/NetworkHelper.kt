/*
 * Packs several unrelated helpers into one class. Each secondary constructor sets kind, and kind
 * decides what the untyped fields context, extra and payload hold. Kind 1 registers a connectivity
 * callback that updateNetworkState and b read and that shutdown removes. Kind 2 wraps a socket in
 * buffered streams, and kind 3 wraps an exchange's streams; sink, source and cancel serve both.
 * Kind 4 picks a reflective instance allocator for e, kind 6 stores three methods and kind 7
 * describes a URL request for toString. Members cast the fields to what their own kind stored, so
 * calling one on another kind throws ClassCastException.
 */
package app.net

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.lang.reflect.Method
import java.lang.reflect.Type
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Socket
import okio.Source
import okio.buffer
import M.f_2
import R.l
import R0.c_2
import U3.h
import U3.i_2
import U3.j
import V1.d_2
import V1.m
import V1.q_2
import V1.r
import V1.s
import V1.t_2
import b4.g_2

class NetworkHelper(@JvmField val kind: Int) : f_2, Socket, m {
    @JvmField var context: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var payload: Any? = null


    /**
     * Keeps the url in context, the body in extra and the headers in payload; toString prints only
     * the url and the headers.
     */
    constructor(url: String, headers: Map<*, *>, body: ByteArray) : this(7) {
        context = url
        extra = body
        payload = headers
    }

    /**
     * Builds the buffered wrappers once, so every read of sink or source returns the same buffer.
     */
    constructor(socket: Socket) : this(2) {
        context = socket
        extra = socket.source.buffer()
        payload = socket.sink.buffer()
    }

    /**
     * Registers in the constructor and keeps the callback in payload, so shutdown can unregister
     * that same object.
     */
    constructor(service: ConnectivityManager, state: l) : this(1) {
        context = service
        extra = state
        val callback = M.g_2(this)
        payload = callback
        service.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(12).build(),
            callback
        )
    }

    /**
     * Keeps the exchange in payload for cancel, while context and extra wrap its sink and source,
     * each built with -1L.
     */
    constructor(exchange: j) : this(3) {
        payload = exchange
        context = h(exchange, exchange.d.j().sink, -1L)
        extra = i_2(exchange, exchange.d.j().source, -1L)
    }

    /**
     * e passes rawType to the allocator and names type in its error message.
     */
    constructor(rawType: Class<*>, type: Type) : this(4) {
        extra = rawType
        payload = type
        // Uses the first instance allocator that the runtime supports
        context = try {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val unsafeField = unsafeClass.getDeclaredField("theUnsafe")
            unsafeField.isAccessible = true
            val unsafe = unsafeField.get(null)
            val allocateInstance = unsafeClass.getMethod("allocateInstance", Class::class.java)
            q_2(unsafe, allocateInstance)
        } catch (e: Exception) {
            // Falls back to ObjectStreamClass's private methods, taking the constructor id for
            // Any::class.java.
            try {
                val getConstructorId = ObjectStreamClass::class.java
                    .getDeclaredMethod("getConstructorId", Class::class.java)
                getConstructorId.isAccessible = true
                val constructorId = getConstructorId.invoke(null, Any::class.java) as Int
                val newInstance = ObjectStreamClass::class.java
                    .getDeclaredMethod("newInstance", Class::class.java, Int::class.javaPrimitiveType)
                newInstance.isAccessible = true
                r(constructorId, newInstance)
            } catch (e1: Exception) {
                // Tries ObjectInputStream.newInstance last; if all three lookups throw, t_2() is
                // stored instead.
                try {
                    val newInstance = ObjectInputStream::class.java
                        .getDeclaredMethod("newInstance", Class::class.java, Class::class.java)
                    newInstance.isAccessible = true
                    s(newInstance)
                } catch (e2: Exception) {
                    t_2()
                }
            }
        }
    }

    constructor(firstMethod: Method, secondMethod: Method, thirdMethod: Method) : this(6) {
        context = firstMethod
        extra = secondMethod
        payload = thirdMethod
    }

    companion object {
        /**
         * With networks A and B, network A and isOnline false, A counts as offline without a
         * query. B is then checked for capability 12, and if B has it the flag is true. The loop
         * stops at the first network that counts.
         */
        @JvmStatic
        fun updateNetworkState(helper: NetworkHelper, network: Network?, isOnline: Boolean) {
            val connectivityManager = helper.context as ConnectivityManager
            var hasCapability = false
            for (allNetwork in connectivityManager.getAllNetworks()) {
                val isTarget = if (allNetwork == network) {
                    isOnline
                } else {
                    val networkCapabilities =
                        (helper.context as ConnectivityManager).getNetworkCapabilities(allNetwork)
                    networkCapabilities?.hasCapability(12) ?: false
                }
                if (isTarget) {
                    hasCapability = true
                    break
                }
            }
            val state = helper.extra as l
            // Under the state's lock, the flag goes to state.u only when state.q holds a value;
            // otherwise state.b() is called and the computed flag is not stored.
            synchronized(state) {
                if (state.q.get() != null) {
                    state.u = hasCapability
                } else {
                    state.b()
                }
            }
        }
    }

    /**
     * Returns true at the first network that reports capability 12, and false when there are no
     * networks.
     */
    override fun b(): Boolean {
        val context = this.context as ConnectivityManager
        for (network in context.getAllNetworks()) {
            val networkCapabilities = context.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                return true
            }
        }
        return false
    }

    /**
     * Requires context to be a Context and extra to be a c_2. Starts from the config's map, or
     * from an empty HashMap when that is null.
     */
    fun getVersionMap(): MutableMap<String, Any?> {
        val context = this.context as Context
        val config = this.extra as c_2

        var map = config.h()
        if (map == null) {
            map = HashMap(4)
        }
        // Returns the map unchanged only when it has a version name under app_version or
        // version_name, plus version_code and update_version_code.
        if (!map.isEmpty() && ((map.containsKey("app_version") || map.containsKey("version_name")) && map.containsKey(
                "version_code"
            ) && map.containsKey("update_version_code"))
        ) {
            return map
        }

        try {
            val packageManager = context.getPackageManager()
            val packageName = context.getPackageName()
            val packageInfo =
                packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)

            map["version_name"] = packageInfo.versionName
            map["version_code"] = packageInfo.versionCode

            // Keeps an update_version_code that is already present. If it is missing, the
            // UPDATE_VERSION_CODE meta-data value is used, or else the version code: versionCode
            // 42 with no meta-data gives 42.
            if (map["update_version_code"] == null) {
                val applicationInfo = packageInfo.applicationInfo
                val metaData = applicationInfo.metaData
                val metaVal = metaData?.get("UPDATE_VERSION_CODE")
                map["update_version_code"] = metaVal ?: map["version_code"]
            }
        } catch (e: Throwable) {
            // If the package lookup fails, reads the static VERSION_NAME and VERSION_CODE fields
            // reflectively. The Field objects are cached in g_2.g and g_2.h, so later calls skip
            // the lookup.
            val versionNameClass = g_2.r(context)
            if (g_2.g == null && versionNameClass != null) {
                try {
                    g_2.g = versionNameClass.getDeclaredField("VERSION_NAME")
                } catch (ignored: NoSuchFieldException) {
                }
            }

            // If no field is found or the read throws, the name falls back to "" and the code to
            // -1.
            var vName: String? = ""
            g_2.g?.let {
                vName = try {
                    it.get(null) as String?
                } catch (e: Throwable) {
                    ""
                }
            }
            map["version_name"] = vName

            val versionCodeClass = g_2.r(context)
            if (g_2.h == null && versionCodeClass != null) {
                try {
                    g_2.h = versionCodeClass.getDeclaredField("VERSION_CODE")
                } catch (ignored: NoSuchFieldException) {
                }
            }

            var vCode = -1
            g_2.h?.let {
                vCode = try {
                    it.get(null) as Int
                } catch (e: Throwable) {
                    -1
                }
            }
            map["version_code"] = vCode

            if (map["update_version_code"] == null) {
                map["update_version_code"] = map["version_code"]
            }
        }
        return map
    }

    /**
     * Kind 2 cancels the stored socket; every other kind cancels through the exchange kept in
     * payload.
     */
    override fun cancel() {
        when (this.kind) {
            2 -> (context as Socket).cancel()
            else -> (payload as j).d.cancel()
        }
    }

    /**
     * Wraps any allocator failure in a RuntimeException that names the target type from payload.
     */
    override fun e(): Any? {
        return try {
            (context as d_2).i(extra as Class<*>)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to invoke no-args constructor for " + (payload as Type) + ". " +
                        "Registering an InstanceCreator with Gson for this type may fix this problem.", e
            )
        }
    }

    /**
     * Kind 2 returns the buffered sink made in its constructor; other kinds return the exchange
     * wrapper kept in context.
     */
    override val sink: Sink
        get() = when (this.kind) {
            2 -> payload as BufferedSink
            else -> context as h
        }

    override val source: Source
        get() = when (this.kind) {
            2 -> extra as BufferedSource
            else -> extra as i_2
        }

    override fun shutdown() {
        val currentContext = this.context as ConnectivityManager
        currentContext.unregisterNetworkCallback(payload as M.g_2)
    }

    /**
     * Only kind 7 has its own text; the body bytes are never printed.
     */
    override fun toString(): String {
        return when (this.kind) {
            7 -> {

                String.format(
                    "<UrlConnectionConfigure url=%s headers=%s>",
                    context as String,
                    payload as Map<*, *>
                )
            }
            else -> {
                super.toString()
            }
        }
    }
}
