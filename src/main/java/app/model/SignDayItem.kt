package app.model

/** One day cell of the 7-day sign-in grid. */
typealias SignDayItem = app.model2.DailyData
