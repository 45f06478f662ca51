package fi.selmenex.mc.deafission.util;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import java.util.stream.Stream;

public class StreamUtils {

    /// Maps each element with its index in the stream, counting from 0.
    public static <T, R> Stream<R> mapWithIndex(Stream<T> stream, BiFunction<T, Integer, R> mapper) {
        AtomicInteger index = new AtomicInteger();
        return stream.sequential().map(t -> mapper.apply(t, index.getAndIncrement()));
    }
}
