/*
 * Serves as one function value whose behaviour is chosen by kind. Depending on kind, it builds
 * image spans for text views or pushes coin counts into activity bindings. Other kinds style chest
 * list rows, reach Room internals through reflection, configure download requests, or build
 * serializer descriptors and type strings. Each branch casts target and the argument to the types
 * it expects, so a mismatched pair fails with a ClassCastException when invoked. Branches that
 * only cause side effects return Unit, and the rest return the value they build.
 */
package app.core

import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.room.AmbiguousColumnResolver
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.drake.spannable.span.ColorSpan
import com.drake.spannable.span.GlideImageSpan
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.dialog.FileMorePopup
import com.norletor.video.shorts.repo.RegionChecker
import com.unity3d.services.ads.a_2

import app.download.DownloadViewModel
import app.download.DownloadedFragment
import app.player2.DownloadProgressListener
import app.player2.PlayerTabView as VideoDownloader
import app.model2.DailyData
import app.model2.DeviceReport
import app.model2.ChestData as TreasureItem
import app.pridara.Guide as GuideHelper
import app.pridara.WithdrawalProductView as SignInView
import app.request.BodyRequest
import app.request.QueryRequest
import app.serialization.DownloadFileDir
import app.core.WithdrawActivity2 as WithdrawNewActivity

import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * One function object whose behaviour is chosen by [kind]; [target] is the captured value
 * that the selected branch works on.
 */
