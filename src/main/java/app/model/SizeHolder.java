/*
 * Holds one mutable int size that is set in the constructor.
 */
package app.model;

public class SizeHolder {
    public int size;

    public SizeHolder(int size) {
        this.size = size;
    }
}
