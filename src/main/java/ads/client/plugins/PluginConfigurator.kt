@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ads.client.plugins

import B6.d0_2

import I3.g_2

import L5.E_2
import L5.n_2

import com.yandex.mobile.ads.common.ImpressionData

import f5.C_2
import f5.F_2
import f5.G_2
import f5.I_2
import f5.U_2
import f5.Z_2
import f5.i
import f5.r_2
import f5.u_2
import f5.v_2

import i0.j_2

import io.ktor.client.plugins.isSaved

import j5.h_2
import j5.m_2
import j5.o_2
import j5.w_2

import java.nio.charset.Charset

import k5.f

import k6.y_2

import kotlinx.serialization.KSerializer

import kotlinx.serialization.serializerOrNull
import kotlin.math.roundToInt

import C6.a
import C6.d
import C6.e
import C6.n
import C6.o
import C6.p
import K5.b
import K5.c
import Z4.i
import f5.a
import f5.b
import f5.c
import g5.a
import g5.b
import h5.a
import h5.b
import i0.c
import j5.a
import j5.b
import j5.c
import j5.d
import k5.a
import k5.b
import k5.c
import k5.d
import p5.f
import z5.a

/**
 * Runs one of several plugin-setup and mapping callbacks, selected by [kind].
 */
class PluginConfigurator(val kind: Int) : (Any?) -> Any? {

