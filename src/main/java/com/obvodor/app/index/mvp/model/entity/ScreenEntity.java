/*
 * Holds start-screen data as one nested ScreenBean whose id, module name, picture address and jump
 * address are plain strings that stay null when missing.
 */
package com.obvodor.app.index.mvp.model.entity;

/**
 * Start screen configuration: SCREEN_OPEN is the opening ad picture and where a tap on it goes
 * (absent when there is no ad).
 */
public class ScreenEntity {
    /**
     * The upper-case name is kept as it stands. A mapper that binds JSON by field name needs this
     * exact spelling, so renaming it would leave the value null.
     */
    private ScreenBean SCREEN_OPEN;

    public ScreenBean getSCREEN_OPEN() {
        return SCREEN_OPEN;
    }

    public void setSCREEN_OPEN(ScreenBean SCREEN_OPEN) {
        this.SCREEN_OPEN = SCREEN_OPEN;
    }

    public static class ScreenBean {
        private String id;
        private String moduleName;
        private String imageUrl;
        private String jumpUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
