package image

import app.image.bindData
import app.model2.TaskData
import app.pridara.TaskView

/**
 * Binding adapter that shows a task's data in a task card.
 */
fun bindData(view: TaskView, data: TaskData?) {
    view.bindData(data)
}
