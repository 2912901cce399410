/*
 * Supplies the parent player with the title and content of the safetyTrainingData extra instead of
 * the plain title and video_link string extras.
 */
package com.dorbelia.tma.tjyf.mydiscover.player;

import com.dorbelia.tma.tjyf.mymine.setting.SafetyTrainingData;

/**
 * @描述：播放安全培训、常见问题的视频：extra safetyTrainingData（标题 title，视频地址 content）
 */
public class AliyunVideoPlayerActivity extends AliyunVideoPlayerOneActivity {

    /**
     * Re-reads the extra on each call; a missing extra yields a new SafetyTrainingData, so the
     * getters below never dereference null.
     */
    private SafetyTrainingData getData() {
        SafetyTrainingData data = (SafetyTrainingData) getIntent().getSerializableExtra("safetyTrainingData");
        return data == null ? new SafetyTrainingData() : data;
    }

    @Override
    protected String getVideoTitle() {
        return getData().getTitle();
    }

    @Override
    protected String getVideoUrl() {
        return getData().getContent();
    }
}
