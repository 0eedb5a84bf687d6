/*
 * Reacts only to the timer tag: it reads the chest coins, then either clears the box timer or
 * restarts it and updates its label.
 */
package app.core

import app.settings.ChestRepository
import com.facebook.appevents.i_2

suspend fun HomeFragment.invoke(flag: String) {
        when (flag) {
            "tag_update_timer" -> {

                val coins = ChestRepository.getCurrentChestCoins()

                // -1 clears boxTimer and shows the open text. Any other value, including 0, starts
                // the timer with it.
                if (coins == -1) {
                    boxTimer = null
                    binding.textView2.text = getString(com.norletor.video.shorts.R.string.open_it)
                } else {
                    startBoxTimer(coins.toLong())
                    binding.textView2.text = i_2.d(coins)
                }
            }
        }

}
