/*
 * Supplies the activity's default view model factory, read from the activity on every call rather
 * than cached.
 */
package app.fileopen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.function.ZeroArgSupplier

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : ZeroArgSupplier<ViewModelProvider.Factory>
{
    override fun invoke(): ViewModelProvider.Factory
    {
        return activity.defaultViewModelProviderFactory
    }
}
