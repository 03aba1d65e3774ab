package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.MessageListBean;

/**
 * Receives one page of comment or like messages; loadMore tells whether it is appended.
 */
public interface MsgPointListView extends BaseView {
    void getMsgPointList(MessageListBean messageListBean, boolean loadMore);
}
