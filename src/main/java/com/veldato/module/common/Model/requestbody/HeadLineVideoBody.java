/*
 * Carries an entry's id, tablename, videoId and int type together, the same fields that the
 * article entries in SubArticleModel hold.
 */
package com.veldato.module.common.Model.requestbody;

public final class HeadLineVideoBody {
    public String id;

    public String tablename;

    public int type;

    public String videoId;

    /**
     * Parameter order is id, tablename, videoId, type, unlike the field order; the first three are
     * all String, so mixing them up compiles without error.
     */
    public HeadLineVideoBody(String id, String tablename, String videoId, int type) {
        this.id = id;
        this.tablename = tablename;
        this.videoId = videoId;
        this.type = type;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTablename() {
        return this.tablename;
    }

    public final int getType() {
        return this.type;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setTablename(String tablename) {
        this.tablename = tablename;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
