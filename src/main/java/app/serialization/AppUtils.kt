/*
 * Groups static helpers reached through the companion object: a radix range check, character
 * comparison, screen height lookup, placeholder formatting, reflective class instantiation, and
 * literal-text replacement that either inserts text or attaches spans. replaceMatches hands
 * non-text results to applySpan, which edits the same Spannable in place. registerLayoutListener
 * and unregisterLayoutListener share ActivityLayoutListener.cache, keyed by the activity's
 * hashCode, and each cached listener's attached flag. As a result, one listener is added per
 * activity until unregistering removes both the cache entry and the observer registration.
 */
package app.serialization

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.WindowManager
import app.ui.layout.ActivityLayoutListener
import app.network.AppContextHolder
import java.lang.reflect.InvocationTargetException
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import util.BuiltinSerializers

abstract class AppUtils {

	/**
	 * The hash comes from the simple class name, so all instances of one subclass hash alike.
	 * Anonymous subclasses have no simple name, so the !! in toString throws for them.
	 */
	override fun hashCode(): Int = toString().hashCode()

	// Named after the runtime class
	override fun toString(): String = this::class.simpleName!!

	companion object {
		@JvmStatic
		fun checkRadix(radix: Int) {
			// The bounds 2..36 match Character.MIN_RADIX and Character.MAX_RADIX, the radixes that
			// digit conversion supports.
			if (radix !in 2..36)
				throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
		}

		@JvmStatic
		fun charsEqual(ch1: Char, ch2: Char, ignoreCase: Boolean): Boolean {
			if (ch1 == ch2)
				return true
			if (!ignoreCase)
				return false
			// Comparing the lowercase forms of the uppercased characters also matches pairs whose
			// uppercase forms differ but fold to the same lowercase letter.
			val upperCh1 = Character.toUpperCase(ch1)
			val upperCh2 = Character.toUpperCase(ch2)
			return upperCh1 == upperCh2 || Character.toLowerCase(upperCh1) == Character.toLowerCase(upperCh2)
		}

		@JvmStatic
		fun getRealScreenHeight(): Int {
			val wm = AppContextHolder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
			if (wm == null) {
				// Without a WindowManager, the height comes from display metrics, which may
				// exclude system bars.
				return AppContextHolder.context.resources.displayMetrics.heightPixels
			}
			val realSize = Point()
			// getRealSize reports the full display size without subtracting system decorations.
			wm.defaultDisplay.getRealSize(realSize)
			return realSize.y
		}

		@JvmStatic
		fun isSpaceLike(char: Char): Boolean {
			// isSpaceChar adds Unicode space separators such as the no-break space, which
			// isWhitespace rejects, while isWhitespace adds controls such as tab and newline.
			return Character.isWhitespace(char) || Character.isSpaceChar(char)
		}

		@JvmStatic
		fun formatMessage(template: String, vararg args: Any?): String {
			// Replace every argument in place by its string form, tolerating a failing toString()
			@Suppress("UNCHECKED_CAST")
			val values = args as Array<Any?>
			for (i in values.indices) {
				val arg = values[i]
				values[i] = if (arg == null) {
					"null"
				} else {
					// A null becomes the text null. A throwing toString() is logged as a warning
					// and replaced by a marker built from the class name and identity hash.
					try {
						arg.toString()
					} catch (e: Exception) {
						val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
						Logger.getLogger("com.google.common.base.Strings")
							.log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
						"<" + objectToString + " threw " + e.javaClass.name + ">"
					}
				}
			}

			// Do the work inside a String builder
			val builder = StringBuilder(template.length + 16 * args.size)

			var templateStart = 0
			var i = 0
			// Each %s is filled in order with the next argument, and the loop stops early when the
			// template runs out of placeholders. Any %s left over after the arguments stays
			// literal. Example: template a %s b %s with args 1, 2, 3 fills both placeholders, and
			// 3 is left over.
			while (i < args.size) {

				val placeholderStart = template.indexOf("%s", templateStart)
				if (placeholderStart == -1) {
					break
				}

				builder.append(template, templateStart, placeholderStart)
				builder.append(args[i])
				// Skip past the two characters of %s.
				templateStart = placeholderStart + 2

				i++
			}
			// Append the template tail after the last consumed placeholder, or the whole template
			// if none was found.
			builder.append(template, templateStart, template.length)

			// Add any extra arguments
			if (i < args.size) {
				builder.append(" [")
				builder.append(args[i++])

				while (i < args.size) {
					builder.append(", ")
					builder.append(args[i++])
				}
				builder.append(']')
			}

			return builder.toString()
		}

		/**
		 * Instantiates the GlideModule class with the given name.
		 *
		 *
		 * Assumes the class has an empty constructor. The created object is always
		 * rejected with a [RuntimeException].
		 *
		 *
		 * @param className The class name of the class to instantiate.
		 */
		@JvmStatic
		fun instantiateModule(className: String) {
			val clazz: Class<*>
			try {
				// A class that cannot be found is reported as IllegalArgumentException.
				clazz = Class.forName(className)
			} catch (e: ClassNotFoundException) {
				throw IllegalArgumentException("Unable to find GlideModule implementation", e)
			}

			var module: Any? = null
			try {
				// This needs an accessible no-argument constructor. Each listed reflective failure
				// is rethrown by throwInstantiationError as a RuntimeException.
				module = clazz.getDeclaredConstructor().newInstance()
			} catch (e: InstantiationException) {
				throwInstantiationError(clazz, e)
			} catch (e: IllegalAccessException) {
				throwInstantiationError(clazz, e)
			} catch (e: NoSuchMethodException) {
				throwInstantiationError(clazz, e)
			} catch (e: InvocationTargetException) {
				throwInstantiationError(clazz, e)
			}

			// This line is reached only when construction succeeded, and it still throws, so the
			// method never returns normally.
			throw RuntimeException("Expected instanceof GlideModule, but found: $module")
		}

		@JvmStatic
		fun throwInstantiationError(clazz: Class<*>, e: ReflectiveOperationException) {
			// Always throws, so the catch blocks in instantiateModule never fall through to the
			// final throw.
			throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
		}

		@JvmStatic
		fun replaceMatches(input: String, pattern: String, transform: (result: MatchResult) -> Any?): CharSequence {
			// Pattern.quote makes the search literal, so every match is the exact text of pattern
			// and carries no capture groups.
			val matches = Pattern.quote(pattern).toRegex().findAll(input)
			// With no matches, the original String is returned unchanged.
			if (matches.count() != 0) {
				// A String is never Spannable, so a new SpannableStringBuilder copy is made here.
				var resultBuilder = input as? Spannable ?: SpannableStringBuilder(input)
				// This running offset is needed because match ranges refer to the original input.
				// Example: input a-b-c, pattern -, and a transform returning ==. The first match
				// at 1 is replaced and the offset becomes 1. The second match at 3 is then edited
				// at 4, giving a==b==c.
				var totalLengthChange = 0
				matches.forEach {
					val range = it.range
					// A null result leaves the match untouched. A List or Array applies each
					// non-null element as a span, a CharSequence replaces the text, and anything
					// else is applied as a single span.
					val result = transform(it)
					if (result != null) {
						// Text replacement and spans are both shifted by earlier length changes
						val replacementStart = range.first + totalLengthChange
						val replacementEnd = replacementStart + (range.last + 1 - range.first)

						if (result is List<*>) {
							for (result1 in result) {
								if (result1 != null) {
									// The return value of applySpan is dropped. This works because
									// resultBuilder is already Spannable, so applySpan edits it in
									// place.
									applySpan(resultBuilder, result1, replacementStart, replacementEnd)
								}
							}
						} else if (result is Array<*>) {
							for (result1 in result) {
								if (result1 != null) {
									applySpan(resultBuilder, result1, replacementStart, replacementEnd)
								}
							}
						} else if (result is CharSequence) {
							val groups = it.groupValues.subList(1, it.groupValues.size)
							val originalText = it.groups[0]!!.value
							val originalLength = originalText.length
							// Ensure resultBuilder is a SpannableStringBuilder for replace operation
							resultBuilder = resultBuilder.let { existing ->
								if (existing is SpannableStringBuilder) existing else SpannableStringBuilder(existing)
							}
							(resultBuilder as SpannableStringBuilder).replace(replacementStart, replacementStart + originalLength, result)

							totalLengthChange += result.length - originalLength
						} else {
							applySpan(resultBuilder, result, replacementStart, replacementEnd)
						}
					}
				}
				return resultBuilder
			}
			return input
		}

		@JvmStatic
		fun applySpan(sequence: CharSequence, span: Any?, replacementStart: Int, replacementEnd: Int): CharSequence {
			var sequence = sequence
			var span = span
			if (span == null) {
				return sequence
			}
			// Non-Spannable input is copied, so only callers that use the returned value see the
			// new spans.
			sequence = (sequence as? Spannable ?: SpannableStringBuilder(sequence)) as Spannable

			// Elements of an Array or List are applied one by one. Collections nested inside them
			// are not expanded but set as plain span objects.
			if (span is Array<*>) {
				for (span1 in span) {
					if (span1 != null) {
						// Only the first existing span of the same class touching the range is
						// checked. If there is none, the new span is set. If it has different
						// bounds, it is replaced. If it has exactly these bounds, it is kept and
						// the new span is dropped.
						val spans = sequence.getSpans(replacementStart, replacementEnd, span1.javaClass)
						val span2 = spans.getOrNull(0)
						if (span2 == null) {
							// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside
							// the span.
							sequence.setSpan(span1, replacementStart, replacementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
						} else if (sequence.getSpanStart(span2) != replacementStart || sequence.getSpanEnd(span2) != replacementEnd) {
							sequence.removeSpan(span2)
							sequence.setSpan(span1, replacementStart, replacementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
						}
					}
				}
			} else if (span is List<*>) {
				for (span1 in span) {
					if (span1 != null) {
						val spans = sequence.getSpans(replacementStart, replacementEnd, span1.javaClass)
						val span2 = spans.getOrNull(0)
						if (span2 == null) {
							sequence.setSpan(span1, replacementStart, replacementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
						} else if (sequence.getSpanStart(span2) != replacementStart || sequence.getSpanEnd(span2) != replacementEnd) {
							sequence.removeSpan(span2)
							sequence.setSpan(span1, replacementStart, replacementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
						}
					}
				}
			} else {
				val spans = sequence.getSpans(replacementStart, replacementEnd, span.javaClass)
				val span2 = spans.getOrNull(0)
				if (span2 == null) {
					sequence.setSpan(span, replacementStart, replacementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				} else if (sequence.getSpanStart(span2) != replacementStart || sequence.getSpanEnd(span2) != replacementEnd) {
					sequence.removeSpan(span2)
					sequence.setSpan(span, replacementStart, replacementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				}
			}

			return sequence
		}

		/**
		 * Creates or reuses the cached [ActivityLayoutListener] of the activity and,
		 * if it is not registered yet, adds it to the root view's view tree observer.
		 */
		@JvmStatic
		fun registerLayoutListener(activity: Activity) {
			// The cache is keyed by the activity's hashCode rather than by the activity object
			// itself.
			val hash = activity.hashCode()
			var windowManager = ActivityLayoutListener.cache[hash]
			if (windowManager == null) {
				windowManager = ActivityLayoutListener(activity)
				ActivityLayoutListener.cache[hash] = windowManager
			}
			// getAndSet means only the first call after creation or after a detach adds the
			// listener. The flag is set before the root view lookup, so if no root view or only a
			// dead observer is found, later calls on this cached listener do not retry.
			if (!windowManager.attached.getAndSet(true)) {
				val rootView = BuiltinSerializers.getRootView(windowManager.activityRef.get())
				if (rootView != null) {
					val observer = rootView.viewTreeObserver
					if (observer.isAlive) {
						observer.addOnGlobalLayoutListener(windowManager)
						windowManager.dispatchLayout()
					}
				}
			}
		}

		/**
		 * Removes the cached listener of the activity and unregisters it from the
		 * root view's view tree observer.
		 */
		@JvmStatic
		fun unregisterLayoutListener(activity: Activity) {
			val hash = activity.hashCode()
			// The entry leaves the cache even when it was never attached, so the next register
			// call creates a fresh listener.
			val windowManager = ActivityLayoutListener.cache.remove(hash)
			// getAndSet(false) lets the observer removal run at most once per attach.
			if (windowManager != null && windowManager.attached.getAndSet(false)) {
				val rootView = BuiltinSerializers.getRootView(windowManager.activityRef.get())
				if (rootView != null) {
					val observer = rootView.viewTreeObserver
					if (observer.isAlive) {
						observer.removeOnGlobalLayoutListener(windowManager)
					}
				}
			}
		}
	}
}
