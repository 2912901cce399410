package com.dorbelia.tma.tjyf.newmine.partystudy;

import com.dorbelia.tma.tjyf.WebViewActivity;

/**
 * Party-study article page: the web page named by the "load_url" extra under the "title" extra,
 * shown the same way as {@link WebViewActivity}.
 */
public class PartyWebViewActivity extends WebViewActivity {
}
