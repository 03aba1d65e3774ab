/*
 * Callback interface whose friend list is wildcard-typed, so implementers must cast its elements.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;

import java.util.List;

public interface FriendView extends BaseView {
    void getFriendList(List<?> friendList);
}