class DispatchFunction(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The opt-in is needed for buildSerialDescriptor, which branch 22 calls.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Branches 0, 1, 12 and 13 each return a center-cropped GlideImageSpan attached to a
            // text view, with a drawable size derived from 17, 18, 17 or 15.
            0 -> {
                val activity = target as DiscoverPlayActivity
                return GlideImageSpan(activity.binding.tvBox1Earn, R.drawable.ic_coin_task)
                    .setRequestOption(RequestOptions.centerCropTransform())
                    .setDrawableSize(cc.a0_2.p(17))
            }

            1 -> {
                val activity = target as WithdrawDailyActivity
                return GlideImageSpan(activity.binding.withdrawalAction, R.drawable.ic_withdrawal_ad)
                    .setRequestOption(RequestOptions.centerCropTransform())
                    .setDrawableSize(cc.a0_2.p(18))
            }

            2 -> {
                // A null argument is allowed; the text then reads "null", as toString on a
                // nullable value gives that.
                val coins = p1 as Int?
                (target as WithdrawActivity).binding.userCoinText.text = coins.toString()
                return Unit
            }

            3 -> {
                val coins = p1 as Int?
                (target as WithdrawNewActivity).binding.coinCountText.text = coins.toString()
                return Unit
            }

            // Dismisses the guide overlay first, then forwards a click to the target button.
            4 -> {
                (p1 as GuideHelper.GuideLayout).dismiss()
                (target as BLTextView).performClick()
                return Unit
            }

            // Stores the list in the shared reference, so code holding that reference can read it
            // after this call.
            5 -> {
                (target as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = p1 as List<*>
                return Unit
            }

            6 -> return (target as Callable<*>).call()

            // getDeclaredField searches only the runtime class of target, not its superclasses, so
            // that class itself must declare supportDatabase. Field.set returns nothing, so the
            // branch yields Unit.
            7 -> return target!!.javaClass.getDeclaredField("supportDatabase").apply { isAccessible = true }
                .set(target, p1 as SupportSQLiteDatabase)

            // Invokes the non-public createOpenHelper of RoomDatabase on target and returns
            // whatever it produces.
            8 -> return RoomDatabase::class.java.getDeclaredMethod("createOpenHelper", DatabaseConfiguration::class.java)
                .apply { isAccessible = true }.invoke(target as RoomDatabase, p1 as DatabaseConfiguration)

            9 -> {
                (target as Function1<Any?, Any?>).invoke(p1 as SQLiteStatement)
                return Unit
            }

            // Binds the query's arguments to the given statement.
            10 -> return (target as RoomSQLiteQuery).bindTo(p1 as SQLiteStatement)

            11 -> return (p1 as SupportSQLiteDatabase).setLocale(target as Locale)

            12 -> {
                val signInView = target as SignInView
                return GlideImageSpan(signInView.withdrawalButton, R.drawable.ic_sign_c)
                    .setRequestOption(RequestOptions.centerCropTransform())
                    .setDrawableSize(cc.a0_2.p(17))
            }

            13 -> {
                return GlideImageSpan(target as TextView, R.drawable.ic_coin_task)
                    .setRequestOption(RequestOptions.centerCropTransform())
                    .setMarginHorizontal(0, cc.a0_2.p(2))
                    .setDrawableSize(cc.a0_2.p(15))
            }

            14 -> {
                // Dismisses the popup and passes dismissWith a TaskRunnable of kind 28 that holds
                // the clicked view and the popup.
                val popup = target as FileMorePopup
                val view = p1 as View
                popup.dismissWith(TaskRunnable(28, view, popup))
                return Unit
            }

            15 -> {
                val dailyData = target as DailyData
                // For example, rewardCoin 50 gives "+50" in #FF9011 at 23 scaled pixels, converted
                // with the system scaledDensity. Both spans cover the whole text.
                val text = SpannableString("+" + dailyData.rewardCoin)
                val spans = arrayOf<Any>(
                    ColorSpan(Color.parseColor("#FF9011")),
                    AbsoluteSizeSpan((23.toFloat() * Resources.getSystem().displayMetrics.scaledDensity).toInt())
                )
                return b3.i_2.h(text, spans, 0, text.length)
            }

            16 -> {
                // Styles a chest row by state: 2 means claimable, 0, 1 and 3 are disabled, and any
                // other state returns without touching the row.
                val adapter = target as BindingAdapter
                val holder = p1 as BindingAdapter.BindingViewHolder
                val item = adapter.getModel<Any?>(holder.modelPosition) as TreasureItem
                val button: BLTextView = holder.itemView.findViewById(R.id.btn)
                val adTag: ImageView = holder.itemView.findViewById(R.id.ivAdTag)
                val cornerRadius: Int = 30
                val strokeWidth: Int = 1
                val status = item.chestsState
                if (status != 0 && status != 1) {
                    // State 2 enables the button, shows the ad tag and applies the theme gradient,
                    // then returns before the disabled styling below.
                    if (status == 2) {
                        button.text = button.context.getString(R.string.get)
                        adTag.visibility = View.VISIBLE
                        button.isEnabled = true
                        button.background = DrawableCreator.Builder()
                            .setCornersRadius(cc.a0_2.l(cornerRadius))
                            .setStrokeColor(button.context.getColor(R.color.white))
                            .setStrokeWidth(cc.a0_2.l(strokeWidth))
                            .setGradientAngle(90)
                            .setGradientColor(
                                button.context.getColor(R.color.theme),
                                button.context.getColor(R.color.theme_sec)
                            )
                            .build()
                        return Unit
                    }
                    if (status != 3) {
                        return Unit
                    }
                }
                // Reached only for states 0, 1 and 3, which share the grey gradient and a hidden
                // ad tag.
                button.isEnabled = false
                adTag.visibility = View.GONE
                button.background = DrawableCreator.Builder()
                    .setCornersRadius(cc.a0_2.l(cornerRadius))
                    .setStrokeColor(button.context.getColor(R.color.white))
                    .setStrokeWidth(cc.a0_2.l(strokeWidth))
                    .setGradientAngle(90)
                    .setGradientColor(
                        Color.parseColor("#676666"),
                        Color.parseColor("#797979")
                    )
                    .build()
                // State 0 shows the locked text and state 3 shows obtained. State 1 shows
                // item.unlockTime passed through com.facebook.appevents.i_2.d.
                button.text = if (status != 0) {
                    if (status != 3) {
                        com.facebook.appevents.i_2.d(item.unlockTime)
                    } else {
                        button.context.getString(R.string.obtained)
                    }
                } else {
                    button.context.getString(R.string.locked)
                }
                return Unit
            }

            17 -> {
                val checker = target as RegionChecker
                val request = p1 as BodyRequest
                // Reading the Lazy value creates the checker's Json instance on first use. A fresh
                // DeviceReport is then encoded as the request body.
                request.setStringBody(((checker.cachedLazy as Lazy<*>).value as Json).encodeToString(DeviceReport.serializer(), DeviceReport()))
                return Unit
            }

            18 -> {
                val fragment = target as DownloadedFragment
                val tasks = p1 as List<Any?>
                com.facebook.appevents.cloudbridge.e_2.p(
                    fragment.binding.recyclerView,
                    tasks,
                    a_2(8, tasks, fragment),
                    2
                )
                return Unit
            }

            19 -> {
                val viewModel = target as DownloadViewModel
                val repository = viewModel.repository
                val path = (p1 as String?)!!
                // Returns LiveData that re-runs its query whenever tb_download_task changes. The
                // false flag keeps the query outside a transaction. A null path fails earlier, at
                // the non-null assertion.
                return repository.downloadDao.db.invalidationTracker.createLiveData(
                    arrayOf("tb_download_task"),
                    false,
                    androidx.room.support.e_2(path, 3)
                )
            }

            20 -> {
                val downloader = target as VideoDownloader
                val request = p1 as QueryRequest
                // The name joins the time in milliseconds with a random UUID, so each download
                // gets its own path.
                val path = PathUtils.getExternalDcimPath() + "/videoapp_" +
                    System.currentTimeMillis() + "_" + UUID.randomUUID() + ".mp4"
                // The path is attached under the DownloadFileDir tag type, and a listener forwards
                // download progress to the downloader.
                request.requestBuilder.tag(DownloadFileDir::class.java, DownloadFileDir(path))
                request.addProgressListener(DownloadProgressListener(downloader))
                return Unit
            }

            // An element that is the collection itself prints as a placeholder instead of
            // recursing into its own toString.
            21 -> return if (p1 === target) "(this Collection)" else p1.toString()

            22 -> {
                val serializer = target as PolymorphicSerializer<*>
                val builder = p1 as ClassSerialDescriptorBuilder
                // Describes the wrapper as two elements: the type name as a string, and a
                // contextual value descriptor named after the base class. For example, base class
                // Shape gives kotlinx.serialization.Polymorphic<Shape>.
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                // The wrapper takes over the annotations of the serializer's own descriptor.
                builder.annotations = serializer.descriptor.annotations
                return Unit
            }

            23 -> {
                val projection = p1 as KTypeProjection
                val variance = projection.variance
                val type = projection.type
                // A null variance marks a star projection.
                if (variance == null) {
                    return "*"
                }
                // For a TypeReference, its non-public asString(true) is called by reflection; any
                // other type falls back to toString.
                val typeString = (type as? kotlin.jvm.internal.TypeReference)?.let {
                    it.javaClass.getDeclaredMethod("asString", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(it, true) as String
                } ?: type.toString()
                // Invariant projections print the bare type, while IN and OUT prefix it with "in "
                // or "out ".
                return when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }

            24 -> {
                // Returns the group at index p1, or null when that group took no part in the
                // match.
                return (target as MatchGroupCollection)[p1 as Int]
            }

            25 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.annotations = (target as KSerializer<*>).descriptor.annotations
                return Unit
            }

            // For example, element 0 named id with a kotlin.Int descriptor yields "id:
            // kotlin.Int".
            26 -> {
                val descriptor = target as SerialDescriptor
                val index = p1 as Int
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }

            else -> {
                // The default branch describes a three-part value. Its first, second and third
                // elements reuse element descriptors 0 to 2 of the target, so the target
                // descriptor needs at least three elements.
                val serializer = (target as KSerializer<*>).descriptor
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("first", serializer.getElementDescriptor(0))
                builder.element("second", serializer.getElementDescriptor(1))
                builder.element("third", serializer.getElementDescriptor(2))
                return Unit
            }
        }
    }
}
