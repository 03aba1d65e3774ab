/*
 * Callback interface receiving a CommentBean list, a status string from addComment, and a
 * data-less delete notification.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.CommentBean;

import java.util.List;

public interface CommentView extends BaseView {

    void getCommentList(List<CommentBean> commentList);

    void addComment(String status);

    void deleteComment();
}
