/*
 * Event object carrying a single article id string, exposed by a getter.
 */
package app.model;

public class ArticleDeleteEvent {
    public String id;

    public ArticleDeleteEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
