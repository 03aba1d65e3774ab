/*
 * Serializable tag with an id, a parent id and a list of labels, where the getters turn null name
 * and null list into empty values.
 */
package com.quaterio.ynyn.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoTagBean implements Serializable {
    private int id;
    private int pid;
    private String name;
    private List<LabelBean> label_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name==null? "": name;
    }

    public void setName(String name) {
        // Null is stored as an empty string, so after this setter runs the name field is never
        // null.
        this.name=name==null? "":name;
    }

    public List<LabelBean> getLabel_list() {
        // A null list yields a new empty list each time, so additions to it are not kept.
        return label_list==null? new ArrayList<>() :label_list;
    }

    public void setLabel_list(List<LabelBean> label_list) {
        this.label_list = label_list;
    }



    @Override
    public String toString() {
        // Reads the raw fields, so a list that was never set prints as null rather than as an
        // empty list.
        return "VideoTagBean{" +
                "id=" + id +
                ", pid=" + pid +
                ", name='" + name + '\'' +
                ", label_list=" + label_list +
                '}';
    }
}