    /**
     * The given config is ignored; this instance always runs kind 2.
     */
    constructor(config: Z4.g_2) : this(2)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0, 16 and 18 only cast the value and return Unit, so a value of the wrong
                // type throws ClassCastException.
                value as ImpressionData?
                Unit
            }
            1 -> {
                val plugin = value as g5.b_2<*>
                plugin.a(f5.a_2.c, g_2(3, null))
                plugin.a(f5.a_2.b, f5.c_2(2, null))
                Unit
            }
            2 -> {
                val validator = value as r_2
                validator.c = false
                validator.a.add(i(2, null))
                Unit
            }
            3 -> {
                val plugin = value as g5.b_2<*>
                plugin.b as Z_2
                val interceptors = plugin.a.i
                interceptors.f(p5.a_2.g, Z4.c_2(3, null, 4))
                Unit
            }
            4 -> {
                val plugin = value as g5.b_2<*>
                val config = plugin.b as r_2
                val list = n_2.J0(config.a)
                val list1 = n_2.J0(config.b)
                val flag = config.c
                plugin.a(g5.g_2.c, u_2(flag, null))
                plugin.a(g5.g_2.b, Z4.b_2(list, null, 4))
                plugin.a(f5.a_2.f, v_2(list1, null, 0))
                plugin.a(f5.a_2.d, v_2(list1, null, 1))
                Unit
            }
            5 -> {
                val plugin = value as g5.b_2<*>
                val config = plugin.b as C_2
                val weighted = n_2.L0(E_2.h0(config.b), G_2(1))
                val unweighted = ArrayList<Any?>()
                for (item in config.a) {
                    val charset = item as Charset
                    // A charset that also has a weight is skipped here, so it appears in the
                    // header only once, in its weighted form.
                    if (!config.b.containsKey(charset)) {
                        unweighted.add(item)
                    }
                }
                val sorted = n_2.L0(unweighted, G_2(0))
                // Plain charsets first, then the weighted ones as "name;q=value", comma separated.
                val builder = StringBuilder()
                for (item in sorted) {
                    val charset = item as Charset
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    builder.append(L2.a_2.u(charset))
                }
                for (item in weighted) {
                    val pair = item as K5.i<*, *>
                    val charset = pair.b as Charset
                    val quality = (pair.c as Number).toFloat()
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    val d = quality.toDouble()
                    // A quality below 0.0 or above 1.0, or NaN, fails with IllegalStateException.
                    if (!(0.0 <= d) || !(d <= 1.0)) {
                        throw IllegalStateException("Check failed.")
                    }
                    // The quality is scaled by 100 through roundToInt and divided by 100.0, so a
                    // rounded 46 appends ";q=0.46".
                    val rounded = (100 * quality).roundToInt() / 100.0
                    builder.append(L2.a_2.u(charset) + ";q=" + rounded)
                }
                val length = builder.length
                val fallback = config.c
                // When there are no charsets at all, the header holds only the fallback config.c.
                if (length == 0) {
                    builder.append(L2.a_2.u(fallback))
                }
                val header = builder.toString()
                // The request charset is the first plain charset, else the first weighted one,
                // else h6.a_2.a.
                var requestCharset = n_2.u0(sorted) as Charset?
                if (requestCharset == null) {
                    val first = n_2.u0(weighted) as K5.i<*, *>?
                    requestCharset = if (first != null) {
                        first.b as Charset?
                    } else {
                        null
                    }
                    if (requestCharset == null) {
                        requestCharset = h6.a_2.a
                    }
                }
                plugin.a(f5.a_2.e, f5.E_2(header, requestCharset, null))
                plugin.a(g5.g_2.e, F_2(fallback, null))
                Unit
            }
            6 -> {
                val plugin = value as g5.b_2<*>
                plugin.b as I_2
                plugin.a(g5.g_2.b, Z4.b_2(plugin, null, 5))
                Unit
            }
            7 -> {
                val plugin = value as g5.b_2<*>
                plugin.a(f5.a_2.g, Z4.b_2(plugin, null, 6))
                Unit
            }
            8 -> {
                val plugin = value as g5.b_2<*>
                val config = plugin.b as U_2
                val first = config.a
                val second = config.b
                val third = config.c
                plugin.a(g5.g_2.b, f5.n_2(first, second, third, null))
                Unit
            }
            9 -> {
                // A null value throws NullPointerException before e.c_2.f is invoked.
                value!!
                e.c_2.f.invoke()
            }
            10 -> {
                val sequence = value as Sequence<*>
                sequence.iterator()
            }
            11 -> value
            // Kind 12 reports whether the value is null.
            12 -> value == null
            13 -> {
                val plugin = value as g5.b_2<*>
                val config = plugin.b as h5.b_2
                val list = config.b
                val set = config.a
                plugin.a(g5.g_2.d, h5.d_2(null, plugin, list, set))
                plugin.a(g5.g_2.e, h5.e_2(null, plugin, list, set))
                Unit
            }
            14 -> {
                val item = value as h5.a_2
                item.a.toString()
            }
            15 -> {
                val properties = value as j_2
                properties.c(false)
                Unit
            }
            16 -> {
                value as String
                Unit
            }
            17 -> {
                val plugin = value as g5.b_2<*>
                val config = plugin.b as j5.k_2
                var storage: h_2? = config.c
                // When config.c is null, a new j5.i() is used as the storage.
                if (storage == null) {
                    storage = j5.i()
                }
                val d = config.d
                val first = config.a
                val second = config.b
                plugin.a(w_2.d, m_2(first, storage, d, second, plugin, null))
                plugin.a(w_2.c, f5.n_2(d, second, null))
                plugin.a(w_2.b, Z4.b_2(d, null, 8))
                // The extra hook is installed only when d.d is true: the config built by hook.b
                // gets the handler in a, and then the hook is applied to plugin.a.
                if (d.d) {
                    val handler = o_2(d, null)
                    val hook = k5.i.a
                    val prepared = (hook.b as () -> Any?).invoke()
                    val hookConfig = prepared as f
                    hookConfig.a = handler
                    // Ktor 3 logs a saved body itself, so its observer takes only the others.
                    hookConfig.filter { !it.response.isSaved }
                    val install = hook.c as (Any?) -> Any?
                    val key = hook.d as z5.a_2
                    hook.a(g5.d_2(key, prepared, install), plugin.a)
                }
                Unit
            }
            18 -> {
                value as k3.a_2
                Unit
            }
            19 -> {
                val plugin = value as g5.b_2<*>
                val handler = (plugin.b as f).a
                plugin.a(k5.b_2.a, m_2(plugin, handler as Y5.e_2, null))
                Unit
            }
            20 -> {
                // This returns the element only when it is a y_2, and null otherwise.
                val element = value as O5.f?
                if (element is y_2) element else null
            }
            21 -> {
                val pair = value as K5.i<*, *>
                val name = pair.b as String?
                val parameter = pair.c
                // A null parameter yields just the name, which may itself be null; otherwise the
                // result is "name=parameter", with a null name written as "null".
                if (parameter != null) name + "=" + parameter else name
            }
            22 -> {
                val klass = value as f6.c_2<*>
                // serializerOrNull is tried first; x6.c_2 is used only when d0_2.g(klass) holds,
                // and otherwise the result is null.
                klass.serializerOrNull() ?: if (d0_2.g(klass)) x6.c_2(klass) else null
            }
            23 -> {
                val klass = value as f6.c_2<*>
                var serializer: KSerializer<*>? = klass.serializerOrNull()
                if (serializer == null) {
                    serializer = if (d0_2.g(klass)) {
                        x6.c_2(klass)
                    } else {
                        null
                    }
                }
                // A found serializer is wrapped by s5.C_2.f; a missing one stays null.
                if (serializer != null) s5.C_2.f(serializer) else null
            }
            24 -> {
                val builder = value as C6.j_2
                builder.a = true
                builder.d = true
                builder.n = true
                builder.o = true
                builder.e = false
                builder.p = false
                Unit
            }
            25 -> {
                val entry = value as Map.Entry<*, *>
                val name = (entry.key as z5.h_2).a
                W.a_2(1, name, entry.value)
            }
            26 -> {
                val entry = value as Map.Entry<*, *>
                val key = s5.E_2.e(entry.key as String)
                W.a_2(1, key, entry.value)
            }
            27 -> {
                val key = value as z5.h_2
                key.a
            }
            28 -> {
                val name = value as String
                s5.E_2.e(name)
            }
            else -> {
                value as z6.a_2
                Unit
            }
        }
    }
}
