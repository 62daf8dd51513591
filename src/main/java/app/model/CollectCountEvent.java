package app.model;

/**
 * Posted when a like or collect request succeeds: the content type, the action done
 * ("like", "unlike", "collect" or "uncollect") and the target id.
 */
public class CollectCountEvent {
    public String type;
    public String action;
    public String id;

    /**
     * type has no getter; read the field. The fields are public and can be changed after posting.
     */
    public CollectCountEvent(String type, String action, String id) {
        this.type = type;
        this.action = action;
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }
}
