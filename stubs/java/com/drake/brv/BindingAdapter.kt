// Stand-in for the BRV library (not served): a RecyclerView adapter over `models`; each model type
// is mapped to a layout (addType), items are bound through data binding (variable "m") and the
// callbacks (onCreate/onBind/onClick/onChecked) are run with the holder as receiver.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.listener.ItemDifferCallback
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** model type -> layout chooser (model.(position) -> layout id), exact class match */
    val typePool = mutableMapOf<KType, Any.(Int) -> Int>()

    /** interface type -> layout chooser, matched with instanceof */
    val interfacePool = mutableMapOf<KType, Any.(Int) -> Int>()

    val p get() = typePool
    val q get() = interfacePool

    /** Registers [M] with a fixed layout. */
    inline fun <reified M> addType(layout: Int) {
        val pool = if (M::class.java.isInterface) interfacePool else typePool
        pool[typeOf<M>()] = { layout }
    }

    /** Registers [M] with a layout chosen per model and position. */
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        @Suppress("UNCHECKED_CAST")
        val chooser = block as Any.(Int) -> Int
        val pool = if (M::class.java.isInterface) interfacePool else typePool
        pool[typeOf<M>()] = chooser
    }

    // <editor-fold desc="models">
    /** the models (same as [models]) */
    @JvmField
    var y: ArrayList<Any?>? = null

    /** The models shown; setting replaces all and refreshes the list. */
    var models: List<Any?>?
        get() = y
        set(value) {
            y = value?.let { it as? ArrayList<Any?> ?: ArrayList(it) }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    /** Same as setting [models]. */
    fun j(list: List<Any?>?) {
        models = list
    }

    private val mutable: MutableList<Any?>
        get() = y ?: ArrayList<Any?>().also { y = it }

    val modelCount: Int get() = y?.size ?: 0

    /** The header models, shown in front of [models] (notify after changing them). */
    @JvmField
    val w: MutableList<Any?> = ArrayList()

    val headers: List<Any?> get() = w

    /** The header or model at adapter [position]. */
    private fun item(position: Int): Any? =
        if (position < w.size) w[position] else y?.getOrNull(position - w.size)

    /** Appends [list] (or inserts it at [index]) and notifies the inserted range. */
    @JvmOverloads
    fun addModels(list: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (list.isNullOrEmpty()) return
        val data = mutable
        val at = if (index < 0 || index > data.size) data.size else index
        data.addAll(at, list)
        if (animation) notifyItemRangeInserted(w.size + at, list.size) else notifyDataSetChanged()
    }

    var itemDifferCallback: ItemDifferCallback = ItemDifferCallback.DEFAULT

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = y!![position] as M

    /** Model at [position] (Java form of [getModel]). */
    fun c(position: Int): Any? = y?.getOrNull(position)
    // </editor-fold>

    // <editor-fold desc="callbacks">
    /** onBind callback */
    @JvmField
    var l: (BindingViewHolder.() -> Any?)? = null

    /** onChecked callback: (position, checked, allChecked) */
    @JvmField
    var n: ((Int, Boolean, Boolean) -> Any?)? = null

    /** callback run with each new holder and its view type */
    @JvmField
    var z: (BindingViewHolder.(Int) -> Any?)? = null

    private val clickListeners = HashMap<Int, BindingViewHolder.(Int) -> Any?>()

    fun onBind(block: BindingViewHolder.() -> Unit) {
        l = block
    }

    /** Runs [block] with the holder and the clicked view id when the view [id] is clicked. */
    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block
    }

    /** Runs [block] with the holder and the clicked view id when a view with one of [ids] is clicked. */
    fun onClick(@IdRes vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (id in ids) clickListeners[id] = block
    }

    /** Single-id click registration (obfuscated form of [onClick]). */
    fun g(@IdRes id: Int, block: BindingViewHolder.(Int) -> Any?) {
        clickListeners[id] = block
    }

    /** Multi-id click registration (obfuscated form of [onClick]). */
    fun h(ids: IntArray, block: BindingViewHolder.(Int) -> Any?) {
        for (id in ids) clickListeners[id] = block
    }
    // </editor-fold>

    // <editor-fold desc="check">
    /** With singleMode, checking a position unchecks the one checked before. */
    var singleMode = false

    val checkedPosition = ArrayList<Int>()

    /** the checked positions (same as [checkedPosition]) */
    val A: List<Int> get() = checkedPosition

    /** Turns on [singleMode]. */
    fun k() {
        singleMode = true
    }

    fun onChecked(block: BindingAdapter.(position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        n = { position, checked, allChecked -> block(this, position, checked, allChecked) }
    }

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked) return
        if (checked) {
            if (singleMode && checkedPosition.isNotEmpty()) {
                val last = checkedPosition.removeAt(0)
                n?.invoke(last, false, false)
            }
            checkedPosition.add(position)
        } else {
            checkedPosition.remove(position)
        }
        n?.invoke(position, checked, checkedPosition.size == modelCount)
    }

    /** Same as [setChecked]. */
    fun i(position: Int, checked: Boolean) = setChecked(position, checked)

    // </editor-fold>

    // <editor-fold desc="RecyclerView.Adapter">
    override fun getItemCount(): Int = w.size + modelCount

    override fun getItemViewType(position: Int): Int {
        val model = item(position) ?: throw NoSuchElementException("no model at $position")
        val cls = model.javaClass
        typePool.entries.firstOrNull { classOf(it.key) == cls }?.let { return it.value.invoke(model, position) }
        interfacePool.entries.firstOrNull { classOf(it.key)?.isInstance(model) == true }
            ?.let { return it.value.invoke(model, position) }
        throw IllegalStateException("no layout registered with addType for ${cls.name}")
    }

    private fun classOf(type: KType): Class<*>? = (type.classifier as? KClass<*>)?.java

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BindingViewHolder(itemView).also { holder ->
            for ((id, block) in clickListeners) {
                val view = if (id == itemView.id) itemView else itemView.findViewById(id) ?: continue
                view.setOnClickListener { if (holder.modelPosition >= 0) block(holder, id) }
            }
            z?.invoke(holder, viewType)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(item(position))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }
    // </editor-fold>

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context get() = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter

        /** The model this holder shows. */
        var _data: Any? = null
            private set

        private var viewBinding: Any? = null

        /** The position among the models (headers not counted; a header gives a negative one). */
        val modelPosition: Int get() = layoutPosition - w.size

        internal fun bind(model: Any?) {
            _data = model
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(itemView)
                ?: runCatching { DataBindingUtil.bind<ViewDataBinding>(itemView) }.getOrNull()
            if (binding != null) {
                val id = modelId
                if (id > 0) binding.setVariable(id, model)
                binding.executePendingBindings()
            }
            l?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        /** Same as [getModel]. */
        @Suppress("UNCHECKED_CAST")
        fun <M> d(): M = _data as M

        /** Same as [modelPosition]. */
        fun c(): Int = modelPosition

        /** The data binding of the item view, or a ViewBinding set with [setBinding]. */
        @Suppress("UNCHECKED_CAST")
        fun <B : ViewBinding> getBinding(): B {
            viewBinding?.let { return it as B }
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(itemView)
                ?: DataBindingUtil.bind<ViewDataBinding>(itemView)
                ?: throw IllegalStateException("item view has no data binding")
            return binding as B
        }

        fun setBinding(binding: ViewBinding) {
            viewBinding = binding
        }

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!
    }

    companion object {
        /** Id of the binding variable that receives the model; found by the name "m" when unset. */
        @JvmStatic
        var modelId: Int = -1
            get() {
                if (field == -1) field = findVariableId("m")
                return field
            }

        private fun findVariableId(name: String): Int {
            for (i in 1..1000) {
                val n = runCatching { DataBindingUtil.convertBrIdToString(i) }.getOrNull() ?: return 0
                if (n == name) return i
            }
            return 0
        }
    }
}
