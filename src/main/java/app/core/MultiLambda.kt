/*
 * Packs many two-argument callbacks into one class chosen by kind, each casting its untyped
 * arguments to what that kind expects. Kinds 0 and 6 pick a sign-in item layout, and 3 to 5
 * register BindingAdapter item layouts and click handlers. Kinds 7 to 11 forward to the file-open
 * binders, and 15 and 16 look up parametrized serializers. Kinds 12 to 14, 17, 20, 21 and the
 * default are shaped as CoroutineContext.fold operations taking an accumulator and an element,
 * while 18 and 19 add one element to a context. Kind 5 registers a kind-6 instance as the
 * DailyData layout selector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dto.FileNode
import app.fileopen.ItemBinder
import app.fileopen.ListBinder
import app.fileopen.MainBinder
import app.fileopen.PageBinder
import app.fileopen.RowBinder
import app.model2.DailyData
import app.model2.ProductData
import app.model2.WithdrawData
import com.drake.brv.BindingAdapter
import com.drake.statelayout.StateLayout
import com.norletor.video.shorts.R
import java.lang.reflect.Modifier
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport", "UNCHECKED_CAST")
class MultiLambda(
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val model = p1 as DailyData
                p2 as Int
                // Day 7 gets the big sign-in layout and every other day the small one, so day 6
                // yields item_sign_small; the position is only cast.
                if (model.day == 7) R.layout.item_sign_big else R.layout.item_sign_small
            }
            1 -> {
                val scope = p1 as com.drake.net.scope.d_2
                val e = p2 as Throwable
                e.message
                Unit
            }
            2 -> {
                val scope = p1 as com.drake.net.scope.d_2
                p2 as Throwable
                com.drake.net.utils.a_2.e(NetScopeBlock())
                Unit
            }
            3 -> {
                // Kinds 3 and 4 follow one pattern: register a lambda that returns a fixed layout
                // for any model and position, then attach a BindingClickHandler to blRoot, with
                // kind 2 for withdraw rows and kind 3 for product rows.
                val bind = p1 as BindingAdapter
                val recyclerView = p2 as RecyclerView
                val layout = R.layout.item_withdraw_info
                // 接口类型与普通类型分别注册
                if (Modifier.isInterface(WithdrawData::class.java.modifiers)) {
                    bind.q[typeOf<WithdrawData>()] = LayoutLambda(layout)
                } else {
                    bind.p[typeOf<WithdrawData>()] = LayoutLambda3(layout)
                }
                bind.g(R.id.blRoot, BindingClickHandler(bind, 2))
                Unit
            }
            4 -> {
                val bind = p1 as BindingAdapter
                val recyclerView = p2 as RecyclerView
                val layout = R.layout.item_ad_pause_product
                if (Modifier.isInterface(ProductData::class.java.modifiers)) {
                    bind.q[typeOf<ProductData>()] = LayoutLambda(layout)
                } else {
                    bind.p[typeOf<ProductData>()] = LayoutLambda3(layout)
                }
                bind.g(R.id.blRoot, BindingClickHandler(bind, 3))
                Unit
            }
            5 -> {
                val bind = p1 as BindingAdapter
                val recyclerView = p2 as RecyclerView
                // Kind 6 picks the layout per item, so DailyData rows can differ. The cast to an
                // extension-function type succeeds because both are the same Function2 at runtime.
                val typeLayout = MultiLambda(6)
                if (Modifier.isInterface(DailyData::class.java.modifiers)) {
                    bind.q[typeOf<DailyData>()] = typeLayout as Any.(Int) -> Int
                } else {
                    bind.p[typeOf<DailyData>()] = typeLayout as Any.(Int) -> Int
                }
                bind.l = BindingCallback(11)
                Unit
            }
            6 -> {
                val model = p1 as DailyData
                p2 as Int
                if (model.day == 7) R.layout.item_sign_big else R.layout.item_sign_small
            }
            // Kinds 7 to 11 only cast their arguments and delegate, returning whatever the binder
            // returns.
            7 -> MainBinder.handleNode(p1 as FileNode, p2 as Int)
            8 -> ListBinder.handleView(p1 as View, p2)
            9 -> PageBinder.handleNode(p1 as FileNode, p2 as Int)
            10 -> RowBinder.handleStateLayout(p1 as StateLayout, p2)
            11 -> ItemBinder.handleView(p1 as View, p2)
            12 -> {
                // 统计线程上下文元素个数
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val count = p1 as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    p1
                }
            }
            13 -> {
                val acc = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // Keeps the first ThreadContextElement met during the fold: once acc is non-null
                // it passes through unchanged; otherwise the current element is returned if it is
                // one, else null.
                acc ?: element as? ThreadContextElement<*>
            }
            14 -> {
                val state = p1 as kotlinx.coroutines.internal.ThreadState
                val element = p2 as CoroutineContext.Element
                // Each thread context element installs its value for state.context, and the
                // previous value it returns is stored with it in state for restoreThreadContext
                // later.
                if (element is ThreadContextElement<*>) {
                    val oldValue = element.updateThreadContext(state.context)
                    state.append(element, oldValue)
                }
                state
            }
            15 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                // Type-argument serializers come from an empty module, and the !! turns a null
                // result into a NullPointerException.
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier!! }
            }
            16 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                // Same lookup as kind 15, but a found serializer is wrapped as nullable, and the
                // safe call yields null when none is found.
                clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier!! }?.nullable
            }
            17 -> {
                val result = p1 as Boolean
                val element = p2 as CoroutineContext.Element
                // The result becomes true once any element is a copyable thread context element.
                result || element is CopyableThreadContextElement<*>
            }
            // Kinds 18 and 19 are identical, adding one element to the accumulated context with
            // plus.
            18 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            19 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            20 -> {
                val count = p1 as Int
                p2 as CoroutineContext.Element
                // Counts elements, so folding a three-element context from 0 gives 3.
                count + 1
            }
            21 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Joins element strings with ", " and puts no separator before the first; elements
                // A then B give "A, B".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            else -> {
                // 合并上下文，拦截器始终放在最后
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing the element's key first makes an element with the same key replace the
                // old one instead of duplicating it; if nothing else remains, the element alone is
                // the result.
                val removed = acc.minusKey(element.key)
                val empty = EmptyCoroutineContext
                if (removed !== empty) {
                    val interceptorKey = ContinuationInterceptor.Key
                    // A present interceptor is taken out and re-added outermost. For example,
                    // [Job, Dispatcher] plus a name element gives
                    // CombinedContext(CombinedContext(Job, name), Dispatcher), and if only the
                    // interceptor remained it gives CombinedContext(name, Dispatcher).
                    val interceptor = removed.get(interceptorKey) as ContinuationInterceptor?
                    if (interceptor == null) {
                        result = CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(interceptorKey)
                        result = if (left === empty) {
                            CombinedContext(result, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
                result
            }
        }
    }
}
