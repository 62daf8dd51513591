/*
 * Empty event type whose only member is a no-argument constructor.
 */
package app.model;

public class CloseShareEvent {
    public CloseShareEvent(){
    }
}
