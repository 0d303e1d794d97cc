package eu.kanade.tachiyomi.extension.ja.corocoroonline;

import eu.kanade.tachiyomi.source.model.Filter;

import kotlin.Pair;
import kotlin.collections.ArraysKt;

class PairSelectFilter extends Filter.Select<String> {
    private final Pair<String, String>[] options;

    /**
     * The filter state is the selected position, and it indexes options directly, so labels and
     * values stay paired by array order.
     */
    public final String getSelectedValue() {
        return this.options[getState()].getSecond();
    }

    // Shows the first value of each pair; the second one is returned for the selection.
    public PairSelectFilter(String name, Pair<String, String>[] options) {
        super(name, ArraysKt.map(options, p -> p.getFirst()).toArray(new String[0]), 0);
        this.options = options;
    }
}
