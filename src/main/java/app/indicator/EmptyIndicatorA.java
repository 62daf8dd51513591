/*
 * Declares an empty public class with no fields or methods.
 */
package app.indicator;

public class EmptyIndicatorA {
}
