package app.download

import app.db.entity.DownloadTask
import app.net.ApiConfig
import com.drake.net.utils.a_2
import com.norletor.video.shorts.dialog.DependencyFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.job
import rxhttp.toDownloadFlow
import rxhttp.wrapper.param.RxHttp
import java.io.File
import java.util.LinkedList

object DownloadManager {

    val repository: DownloadRepository by lazy { DependencyFactory(29).invoke() as DownloadRepository }

    val pendingTasks: LinkedList<DownloadTask> = LinkedList()

    // The coroutine of each started download by url: ApiConfig.cancel stops it at any stage, also before its call is made.
    val jobs = HashMap<String, Job>()

    suspend fun startDownload(task: DownloadTask) {
        // Continue from the part of the file that already exists
        val f = File(task.localPath)
        // With 4096 bytes on disk, downloadedSize starts at 4096 and append writes after them.
        task.downloadedSize = if (f.exists()) f.length() else 0L
        task.speedSize = 0L
        // Kept before status 2 is shown, until the download ends; a cancelled download leaves pendingTasks as it ends.
        val job = currentCoroutineContext().job
        jobs[task.url] = job
        job.invokeOnCompletion { pendingTasks.remove(task); jobs.remove(task.url, job) }
        task.status = 2
        DownloadManager.saveTask(task)
        pendingTasks.add(task)
        // The url tag is the same key later passed to ApiConfig.cancel.
        val file = RxHttp.get(task.url)
            .tag(task.url)
            .toDownloadFlow(task.localPath, append = true)
            .onProgress { ProgressUpdateCoroutine(task)(it) }
            .catch { TaskErrorCoroutine(task)(this, it) }

        file.collect(DownloadFlowCollector(task, 0))

        DownloadManager.saveTask(task)
        // Tasks stay pending only while their flow is collected, which is what resumeAll cancels.
        pendingTasks.remove(task)
    }

    fun enqueue(task: DownloadTask) {
        a_2.e { StartTaskCoroutine(task).run() }
    }

    suspend fun saveTask(task: DownloadTask) {
        app.download.UpdateTaskInDb(repository, task).invoke()
    }

    // Cancels every pending download and stores it with status 3
    suspend fun resumeAll() {
        val it = pendingTasks.iterator()
        while (it.hasNext()) {
            val task = it.next()
            // Iterator removal keeps the loop valid while emptying the list.
            it.remove()
            ApiConfig.cancel(task.url)
            task.status = 3
            saveTask(task)
        }
    }
}
