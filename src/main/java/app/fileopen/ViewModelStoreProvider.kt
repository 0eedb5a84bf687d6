/*
 * Supplies the activity's view model store, read fresh from the activity on every call.
 */
package app.fileopen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import app.function.ZeroArgSupplier

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : ZeroArgSupplier<ViewModelStore>
{
    override fun invoke(): ViewModelStore
    {
        return activity.viewModelStore
    }
}
