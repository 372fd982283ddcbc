/*
 * Describes the home page as three lists of one shared ServiceEntity type, so banners, service
 * modules and extend modules are told apart only by the list they sit in and by moduleCode. Each
 * ServiceEntity groups MenuEntity rows. The server fills most of a MenuEntity, and tipFlag and
 * msgCount are written later on the client once the badge data is known. Every class is
 * Serializable, so a whole layout can be kept in a Bundle.
 */
package com.obvodor.app.index.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Home page layout: banner groups, service modules (moduleCode e.g. COMMUNITY_LIFE,
 * LIFE_SERVICES, GONM_SERVICES) and extend modules (EXTEND_BANNER), each a list of menu entries
 * whose jumpUrl is opened by the router.
 */
public class HomeEntity implements Serializable {
    /**
     * All three lists stay null until set; nothing here replaces a missing list with an empty one.
     */
    private List<ServiceEntity> banner;
    private List<ServiceEntity> services;
    private List<ServiceEntity> extend;

    public List<ServiceEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<ServiceEntity> banner) {
        this.banner = banner;
    }

    public List<ServiceEntity> getServices() {
        return services;
    }

    public void setServices(List<ServiceEntity> services) {
        this.services = services;
    }

    public List<ServiceEntity> getExtend() {
        return extend;
    }

    public void setExtend(List<ServiceEntity> extend) {
        this.extend = extend;
    }

    public static class ServiceEntity implements Serializable {
        /**
         * moduleCode is a plain string with no enum behind it, so any value sent is kept,
         * including codes no screen knows.
         */
        private String moduleCode;
        private String moduleName;
        /**
         * Entries keep the order they were given in; nothing here sorts them by priority.
         */
        private List<MenuEntity> menuList;

        public String getModuleCode() {
            return moduleCode;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public List<MenuEntity> getMenuList() {
            return menuList;
        }

        public void setMenuList(List<MenuEntity> menuList) {
            this.menuList = menuList;
        }

        /**
         * One menu entry. sortCode names the key of its badge data in the home data; tipFlag and
         * msgCount are filled on the client from that data; login means it needs a signed-in user.
         */
        public static class MenuEntity implements Serializable {
            private String id;
            private String menuName;
            private String imageUrl;
            private String jumpUrl;
            private int priority;
            /**
             * colorValue stays a string. Turning it into a color is left to the reader, and a null
             * or malformed value is not checked here.
             */
            private String colorValue;
            /**
             * Must equal a key of the home data exactly, since that is how an entry finds its
             * badge.
             */
            private String sortCode;
            /**
             * tipFlag is an int, unlike the boolean FlagBean.flag, so copying a flag in needs an
             * explicit mapping such as true to 1.
             */
            private int tipFlag;
            /**
             * Both msgCount and tipFlag read 0 until the client copies badge data into them, so a
             * fresh layout shows no badges.
             */
            private int msgCount;
            /**
             * A primitive that defaults to false, so an entry sent without it counts as not
             * needing a signed-in user.
             */
            private boolean login;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMenuName() {
                return menuName;
            }

            public void setMenuName(String menuName) {
                this.menuName = menuName;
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

            public int getPriority() {
                return priority;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public String getColorValue() {
                return colorValue;
            }

            public void setColorValue(String colorValue) {
                this.colorValue = colorValue;
            }

            public String getSortCode() {
                return sortCode;
            }

            public void setSortCode(String sortCode) {
                this.sortCode = sortCode;
            }

            public int getTipFlag() {
                return tipFlag;
            }

            public void setTipFlag(int tipFlag) {
                this.tipFlag = tipFlag;
            }

            public int getMsgCount() {
                return msgCount;
            }

            public void setMsgCount(int msgCount) {
                this.msgCount = msgCount;
            }

            public boolean isLogin() {
                return login;
            }

            public void setLogin(boolean login) {
                this.login = login;
            }
        }
    }
}
