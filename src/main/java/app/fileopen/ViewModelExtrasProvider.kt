/*
 * Supplies creation extras for a view model: the producer's result when it is non-null, otherwise
 * the activity's default extras, which also apply when no producer is set.
 */
package app.fileopen

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import app.function.ZeroArgSupplier

class ViewModelExtrasProvider(
    private val extrasProducer: ZeroArgSupplier<CreationExtras?>?,
    private val activity:       ComponentActivity,
) : ZeroArgSupplier<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
