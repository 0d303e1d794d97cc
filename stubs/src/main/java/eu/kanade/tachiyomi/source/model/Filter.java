/*
 * Only Select is imitated here, and it takes no default state, whereas the app's Select starts at
 * 0.
 */
package eu.kanade.tachiyomi.source.model;

/**
 * Stand-in for the reader app's filter type, which can't be had here: a named filter whose state
 * the user sets.
 */
public abstract class Filter<T> {
    private final String name;
    private T state;

    protected Filter(String name, T state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public T getState() {
        return state;
    }

    public void setState(T state) {
        this.state = state;
    }

    /** A choice among values; the state is the position of the chosen one. */
    public abstract static class Select<V> extends Filter<Integer> {
        private final V[] values;

        protected Select(String name, V[] values, int state) {
            super(name, state);
            this.values = values;
        }

        public V[] getValues() {
            return values;
        }
    }
}
