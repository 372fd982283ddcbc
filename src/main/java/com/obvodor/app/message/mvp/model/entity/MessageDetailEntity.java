/*
 * Data holder for one message as returned by the detail endpoint: id, title, text, creation time,
 * module type and an optional link target.
 */
package com.obvodor.app.message.mvp.model.entity;

/**
 * One message with its full text.
 */
public class MessageDetailEntity {
    private String id;
    private String title;
    private String text;
    private String createTime;
    /**
     * Being an int, it reads 0 when never set rather than null.
     */
    private int moduleType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * Has only a getter and no initializer, so it is null unless filled during parsing; check it
     * before calling getUrl.
     */
    private ExtendEntity extend;

    public ExtendEntity getExtend() {
        return extend;
    }

    /** Where the message points to (a router address), if anywhere. */
    public static class ExtendEntity {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
