/*
 * Declares an empty public class with no fields or methods.
 */
package app.ui.helper;

public class EmptyHolderH {
}
