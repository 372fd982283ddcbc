/*
 * Nests the reply the way Gson maps it: the top object holds data, data holds the configrations
 * list, and each item is a key and value pair; any level missing from the JSON comes back null.
 */
package com.elrolix.checkconfigration.entity;

import java.util.List;

/**
 * Reply of the configuration check: a code (200 is success), a message and the configuration
 * entries, each a key with its value.
 */
public class ConfigrationEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ConfigrationsBean> configrations;

        public List<ConfigrationsBean> getConfigrations() {
            return configrations;
        }

        /**
         * Being static, the nested classes can be created by Gson without an enclosing instance.
         */
        public static class ConfigrationsBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
