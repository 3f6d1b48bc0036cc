/*
 * Bundles many single-method callback, factory and validator interfaces into one class whose
 * constructor integer picks how each shared method behaves. Each override that has alternatives
 * switches on variant and forwards its arguments to a static helper elsewhere. Its else branch is
 * the fallback, so any unmatched number goes to the last delegate. Some overrides ignore variant
 * entirely. The instance holds no state beyond variant, so calls need no order; fromBundle is the
 * one method that builds objects itself, rebuilding a caption, a selection override or a color
 * spec from Bundle keys.
 */
package app.dispatch

import actions.SimpleAction

import android.os.Bundle
import android.view.ViewGroup

import bundling.BundleState
import bundling.PermissionClickListener

import callbacks.ResultCallback

import captions.Caption

import collections.IntArrayList

import colors.ColorSpec

import com.yandex.div.histogram.HistogramFilter
import com.yandex.div.histogram.util.Cancelable
import com.yandex.div.internal.AssertionErrorHandler
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.internal.parser.JsonTopologicalSorting
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import com.yandex.div.json.TemplateParsingEnvironment

import di.DependencyContainer

import factories.ComponentFactory

import groups.SelectionGroup

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.Co
import io.appmetrica.analytics.impl.D0_2
import io.appmetrica.analytics.impl.Do
import io.appmetrica.analytics.impl.Fo
import io.appmetrica.analytics.impl.H6_2
import io.appmetrica.analytics.impl.J2_2
import io.appmetrica.analytics.impl.de
import io.appmetrica.analytics.impl.jl
import io.appmetrica.analytics.impl.l8
import io.appmetrica.analytics.impl.me
import io.appmetrica.analytics.impl.n2_2
import io.appmetrica.analytics.impl.on
import io.appmetrica.analytics.impl.xl

import java.util.Collections

import org.json.JSONObject

import selection.SelectionOverride

import support.FailureListener

/**
 * Implements many single-method interfaces at once; [variant] selects
 * which delegate a shared method forwards to.
 */
