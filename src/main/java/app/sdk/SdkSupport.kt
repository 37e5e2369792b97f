/*
 * Gathers standalone helpers. A compact hash table is handled by createHashTable, which picks the
 * narrowest array for bucket heads, by readTableEntry and writeTableEntry, which hide that width,
 * and by removeEntry, which walks and unlinks chains using hashKey, smearHash and selectBits. RSA
 * helpers parse a PEM key, wait on a background request for a key string and check a SHA256withRSA
 * signature. The rest are argument checks, a reflective field lookup, a comparator comparison, and
 * recordFeatures, which tags stack-trace frames by package prefix.
 */
package app.sdk

import A3.a_2
import A3.c_2

import J7.x_2

import L2.g_2

import T4.E_2
import T4.H_2
import T4.T_2

import android.content.Context
import android.util.Base64

import app.events.EventChannel
import app.events.EventSink

import com.applovin.impl.Z0_2
import com.facebook.P_2
import com.facebook.internal.q_2
import com.facebook.internal.s_2
import com.facebook.t_2

import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Comparator
import java.util.HashSet
import java.util.SortedSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import org.json.JSONArray

@Volatile
var primaryInstance: EventSink? = null
@Volatile
var secondaryInstance: EventChannel? = null

/**
 * recordFeatures does nothing unless this flag is true.
 */
var debugLogging: Boolean = false

/**
 * Checks only the first len slots. A null there throws NullPointerException with its index, and a
 * len past the array's size throws ArrayIndexOutOfBoundsException.
 */
