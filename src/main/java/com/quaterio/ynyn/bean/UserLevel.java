/*
 * Describes one user level: its type number, name, message, image URL and a list of privileges.
 * Each privilege is a nested PrivilegesBean with its own id, icon, title, message, sort value and
 * on/off status. String accessors on both classes turn null into an empty string on read and on
 * write.
 */
package com.quaterio.ynyn.bean;

import java.util.ArrayList;
import java.util.List;

public class UserLevel {

    private int level_type;
    private String level_name;
    private String message;
    private String image_url;
    private List<PrivilegesBean> privileges;

    public int getLevel_type() {
        return level_type;
    }

    public void setLevel_type(int level_type) {
        this.level_type = level_type;
    }

    public String getLevel_name() {
        return level_name == null ? "" : level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name == null ? "" : level_name;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public String getImage_url() {
        return image_url == null ? "" : image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url == null ? "" : image_url;
    }

    /**
     * A null list yields a fresh empty ArrayList on each call, so items added to that returned
     * list are not stored; call setPrivileges to keep a list. A non-null list is returned itself,
     * not a copy of it.
     */
    public List<PrivilegesBean> getPrivileges() {
        return privileges == null ? new ArrayList<>() : privileges;
    }

    public void setPrivileges(List<PrivilegesBean> privileges) {
        // Stores the list as given, null included; getPrivileges covers the null case.
        this.privileges = privileges;
    }

    public static class PrivilegesBean {
        private int id;
        private String icon;
        private String title;
        private String message;
        /**
         * sort is held as given; nothing in this class orders the privileges by it.
         */
        private int sort;
        private boolean status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public void setIcon(String icon) {
            this.icon = icon == null ? "" : icon;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
        }

        public String getMessage() {
            return message == null ? "" : message;
        }

        public void setMessage(String message) {
            this.message = message == null ? "" : message;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
