package app.fileopen

import android.widget.ImageView
import com.norletor.video.shorts.databinding.ActivityUserIndexBinding
import com.norletor.video.shorts.databinding.ActivityUserIndexBindingImpl

/** The follow button of the user page header (the layout's subscribe icon). */
val ActivityUserIndexBinding.btSub: ImageView
    get() = (this as ActivityUserIndexBindingImpl).badgeView
