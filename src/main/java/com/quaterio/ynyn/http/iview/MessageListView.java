/*
 * Callback interface whose getMessageList delivers one MessageStutesBean object rather than a
 * list.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.MessageStutesBean;

public interface MessageListView extends BaseView {
    void getMessageList(MessageStutesBean messageStutesBean);
}
