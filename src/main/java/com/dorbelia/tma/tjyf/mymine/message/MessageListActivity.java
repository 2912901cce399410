/*
 * Shows the user's notices in a pull-to-refresh, page-by-page list and lets the user open, delete
 * or clear them. Every server call goes through doRequest, which builds a form map with the stored
 * token and posts it under a numeric request code. The shared httpCallBack switches on that same
 * code to update the adapter, the paging offset and the refresh layout. offset and limit are
 * shared paging state: each action that restarts from the top sets offset to 0 before requesting
 * 2301, and each successful page advances offset by limit.
 */
package com.dorbelia.tma.tjyf.mymine.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.BadgeView;
import com.common.view.RecycleViewDivider;
import com.common.view.recycleview.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class MessageListActivity extends BaseActivity {

	private final String TAG="MessageListActivity";
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.messageDelete)
	ImageView messageDelete;
	@BindView(R.id.gifView)
	GifImageView gifView;
	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.swipeLayout)
	SmartRefreshLayout swipeLayout;

	/**
	 * Rows of the first page. The adapter below is built over this same list, and the clear-all
	 * button checks it for emptiness.
	 */
	private ArrayList<MessageData> mList = new ArrayList<>();
	/**
	 * Server-side row offset of the next page to fetch. It is reset to 0 for a full reload and
	 * advanced by limit after each successful page.
	 */
	private int offset = 0;
	private int limit = 10;
	/**
	 * The message tapped while unread. It is kept until the mark-read response (2303) arrives, so
	 * the detail page can then be opened with its id.
	 */
	private MessageData mCurrentMessage = new MessageData();

	private View emptyView;
	private TextView emptyTip;
	private Context mContext;
	private Intent mIntent;
	private Unbinder unbinder;
	/**
	 * Single handler for all responses. requestCode matches the code passed to doRequest, so
	 * adding a request means adding a case in both places.
	 */
	OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
		@Override
		public void onSuccess(int requestCode, String response) {
			switch (requestCode) {
				// On state 200 the raw response is stored as login info. Otherwise the server
				// message is shown, with a fixed timeout text when msg contains TimeOut.
				case 1202:
					BLogUtils.e(TAG,"LoginSuccess=" + response.toString());
					JSONObject jsonObject = null;
					try {
						jsonObject = new JSONObject(response);
						if(jsonObject.getInt("state")==200){
							UserLoginUtil.saveLoginInfo(mContext,response.toString());
						}else{
							String msg=jsonObject.getString("msg");
							if(msg.contains("TimeOut"))
							{
								ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
							}else{
								ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
							}
						}
					} catch (JSONException e) {
						BLogUtils.e(TAG,"login exception="+e.getMessage());
					}
					break;
				case 2301:
					disDialog();
					BLogUtils.e(TAG,"messageListSuccess=" + response.toString());
					// swipeLayout is set to null when the views are unbound in releaseOnDestroy,
					// and a response can still arrive after that.
					if (swipeLayout != null) {
						swipeLayout.finishRefresh();
						swipeLayout.finishLoadMore();
					}
					try {
						JSONObject jsonObj = new JSONObject(response);
						int code = jsonObj.getInt("state");
						if (code == 200) {
							JSONObject obj = jsonObj.getJSONObject("datas");
							int total = obj.getInt("total");
							ArrayList<MessageData> list = new ArrayList<>();
							// An empty result clears the list and turns off load-more in both the
							// adapter and the refresh layout. The empty view then shows and no
							// further page is requested.
							if(total == 0){
								mList.clear();
								mAdapter.setNewData(mList);
								mAdapter.loadMoreComplete();
								mAdapter.loadMoreEnd();
								mAdapter.setEnableLoadMore(false);
								swipeLayout.setEnableLoadMore(false);
								mAdapter.notifyDataSetChanged();
							}else if (total > offset+limit) {
								// The first page replaces what is shown; later pages are appended
								// through addData.
								if (offset == 0) {
									mList.clear();
								}
								list = JsonUtil.getListBean(obj.getJSONArray("rows").toString(), MessageData.class);
								if (offset == 0) {
									mList.addAll(list);
									mAdapter.replaceData(list);
								} else {
									mAdapter.addData(list);
								}
								mAdapter.setEnableLoadMore(true);
								swipeLayout.setEnableLoadMore(true);
								offset += limit;
							} else{
								if (offset == 0) {
									mList.clear();
								}
								list = JsonUtil.getListBean(obj.getJSONArray("rows").toString(), MessageData.class);
								if (offset == 0) {
									mList.addAll(list);
									mAdapter.replaceData(list);
								} else {
									mAdapter.addData(list);
								}
								mAdapter.setEnableLoadMore(false);
								swipeLayout.setEnableLoadMore(false);
								mAdapter.loadMoreEnd();
								offset += limit;
							}

						} else {
							ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
						}
					} catch (Exception e) {
						BLogUtils.e(TAG, "messageList exception=" + e.getMessage());
					}
					break;
				case 2302:
					BLogUtils.e(TAG,"messageUnReadCountSuccess=" + response.toString());
					try {
						JSONObject jsonObj = new JSONObject(response);
						int code = jsonObj.getInt("state");
						if (code == 200) {

						} else {
							ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
						}
					} catch (JSONException e) {
						BLogUtils.e(TAG,"messageUnReadCount exception=" + e.getMessage());
					}
					break;
				case 2303:
					BLogUtils.e(TAG,"messageStateChangeSuccess=" + response.toString());
					try {
						JSONObject jsonObj = new JSONObject(response);
						int code = jsonObj.getInt("state");
						// The notice is opened only after the server accepts the mark-read call.
						// It uses the message saved in mCurrentMessage when the row was tapped.
						if (code == 200) {
							mIntent = new Intent(mContext, WebViewActivity.class);
							mIntent.putExtra("title", "消息详情");
							mIntent.putExtra("load_url", "https://www.app.example/system/notice.htm?id=" + mCurrentMessage.getId());
							startActivity(mIntent);
						} else {
							ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
						}
					} catch (JSONException e) {
						BLogUtils.e(TAG,"messageStateChange exception=" + e.getMessage());
					}
					break;
				case 2305:
					BLogUtils.e(TAG,"messageDeleteSuccess=" + response.toString());
					try {
						JSONObject jsonObj = new JSONObject(response);
						int code = jsonObj.getInt("state");
						// After a single delete, the list is reloaded from the first page rather
						// than edited locally, so the paging offset starts again from the server's
						// current rows.
						if (code == 200) {
							offset = 0;
							doRequest(2301);
							ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
						} else {
							ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
						}
					} catch (JSONException e) {
						BLogUtils.e(TAG,"messageDelete exception=" + e.getMessage());
					}
					break;
				case 2306:
					BLogUtils.e(TAG,"messageClearAllSuccess=" + response.toString());
					try {
						JSONObject jsonObj = new JSONObject(response);
						int code = jsonObj.getInt("state");
						// Clearing all notices triggers the same full reload from offset 0.
						if (code == 200) {
							offset = 0;
							doRequest(2301);
							ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
						} else {
							ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
						}
					} catch (JSONException e) {
						BLogUtils.e(TAG,"messageClearAll exception=" + e.getMessage());
					}
					break;

			}
		}
		@Override
		public void onError(int requestCode, String errorMsg, int errorCode) {
			super.onError(requestCode, errorMsg, errorCode);
			if (swipeLayout != null) {
				swipeLayout.finishRefresh();
				swipeLayout.finishLoadMore();
			}
			disDialog();
			BLogUtils.e(TAG,"requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
			UserLoginUtil.dealWithError(MessageListActivity.this,mContext,requestCode, errorMsg, errorCode, httpCallBack);
		}
	};

	/**
	 * Binds each MessageData row. The adapter is created over mList, the list that the first-page
	 * branch fills.
	 */
	BaseQuickAdapter mAdapter = new BaseQuickAdapter<MessageData, BaseViewHolder>(R.layout.item_message_list_layout, mList) {
		@Override
		protected void convert(BaseViewHolder helper, MessageData item) {
			RelativeLayout bodyLayout=helper.getView(R.id.bodyLayout);
			TextView title=helper.getView(R.id.title);
			TextView content=helper.getView(R.id.content);
			TextView date=helper.getView(R.id.date);
			TextView btnDelete=helper.getView(R.id.btnDelete);
			BadgeView textView = (BadgeView) helper.getView(R.id.state);
			title.setText(item.getTitle());
			content.setText(item.getContent());
			// The badge is shown only for unread messages, where read_state is 0.
			textView.setVisibility(item.getRead_state() == 0 ? View.VISIBLE : View.GONE);
			date.setText(item.getIssue_time());
			btnDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps that ButtonUtils.isFastDoubleClick reports as too quick are dropped, so
					// a burst of taps sends a single delete request.
					if (ButtonUtils.isFastDoubleClick(R.id.btnDelete)) {
						return;
					}
					// The id is turned into a String here because the 2305 branch of doRequest
					// casts its argument to String.
					doRequest(2305,""+item.getId());
				}

			});
			bodyLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Unread messages are first marked read on the server and are opened from the
					// 2303 response. Read ones open straight away, with a generic title when the
					// message has none.
					if(item.getRead_state()==0) {
						mCurrentMessage = item;
						doRequest(2303,item.getId());
					}else{
						mIntent = new Intent(mContext, WebViewActivity.class);
						mIntent.putExtra("title", StringUtils.isEmpty(item.getTitle())?"详情":item.getTitle());
						mIntent.putExtra("load_url", "https://www.app.example/system/notice.htm"+"?id="+item.getId());
						startActivity(mIntent);
					}
				}
			});
		}
	};

	@Override
	public void initParameters() {
		mContext=this;
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_message_list_layout);
		unbinder = ButterKnife.bind(this);
	}

	@Override
	public void initValues() {
		toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_message_list));
		toolbar.setNavigationIcon(R.mipmap.icon_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		initRecycleView();
		messageDelete.setVisibility(View.VISIBLE);
		messageDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clear-all confirmation is shown only when the first page loaded at least one
				// row.
				if(mList==null||mList.size()<=0){
					ToastUtils.show(mContext,"消息列表为空，无需删除",1000);
					return;
				}
				deleteDialog();
			}
		});
	}

	public void deleteDialog(){
		// Button index 1 is the second entry of the button array. Only that choice sends the
		// clear-all request 2306.
		new com.bigkoo.alertview.AlertView("温馨提示", "是否要清空消息列表？", null, null, new String[]{"否", "是"},
				this, com.bigkoo.alertview.AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener(){
			@Override
			public void onItemClick(Object o,int position){
				if (position == 1) {
					doRequest(2306);
				}
			}
		}).show();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs on first show and again whenever the screen becomes visible, for example
		// after returning from the notice page. The list is then reloaded from the top and
		// reflects changed read states.
		offset=0;
		doRequest(2301);
	}

	public void initRecycleView(){
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		recycler.setHasFixedSize(true);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recycler.setLayoutManager(manager);
		recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,R.drawable.divide_line_f0));
		addEmptyView();
		mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		recycler.setAdapter(mAdapter);
		// Content touches are blocked while refreshing or loading, so rows cannot be tapped or
		// deleted mid-request.
		swipeLayout.setDisableContentWhenRefresh(true);
		swipeLayout.setDisableContentWhenLoading(true);
		swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Pull-to-refresh restarts at offset 0, while load-more keeps the offset advanced
				// by the last successful page.
				offset=0;
				doRequest(2301);
			}

			@Override
			public void onLoadmore(RefreshLayout refreshLayout) {
				doRequest(2301);
			}
		});
		// Lets SwipeItemLayout handle touch gestures on the list rows.
		recycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
	}

	private void addEmptyView() {
		// The view is inflated with no parent, so match-parent layout params are set explicitly
		// before it is handed to the adapter.
		emptyView=getLayoutInflater().inflate(R.layout.layout_empty_view,null);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mAdapter.setEmptyView(emptyView);
		emptyTip=emptyView.findViewById(R.id.emptyView_tip);
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onClickable(int viewId) {

	}

	// 日志用的请求参数，不含token
	private String toLogJson(HashMap<String, Object> map) {
		// Works on a copy, so the token is dropped from the logged JSON but is still sent in the
		// request map.
		HashMap<String, Object> logMap = new HashMap<String, Object>(map);
		logMap.remove("token");
		return JsonUtil.objectToJson(logMap);
	}

	@Override
	public void doRequest(int requestCode, Object... objects) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map = new HashMap<String, Object>();
		ArrayList<String> fileList = new ArrayList<String>();
		switch (requestCode){
			case 2301:
				// Only the list request shows the progress dialog. It is hidden in the 2301
				// response or in onError.
				showDialog();
				map.put("token", (String) SPUtils.get(mContext, "token", ""));
				map.put("deviceId", CommonUtils.getUUID(mContext));
				map.put("sort","issue_time");
				map.put("order","desc");
				// offset is read at send time, so callers set it to 0 beforehand for a reload.
				map.put("offset",offset);
				map.put("limit",limit);
				map.put("yywl_type", "logistics");
				map.put("yywl_source", "android");
				map.put("yywl_version", ""+ApkManager.getVersionName(mContext));
				String messageListJson= toLogJson(map);
				BLogUtils.e(TAG,"messageListJson=" + messageListJson);
				new OkHttpUtils().postFormContext(requestCode + "", "https://www.app.example/api/notice/getUserNotice.htm", map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
				break;
			case 2302:
				map.put("token", (String) SPUtils.get(mContext, "token", ""));
				map.put("deviceId", CommonUtils.getUUID(mContext));
				map.put("yywl_type", "logistics");
				map.put("yywl_source", "android");
				map.put("yywl_version", ""+ApkManager.getVersionName(mContext));
				String messageUnReadCountJson= toLogJson(map);
				BLogUtils.e(TAG,"messageUnReadCountJson=" + messageUnReadCountJson);
				new OkHttpUtils().postFormContext(requestCode + "", "https://www.app.example/api/notice/getUnread.htm", map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
				break;
			case 2303:
				map.put("token", (String) SPUtils.get(mContext, "token", ""));
				map.put("deviceId", CommonUtils.getUUID(mContext));
				map.put("notice_id", objects[0]+"");
				map.put("user_id", SPUtils.get(mContext, "user_id", ""));
				map.put("yywl_type", "logistics");
				map.put("yywl_source", "android");
				map.put("yywl_version", ""+ApkManager.getVersionName(mContext));
				String messageStateChangeJson= toLogJson(map);
				BLogUtils.e(TAG,"messageStateChangeJson=" + messageStateChangeJson);
				new OkHttpUtils().postFormContext(requestCode + "", "https://www.app.example/api/notice/addReadNotice.htm", map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
				break;
			case 2305:
				map.put("token", (String) SPUtils.get(mContext, "token", ""));
				map.put("deviceId", CommonUtils.getUUID(mContext));
				map.put("notice_id", (String) objects[0]);
				map.put("yywl_type", "logistics");
				map.put("yywl_source", "android");
				map.put("yywl_version", ""+ApkManager.getVersionName(mContext));
				String messageDeleteJson= toLogJson(map);
				BLogUtils.e(TAG,"messageDeleteJson=" + messageDeleteJson);
				new OkHttpUtils().postFormContext(requestCode + "", "https://www.app.example/api/notice/deleteUserNotice.htm", map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
				break;
			case 2306:
				map.put("token", (String) SPUtils.get(mContext, "token", ""));
				map.put("deviceId", CommonUtils.getUUID(mContext));
				map.put("yywl_type", "logistics");
				map.put("yywl_source", "android");
				map.put("yywl_version", ""+ApkManager.getVersionName(mContext));
				String messageClearAllJson= toLogJson(map);
				BLogUtils.e(TAG,"messageClearAllJson=" + messageClearAllJson);
				new OkHttpUtils().postFormContext(requestCode + "", "https://www.app.example/api/notice/emptyNotice.htm", map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
				break;
		}

	}

	@Override
	public void releaseOnDestroy() {
		// Clears the bound view fields, so callbacks that run afterwards see them as null.
		if(unbinder!=null){
			unbinder.unbind();
		}
	}

	public void showDialog() {
	    ProgressUtil.showDialog(mContext, "");
	}
	
	public void disDialog() {
		// Responses and onPause can arrive after the activity is destroyed, and the dialog is then
		// left alone.
		if (((Activity) mContext).isDestroyed()){
			return;
		}
		ProgressUtil.dismissDialog(mContext);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG); //统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
		// Hides any progress dialog when leaving the screen.
		disDialog();
	}
}
