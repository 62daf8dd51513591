/*
 * Final empty event type with no fields or methods.
 */
package app.model;

public final class SubscriptionChangedEvent {
}
