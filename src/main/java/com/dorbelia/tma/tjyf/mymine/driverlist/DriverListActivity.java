/*
 * Shows the signed-in user's drivers as a paged list that can be filtered by tab and searched, and
 * lets the user delete, unbind, re-bind or sign an employment agreement for each driver. When
 * opened with isAssign it instead acts as a picker that returns the tapped driver. Every server
 * call goes through doRequest, keyed by a request code, and every reply comes back to the single
 * httpCallBack, which switches on the same code. The fields offset, limit and tabState, together
 * with the search box text, form the list query, so resetting offset to 0 and calling
 * doRequest(1701) reloads the first page under the current filter. Each successful sign, delete,
 * unbind or bind reply ends with that reload.
 */
package com.dorbelia.tma.tjyf.mymine.driverlist;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.ActivityCollector;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.employer.EmployeeWebViewActivity;
import com.dorbelia.tma.tjyf.utils.AnimationUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class DriverListActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.tabs)
	TabLayout tabs;
	@BindView(R.id.contentSearch)
	ClearEditText contentSearch;
	@BindView(R.id.btnSearch)
	TextView btnSearch;
	@BindView(R.id.recycler_driver)
	RecyclerView recyclerDriver;
	@BindView(R.id.swipeLayout)
	SmartRefreshLayout swipeLayout;
	@BindView(R.id.gifView)
	GifImageView gifView;
	@BindView(R.id.driver_add)
	ImageView driverAdd;
	@BindView(R.id.recycler_add_select)
	RecyclerView recyclerAddSelect;
	@BindView(R.id.select_layout)
	RelativeLayout selectLayout;
	/**
	 * Set to this activity in initParameters; doRequest and disDialog cast it back to Activity.
	 */
	private Context mContext;
	private final String TAG = "DriverListActivity";

	/**
	 * Backing list handed to mAdapter when the adapter is built. A first page clears and refills
	 * it, while later pages are appended through mAdapter.addData.
	 */
	private ArrayList<DriverListData> mList = new ArrayList<>();
	private ArrayList<String> tabList;
	/**
	 * Row index of the next page to request. It is reset to 0 for a fresh load and advanced by
	 * limit after each successful page, giving 0, 10, 20 and so on.
	 */
	private int offset = 0;
	private int limit = 10;
	private View emptyView;
	private TextView emptyTip;
	private Intent mIntent;
	private Unbinder unbinder;
	private int currentIndex = 0;
	/**
	 * Server-side state filter derived from the selected tab position. The value -1 means no
	 * filter, so doRequest leaves the state parameter out.
	 */
	private int tabState = -1;
	/**
	 * Driver whose agreement is being signed. The row's sign button sets it before the agreement
	 * screen opens, and doRequest(1713) reads it after that screen reports success.
	 */
	private DriverListData currentDriverData = new DriverListData();
	/**
	 * Request code for the agreement screen started in toSignAgreement and matched in
	 * onActivityResult.
	 */
	private final int TYPE_TO_SIGN = 10002;
	/**
	 * The order matters: the dropdown adapter maps position 0 to the new-driver screen and any
	 * other position to the driver search screen.
	 */
	private String[] strSelect = {"添加新司机", "添加平台已有司机"};
	private ArrayList<String> mSelectList;

	/*
	下拉框是否显示
	 */
	private boolean isSelect = false;
	/**
	 * When true the screen is a picker: the add icon is hidden, the delete, unbind and re-bind
	 * buttons do nothing, and tapping a row returns that driver to the caller.
	 */
	private boolean isAssign = false;

	@Override
	public void initParameters() {
		mContext = this;
		isAssign = getIntent().getBooleanExtra("isAssign", false);
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_driver_list_layout);
		unbinder = ButterKnife.bind(this);
	}

	@Override
	public void initValues() {
		// The tab order here must match the position-to-state mapping in the listener registered
		// by resetTabs.
		tabList = new ArrayList<>();
		tabList.add("全部");
		tabList.add("待司机确认");
		tabList.add("已同意");
		tabList.add("已拒绝");
		tabList.add("已解绑");
		resetTabs();
		ActivityCollector.addActivity(this);
		driverAdd.setVisibility(isAssign ? View.GONE : View.VISIBLE);
		toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_driver_list));
		toolbar.setNavigationIcon(R.mipmap.icon_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		initRecycleView();
		iniSelectRecycleView();
	}

	public void resetTabs() {
		// Tabs are added before the listener is registered, so the first tab, which is selected
		// automatically when it is added, sends no request. The first load comes from onStart.
		for (int i = 0; i < tabList.size(); i++) {
			tabs.addTab(tabs.newTab().setText(tabList.get(i)));
		}

		tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Position maps to state as position minus one, with the first tab meaning all
				// states. For example, the third tab (index 2) sends state 1.
				currentIndex = tabs.getSelectedTabPosition();
				if (currentIndex == 0) {
					tabState = -1;
				} else if (currentIndex == 1) {
					tabState = 0;
				} else if (currentIndex == 2) {
					tabState = 1;
				} else if (currentIndex == 3) {
					tabState = 2;
				} else if (currentIndex == 4) {
					tabState = 3;
				}
				// Changing tab always restarts at the first page, so rows under the old filter are
				// replaced rather than appended to.
				offset = 0;
				doRequest(1701);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reloads the first page each time the screen becomes visible, so the list is refreshed
		// after returning from other screens.
		offset = 0;
		doRequest(1701);
	}

	public void initRecycleView() {
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		recyclerDriver.setHasFixedSize(true);
		manager.setOrientation(RecyclerView.VERTICAL);
		recyclerDriver.setLayoutManager(manager);
		recyclerDriver.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_bg));
		addEmptyView();
		mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		recyclerDriver.setAdapter(mAdapter);
		// Load-more stays off until a reply reports more rows than have been fetched; the 1701
		// handler turns it on or off for each page.
		swipeLayout.setEnableLoadMore(false);
		// The list ignores touches while a refresh or load is running, so rows cannot be tapped
		// while they are being replaced.
		swipeLayout.setDisableContentWhenRefresh(true);
		swipeLayout.setDisableContentWhenLoading(true);
		swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Pull-to-refresh restarts at the first page. Load-more keeps the current offset,
				// which the previous reply already advanced to the next page.
				offset = 0;
				doRequest(1701);
			}

			@Override
			public void onLoadmore(RefreshLayout refreshLayout) {
				doRequest(1701);
			}
		});
	}

	public void iniSelectRecycleView() {
		// The list is built here and handed over with setNewData, because the adapter field is
		// created while the activity object is constructed, before this method runs.
		mSelectList = new ArrayList<>();
		for (int i = 0; i < strSelect.length; i++) {
			mSelectList.add(strSelect[i]);
		}
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		recyclerAddSelect.setHasFixedSize(true);
		manager.setOrientation(RecyclerView.VERTICAL);
		recyclerAddSelect.setLayoutManager(manager);
		recyclerAddSelect.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
		mSelectAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		recyclerAddSelect.setAdapter(mSelectAdapter);
		mSelectAdapter.setNewData(mSelectList);
	}

	BaseQuickAdapter mSelectAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_spinner_layout, mSelectList) {
		@Override
		protected void convert(BaseViewHolder baseViewHolder, String s) {
			RelativeLayout itemRoot = baseViewHolder.getView(R.id.item_spinner_root);
			TextView itemName = baseViewHolder.getView(R.id.item_spinner_name);
			itemName.setText("" + s);
			// The position is captured when the row is bound. Row 0 opens the new-driver form and
			// any other row opens driver search; either way the dropdown is then closed.
			final int position = baseViewHolder.getAdapterPosition();
			itemRoot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (position == 0) {
						mIntent = new Intent(mContext, DriverAddActivity.class);
						startActivity(mIntent);
					} else {
						mIntent = new Intent(mContext, DriverSearchActivity.class);
						startActivity(mIntent);
					}
					disSelectPop();
				}
			});
		}
	};


    /*
    显示或隐藏下拉框
     */
	public void showSelectPop() {
		// Toggles the dropdown. When hidden it is raised above sibling views so it overlays the
		// list, then faded in; when visible it is faded out and hidden. isSelect mirrors the
		// visibility, and nothing happens if views are not bound.
		if (selectLayout == null) return;
		if (selectLayout.getVisibility() == View.GONE) {
			isSelect = true;
			selectLayout.bringToFront();
			selectLayout.setAnimation(AnimationUtil.fadeIn());
			selectLayout.setVisibility(View.VISIBLE);
			mSelectAdapter.notifyDataSetChanged();
		} else {
			isSelect = false;
			selectLayout.setAnimation(AnimationUtil.fadeOut());
			selectLayout.setVisibility(View.GONE);

		}
	}

	private void disSelectPop() {
		// Only hides the dropdown; if it is already hidden, or views are not bound, nothing
		// changes.
		if (selectLayout == null) return;
		if (selectLayout.getVisibility() == View.VISIBLE) {
			isSelect = false;
			selectLayout.setAnimation(AnimationUtil.fadeOut());
			selectLayout.setVisibility(View.GONE);
		}
	}

	private void addEmptyView() {
		// The empty view fills the list area and the adapter shows it whenever there are no rows;
		// emptyTip is kept so its text can be reached.
		emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mAdapter.setEmptyView(emptyView);
		emptyTip = emptyView.findViewById(R.id.emptyView_tip);
	}

	/**
	 * Binds one driver row. All click listeners are recreated on every bind and capture that row's
	 * driverData.
	 */
	BaseQuickAdapter mAdapter = new BaseQuickAdapter<DriverListData, BaseViewHolder>(R.layout.item_driver_list_layout, mList) {

		@Override
		protected void convert(BaseViewHolder baseViewHolder, DriverListData driverData) {
			RelativeLayout itemRoot = baseViewHolder.getView(R.id.item_driver_root);
			TextView driverName = baseViewHolder.getView(R.id.driver_name);
			TextView dState = baseViewHolder.getView(R.id.d_state);
			TextView seeAgreement = baseViewHolder.getView(R.id.see_agreement);
			TextView driverPhone = baseViewHolder.getView(R.id.driver_phone);
			TextView stateView = baseViewHolder.getView(R.id.state);
			TextView unBindView = baseViewHolder.getView(R.id.unBind);
			TextView bindView = baseViewHolder.getView(R.id.bind);
			TextView btnDelete = baseViewHolder.getView(R.id.btnDelete);
			TextView btnChange = baseViewHolder.getView(R.id.btnChange);
			TextView btnSign = baseViewHolder.getView(R.id.btnSign);
			baseViewHolder.getAdapterPosition();
			// A null or empty name or phone is shown as blank text.
			driverName.setText(StringUtils.isEmpty(driverData.getReal_name()) ? "" : driverData.getReal_name());
			driverPhone.setText(StringUtils.isEmpty(driverData.getPhone()) ? "" : driverData.getPhone());
			// The label is hidden first, then given text and colour for d_state 0 to 3. It is
			// shown only when d_state lies in that range, so any other value keeps it hidden.
			dState.setVisibility(View.GONE);
			switch (driverData.getD_state()) {
				case 0:
					dState.setText("待审核");
					dState.setTextColor(mContext.getResources().getColor(R.color.word_yellow_fdb317));
					break;
				case 1:
					dState.setText("审核通过");
					dState.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
					break;
				case 2:
					dState.setText("审核失败");
					dState.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
					break;
				case 3:
					dState.setText("临时通过");
					dState.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
					break;
			}
			dState.setVisibility(driverData.getD_state() >= 0 && driverData.getD_state() <= 3 ? View.VISIBLE : View.GONE);
			int sign_state = driverData.getSign_state();
			// The sign button is hidden by default. It is shown only for an agreed driver (state
			// 1) whose sign_state is 0 or 2, and then the status text is replaced by a red prompt
			// to sign the agreement. sign_state 1 shows the awaiting-driver text instead.
			btnSign.setVisibility(View.GONE);

			switch (driverData.getState()) {
				case 0:
					stateView.setText("待司机确认");
					stateView.setTextColor(mContext.getResources().getColor(R.color.word_black_66));

					break;
				case 1:
					stateView.setText("同意");
					stateView.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
					if (sign_state == 0 || sign_state == 2) {
						btnSign.setVisibility(View.VISIBLE);
						stateView.setText("待补签署雇佣协议");
						stateView.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
					} else if (sign_state == 1) {
						stateView.setText("待司机确认");
						stateView.setTextColor(mContext.getResources().getColor(R.color.word_black_66));
					}

					break;
				case 2:
					stateView.setText("已拒绝");
					stateView.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));

					break;
				case 3:
					stateView.setText("已解绑");
					stateView.setTextColor(mContext.getResources().getColor(R.color.word_black_66));

					break;
			}
			// Delete is offered for states 0, 2 and 3, and re-bind for states 2 and 3. Unbind is
			// offered only for state 1, and only when the row's driver_id differs from the stored
			// user_id. Example: state 1 with a different driver_id shows unbind alone, while state
			// 2 shows delete and re-bind.
			btnDelete.setVisibility(driverData.getState() == 0 || driverData.getState() == 2 || driverData.getState() == 3 ? View.VISIBLE : View.GONE);
			unBindView.setVisibility(driverData.getState() == 1 ? (!driverData.getDriver_id().equals(SPUtils.get(mContext, "user_id", "")) ? View.VISIBLE : View.GONE) : View.GONE);
			bindView.setVisibility(driverData.getState() == 2 || driverData.getState() == 3 ? View.VISIBLE : View.GONE);

			unBindView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!isAssign) {
						unBind(driverData);
					}
				}
			});
			// Re-bind opens driver search carrying this row and the isReBind flag instead of
			// showing the bind dialog.
			bindView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!isAssign) {
						mIntent = new Intent(mContext, DriverSearchActivity.class);
						mIntent.putExtra("driverData", driverData);
						mIntent.putExtra("isReBind", true);
						startActivity(mIntent);
					}

				}
			});
			btnDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!isAssign) {
						deleteDialog(driverData);
					}
				}
			});

			// The agreement link appears only when prove is set. Its path is joined to the image
			// base path and passed through CommonUtils.getAssetPdfUrl to build the URL that the
			// web view loads.
			seeAgreement.setVisibility(!StringUtils.isEmpty(driverData.getProve()) ? View.VISIBLE : View.GONE);
			seeAgreement.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// isFastDoubleRequest, keyed by the view id, drops a tap that follows too soon
					// after the previous one, so one tap opens one screen.
					if (DataReqInterceptUtils.isFastDoubleRequest(R.id.see_agreement)) return;
					mIntent = new Intent(mContext, WebViewActivity.class);
					String url = CommonUtils.getAssetPdfUrl(true, Model.URL_BASE_IMAGE_PATH + driverData.getProve());
					BLogUtils.e(TAG, "url=" + url);
					mIntent.putExtra("load_url", url);
					mIntent.putExtra("title", "协议");
					startActivity(mIntent);
				}
			});
			btnSign.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSign)) return;
					// The driver is kept in a field because the sign request is sent later, from
					// onActivityResult, once the agreement screen returns.
					currentDriverData = driverData;
					toSignAgreement(currentDriverData);
				}
			});
			itemRoot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A row tap does something only in picker mode: the driver is returned in the
					// result with code 200 and the screen closes.
					if (isAssign) {
						mIntent = new Intent();
						mIntent.putExtra("driverData", driverData);
						setResult(200, mIntent);
						finish();
					}
				}
			});
		}
	};


	/**
	 * Single reply handler for every request code sent from doRequest, plus 1202.
	 */
	OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
		@Override
		public void onSuccess(int requestCode, String result) {
			switch (requestCode) {
				// doRequest never sends 1202; its reply can reach this callback because
				// httpCallBack is passed to UserLoginUtil.dealWithError on failures. State 200
				// stores the login info. A message containing TimeOut gets a fixed timeout toast,
				// and any other message is shown as it is.
				case 1202:
					BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
					try {
						JSONObject jsonObject = new JSONObject(result);
						if (jsonObject.getInt("state") == 200) {
							UserLoginUtil.saveLoginInfo(mContext, result.toString());
						} else {
							if (jsonObject.getString("msg").contains("TimeOut")) {
								ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
							} else {
								ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
							}
						}
					} catch (JSONException e) {
						BLogUtils.e(TAG, "login exception=" + e.getMessage());
					}
					break;
				case 1701:
					disDialog();
					BLogUtils.e(TAG, "driverListSuccess=" + result.toString());
					// Both spinners are stopped before parsing, so they end even if parsing
					// throws.
					if (swipeLayout != null) {
						swipeLayout.finishRefresh();
						swipeLayout.finishLoadMore();
					}
					try {
						JSONObject jsonObject = new JSONObject(result.toString());
						if (jsonObject.getInt("state") == 200) {
							JSONObject reDatas = jsonObject.getJSONObject("datas");
							int total = reDatas.getInt("total");
							ArrayList<DriverListData> datas = new ArrayList<>();
							// Three cases by total row count. With zero rows the list is cleared
							// and load-more is disabled. With more rows than offset + limit, this
							// page is stored and load-more is enabled. Otherwise this is the last
							// page, so it is stored and load-more is disabled. Example with total
							// 25: offsets 0 and 10 keep load-more on (25 > 10, 25 > 20), the
							// request at offset 20 is the last (25 > 30 is false), and offset ends
							// at 30.
							if (total == 0) {
								mList.clear();
								mAdapter.setNewData(mList);
								mAdapter.loadMoreComplete();
								mAdapter.loadMoreEnd();
								mAdapter.setEnableLoadMore(false);
								swipeLayout.setEnableLoadMore(false);
								mAdapter.notifyDataSetChanged();
							} else if (total > offset + limit) {
								// A first page replaces all rows; later pages are appended through
								// the adapter.
								if (offset == 0) {
									mList.clear();
								}
								JSONArray array = reDatas.getJSONArray("rows");
								datas = JsonUtil.getListBean(array.toString(), DriverListData.class);
								if (offset == 0) {
									mList.addAll(datas);
									mAdapter.replaceData(datas);
								} else {
									mAdapter.addData(datas);
								}
								mAdapter.setEnableLoadMore(true);
								swipeLayout.setEnableLoadMore(true);
								offset += limit;
								mAdapter.notifyDataSetChanged();


							} else {
								if (offset == 0) {
									mList.clear();
								}
								JSONArray array = reDatas.getJSONArray("rows");
								datas = JsonUtil.getListBean(array.toString(), DriverListData.class);
								if (offset == 0) {
									mList.addAll(datas);
									mAdapter.replaceData(datas);
								} else {
									mAdapter.addData(datas);
								}
								mAdapter.setEnableLoadMore(false);
								swipeLayout.setEnableLoadMore(false);
								mAdapter.loadMoreEnd();
								offset += limit;
								mAdapter.notifyDataSetChanged();
							}
						} else {
							// A non-200 state leaves the current rows untouched and shows the
							// server's message.
							ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
						}
					} catch (Exception e) {
						// A parse failure is only logged, and the list keeps its previous rows.
						BLogUtils.e(TAG, "driverList exception=" + e.getMessage());
					}
					break;
				// The sign, delete, unbind and bind replies share one shape. On state 200 they
				// show a message and reload the first page; otherwise they show the server's
				// message.
				case 1713:
					disDialog();
					BLogUtils.e(TAG, "updateDriverSignStateSuccess=" + result.toString());
					try {
						JSONObject jsonObject = new JSONObject(result);
						if (jsonObject.getInt("state") == 200) {
							ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
							offset = 0;
							doRequest(1701);
						} else {

							ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);

						}
					} catch (Exception e) {
						BLogUtils.e(TAG, "updateDriverSignState exception=" + e.getMessage());
					}
					break;
				case 1709:
					disDialog();
					BLogUtils.e(TAG, "driverDeleteSuccess=" + result.toString());
					try {
						JSONObject jsonObject = new JSONObject(result);
						if (jsonObject.getInt("state") == 200) {
							ToastUtils.show(mContext, "删除成功", 1000);
							offset = 0;
							doRequest(1701);
						} else {

							ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);

						}
					} catch (Exception e) {
						BLogUtils.e(TAG, "driverDelete exception=" + e.getMessage());
					}
					break;
				case 1705:
					disDialog();
					BLogUtils.e(TAG, "driverUnbindSuccess=" + result.toString());
					try {
						JSONObject jsonObject = new JSONObject(result);
						if (jsonObject.getInt("state") == 200) {
							ToastUtils.show(mContext, "解绑成功", 1000);
							offset = 0;
							doRequest(1701);
						} else {

							ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);

						}
					} catch (Exception e) {
						BLogUtils.e(TAG, "driverUnBind exception=" + e.getMessage());
					}
					break;
				case 1706:
					disDialog();
					BLogUtils.e(TAG, "driverBindSuccess=" + result.toString());
					try {
						JSONObject jsonObject = new JSONObject(result);
						if (jsonObject.getInt("state") == 200) {
							ToastUtils.show(mContext, "请求成功", 1000);
							offset = 0;
							doRequest(1701);
						} else {

							ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);

						}
					} catch (Exception e) {
						BLogUtils.e(TAG, "driverBind exception=" + e.getMessage());
					}
					break;
			}

		}

		@Override
		public void onError(int requestCode, String errorMsg, int state) {
			super.onError(requestCode, errorMsg, state);
			// On failure the spinners and the progress dialog are stopped before the error goes to
			// UserLoginUtil.dealWithError, together with this same callback.
			if (swipeLayout != null) {
				swipeLayout.finishRefresh();
				swipeLayout.finishLoadMore();
			}
			disDialog();
			BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ?
					"" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + state);
			UserLoginUtil.dealWithError(DriverListActivity.this, mContext, requestCode, errorMsg, state, httpCallBack);
		}

	};


	@Override
	public void releaseOnDestroy() {
		// Releases the ButterKnife bindings; the null checks on swipeLayout and selectLayout
		// elsewhere tolerate views being gone.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	public void doRequest(int type, Object... args) {
		// Every request carries the stored token, a device id and the client type, source and
		// version fields, and each case adds its own fields. The form is posted with the request
		// code, so the reply is routed back by that code. fileUrlList stays empty because nothing
		// is uploaded here.
		Map<String, Object> params = new HashMap<>();
		ArrayList<String> fileUrlList = new ArrayList<>();
		switch (type) {
			case 1701:
				showDialog();
				params.put("token", (String) SPUtils.get(mContext, "token", ""));
				params.put("deviceId", CommonUtils.getUUID(mContext));
				params.put("sort", "add_time");
				params.put("order", "desc");
				// Paging uses offset and limit, with results sorted by add_time, newest first.
				params.put("offset", offset);
				params.put("limit", limit);
				// The search text goes with every list request, so a search survives tab changes
				// and pull-to-refresh.
				params.put("select_name_phone", contentSearch.getText().toString());
				if (tabState != -1) {
					params.put("state", tabState);
				}
				params.put("yywl_type", "logistics");
				params.put("yywl_source", "android");
				params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
				String json = JsonUtil.objectToJson(params);
				BLogUtils.e(TAG, "driverListJson=" + json);
				new OkHttpUtils().postFormContext("" + type, "https://www.logistics-app.example/api/mydriver/getDriverList.htm", params, fileUrlList, type,
						httpCallBack, mContext, (Activity) mContext);
				break;
			case 1713:
				showDialog();
				params.put("token", (String) SPUtils.get(mContext, "token", ""));
				params.put("deviceId", CommonUtils.getUUID(mContext));
				// Reads currentDriverData, set by the sign button, rather than args.
				params.put("id", currentDriverData.getId());
				params.put("owner", currentDriverData.getOwner());
				params.put("driver_id", currentDriverData.getDriver_id());
				params.put("yywl_type", "logistics");
				params.put("yywl_source", "android");
				params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
				String updateJson = JsonUtil.objectToJson(params);
				BLogUtils.e(TAG, "updateDriverSignStateJson=" + updateJson);
				new OkHttpUtils().postFormContext("" + type, "https://www.logistics-app.example/api/mydriver/updateCompanyDriverSignState.htm", params, fileUrlList, type,
						httpCallBack, mContext, (Activity) mContext);
				break;
			case 1709:
				showDialog();
				params.put("token", (String) SPUtils.get(mContext, "token", ""));
				params.put("deviceId", CommonUtils.getUUID(mContext));
				// Cases 1709, 1705 and 1706 expect args as id, owner and driver_id in that order,
				// as the confirmation dialogs pass them.
				params.put("id", args[0]);
				params.put("owner", args[1]);
				params.put("driver_id", args[2]);
				params.put("yywl_type", "logistics");
				params.put("yywl_source", "android");
				params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
				String deleteJson = JsonUtil.objectToJson(params);
				BLogUtils.e(TAG, "driverDeleteJson=" + deleteJson);
				new OkHttpUtils().postFormContext("" + type, "https://www.logistics-app.example/api/mydriver/deleteDriver.htm", params, fileUrlList, type,
						httpCallBack, mContext, (Activity) mContext);
				break;
			case 1705:
				showDialog();
				params.put("token", (String) SPUtils.get(mContext, "token", ""));
				params.put("deviceId", CommonUtils.getUUID(mContext));
				params.put("id", args[0]);
				params.put("owner", args[1]);
				params.put("driver_id", args[2]);
				params.put("yywl_type", "logistics");
				params.put("yywl_source", "android");
				params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
				String unBindJson = JsonUtil.objectToJson(params);
				BLogUtils.e(TAG, "driverUnbindJson=" + unBindJson);
				new OkHttpUtils().postFormContext("" + type, "https://www.logistics-app.example/api/mydriver/deleteCompanyDriver.htm", params, fileUrlList, type,
						httpCallBack, mContext, (Activity) mContext);
				break;
			case 1706:
				showDialog();
				params.put("token", (String) SPUtils.get(mContext, "token", ""));
				params.put("deviceId", CommonUtils.getUUID(mContext));
				params.put("id", args[0]);
				params.put("owner", args[1]);
				params.put("driver_id", args[2]);
				params.put("yywl_type", "logistics");
				params.put("yywl_source", "android");
				params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
				String bindJson = JsonUtil.objectToJson(params);
				BLogUtils.e(TAG, "driverUnbindJson=" + bindJson);
				new OkHttpUtils().postFormContext("" + type, "https://www.logistics-app.example/api/mydriver/updateState.htm", params, fileUrlList, type,
						httpCallBack, mContext, (Activity) mContext);
				break;
		}
	}

	public void showDialog() {
		ProgressUtil.showDialog(mContext, "");
	}

	public void disDialog() {
		// Skips the dismissal once the activity is destroyed, since a reply can arrive after the
		// screen has closed.
		if (((Activity) mContext).isDestroyed()) return;
		ProgressUtil.dismissDialog(mContext);
	}

	@OnClick({R.id.btnSearch, R.id.driver_add})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btnSearch:
				// ButtonUtils.isFastDoubleClick drops repeated taps. Otherwise search reloads from
				// the first page using the current box text.
				if (ButtonUtils.isFastDoubleClick(R.id.btnSearch)) return;
				offset = 0;
				doRequest(1701);
				break;
			case R.id.driver_add:
				if (DataReqInterceptUtils.isFastDoubleRequest(R.id.driver_add)) return;

				// The add icon goes straight to driver search rather than through the dropdown.
				mIntent = new Intent(mContext, DriverSearchActivity.class);
				startActivity(mIntent);

				break;
		}
	}

	private void toSignAgreement(DriverListData driverData) {
		// Role id 5 signs as the company, so the employer name and ID card come from the company's
		// legal person; any other role uses the user's own name and card. The driver's name and
		// card are appended as further query parameters.
		int userRoleId = Model.mUserData.getUser_role_id();
		String employName = userRoleId == 5 ? Model.mCompanyData.getLegal_person_name() : Model.mUserData.getReal_name();       //如果不是法人那么此时的姓名就是承运人姓名
		String employCard = userRoleId == 5 ? Model.mCompanyData.getLegal_card() : Model.mUserData.getCard();                  //如果不是法人那么此时的身份证号就是承运人身份证号
		mIntent = new Intent(mContext, EmployeeWebViewActivity.class);
		String url = "https://www.logistics-app.example/employment/agreement.htm?" + "employName=" + employName +
				"&employCard=" + employCard + "&driverName=" + driverData.getReal_name() + "&driverCard=" +
				driverData.getCard();
		BLogUtils.e(TAG, "url=" + url);
		mIntent.putExtra("load_url", url);
		mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronics_agreement));
		mIntent.putExtra("isSign", true);
		// Started for a result so that onActivityResult can send the sign-state update when this
		// screen returns code 200.
		startActivityForResult(mIntent, TYPE_TO_SIGN);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case TYPE_TO_SIGN:
				// Only result code 200 counts as signed; any other result leaves the driver
				// unchanged.
				if (resultCode == 200) {
					doRequest(1713);      //更新为已签署电子协议
				}
				break;

		}
	}

	public void deleteDialog(final DriverListData driverData) {

		// Deletion is sent only after confirmation, and cancel just dismisses. A successful reply
		// reloads the first page.
		MessageDialog.build()
				.setTitle("温馨提示")
				.setMessage("是否要删除该司机？")
				.setOkButton("确认")
				.setCancelButton("取消")
				.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
					@Override
					public boolean onClick(MessageDialog baseDialog, View v) {
						baseDialog.dismiss();
						doRequest(1709, driverData.getId(), driverData.getOwner(), driverData.getDriver_id());
						return true;
					}
				})
				.setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
					@Override
					public boolean onClick(MessageDialog baseDialog, View v) {
						baseDialog.dismiss();
						return false;
					}
				})
				.show();

	}

	public void unBind(final DriverListData driverData) {

		MessageDialog.build()
				.setTitle("温馨提示")
				.setMessage("是否解绑该司机？")
				.setOkButton("确认")
				.setCancelButton("取消")
				.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
					@Override
					public boolean onClick(MessageDialog baseDialog, View v) {
						baseDialog.dismiss();
						// A confirmed unbind sends 1705 with this row's id, owner and driver_id.
						doRequest(1705, driverData.getId(), driverData.getOwner(), driverData.getDriver_id());
						return true;
					}
				})
				.setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
					@Override
					public boolean onClick(MessageDialog baseDialog, View v) {
						baseDialog.dismiss();
						return false;
					}
				})
				.show();

	}

	public void bind(final DriverListData driverData) {

		MessageDialog.build()
				.setTitle("温馨提示")
				.setMessage("确认重新绑定该司机？")
				.setOkButton("确认")
				.setCancelButton("取消")
				.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
					@Override
					public boolean onClick(MessageDialog baseDialog, View v) {
						baseDialog.dismiss();
						// A confirmed re-bind sends 1706, and its success reply reloads the first
						// page.
						doRequest(1706, driverData.getId(), driverData.getOwner(), driverData.getDriver_id());
						return true;
					}
				})
				.setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
					@Override
					public boolean onClick(MessageDialog baseDialog, View v) {
						baseDialog.dismiss();
						return false;
					}
				})
				.show();

	}

	@Override
	public void onClickable(int oddState) {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page tracking uses TAG as the page name. Start and end are paired across onResume and
		// onPause, so each visit is timed.
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}
}
