/*
 * Buckets components by their exact runtime class so callers can fetch every component of one type
 * at once. of flattens a stream of component lists into per-class ArrayLists, and get looks a
 * class up, returning an empty immutable list when none were added.
 */
package fi.selmenex.mc.deafission.core.c2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class ComponentGroups<C extends IComponent>
{
    private final Map<Class<C>, List<C>> _groups;

    private ComponentGroups(Map<Class<C>, List<C>> groups)
    {
        _groups = groups;
    }

    public static <C_ extends IComponent> ComponentGroups<C_> of(Stream<List<C_>> parts)
    {
        Map<Class<C_>, List<C_>> groups = new HashMap<>();

        parts.forEach(comps -> {
            for (var c : comps)
            {
                // Keys by getClass(), so only the concrete class matches; a lookup by an interface
                // or superclass finds nothing.
                List<C_> list = groups.computeIfAbsent((Class<C_>) c.getClass(), k -> new ArrayList<>());
                list.add(c);
            }
        });

        return new ComponentGroups<>(groups);
    }

    public <T extends C> List<T> get(Class<T> type)
    {
        // For a present type this is the stored ArrayList itself, so a caller's changes alter the
        // group.
        return (List<T>) _groups.getOrDefault(type, List.of());
    }
}