class VariantDispatcher(val variant: Int) : HeightCalculatorFactory,
    Fo,
    FunctionWithThrowable<Any?, Any?>,
    me,
    H6_2,
    FailureListener,
    ResultCallback,
    PermissionClickListener,
    ComponentFactory,
    TemplateParsingEnvironment.TemplateFactory<Any?>,
    Cancelable,
    HistogramFilter,
    AssertionErrorHandler,
    SimpleAction,
    ValueValidator<Any?>,
    ListValidator<Any?>
{

    /**
     * Only variant 4 takes the first delegate. Every other value, including numbers chosen for
     * other methods, falls through to de.b.
     */
    override fun a(input: D0_2): jl = when (variant) {
        4 -> de.a(input)
        else -> de.b(input)
    }

    override fun a(json: JSONObject?, otherJson: JSONObject?): JSONObject? = when (variant) {
        1 -> Co.a(json, otherJson)
        else -> Do.a(json, otherJson)
    }

    /**
     * The cast follows the variant, so the caller must pass the matching Android object. For
     * example, variant 6 expects a UiModeManager and any unlisted variant expects a
     * SubscriptionManager. A mismatch throws ClassCastException before any delegate runs.
     */
    override fun apply(obj: Any?): Any? = when (variant) {
        3 -> J2_2.b(obj as android.app.ActivityManager)
        6 -> l8.a(obj as android.app.UiModeManager)
        8 -> on.b(obj as android.app.Activity)
        else -> xl.b(obj as android.telephony.SubscriptionManager)
    }

    /**
     * Ignores variant, so every instance checks lists the same way.
     */
    override fun isValid(list: List<Any?>): Boolean = JsonParsers.c(list)

    override fun b() {
        val logTag = com.zallevex.ruturkmenaudios.MainActivity.DEFAULT_VALUE
    }

    /**
     * Variants 13 to 15 each pick a different TransportRegistrar entry point. Every other value, 0
     * included, goes to FirebaseInstallationsRegistrar.
     */
    override fun c(container: DependencyContainer): Any? = when (variant) {
        13 -> com.google.firebase.datatransport.TransportRegistrar.c(container)
        14 -> com.google.firebase.datatransport.TransportRegistrar.b(container)
        15 -> com.google.firebase.datatransport.TransportRegistrar.a(container)
        else -> com.google.firebase.installations.FirebaseInstallationsRegistrar.a(container)
    }

    /**
     * Ignores variant; every instance forwards the throwable to the same helper.
     */
    override fun a(error: Throwable): Boolean = n2_2.a(error)

    override fun a(e: Exception) { }

    /**
     * The variant decides which Bundle layout is read: 12 a Caption, 22 a SelectionOverride, any
     * other a ColorSpec. The caller must therefore match variant to where the bundle came from. In
     * the ColorSpec branch, missing int keys read as -1 and a missing data key gives a null byte
     * array.
     */
    override fun fromBundle(bundle: Bundle): BundleState = when (variant) {
        12 -> {
            val text = bundle.getCharSequence(Caption.KEY_TEXT)
            val textAlignment = bundle.getSerializable(Caption.KEY_TEXT_ALIGNMENT) as android.text.Layout.Alignment?
            val multiTextAlignment = bundle.getSerializable(Caption.KEY_MULTI_TEXT_ALIGNMENT) as android.text.Layout.Alignment?
            val bitmap = bundle.getParcelable<android.graphics.Bitmap>(Caption.KEY_BITMAP)
            // Line height and its type are read only as a pair. If either key is absent, both fall
            // back to the sentinel pair, so a bundle holding KEY_LINE_HEIGHT 1.5 without
            // KEY_LINE_HEIGHT_TYPE yields the float sentinel and Int.MIN_VALUE, not 1.5.
            val lineHeight = if (bundle.containsKey(Caption.KEY_LINE_HEIGHT) && bundle.containsKey(Caption.KEY_LINE_HEIGHT_TYPE)) {
                Pair(bundle.getFloat(Caption.KEY_LINE_HEIGHT), bundle.getInt(Caption.KEY_LINE_HEIGHT_TYPE))
            } else {
                Pair(-3.4028235E38f, Int.MIN_VALUE)
            }
            // Each scalar checks containsKey so that an absent field gets a fixed sentinel instead
            // of Bundle's zero default, which could not be told apart from a stored zero.
            val textSize = if (bundle.containsKey(Caption.KEY_TEXT_SIZE)) bundle.getInt(Caption.KEY_TEXT_SIZE) else Int.MIN_VALUE
            val width = if (bundle.containsKey(Caption.KEY_WIDTH)) bundle.getFloat(Caption.KEY_WIDTH) else -3.4028235E38f
            val height = if (bundle.containsKey(Caption.KEY_HEIGHT)) bundle.getInt(Caption.KEY_HEIGHT) else Int.MIN_VALUE
            // Anchor position and its type follow the same both-or-neither rule as line height.
            val anchorPosition = if (bundle.containsKey(Caption.KEY_ANCHOR_POSITION) && bundle.containsKey(Caption.KEY_ANCHOR_POSITION_TYPE)) {
                Pair(bundle.getFloat(Caption.KEY_ANCHOR_POSITION), bundle.getInt(Caption.KEY_ANCHOR_POSITION_TYPE))
            } else {
                Pair(-3.4028235E38f, Int.MIN_VALUE)
            }
            val anchorX = if (bundle.containsKey(Caption.KEY_ANCHOR_X)) bundle.getFloat(Caption.KEY_ANCHOR_X) else -3.4028235E38f
            val anchorY = if (bundle.containsKey(Caption.KEY_ANCHOR_Y)) bundle.getFloat(Caption.KEY_ANCHOR_Y) else -3.4028235E38f
            // The first element records whether a text color was stored. When it was not, the flag
            // is false and the color is a fixed default.
            val textColor = if (bundle.containsKey(Caption.KEY_TEXT_COLOR)) Pair(true, bundle.getInt(Caption.KEY_TEXT_COLOR)) else Pair(false, -16777216)
            // KEY_COLOR_SET reads as false when missing, and the background color falls back to
            // Int.MIN_VALUE.
            val backgroundColor = Pair(bundle.getBoolean(Caption.KEY_COLOR_SET, false), if (bundle.containsKey(Caption.KEY_BACKGROUND_COLOR)) bundle.getInt(Caption.KEY_BACKGROUND_COLOR) else Int.MIN_VALUE)
            // Vertical offset defaults to 0 rather than to a sentinel.
            val verticalOffset = if (bundle.containsKey(Caption.KEY_VERTICAL_OFFSET)) bundle.getFloat(Caption.KEY_VERTICAL_OFFSET) else 0.0f
            // The color flag only holds when a text color was actually stored.
            Caption(text, textAlignment, multiTextAlignment, bitmap, lineHeight.first, lineHeight.second, textSize, width, height, anchorPosition.second, anchorPosition.first, anchorX, anchorY, backgroundColor.first && textColor.first, textColor.second, backgroundColor.second, verticalOffset)
        }
        22 -> {
            // Both the nested group bundle and the index array are required; the !! operators
            // throw NullPointerException if either key is missing.
            val templateBundle = bundle.getBundle(SelectionOverride.KEY_GROUP)!!
            val template = SelectionGroup.CREATOR.fromBundle(templateBundle) as SelectionGroup
            val indices = bundle.getIntArray(SelectionOverride.KEY_INDICES)!!
            // An empty index array becomes the shared empty list. Otherwise IntArrayList receives
            // 0, indices.size and the array itself, so [3, 7] passes 0 and 2.
            SelectionOverride(template, if (indices.isEmpty()) Collections.emptyList() else IntArrayList(0, indices.size, indices))
        }
        else -> ColorSpec(bundle.getInt(ColorSpec.KEY_SPACE, -1), bundle.getInt(ColorSpec.KEY_RANGE, -1), bundle.getInt(ColorSpec.KEY_TRANSFER, -1), bundle.getByteArray(ColorSpec.KEY_DATA))
    }

    /**
     * Ignores variant and builds a new MaxCardHeightCalculator on every call, passing the view
     * group and both callbacks through unchanged.
     */
    override fun getCardHeightCalculator(viewGroup: ViewGroup, measureTabHeightFn: HeightCalculatorFactory.MeasureTabHeightFn, getTabCountFn: HeightCalculatorFactory.GetTabCountFn): ViewPagerFixedSizeLayout.HeightCalculator
        = MaxCardHeightCalculator(viewGroup, measureTabHeightFn, getTabCountFn)

    /**
     * Variants 24, 26 and the fallback cast the value to String, so a non-string or null throws.
     * Only variant 25 passes the raw value on.
     */
    override fun isValid(obj: Any?): Boolean = when (variant) {
        24 -> JsonFieldParser.a(obj as String)
        25 -> JsonParsers.d(obj)
        26 -> JsonParsers.a(obj as String)
        else -> JsonTopologicalSorting.a(obj as String)
    }

    /**
     * Logs under the tag fcm and picks the success or failure message from the boolean that
     * task.j() returns. The variant plays no part here.
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task<*>) {
        val logTag = com.zallevex.ruturkmenaudios.MainActivity.DEFAULT_VALUE
        android.util.Log.d("fcm", if (task.j()) "Subscribe succesfull" else "Subscribe failed")
    }

    /**
     * Only variant 18 uses the companion's a; all other values use b.
     */
    override fun report(s: String): Boolean = when (variant) {
        18 -> HistogramFilter.Companion.a(s)
        else -> HistogramFilter.Companion.b(s)
    }
}
