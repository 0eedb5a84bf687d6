/*
 * Runs one of five unrelated actions picked by kind. Each branch casts owner and
 * kotlinAsATaskHolder to the types it expects, so passing a kind with the wrong argument types
 * throws ClassCastException. Kind 0 switches the launcher icon alias, 1 opens the discover player
 * on the collected shorts, and 2 resumes a download in the view model's scope. Kind 3 builds a map
 * from JSON alternative names to element indexes, and any other kind builds an enum descriptor
 * from an enum serializer. Branches either return Unit or the value they built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.download.DownloadingFragment
import app.download.ResumeTaskCoroutine
import app.db.entity.DownloadTask
import app.model2.IconTitleState
import app.settings.AppPrefs
import app.ui.AppIconSwitcher
import com.drake.brv.BindingAdapter
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.namingStrategy

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class MultiAction(
    val kind: Int,
    val owner: Any?,
    val kotlinAsATaskHolder: Any?
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val context: Context = owner as SkinSelectActivity
                val holder = kotlinAsATaskHolder as BindingAdapter.BindingViewHolder
                val state = (holder.d() as IconTitleState).iconState
                val pm = context.packageManager
                // 只启用选中的图标别名
                for (aliasName in AppIconSwitcher.aliasNames) {
                    pm.setComponentEnabledSetting(
                        ComponentName(context.packageName, aliasName),
                        if (aliasName == state.activeAliasName) {
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        } else {
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        },
                        PackageManager.DONT_KILL_APP
                    )
                }
                Unit
            }
            1 -> {
                val fragment: Fragment = owner as DiscoverFragment
                val position = kotlinAsATaskHolder as BindingAdapter.BindingViewHolder
                // The shorts use the same reversed map order that CollectLoader binds, copied into
                // an ArrayList before being put in the intent's params.
                val shortsList = ArrayList(AppPrefs.instance.collectMap.values.reversed())
                val params = arrayOf<Pair<String, Any?>>(
                    "shortsList" to shortsList,
                    "selectPosition" to position.c()
                )
                val context = fragment.context
                // With no attached context the fragment still calls startActivity, but with a bare
                // Intent that carries none of the params.
                val intent = if (context != null) {
                    Intent(context, DiscoverPlayActivity::class.java).also {
                        if (params.isNotEmpty()) {
                            com.facebook.appevents.k_2.r(it, *params)
                        }
                    }
                } else {
                    Intent()
                }
                fragment.startActivity(intent)
                Unit
            }
            2 -> {
                val result = owner as DownloadingFragment
                val task = kotlinAsATaskHolder as DownloadTask
                val viewModel = result.viewModel
                // The resume coroutine runs in viewModelScope, so it is cancelled when the view
                // model is cleared, not when the fragment goes away.
                viewModel.viewModelScope.launch { ResumeTaskCoroutine(task, viewModel).run() }
                Unit
            }
            3 -> {
                val descriptor = owner as SerialDescriptor
                val json = kotlinAsATaskHolder as Json
                // Maps each alternative name from an element's @JsonNames annotation to that
                // element's index, with LinkedHashMap keeping declaration order; an element with
                // no JsonNames annotation, or with more than one, adds nothing because
                // singleOrNull returns null.
                val result: MutableMap<String, Int> = LinkedHashMap()
                descriptor.namingStrategy(json)
                for (idx in 0 until descriptor.elementsCount) {
                    descriptor.getElementAnnotations(idx)
                        .filterIsInstance<JsonNames>()
                        .singleOrNull()
                        ?.names
                        ?.forEach { name ->
                            val elementKind = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                            // A name claimed by an earlier element aborts with JsonException
                            // naming both elements; for example, if index 0 and index 2 both list
                            // "id", the message cites the element at 2 and the one at 0.
                            if (result.containsKey(name)) {
                                throw JsonException(
                                    "The suggested name '$name' for $elementKind ${descriptor.getElementName(idx)} is already one of the names for $elementKind ${descriptor.getElementName(result.getValue(name))} in $descriptor"
                                )
                            }
                            result[name] = idx
                        }
                }
                // An empty result is returned as the shared emptyMap rather than the
                // LinkedHashMap.
                if (result.isEmpty()) emptyMap<String, Int>() else result
            }
            else -> {
                val serializer = owner as EnumSerializer<*>
                val serialName = kotlinAsATaskHolder as String
                // The enum constants are read reflectively from EnumSerializer's private values
                // field, so this needs a field with exactly that name. Each constant's name then
                // becomes a non-optional element of a new EnumDescriptor sized to the constant
                // count.
                val values = EnumSerializer::class.java.getDeclaredField("values").apply { isAccessible = true }.get(serializer) as Array<Enum<*>>
                val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, values.size)
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
                descriptor
            }
        }
    }
}
