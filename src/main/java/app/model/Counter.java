/*
 * Holds one mutable int count that is set in the constructor and read by a getter.
 */
package app.model;

public class Counter {
    public int count;

    public Counter(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