fun checkNoNulls(len: Int, array: Array<*>) {
    for (i in 0 until len) {
        if (array[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}

fun checkNonNegative(value: Int, name: String) {
    if (value < 0) {
        throw IllegalArgumentException("$name cannot be negative but was: $value")
    }
}

/**
 * Only powers of two from 2 to 2^30 pass, so 300 fails because its highest one bit is 256. The
 * smallest fitting array is chosen: 256 gives a ByteArray, 512 a ShortArray and 131072 an
 * IntArray.
 */
fun createHashTable(tableSize: Int): Any {
    when {
        tableSize < 2 || tableSize > 1 shl 30 || Integer.highestOneBit(tableSize) != tableSize -> {
            throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $tableSize")
        }

        tableSize <= 1 shl 8 -> {
            return ByteArray(tableSize)
        }

        tableSize <= 1 shl 16 -> {
            return ShortArray(tableSize)
        }

        else -> {
            return IntArray(tableSize)
        }
    }
}

/**
 * Each stack frame is matched to at most one feature. The feature names go into a set, so many
 * frames of one feature count once.
 */
fun recordFeatures(appError: Throwable?) {
    if (debugLogging && appError != null) {
        val features = HashSet<String>()
        val elements = appError.stackTrace
        for (element in elements) {
            val className = element.className
            // Fills the feature-to-package mapping on first use
            val featureMapping = synchronized(s_2.a) {
                val mapping = s_2.b
                if (mapping.isEmpty()) {
                    mapping[q_2.AAM] = arrayOf("com.facebook.appevents.aam.")
                    mapping[q_2.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                    mapping[q_2.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                    mapping[q_2.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
                    mapping[q_2.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                    mapping[q_2.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                    mapping[q_2.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
                    mapping[q_2.RestrictiveDataFiltering] =
                        arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                    mapping[q_2.IntelligentIntegrity] =
                        arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                    mapping[q_2.ProtectedMode] = arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                    mapping[q_2.MACARuleMatching] =
                        arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                    mapping[q_2.BlocklistEvents] =
                        arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager")
                    mapping[q_2.FilterRedactedEvents] =
                        arrayOf("com.facebook.appevents.integrity.RedactedEventsManager")
                    mapping[q_2.FilterSensitiveParams] =
                        arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager")
                    mapping[q_2.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
                    mapping[q_2.OnDeviceEventProcessing] = arrayOf("com.facebook.appevents.ondeviceprocessing.")
                    mapping[q_2.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                    mapping[q_2.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                    mapping[q_2.GPSARATriggers] = arrayOf("com.facebook.appevents.gps.ara.GpsARAManager")
                    mapping[q_2.GPSPACAProcessing] =
                        arrayOf("com.facebook.appevents.gps.pa.PACustomAudienceClient")
                }
                mapping
            }
            var classFeature = q_2.Unknown
            // Stops at the first prefix match in the map's iteration order. A frame with no match
            // stays Unknown and is skipped.
            for ((key, value) in featureMapping) {
                for (pkgPrefix in value) {
                    if (className.startsWith(pkgPrefix, false)) {
                        classFeature = key
                        break
                    }
                }
                if (classFeature !== q_2.Unknown) {
                    break
                }
            }

            if (classFeature !== q_2.Unknown) {
                // The preference key is "FBSDKFeature" followed by the feature's name, with the
                // value "18.0.2". apply writes asynchronously.
                t_2.a().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", Context.MODE_PRIVATE)
                    .edit()
                    .putString("FBSDKFeature$classFeature", "18.0.2")
                    .apply()

                features.add(classFeature.toString())
            }
        }

        // The report is built only when P_2.c() returns true and at least one feature was found.
        // Its file name holds the time in whole seconds, as in analysis_log_<seconds>.json.
        if (P_2.c() && features.isNotEmpty()) {
            val featureArray = JSONArray(features)
            val builder = c_2()
            builder.b = a_2.Analysis
            val timestamp = System.currentTimeMillis() / 1000
            builder.g = timestamp
            builder.c = featureArray
            val f = "analysis_log_${timestamp}.json"
            builder.a = f
            builder.b()
        }

    }
}

/**
 * getDeclaredField sees only fields that klass itself declares, not inherited ones. A missing name
 * becomes an AssertionError that wraps the NoSuchFieldException.
 */
fun findField(klass: Class<*>, fname: String): g_2 {
    try {
        val field = klass.getDeclaredField(fname)
        return g_2(field, 0)
    } catch (e: NoSuchFieldException) {
        throw AssertionError(e)
    }
}

@Throws(
    NoSuchAlgorithmException::class,
    InvalidKeySpecException::class,
)
/**
 * Strips newlines and the PEM header and footer, Base64-decodes what is left, and reads the bytes
 * as an X.509 encoded RSA public key.
 */
fun parsePublicKey(encodedKey: String): PublicKey {
    val publicBytes = Base64.decode(
        encodedKey
            .replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", ""), Base64.DEFAULT
    )
    val keySpec = X509EncodedKeySpec(publicBytes)
    val keyFactory = KeyFactory.getInstance("RSA")
    val pubKey = keyFactory.generatePublic(keySpec)
    return pubKey
}

/**
 * Hands the request to the executor from t_2.e() and waits on hasMatch for at most 5000 ms.
 * Whether signalled or timed out, it then returns whatever keys.b holds, as a nullable String.
 */
@Throws(MalformedURLException::class, InterruptedException::class)
fun fetchPublicKey(kid: String): String? {
    val uri = URL(
        "https", "www." + t_2.q, "/.well-known/oauth/openid/keys/"
    )
    val lock = ReentrantLock()
    val hasMatch: Condition = lock.newCondition()
    val keys: x_2 = x_2()
    val request =
        Z0_2(
            uri, keys, kid, lock, hasMatch
        )
    t_2.e().execute(request)
    lock.lock()
    try {
        // await releases the lock while waiting and takes it back before returning. An interrupt
        // throws InterruptedException, but unlock in finally still runs.
        hasMatch.await(5000L, TimeUnit.MILLISECONDS)
    } finally {
        lock.unlock()
    }
    return keys.b as String?
}
/**
 * A SortedSet with a null comparator, meaning natural ordering, is compared as H_2.b. A T_2 is
 * read through E_2's f field, and any other iterable gives false. The match uses equals.
 */
fun hasSameComparator(comparator: Comparator<*>, iterable: Iterable<*>): Boolean {
    val that = when {
        iterable is SortedSet<*> -> iterable.comparator() ?: H_2.b
        iterable is T_2 -> (iterable as E_2<Any?>).f
        else -> return false
    }
    return comparator == that
}

/**
 * Takes the bits set in bits from b and the rest from a: a=0b1010, b=0b0101, bits=0b0011 gives
 * 0b1001.
 */
@Suppress("SameParameterValue")
fun selectBits(a: Int, b: Int, bits: Int): Int {
    return a and bits.inv() or (b and bits)
}

/**
 * Removes the given key. Returns -1 if the given key is absent.
 */
@Suppress("SameParameterValue")
fun removeEntry(
    key: Any?,
    value: Any?,
    mask: Int,
    hashTableObject: Any,
    next: IntArray,
    keys: Array<Any?>,
    values: Array<Any?>?,
): Int {
    // With mask 7, a key hash of 0x2B picks bucket 3, and an entry there must carry the high part
    // 0x28.
    val keyHash: Int = hashKey(key)
    val tableIndex: Int = keyHash and mask
    // Node indices are stored plus one, so 0 means an empty bucket or the end of a chain. Each
    // next entry holds the hash bits above mask in its high part and the successor's stored index
    // in its low part.
    var nodeIndex: Int = readTableEntry(tableIndex, hashTableObject)
    if (nodeIndex == 0) {
        return -1
    }
    val hashPrefix = mask.inv()
    val entryIndex = keyHash and hashPrefix
    var lastIndex = -1
    do {
        // The pre-decrement turns the stored index into the real array slot.
        val entry = next[--nodeIndex]
        if (entry and hashPrefix == entryIndex && key == keys[nodeIndex] && (values == null || value == values[nodeIndex])) {
            // Unlinking copies the successor link into the bucket head when this is the first
            // node. Otherwise it goes into the predecessor's low bits through selectBits, so the
            // predecessor's hash bits survive.
            val newEntry = (entry and mask)
            if (lastIndex == -1) {
                writeTableEntry(tableIndex, newEntry, hashTableObject)
            } else {
                next[lastIndex] = selectBits(next[lastIndex], newEntry, mask)
            }
            // Returns the freed slot. The keys and values arrays are not cleared here.
            return nodeIndex
        }
        lastIndex = nodeIndex
        nodeIndex = entry and mask
    } while (nodeIndex != 0)
    return -1
}

/**
 * Multiplies, rotates by 15 and multiplies again, so the low bits picked by a mask also depend on
 * the hash's high bits. An input of 0 stays 0.
 */
fun smearHash(hash: Int): Int {
    return Integer.rotateLeft(hash * -862048943, 15) * 461845907
}

/**
 * A null key hashes as 0, and smearHash leaves it at 0.
 */
fun hashKey(key: Any?): Int {
    var hash: Int
    hash = key?.hashCode() ?: 0
    return smearHash(hash)
}

/**
 * Byte and short slots are read unsigned, so a byte table holds 0 to 255: a stored 200 is the byte
 * -56 and reads back as 200.
 */
fun readTableEntry(tableIndex: Int, hashTableObject: Any): Int {
    if (hashTableObject is ByteArray) {
        return hashTableObject[tableIndex].toInt() and 0xFF
    } else if (hashTableObject is ShortArray) {
        return hashTableObject[tableIndex].toInt() and 0xFFFF
    } else {
        return (hashTableObject as IntArray)[tableIndex]
    }
}

/**
 * toByte and toShort keep only the low 8 or 16 bits, which readTableEntry then reads back as
 * unsigned.
 */
fun writeTableEntry(tableIndex: Int, entry: Int, hashTableObject: Any) {
    if (hashTableObject is ByteArray) {
        hashTableObject[tableIndex] = entry.toByte()
    } else if (hashTableObject is ShortArray) {
        hashTableObject[tableIndex] = entry.toShort()
    } else {
        (hashTableObject as IntArray)[tableIndex] = entry
    }
}

/**
 * Verifies signature using the given publicKey and data that was signed
 */
fun verifySignature(publicKey: PublicKey, data: String, signature: String): Boolean {
    // The data is verified as UTF-8 bytes and the signature is decoded as URL-safe Base64. A bad
    // key, bad Base64 or any other exception gives false instead of throwing.
    return try {
        val sig = Signature.getInstance("SHA256withRSA")
        sig.initVerify(publicKey)
        val data = data.toByteArray(charset = Charsets.UTF_8)
        sig.update(data)
        val signatureBytes = Base64.decode(signature,Base64.URL_SAFE)
        sig.verify(signatureBytes)
    } catch (e: Exception) {
        false
    }
}
