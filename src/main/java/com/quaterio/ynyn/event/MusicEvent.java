/*
 * Holds one NetMusicBean, which is null until setMusicBean is called because only the default
 * constructor exists.
 */
package com.quaterio.ynyn.event;

import com.quaterio.ynyn.bean.NetMusicBean;

public class MusicEvent {

    private NetMusicBean musicBean;

    public NetMusicBean getMusicBean() {
        return musicBean;
    }

    public void setMusicBean(NetMusicBean musicBean) {
        this.musicBean = musicBean;
    }

    @Override
    public String toString() {
        // Embeds the bean's own toString result, or the text "null" when no bean is set.
        return "MusicEvent{" +
                "musicBean=" + musicBean +
                '}';
    }
}
