package app.pridara

import androidx.lifecycle.LifecycleOwner
import app.reflect.MiscUtils
import app.settings.CoinRepository
import com.norletor.video.shorts.repo.tryCheckFetch

/**
 * The sign task of the $0.1 withdrawal tier, run once the sign-in count is reached: the withdraw
 * check answers 10031 when the task is accepted, which marks it done. Gives the progress coins it
 * adds to the tier, none: the tier's progress is already full when this runs.
 */
suspend fun MiscUtils.taskSignIn(owner: LifecycleOwner): Int {
    if (tryCheckFetch() == 10031) CoinRepository.signTaskDone = true
    return 0
}
