package app.dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import app.counter.event.LoginResultHandler
import app.net.NetworkHelper
import bridge.Listener
import caching.ConcurrentRegistry
import caching.LazyHolder
import caching.RequestKey
import caching.ResultMap
import codec.Outcome
import collections.CollectionUtil
import com.alipay.android.phone.mrpc.core.ab
import com.alipay.android.phone.mrpc.core.h
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.gson.InstanceCreator
import common.Renderer
import common.ResultSupport
import datetime.InputText
import datetime.ParseHelper
import datetime.ParsedInstant
import errors.InvalidDateTimeException
import factory.InstanceFactory
import graphics.BitmapSize
import memory.BitmapCache
import memory.BitmapCacheApi
import memory.CacheEntry
import memory.CacheKey
import memory.CachedBitmap
import netutil.IoUtils
import netutil.WsConstants
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okio.Socket
import org.json.JSONException
import org.json.JSONObject
import picker.PickerConfig
import choice.PickerResult
import reflection.ClassUtil
import result.ValueBox
import text.StringParsing
import text.StringUtils
import typeinfo.CallContext
import typeinfo.Invocation
import typeinfo.PropertyRef
import websocket.NegotiatedExtensions
import websocket.WebSocketConnection
import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function2

// One class serving several roles; [kind] tells which objects [target] and [extra] hold.
class TaskHandler(
   val kind: Int,
   var target: Any?,
   var extra: Any?
) : BitmapCacheApi, InstanceFactory, Callback, ParseHelper {
   companion object {
      var sharedInstance: TaskHandler? = null
      var lastReport: DataReportResult? = null
   }

   constructor(context: Context, s : String) : this(0, null, null) {
      val params = ab()
      params.a(s)

      val client = h(context)
      target = client.a(BugTrackMessageService::class.java, params);
      extra = client.a(DataReportService::class.java, params);
   }

   constructor(maxSize: Int, renderer: Renderer) : this(3, renderer, null) {
      extra = BitmapCache(maxSize, this)
   }

   constructor(kind: Int, producer: Function2<CallContext?, ArrayList<Invocation?>?, Outcome<Any?>?>) : this(kind, producer, null) {
      if (kind == 5) {
         extra = ConcurrentHashMap<Any, Any>();
         return;
      }
      extra = ConcurrentRegistry()
   }

   constructor(error : String, s : String?) : this(10, error, s)

   /**
    * Builds a JSON object with the keys success, random, code and status, and passes it to the
    * Listener held in target; random is the String held in extra. If building the object throws
    * JSONException, the listener is never called.
    */
   fun sendResult(success: Boolean, code: JSONObject?, status: String?) {
      try {
          (target as Listener).onResult(JSONObject().put("success", success).put("random", extra as String).put("code", code).put("status", status))
      } catch (exception : JSONException) {
      }
   }

   /**
    * Property-delegate getter: it calls the no-argument function in target on every read and
    * returns whatever that call gives, with no caching between reads.
    */
   operator fun getValue(thisRef: Any, property: PropertyRef<*>): Any? {
      return (target as () -> Any?)()
   }

   /**
    * Property-delegate setter: it hands each assigned value to the one-argument function held in
    * extra.
    */
   operator fun setValue(thisRef: Any, property: PropertyRef<*>, value: Any?) {
      (extra as (Any?) -> Unit).invoke(value)
      return
   }

   /**
    * Trims the bitmap cache by level. At 40 and above everything is evicted. From 10 to 19 the
    * cache is cut to half its current size, so 30 becomes 15. Levels below 10 and from 20 to 39
    * change nothing.
    */
   override fun trimMemory(level: Int) {
      val s = extra as BitmapCache
      if (level >= 40) {
         s.evictAll()
         return
      }
      if (10 <= level && level < 20) {
         s.trimToSize(s.size() / 2)
      }
   }

   /**
    * Asks the InstanceCreator in target for a new instance of the Type held in extra.
    */
   override fun construct(): Any? {
      return (target as InstanceCreator<*>).createInstance(extra as Type)
   }

   /**
    * Does nothing on a null result. Otherwise it stores the result as the config's provider before
    * the extras are built, then passes an intent for ImagePickerActivity to the handler held in
    * extra.
    */
   fun launchPicker(result : PickerResult?) {
      val config = target as PickerConfig
      if (result != null) {
         config.provider = result
         val handler = extra as LoginResultHandler
         val intent = Intent(config.activity, ImagePickerActivity::class.java)
         intent.putExtras(config.buildExtras())
         handler.invoke(intent)
      }
   }

   // Caches one produced result per class and type-argument list
   fun invokeCached(callContext: CallContext?, list: ArrayList<Invocation?>?): Any? {
      // Both branches map the caller's class to a ResultMap, then cache one boxed result per list
      // of invocation keys. Kind 4 reads a ConcurrentRegistry; any other kind reads a
      // ConcurrentHashMap.
      when (kind) {
         4 -> {
            // The holder keeps its ResultMap behind a SoftReference, so the garbage collector may
            // clear it and it then has to be rebuilt here.
            val holder = (extra as ConcurrentRegistry).get(ClassUtil.javaClassOf(callContext)) as LazyHolder
            var cached = holder.reference.get()
            if (cached == null) {
               // The reference is read again under the holder's lock, so two threads that both saw
               // null end up sharing one new ResultMap rather than each installing its own.
               synchronized(holder) {
                  cached = holder.reference.get()
                  if (cached == null) {
                     cached = ResultMap()
                     holder.reference = SoftReference(cached)
                  }
               }
            }
            val resultMap = cached as ResultMap
            // The key is a list with one RequestKey per invocation, so lookups match on the whole
            // sequence of keys in order.
            val keys = ArrayList<RequestKey>(CollectionUtil.sizeOrDefault(list, 10))
            for (type in list!!) {
               keys.add(RequestKey(type!!))
            }

            val entries = resultMap.entries
            var result = entries[keys]
            if (result == null) {
               var box: ValueBox
               try {
                  // The producer runs outside any lock. If it throws, the exception is stored as a
                  // failure result, so a failure is cached and returned just like a success.
                  box = ValueBox((target as Function2<CallContext?, ArrayList<Invocation?>?, Outcome<Any?>?>).invoke(callContext, list))
               } catch (e: Throwable) {
                  box = ValueBox(ResultSupport.failure(e))
               }
               // If another thread stored a box for the same keys first, that box wins and is
               // returned, so every caller gets the same cached value.
               result = entries.putIfAbsent(keys, box) ?: box
            }
            return (result as ValueBox).value
         }
         else -> {
            // This map holds its ResultMaps strongly, with no soft reference. The putIfAbsent
            // below settles races, so every thread adopts whichever map was stored first.
            val cache = extra as ConcurrentHashMap<Any, Any>;
            val c = ClassUtil.javaClassOf(callContext)
            var entry: Any? = cache.get(c)
            if (entry == null) {
               entry = ResultMap()
               val existing = cache.putIfAbsent(c, entry)
               if (existing != null) {
                  entry = existing;
               }
            }

            val resultMap = entry as ResultMap
            val keys = ArrayList<RequestKey>(CollectionUtil.sizeOrDefault(list, 10))
            for (type in list!!) {
               keys.add(RequestKey(type!!))
            }

            val entries = resultMap.entries
            var result = entries[keys]
            if (result == null) {
               var box: ValueBox
               try {
                  box = ValueBox((target as Function2<CallContext?, ArrayList<Invocation?>?, Outcome<Any?>?>).invoke(callContext, list))
               } catch (e: Throwable) {
                  box = ValueBox(ResultSupport.failure(e))
               }
               result = entries.putIfAbsent(keys, box) ?: box
            }
            return (result as ValueBox).value
         }
      }
   }

   /**
    * Returns null on a miss. On a hit it copies the entry's bitmap and extras into a new
    * CachedBitmap.
    */
   override fun get(key: CacheKey): CachedBitmap? {
      val entry = (extra as BitmapCache).get(key) as CacheEntry?
      if (entry != null) {
         return CachedBitmap(entry.bitmap, entry.extras)
      } else {
         return null
      }
   }

   /**
    * A bitmap whose allocation size fits within the cache's maximum is stored in the cache. A
    * larger one first has any old cache entry for the key removed, so a stale bitmap is not
    * served, and is then handed to the Renderer in target.
    */
   override fun set(key: CacheKey, bitmap: Bitmap, map: Map<*, *>?) {
      val size = BitmapSize.allocationSize(bitmap)
      val s = extra as BitmapCache
      if (size <= s.maxSize()) {
         s.put(key, CacheEntry(bitmap, map, size))
      } else {
         s.remove(key)
         (target as Renderer).store(key, bitmap, map, size)
      }
   }

   /**
    * Returns true only when an entry for the key was actually present and removed.
    */
   override fun remove(key: CacheKey): Boolean {
      return (extra as BitmapCache).remove(key) != null
   }

   /**
    * Never returns. It always throws, with a message made from the error text in target and a
    * preview of the input held in extra.
    */
   override fun toInstant(): ParsedInstant {
      val error = target as String

      throw InvalidDateTimeException("$error when parsing an Instant from \"${InputText.preview(64, extra as String)}\"", 1)
   }

   /**
    * A transport failure before any response arrives is passed straight to the connection.
    */
   override fun onFailure(call: Call, e: IOException) {
      (target as WebSocketConnection).fail(e)
   }

   /**
    * Upgrades the HTTP response to a WebSocket. It then checks the server's extension headers, may
    * request a close, starts the connection and reads frames on this thread until a close code is
    * set.
    */
   override fun onResponse(call: Call, response: Response) {
      val socket: Socket = try {
         (target as WebSocketConnection).upgrade(response)
      } catch (e: IOException) {
         (target as WebSocketConnection).fail(e, response)
         // If the upgrade fails, the connection is failed first, then the response and both ends
         // of its socket are closed without further errors.
         IoUtils.closeQuietly(response)
         val socket1 = response.socket
         if (socket1 != null) {
            val sink = socket1.sink
            if (sink != null) {
               IoUtils.closeQuietly(sink)
            }
         }

         val socket2 = response.socket
         if (socket2 != null) {
            val source = socket2.source
            if (source != null) {
               IoUtils.closeQuietly(source)
            }
         }
         return
      }

      // Negotiate the permessage-deflate parameters sent by the server
      val headers = response.headers
      val headerCount = headers.size
      var perMessageDeflate = false
      var clientMaxWindowBits: Int? = null
      var clientNoContextTakeover = false
      var serverMaxWindowBits: Int? = null
      var serverNoContextTakeover = false
      var unexpectedValues = false

      // Every header is scanned, and the name comparison ignores case, so several
      // Sec-WebSocket-Extensions headers are merged into one result.
      for (i in 0..<headerCount) {
         if (StringParsing.equalsText(headers.name(i), "Sec-WebSocket-Extensions", true)) {
            val header = headers.value(i)
            var pos = 0

            while (pos < header.length) {
               // extensionEnd marks the end of the current extension at the next comma, and
               // nameEnd marks the first ';' inside it. For
               // permessage-deflate;server_max_window_bits=10 the name is permessage-deflate and
               // the parameter loop then reads server_max_window_bits with the value 10.
               val extensionEnd = IoUtils.nextDelimiter(header, ',', pos, 0, 4)
               val nameEnd = IoUtils.delimiterOffset(header, pos, extensionEnd, ';')
               val extensionName = IoUtils.substringOf(pos, nameEnd, header)
               // Moves past the ';'. When the extension has no parameters, nameEnd equals
               // extensionEnd, so this step also skips the comma.
               pos = nameEnd + 1
               if (extensionName.equals("permessage-deflate", ignoreCase = true)) {
                  // A repeated extension counts as unexpected
                  if (perMessageDeflate) {
                     unexpectedValues = true
                  }

                  // Each pass reads one name or name=value pair up to the next ';' within this
                  // extension.
                  while (pos < extensionEnd) {
                     val paramEnd = IoUtils.delimiterOffset(header, pos, extensionEnd, ';')
                     val equalsIndex = IoUtils.delimiterOffset(header, pos, paramEnd, '=')
                     val paramName = IoUtils.substringOf(pos, equalsIndex, header)
                     val paramValue = if (equalsIndex < paramEnd) {
                        var substring = IoUtils.substringOf(equalsIndex + 1, paramEnd, header)
                        // A quoted value has its quotes stripped, so "10" inside quotes parses the
                        // same as 10 without them.
                        if (substring.length >= 2 && StringUtils.startsWith(substring, "\"") && StringUtils.endsWith(substring, "\"")) {
                           substring = substring.substring(1, substring.length - 1)
                        }
                        substring
                     } else {
                        null
                     }
                     pos = paramEnd + 1
                     if (paramName.equals("client_max_window_bits", ignoreCase = true)) {
                        if (clientMaxWindowBits != null) {
                           unexpectedValues = true
                        }
                        // A missing or non-numeric value leaves the field null and falls through
                        // to the unexpected flag below.
                        clientMaxWindowBits = paramValue?.let { StringParsing.parseIntOrNull(it) }
                        if (clientMaxWindowBits != null) {
                           continue
                        }
                     } else {
                        // The no-context-takeover flags must carry no value and appear at most
                        // once; a value or a repeat marks the response unexpected.
                        if (paramName.equals("client_no_context_takeover", ignoreCase = true)) {
                           if (clientNoContextTakeover) {
                              unexpectedValues = true
                           }

                           if (paramValue != null) {
                              unexpectedValues = true
                           }

                           clientNoContextTakeover = true
                           continue
                        }

                        if (!paramName.equals("server_max_window_bits", ignoreCase = true)) {
                           if (paramName.equals("server_no_context_takeover", ignoreCase = true)) {
                              if (serverNoContextTakeover) {
                                 unexpectedValues = true
                              }

                              if (paramValue != null) {
                                 unexpectedValues = true
                              }

                              serverNoContextTakeover = true
                              continue
                           }
                        } else {
                           if (serverMaxWindowBits != null) {
                              unexpectedValues = true
                           }

                           serverMaxWindowBits = paramValue?.let { StringParsing.parseIntOrNull(it) }
                           if (serverMaxWindowBits != null) {
                              continue
                           }
                        }
                     }

                     // Reached by any unknown parameter name and by a window-bits parameter whose
                     // value did not parse.
                     unexpectedValues = true
                  }

                  // The flag is set only after the parameters are read, so a second
                  // permessage-deflate in the same response trips the repeat check above.
                  perMessageDeflate = true
               } else {
                  // Any extension other than permessage-deflate is unexpected.
                  unexpectedValues = true
               }
            }
         }
      }

      // The negotiated values are stored on the connection even when the checks below lead to a
      // close.
      val extensions = NegotiatedExtensions(
         perMessageDeflate,
         clientMaxWindowBits,
         clientNoContextTakeover,
         serverMaxWindowBits,
         serverNoContextTakeover,
         unexpectedValues
      )

      (target as WebSocketConnection).extensions = extensions

      // Close when the server sent parameters this client can't honour
      val serverBits = serverMaxWindowBits
      // The connection closes on any unexpected value, on any client_max_window_bits value at all,
      // or on server bits outside 8 to 15. For example, server_max_window_bits=16 closes it, while
      // 10 passes.
      if (unexpectedValues || clientMaxWindowBits != null || (serverBits != null && !(8 <= serverBits && serverBits < 16))) {
         val connection = target as WebSocketConnection
         synchronized(connection) {
            // Queued items are discarded under the connection's lock before the close is
            // requested.
            connection.queue.clear()
            connection.close(1010, "unexpected Sec-WebSocket-Extensions in response header")
         }
      }

      // The thread name uses the URL of the original request held in extra, redacted.
      val name = "${WsConstants.clientName} WebSocket ${(extra as Request).url.redact()}"
      (target as WebSocketConnection).start(name, NetworkHelper(socket))
      val webSocket = target as WebSocketConnection

      // onOpen fires first, then frames are read until closeCode changes from -1. Any exception
      // fails the connection, and finishReader runs on every path.
      try {
         webSocket.eventListener.onOpen(webSocket, response)
         while (webSocket.closeCode == -1) {
            webSocket.reader!!.readFrame()
         }
      } catch (e: Exception) {
         webSocket.fail(e)
      } finally {
         webSocket.finishReader()
      }
   }
}
