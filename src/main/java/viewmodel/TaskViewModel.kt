/*
 * Builds eight task cards as TaskData LiveData when the view model is created. Each card gets an
 * icon, a title and subtitle formatted from string resources, two numbers, a progress count from
 * TaskProgressStore and a key string. The counts are read once in init, and nothing shown updates
 * them afterwards. Because init sets value directly, the view model must be constructed on the
 * main thread.
 */
package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.norletor.video.shorts.R
import app.model2.TaskData
import app.settings.TaskProgressStore

class TaskViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Lazy view of the application, first resolved by the getString calls inside init.
     */
    private val context: Context by lazy { application }
    /**
     * Refers to the TaskProgressStore object itself. Each get...2 call supplies one card's
     * starting progress.
     */
    private val taskProgressStore: TaskProgressStore = TaskProgressStore

    val newsClickTask = MutableLiveData<TaskData>()

    val newsReadTask = MutableLiveData<TaskData>()

    val adTask = MutableLiveData<TaskData>()

    val videoTask = MutableLiveData<TaskData>()

    val newUserTask = MutableLiveData<TaskData>()

    val treasureTask = MutableLiveData<TaskData>()

    val downloadTask = MutableLiveData<TaskData>()

    val collectTask = MutableLiveData<TaskData>()

    init {
        newsClickTask.value = (TaskData(
            R.drawable.ic_task_news_click,
            context.getString(R.string.task7_title),
            context.getString(R.string.task7_sub_title),
            1000,
            2,
            taskProgressStore.getNewsClickTimesCount2(),
            "task_news_click")
        )

        newsReadTask.value = (TaskData(
            R.drawable.ic_task_news_read,
            context.getString(R.string.task8_title),
            context.getString(R.string.task8_sub_title, 15),
            2000,
            2,
            taskProgressStore.getNewsTaskFinishCount2(),
            "task_news_read")
        )

        // The subtitle is formatted with 500, separately from the 5000 and 10 passed after it.
        adTask.value = (TaskData(
            R.drawable.ic_task_ad,
            context.getString(R.string.task4_title),
            context.getString(R.string.task4_sub_title, 500),
            5000, 10,
            taskProgressStore.getSeeAdCount2(),
            "task_see_ad")
        )

        // Here the subtitle's count and the fifth argument are both 25. The treasure and collect
        // tasks use the same pairing with 10 and 5.
        videoTask.value = (TaskData(
            R.drawable.ic_task_video,
            context.getString(R.string.task1_title),
            context.getString(R.string.task1_sub_title, 25),
            5000,
            25,
            taskProgressStore.getVideoCount2(),
            "task_watch_video")
        )

        // Shared by the new-user and download tasks, so their subtitles and fifth arguments both
        // use 2.
        val conditionThree = 2
        newUserTask.value = (TaskData(
            R.drawable.ic_task_user,
            context.getString(R.string.task3_title),
            context.getString(R.string.task3_sub_title, conditionThree),
            3333,
            conditionThree,
            taskProgressStore.getNewUserCount2(),
            "task_new_user")
        )

        treasureTask.value = (TaskData(
            R.drawable.ic_task_treasure,
            context.getString(R.string.task2_title),
            context.getString(R.string.task2_sub_title, 10),
            1000,
            10,
            taskProgressStore.getTreasureCount2(),
            "task_treasure")
        )

        // The subtitle takes both the shared count and 1000, which equals the fourth argument. The
        // collect task pairs 5 and 1000 the same way.
        downloadTask.value = (TaskData(
            R.drawable.ic_task_download,
            context.getString(R.string.task5_title),
            context.getString(R.string.task5_sub_title, conditionThree, 1000),
            1000, conditionThree,
            taskProgressStore.getDownloadCount2(),
            "task_download")
        )

        collectTask.value = (TaskData(
            R.drawable.ic_player_liked,
            context.getString(R.string.task6_title),
            context.getString(R.string.task6_sub_title, 5, 1000),
            1000, 5,
            taskProgressStore.getCollectVideoCount2(),
            "task_collect")
        )
    }
}
