/*
 * Interval callback for VideoPlayActivity. The first argument is cast to Interval and the second
 * to Long before branching; kind 0 then goes to onBufferFinished and any other kind to
 * onDurationTick.
 */
package app.fileopen;

import com.drake.interval.Interval;

import app.function.TwoArgFunction;

public final class IntervalFunction implements TwoArgFunction {
    public final int kind;
    public final VideoPlayActivity owner;

    public IntervalFunction(VideoPlayActivity videoPlayActivity, int kind) {
        this.kind = kind;
        this.owner = videoPlayActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int currentKind = this.kind;
        Interval interval = (Interval) first;
        Long tickValue = (Long) second;
        switch (currentKind) {
            case 0: {
                // Unboxing here throws NullPointerException if the Interval passed a null tick.
                long tick = tickValue;
                return VideoPlayActivity.onBufferFinished(this.owner, interval, tick);
            }

            default: {
                long tick = tickValue;
                return VideoPlayActivity.onDurationTick(this.owner, interval, tick);
            }
        }
    }
}
