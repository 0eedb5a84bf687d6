/*
 * Serves as one callback for the Me screen's three switches, with kind choosing the behaviour.
 * Kinds 0 to 2 copy an incoming value onto switch 2, 1 or 3. Kind 3 and every other kind handle a
 * tap on switch 1 or switch 3 by writing the flipped state into an AppWallet property, leaving the
 * switch itself untouched here.
 */
package app.core

import app.settings.AppWallet
import app.settings.UserPrefs
import com.norletor.video.shorts.databinding.FragmentMeBinding

class MeSwitchListener(
    val fragment: MeFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Any non-empty string checks switch 2 and an empty one unchecks it. A non-String
                // value makes the cast throw.
                val it = p1 as String
                (fragment.binding as FragmentMeBinding).switchCompat2.isChecked = it.isNotEmpty()
            }
            1 -> {
                val it = p1 as Boolean
                (fragment.binding as FragmentMeBinding).switchCompat1.isChecked = it
            }
            2 -> {
                val it = p1 as Boolean
                (fragment.binding as FragmentMeBinding).switchCompat3.isChecked = it
            }
            3 -> {
                val f = fragment
                val b = f.binding as FragmentMeBinding
                val current = b.switchCompat1.isChecked
                // Turning the option off is always allowed. Turning it on needs premium; without
                // it the skin-required dialog appears and nothing is stored. For example, switch
                // off and not premium gives the dialog.
                if (current || UserPrefs.isPremium()) {
                    AppWallet.fastVEditProperty.value = !current
                } else {
                    f.showSkinRequiredDialog()
                }
            }
            else -> {
                // Every kind other than 0 to 3 arrives here and treats switch 3 and the data-saver
                // property the way kind 3 treats switch 1.
                val f = fragment
                val b = f.binding as FragmentMeBinding
                val current = b.switchCompat3.isChecked
                if (current || UserPrefs.isPremium()) {
                    AppWallet.dataSaverEditProperty.value = !current
                } else {
                    f.showSkinRequiredDialog()
                }
            }
        }
    }
}
