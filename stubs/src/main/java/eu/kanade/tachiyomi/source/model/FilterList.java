/*
 * Offers only get by index, unlike the app's FilterList, which is itself a List.
 */
package eu.kanade.tachiyomi.source.model;

import java.util.List;

/** Stand-in for the reader app's list of a source's filters, which can't be had here. */
public final class FilterList {
    private final List<Filter<?>> filters;

    public FilterList(Filter<?>... filters) {
        this.filters = List.of(filters);
    }

    public Filter<?> get(int index) {
        return filters.get(index);
    }
}
