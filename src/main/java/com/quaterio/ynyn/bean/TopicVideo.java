package com.quaterio.ynyn.bean;

import java.util.List;

import lombok.Data;

/**
 * One page of the event's videos (get_page_activity_video) or of the user's own entries
 * (get_my_activity_video). last is true on the final page.
 */
@Data
public class TopicVideo {

    private boolean last;
    private int total_elem;
    private int total_pages;
    private List<VideoBean> datas;
}
