package app.fileopen

import android.widget.TextView
import com.norletor.video.shorts.databinding.ActivityUserIndexBinding

/**
 * The follow button of the user page header: the binding shows "+ subscribe" / "√ subscribed" on it and
 * selects it while followed (the badge beside the name only shows once followed).
 */
val ActivityUserIndexBinding.btSub: TextView
    get() = titleText
