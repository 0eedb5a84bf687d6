/*
 * A text view for an episode description that shows a short collapsed form ending in an expand
 * hint and toggles to the full text plus a retract hint on each click. setText(texts, currEpisode,
 * total) builds an episode prefix, stores it and the body in fields, and then collapses.
 * Collapsing waits for layout through getMultipleLines, trims the visible lines to make room for
 * the hint, and recolors it. The click listener reads isExpanded, which decides the branch and is
 * flipped after every click.
 */
package com.ex.videosdk.ext.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ex.videosdk.R
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.getResourcesString
import com.mango.bidding.changeColorSingle

class ExpandableTextView : AppCompatTextView {
    /**
     * Number of lines shown while collapsed; it is also passed as the line limit when the visible
     * text is read back.
     */
    val DEFAULT_MAX_LINES = 2
    /**
     * Both hint strings are read when the view is constructed, after the superclass constructor
     * has set context.
     */
    val ELLIPSIZE_TEXT = getResourcesString(context, R.string.expand)
    val COLLAPSE_TEXT = getResourcesString(context, R.string.retract)

    var isExpanded: Boolean = false
    /**
     * The body and the episode prefix are kept apart so the click handler can rebuild the full
     * text, and so the prefix can be recolored on its own.
     */
    var defText = ""
    var firstText = ""

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        setMaxLines(DEFAULT_MAX_LINES)
        // Each click flips between the two states; isExpanded changes only after the branch it
        // chose has run.
        setOnClickListener {
            if (isExpanded) {
                setMaxLines(DEFAULT_MAX_LINES)
                // The callback runs after the next layout pass, so the hint is appended only once
                // the collapsed lines are known.
                getMultipleLines(maxLines) { s ->
                    var endIndex = s.length - ELLIPSIZE_TEXT.length + 2
                    val text = if (endIndex > 0) {
                        String.format("%s%s", s.substring(0, endIndex), ELLIPSIZE_TEXT)
                    } else {
                        String.format("%s%s", s, ELLIPSIZE_TEXT)
                    }
                    setText(text)
                    changeColor(ELLIPSIZE_TEXT)
                }
            } else {
                setMaxLines(Int.MAX_VALUE)
                setText(
                    firstText +
                            defText +
                            COLLAPSE_TEXT
                )
                changeColor(COLLAPSE_TEXT)
            }
            isExpanded = !isExpanded
        }
    }

    fun setText(texts: String, currEpisode: String, total: String): AppCompatTextView {
        // Resets to the collapsed state, so a click after new text always expands first.
        isExpanded = false
        setMaxLines(DEFAULT_MAX_LINES)
        defText = texts
        // With no current episode, only the total fills the format; otherwise both values do. A "
        // | " separator always ends the prefix.
        firstText = if (TextUtils.isEmpty(currEpisode)) {
            String.format(
                getResourcesString(context, R.string.complete_set_episode) + " | ",
                total
            )
        } else {
            String.format(
                getResourcesString(context, R.string.the_episode_total_episode) + " | ",
                currEpisode, total
            )
        }
        setText(firstText + texts)
        // Show the collapsed text with the expand hint right away
        getMultipleLines(maxLines) { s ->
            var endIndex = s.length - ELLIPSIZE_TEXT.length + 2
            val text = if (endIndex > 0) {
                String.format("%s%s", s.substring(0, endIndex), ELLIPSIZE_TEXT)
            } else {
                String.format("%s%s", s, ELLIPSIZE_TEXT)
            }
            setText(text)
            changeColor(ELLIPSIZE_TEXT)
        }
        return this
    }

    /**
     * Calls the library helper twice with white, once for the hint and once for the prefix, so
     * both stand out from the body.
     */
    private fun changeColor(endTxt: String?) {
        changeColorSingle(
            this,
            getResourcesColor(context, R.color.white),
            endTxt,
            44
        )
        changeColorSingle(
            this,
            getResourcesColor(context, R.color.white),
            firstText,
            44
        )
    }
}
