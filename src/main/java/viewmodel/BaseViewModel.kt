/*
 * Shared AndroidViewModel base that gives subclasses the Application.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application)
