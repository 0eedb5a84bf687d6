package app.time;

/**
 * ParsedTimestamp throws TimeParseException for seconds outside Instant's range.
 */
public interface InstantConvertible {

    /**
     * 将此对象转换为 [Instant]。
     *
     * 如果代表的时刻超出 [Instant.MIN] 到 [Instant.MAX] 的范围，此方法可能抛出异常。
     */
     Instant toInstant();
}
