package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.norletor.video.shorts.R
import app.model2.TaskData
import app.settings.TaskProgressStore

class TaskViewModel(application: Application) : BaseViewModel(application) {
    private val context: Context by lazy { application }
    private val taskProgressStore: TaskProgressStore = TaskProgressStore

    val newsClickTask = MutableLiveData<TaskData>()

    val newsReadTask = MutableLiveData<TaskData>()

    val adTask = MutableLiveData<TaskData>()

    val videoTask = MutableLiveData<TaskData>()

    val newUserTask = MutableLiveData<TaskData>()

    val treasureTask = MutableLiveData<TaskData>()

    val downloadTask = MutableLiveData<TaskData>()

    val collectTask = MutableLiveData<TaskData>()

    /**
     * Runs after the LiveData properties above because Kotlin initializes in textual order. Placed
     * above them, it would find those fields null. Each complete value is read once from
     * TaskProgressStore here and is not refreshed afterwards.
     */
    init {
        newsClickTask.value = (TaskData(
            icon = R.drawable.ic_task_news_click,
            title = context.getString(R.string.task7_title),
            subTitle = context.getString(R.string.task7_sub_title),
            reward = 1000,
            condition = 2,
            complete = taskProgressStore.getNewsClickTimesCount2(),
            key = "task_news_click")
        )

        newsReadTask.value = (TaskData(
            icon = R.drawable.ic_task_news_read,
            title = context.getString(R.string.task8_title),
            subTitle = context.getString(R.string.task8_sub_title, 15),
            reward = 2000,
            condition = 2,
            complete = taskProgressStore.getNewsTaskFinishCount2(),
            key = "task_news_read")
        )

        adTask.value = (TaskData(
            icon = R.drawable.ic_task_ad,
            title = context.getString(R.string.task4_title),
            subTitle = context.getString(R.string.task4_sub_title, 500),
            reward = 5000, condition = 10,
            complete = taskProgressStore.getSeeAdCount2(),
            key = "task_see_ad")
        )

        // The subtitle argument 25 equals condition. Keep both in step when changing the target.
        videoTask.value = (TaskData(
            icon = R.drawable.ic_task_video,
            title = context.getString(R.string.task1_title),
            subTitle = context.getString(R.string.task1_sub_title, 25),
            reward = 5000,
            condition = 25,
            complete = taskProgressStore.getVideoCount2(),
            key = "task_watch_video")
        )

        // Shared by newUserTask and downloadTask as both condition and the number shown in the
        // subtitle, so changing it changes both.
        val conditionThree = 2
        newUserTask.value = (TaskData(
            icon = R.drawable.ic_task_user,
            title = context.getString(R.string.task3_title),
            subTitle = context.getString(R.string.task3_sub_title, conditionThree),
            reward = 3333,
            condition = conditionThree,
            complete = taskProgressStore.getNewUserCount2(),
            key = "task_new_user")
        )

        treasureTask.value = (TaskData(
            icon = R.drawable.ic_task_treasure,
            title = context.getString(R.string.task2_title),
            subTitle = context.getString(R.string.task2_sub_title, 10),
            reward = 1000,
            condition = 10,
            complete = taskProgressStore.getTreasureCount2(),
            key = "task_treasure")
        )

        downloadTask.value = (TaskData(
            icon = R.drawable.ic_task_download,
            title = context.getString(R.string.task5_title),
            subTitle = context.getString(R.string.task5_sub_title, conditionThree, 1000),
            reward = 1000, condition = conditionThree,
            complete = taskProgressStore.getDownloadCount2(),
            key = "task_download")
        )

        collectTask.value = (TaskData(
            icon = R.drawable.ic_player_liked,
            title = context.getString(R.string.task6_title),
            subTitle = context.getString(R.string.task6_sub_title, 5, 1000),
            reward = 1000, condition = 5,
            complete = taskProgressStore.getCollectVideoCount2(),
            key = "task_collect")
        )
    }
}
