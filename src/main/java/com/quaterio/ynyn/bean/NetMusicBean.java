/*
 * Holds one music track's details together with local download and playback flags, as a
 * Serializable record that can be passed between components. String properties never come back as
 * null: each getter turns a null field into "" and each setter stores "" instead of null, while
 * the int and boolean properties start at 0 and false.
 */
package com.quaterio.ynyn.bean;

import java.io.Serializable;

public class NetMusicBean implements Serializable {

    private String author;
    private int duration;
    private int id;
    private String image;
    private String second;
    private String name;
    private int type;
    private String url;
    private boolean isDown;
    private String localPath;
    private boolean isPlay;

    /**
     * Returns "" rather than null, so callers can use the value without a null check.
     */
    public String getAuthor() {
        return author == null ? "" : author;
    }

    public void setAuthor(String author) {
        this.author = author == null ? "" : author;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image == null ? "" : image;
    }

    public String getSecond() {
        return second == null ? "" : second;
    }

    public void setSecond(String second) {
        this.second = second == null ? "" : second;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }

    /**
     * The flags use isDown/setDown and isPlay/setPlay, so JavaBeans introspection sees the
     * properties as down and play rather than isDown and isPlay.
     */
    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public String getLocalPath() {
        return localPath == null ? "" : localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath == null ? "" : localPath;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    /**
     * Reads the fields directly instead of through the getters, so a String that was never set
     * prints as null here even though its getter would return "".
     */
    @Override
    public String toString() {
        return "NetMusicBean{" +
                "author='" + author + '\'' +
                ", duration=" + duration +
                ", id=" + id +
                ", image='" + image + '\'' +
                ", second='" + second + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", isDown=" + isDown +
                ", localPath='" + localPath + '\'' +
                ", isPlay=" + isPlay +
                '}';
    }
}
