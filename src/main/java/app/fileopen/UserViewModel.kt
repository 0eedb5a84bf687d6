/*
 * Gives the UI user lists and a single user from UserRepository as LiveData. Each fetch method
 * replaces its property with a new LiveData from the repository. Observers must therefore attach
 * after the fetch call, because observers on the earlier placeholder never receive the new data.
 */
package app.fileopen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.db.entity.User

class UserViewModel(application: Application) : AndroidViewModel(application) {
    var recommendUsers: LiveData<List<User>> = MutableLiveData()
    var userEntities: LiveData<List<User>> = MutableLiveData()
    var openedUsers: LiveData<List<User>> = MutableLiveData()

    private val userRepo by lazy { UserRepository(application) }



    fun fetchUsersById() {
        recommendUsers = userRepo.fetchChannelUserById()
    }

    fun fetchUsersByIsOpen() {
        openedUsers = userRepo.fetchChannelUserByIsOpen()
    }

    fun fetchUsersByOpenPageTime() {
        userEntities = userRepo.fetchChannelUserByOpenPageTime()
    }

    fun loadCurrentUser(uid: String): LiveData<User> {
        return userRepo.fetchUserByUid(uid)
    }

}
