/*
 * Callback interface receiving a list of NetMusicBean entries through getMusicList, extending the
 * BaseView contract.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.NetMusicBean;

import java.util.List;

public interface MusicView extends BaseView {
    void getMusicList(List<NetMusicBean> netMusicBeanList);
}
