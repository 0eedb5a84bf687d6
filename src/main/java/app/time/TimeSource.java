/*
 * Clock contract; SystemTimeSource builds each mark from elapsed monotonic nanoseconds.
 */
package app.time;

public interface TimeSource {

    /**
     * 返回表示当前时间测量点的 [TimeMark]。
     */
     TimeMark now();
}
