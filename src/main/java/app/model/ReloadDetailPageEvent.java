/*
 * Empty event type with no fields or methods.
 */
package app.model;

public class ReloadDetailPageEvent  {
}
