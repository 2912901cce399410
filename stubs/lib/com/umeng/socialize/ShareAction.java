// Stands in for UMeng share SDK's (share-core, not served) com.umeng.socialize.ShareAction. There is no share board to choose from: open() takes the entry
// named by the run's input (system property "stub.share.choice": a platform name such as WEIXIN or a
// custom button's keyword; a test may set CHOICE), else the first platform shown. share() sends the link
// to the platform's app as a plain ACTION_SEND text intent (title, description, url) and reports to
// the listener: onStart, then onResult, or onError when no app takes the intent. Every share is
// recorded in SHARED as "PLATFORM|url".
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    public static final List<String> SHARED = new ArrayList<>();
    /** Set by a test: the share-board entry open() picks (platform name or custom keyword). */
    public static volatile String CHOICE;

    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private ShareBoardlistener boardListener;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.clear();
        displayList.addAll(Arrays.asList(platforms));
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform button = new SnsPlatform();
        button.mShowWord = showWord;
        button.mKeyword = keyword;
        button.mIcon = icon;
        button.mGrayIcon = grayIcon;
        buttons.add(button);
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open() {
        String choice = CHOICE != null ? CHOICE : System.getProperty("stub.share.choice");
        SnsPlatform picked = null;
        for (SnsPlatform button : buttons) {
            if (button.mKeyword.equals(choice)) {
                picked = button;
            }
        }
        if (picked == null) {
            if (displayList.isEmpty()) {
                return;
            }
            SHARE_MEDIA media = displayList.get(0);
            for (SHARE_MEDIA m : displayList) {
                if (m.name().equals(choice)) {
                    media = m;
                }
            }
            picked = new SnsPlatform();
            picked.mKeyword = media.name();
            picked.mShowWord = media.name();
            picked.mPlatform = media;
        }
        if (boardListener != null) {
            boardListener.onclick(picked, picked.mPlatform);
        } else if (picked.mPlatform != null) {
            platform = picked.mPlatform;
            share();
        }
    }

    public void share() {
        if (platform == null || web == null) {
            return;
        }
        synchronized (SHARED) {
            SHARED.add(platform.name() + "|" + web.toUrl());
        }
        if (listener != null) {
            listener.onStart(platform);
        }
        StringBuilder text = new StringBuilder();
        if (web.getTitle() != null) {
            text.append(web.getTitle()).append('\n');
        }
        if (web.getDescription() != null) {
            text.append(web.getDescription()).append('\n');
        }
        text.append(web.toUrl());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.setPackage(platform.getPackageName());
        try {
            activity.startActivity(intent);
            if (listener != null) {
                listener.onResult(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }
}
