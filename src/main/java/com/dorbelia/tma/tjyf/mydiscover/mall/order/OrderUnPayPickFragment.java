/*
 * Shows a paged list of mall orders requested with order_state 12, filtered by the host
 * MallOrderListActivity's payTypeOption, and lets the user select, pay, cancel, view contracts and
 * show a pickup QR code. Each order becomes three adapter rows (head, content, foot); only head
 * rows carry the check flag that batch pay reads. Every server call goes through doRequest by
 * numeric code, and its reply returns to httpCallBack.onSuccess under that same code. Paying a
 * pay_type 2 order with a batch statement contract path first opens MallOrderContractActivity;
 * result 200 opens the pay dialog, and EventBus event 600 then creates the statement contract. The
 * fields currentMallOrderData, orderSerialNumbers, id_str_all and isBatchContractSign carry the
 * order being acted on across dialogs, activity results and events.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragment;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.google.zxing.client.android.utils.ZXingUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.mall.MallOrderContractActivity;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MallOrderData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MultiMallOrderItemData;
import com.dorbelia.tma.tjyf.newmine.carlist.UploadOtherPicActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.alipay.AliPayUtils;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;
import com.dorbelia.tma.tjyf.wxapi.WXPayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class OrderUnPayPickFragment extends BaseFragment {
	
	private final String TAG="OrderUnPayPickFragment";
	private Context mContext;
	private Unbinder unbinder;
	private Intent mIntent;
	private TextView emptyTip;
	/**
	 * Start index of the next page request. Refresh resets it to 0, and each successful 2608 reply
	 * advances it by limit.
	 */
	private int offset=0;
	private int limit=10;
	private View emptyView;
	/**
	 * Backing list handed to the adapter, three rows per order. Head-row click handlers index into
	 * it by adapter position, and select-all and batch pay scan it for checked head rows.
	 */
	private ArrayList<MultiMallOrderItemData> mallOrderDataList=new ArrayList<>();
	/**
	 * The order last tapped for single pay or cancel. Starting as an empty object keeps
	 * showPayDialog and the 26906 and 2686 requests from reading null before any tap.
	 */
	private MallOrderData currentMallOrderData=new MallOrderData();
	private MultiRecycleAdapter mAdapter;
	/**
	 * One field shared by every dialog. Each item listener dismisses through this field, so it
	 * always refers to the most recently created dialog.
	 */
	AlertView alertView;
	/**
	 * Request code for the voucher upload screen, matched in onActivityResult to send request
	 * 2686.
	 */
	private final int REQ_UPLOAD_PAY_VOUCHER_PHOTO=1000;
	private boolean isCheckAll=false;
	/**
	 * Comma-joined serial numbers of the orders being paid. Kept so the pay dialog can be reopened
	 * with them after the contract page returns.
	 */
	private String orderSerialNumbers="";
	/**
	 * Request code for the statement contract page; result 200 from it opens the pay dialog.
	 */
	private final int REQ_CONTRACT_SIGN=2000;
	/**
	 * Comma-joined id_str values of the orders being paid, sent as id_str by request 26907 and
	 * placed in the contract page URL.
	 */
	private String id_str_all="";
	/**
	 * True while a contract-sign flow is pending. On event 600 it chooses creating the statement
	 * contract over a plain refresh, and it is cleared only when request 26907 succeeds.
	 */
	private boolean isBatchContractSign=false;

	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.swipeLayout)
	SmartRefreshLayout swipeLayout;

	@BindView(R.id.btnPayAll)
	TextView btnPayAll;

	@BindView(R.id.btnCheckAll)
	TextView btnCheckAll;

	@BindView(R.id.btnBottomLayout)
	LinearLayout btnBottomLayout;

	@BindView(R.id.gifView)
	GifImageView gifView;
	@BindView(R.id.rl_pop)
	RelativeLayout rlPop;
	@BindView(R.id.iv_qr_code)
	ImageView ivQrCode;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.tv_tip)
	TextView tvTip;


	@Override
	public void fetchData() {
		// Posts event 962, which this fragment's own onEvent answers by auto-refreshing when it is
		// visible.
		EventBus.getDefault().post(new MessageEvent(962));
	}

	@Override
	public void initParameters() {
		// Other methods rely on mContext being the host Activity: disDialog casts it, and requests
		// and toasts use it.
		mContext=getActivity();
	}

	@Override
	public void initViews() {
		// Views must be bound before initValues touches recycler, swipeLayout or rlPop;
		// releaseOnDestroy releases the binding through unbinder.
		unbinder = ButterKnife.bind(this,inject(R.layout.fragment_mall_order_layout));
		// The guard keeps a repeated initViews from registering the same subscriber twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void initValues() {
		// The adapter and refresh listener must exist before autoRefresh, because the refresh
		// calls onRefresh, which sends request 2608.
		initRecycleView();
		if (swipeLayout!=null){
			swipeLayout.autoRefresh();
		}
		// Tapping the pickup QR overlay hides it and posts 962, which reloads the list through
		// onEvent.
		rlPop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//弹窗的
				rlPop.setVisibility(View.GONE);
				EventBus.getDefault().post(new MessageEvent(962));
			}
		});

		btnBottomLayout.setVisibility(View.VISIBLE);
	}

	@Override
	@OnClick({R.id.btnCheckAll,R.id.btnPayAll })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnCheckAll:
				// Ignores a second tap on the same view within 500 ms.
				if (DataReqInterceptUtils.isFastDoubleRequest(v.getId(), 500)) return;

				isCheckAll = !isCheckAll;
				btnCheckAll.setText(isCheckAll?"取消全选":"全部选定");
				if (mallOrderDataList!=null&&mallOrderDataList.size()>0){

					for (int i=0;i<mallOrderDataList.size();i++){
						// Only head rows (type 1) hold the selection; content and foot rows share
						// the same MallOrderData, but their check flag is never read.
						if(mallOrderDataList.get(i).getItemType()==1) {

							if (isCheckAll){
								// Select-all skips orders with settlement_method 3, the same
								// orders whose head tap refuses to check and whose pay button
								// stays hidden.
								if (mallOrderDataList.get(i).getMallOrderData().getSettlement_method()==3){
									//不选中的
									mallOrderDataList.get(i).setCheck(false);
								}else {
									//选中的
									mallOrderDataList.get(i).setCheck(true);
								}
							}else {

								// Deselect clears every head row whatever its settlement method.
								mallOrderDataList.get(i).setCheck(isCheckAll);
							}
						}
					}

					if (mAdapter!=null) {
						mAdapter.notifyDataSetChanged();
					}
				}
				break;

			case R.id.btnPayAll:
				if (DataReqInterceptUtils.isFastDoubleRequest(v.getId(), 1000)) return;
				// Clears batch state left from an earlier single or batch pay, so only the orders
				// checked now are joined.
				orderSerialNumbers = "";
				isBatchContractSign = false;
				id_str_all = "";
				boolean isDifferCategoryName = false;
				boolean isDifferYemoTypePay = false;
				String statement_contract_path = "";
				String category_name = "";
				int pay_type=-1;

				if (mallOrderDataList!=null&&mallOrderDataList.size()>0){

					// Joins checked orders in list order. Example: checked serials A then B give
					// "A,B", and their id_str values are joined the same way into id_str_all.
					for (int i=0;i<mallOrderDataList.size();i++){
						MultiMallOrderItemData data=mallOrderDataList.get(i);
						if(data.getItemType()==1&&data.isCheck()){

							if (!StringUtils.isEmpty(orderSerialNumbers)){
								orderSerialNumbers += ",";
							}

							orderSerialNumbers +=data.getMallOrderData().getOrder_serial_number();

							if (!StringUtils.isEmpty(id_str_all)){
								id_str_all += ",";
							}

							id_str_all +=data.getMallOrderData().getId_str();

							// The contract path comes from the first checked order that has a
							// non-empty one.
							if (StringUtils.isEmpty(statement_contract_path)){
								statement_contract_path=data.getMallOrderData().getBatch_statement_contract_path();
							}

							// The first checked order, or a later one while the stored category is
							// still empty, becomes the reference that the other checked orders are
							// compared against.
							if (StringUtils.isEmpty(category_name)||pay_type==-1){
								category_name = data.getMallOrderData().getCategory_name();
								pay_type=data.getMallOrderData().getPay_type();
							}

							//判断不同单据
							if (!category_name.equals(data.getMallOrderData().getCategory_name())){
								// Any checked order with another category name blocks the batch.
								isDifferCategoryName = true;
							}

							//判断账期和非账期单据
							if (pay_type!=data.getMallOrderData().getPay_type()){
								// Any checked order whose pay_type differs from the reference
								// blocks the batch.
								isDifferYemoTypePay = true;
							}
						}
					}
				}

				// Checks run in order: nothing checked, then mixed categories, then mixed pay
				// types. Only the first failing check shows its toast.
				if (StringUtils.isEmpty(orderSerialNumbers)){
					ToastUtils.show(mContext,"请先勾选要批量支付的单据", 1500);
					return;
				}

				if (isDifferCategoryName){
					ToastUtils.show(mContext,"不同商品单据不可一起批量支付，请重新选择单据", 1500);
					return;
				}

				if (isDifferYemoTypePay){
					ToastUtils.show(mContext,"账期与非账期支付单据不可一起批量支付，请重新选择单据", 1500);
					return;
				}
				BLogUtils.e(TAG,"orderSerialNumbers="+orderSerialNumbers);

				// A pay_type 2 batch with a contract path must sign first. The path is joined to
				// the mall host with from_type, the joined id_str and user_id as query values,
				// e.g. ids "a,b" and user "u" give id_str=a,b&user_id=u.
				if (pay_type==2&&!StringUtils.isEmpty(statement_contract_path)){

					String user_id = (String) SPUtils.get(mContext, "user_id", "");
					String url = "https://www.mall-host.example" + statement_contract_path+"?from_type=mall_order_list&id_str="+id_str_all+"&user_id="+user_id;
					isBatchContractSign=true;
					mIntent = new Intent(mContext, MallOrderContractActivity.class);
					mIntent.putExtra("title", "对账合同确认");
					mIntent.putExtra("load_url", url);
					startActivityForResult(mIntent, REQ_CONTRACT_SIGN);
				}else {

					// Passing true for batch keeps the account-pay option out of the pay dialog.
					showPayDialog(orderSerialNumbers,true);
				}
				break;

		}
	}
	
	/**
	 * Subscriber method for the EventBus events posted here and elsewhere; refresh cases act only
	 * when the fragment is visible, so hidden tabs do not reload.
	 */
	public void onEvent(MessageEvent event) {
		switch (event.getType()) {
			
			case 961:
			case 962:
				if (swipeLayout!=null&&mContext!=null&&getUserVisibleHint()){

					swipeLayout.autoRefresh();
				}
				break;
			case 403:
				if (swipeLayout!=null&&mContext!=null&&getUserVisibleHint()){

					swipeLayout.autoRefresh();
				}
				break;

			case 600:

				// While a contract flow is pending with ids, event 600 creates the statement
				// contract (26907), and that request's reply reloads the list. Otherwise event 600
				// only refreshes.
				if (isBatchContractSign && !StringUtils.isEmpty(id_str_all)){

					doRequest(26907);
				}
				else if (swipeLayout!=null&&mContext!=null&&getUserVisibleHint()){

					swipeLayout.autoRefresh();
				}
				break;
				
			default:

				break;
		}
	}


	public void initRecycleView(){
		// Vertical list; the adapter wraps mallOrderDataList, so the reply handler changes what is
		// shown by changing that list or calling the adapter.
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recycler.setLayoutManager(layoutManager);
		recycler.setHasFixedSize(true);
		mAdapter = new MultiRecycleAdapter(mallOrderDataList);
		addEmptyView();
		mAdapter.openLoadAnimation(1);
		recycler.setAdapter(mAdapter);

		if (swipeLayout!=null){
			// Blocking the content during refresh and load-more stops taps on rows whose positions
			// are about to change.
			swipeLayout.setDisableContentWhenRefresh(true);
			swipeLayout.setDisableContentWhenLoading(true);
			swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
				@Override
				public void onRefresh(RefreshLayout refreshLayout) {

					// Setting offset to 0 makes the 2608 reply replace the list rather than
					// append, and turns load-more back on after a last page disabled it.
					offset=0;
					if (swipeLayout != null) {
						swipeLayout.setEnableLoadMore(true);
					}
					doRequest(2608);
				}
				@Override
				public void onLoadmore(RefreshLayout refreshlayout) {
					// Load-more reuses the offset that the previous reply advanced.
					doRequest(2608);
				}
			});
		}
		
	}

	private void addEmptyView(){
		// Inflated with no parent, so explicit match-parent params are set for the adapter's empty
		// view, which it shows when the list has no rows.
		emptyView=getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view,null);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mAdapter.setEmptyView(emptyView);
		emptyTip=emptyView.findViewById(R.id.emptyView_tip);
		emptyTip.setText("暂无数据");
	}

	@Override
	public void doRequest(int requestCode, Object ... params) {
		// Builds one form request per call. The token, deviceId and client fields are added, the
		// params are logged without the token, and requestCode is sent as both tag and code so
		// httpCallBack can branch on it. A code not listed here sends nothing.
		final OkHttpUtils okHttpUtils = new OkHttpUtils();
		// No branch adds files, so every request posts only text fields.
		ArrayList<File> filesList = new ArrayList<>();//上传文件参数

		HashMap<String, Object> textParamsMap = new HashMap<>();
		switch (requestCode){

			case 2608:

				// The progress dialog opened here is dismissed by disDialog in the matching
				// onSuccess branch or in onError.
				showDialog();
				String mallOrderReqPmJson = "";
				textParamsMap.put("token", (String) SPUtils.get(mContext, "token",""));
				textParamsMap.put("deviceId", CommonUtils.getUUID(mContext));
				textParamsMap.put("offset", offset);
				textParamsMap.put("limit", limit);
				textParamsMap.put("order_state", 12);

				// The cast requires this fragment to be hosted by MallOrderListActivity. Option 1
				// or 2 filters by pay_type, option 3 filters by settlement_method 3, and any other
				// value adds no filter.
				int payTypeOption=((MallOrderListActivity)getActivity()).payTypeOption;
				if (payTypeOption==1||payTypeOption==2){

					textParamsMap.put("pay_type",payTypeOption);
				}else if (payTypeOption==3){
					textParamsMap.put("settlement_method",3);
				}

				textParamsMap.put("yywl_type", "logistics");
				textParamsMap.put("yywl_source", "android");
				textParamsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
				mallOrderReqPmJson = toLogJson(textParamsMap);
				BLogUtils.e(TAG, "getUpPayOrderJson=" + mallOrderReqPmJson);

				okHttpUtils.postFormContext(requestCode + "", "https://www.mall-host.example/api/smartmallApp/order/queryMyselfOrderList.htm", textParamsMap, filesList,
						requestCode, httpCallBack, mContext, getActivity());

				break;

			case 26907 : //对账合同


				showDialog();
				String mallStatementContractReqPmJson="";
				textParamsMap.put("token", (String) SPUtils.get(mContext, "token",""));
				textParamsMap.put("deviceId", CommonUtils.getUUID(mContext));
				// Sends every id joined by btnPayAll or a single pay tap, for example "a,b".
				textParamsMap.put("id_str", id_str_all);
				textParamsMap.put("user_id", (String) SPUtils.get(mContext, "user_id",""));
				textParamsMap.put("yywl_type", "logistics");
				textParamsMap.put("yywl_source", "android");
				textParamsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
				mallStatementContractReqPmJson = toLogJson(textParamsMap);
				BLogUtils.e(TAG, "mallStatementContractJson=" + mallStatementContractReqPmJson);

				okHttpUtils.postFormContext(requestCode + "", "https://www.mall-host.example/api/smartmallApp/order/createStatementContractByIdStr.htm", textParamsMap, filesList,
						requestCode, httpCallBack, mContext, getActivity());
				break;

			case 26906 : //取消订单

				// Debounced by request code, so a second cancel within the helper's default window
				// is dropped.
				if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) return;
				showDialog();
				String mallOrderCancelReqPmJson="";
				textParamsMap.put("token", (String) SPUtils.get(mContext, "token",""));
				textParamsMap.put("deviceId", CommonUtils.getUUID(mContext));
				// Uses the order whose cancel button was tapped last.
				textParamsMap.put("idStr", "" + currentMallOrderData.getId_str());
				textParamsMap.put("yywl_type", "logistics");
				textParamsMap.put("yywl_source", "android");
				textParamsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
				mallOrderCancelReqPmJson = toLogJson(textParamsMap);
				BLogUtils.e(TAG, "mallOrderCancelJson=" + mallOrderCancelReqPmJson);

				okHttpUtils.postFormContext(requestCode + "", "https://www.mall-host.example/api/smartmallApp/order/orderCancel.htm", textParamsMap, filesList,
						requestCode, httpCallBack, mContext, getActivity());
				break;

			// The three pay codes post to one endpoint and differ only in the pay_type sent and in
			// which onSuccess branch parses the reply.
			case 	88888:
			case 	2690:
			case 	99999:

				//三种支付方式共用同一个防重复请求标记
				if (DataReqInterceptUtils.isFastDoubleRequest(88888)) return;
				showDialog();
				String reqUrlPath="";
				String mallPayReqPmJson="";
				// showPayDialog passes params as order serial(s), an int pay_type (2 WeChat, 3
				// Alipay, 1 account) and a log label; the casts require exactly these types and
				// order.
				int pay_type=(int) params[1];
				String methodType=(String) params[2];
				textParamsMap.put("token", (String) SPUtils.get(mContext, "token",""));
				textParamsMap.put("deviceId", CommonUtils.getUUID(mContext));
				textParamsMap.put("order_number", "" + params[0]);
				textParamsMap.put("pay_type", pay_type);
				textParamsMap.put("yywl_type", "logistics");
				textParamsMap.put("yywl_source", "android");
				textParamsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
				mallPayReqPmJson = toLogJson(textParamsMap);
				BLogUtils.e(TAG, methodType+"Json=" + mallPayReqPmJson);

				reqUrlPath="https://www.mall-host.example/api/smartmallApp/order/payOrder.htm";
				okHttpUtils.postFormContext(requestCode + "", reqUrlPath, textParamsMap, filesList,
						requestCode, httpCallBack, mContext, getActivity());
				break;

			case 2686: //上传支付凭证

				if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) return;
				showDialog();
				String mallUploadPayVoucherJson="";
				textParamsMap.put("token", (String) SPUtils.get(mContext, "token",""));
				textParamsMap.put("deviceId", CommonUtils.getUUID(mContext));
				// The voucher is tied to the order id of currentMallOrderData, and params[0] is
				// the photo path returned by the upload screen.
				textParamsMap.put("id", currentMallOrderData.getOrder_id());
				textParamsMap.put("payment_voucher", (String) params[0]);
				textParamsMap.put("yywl_type", "logistics");
				textParamsMap.put("yywl_source", "android");
				textParamsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
				mallUploadPayVoucherJson = toLogJson(textParamsMap);
				BLogUtils.e(TAG, "mallUploadPayVoucherJson=" + mallUploadPayVoucherJson);

				okHttpUtils.postFormContext(requestCode + "", "https://www.mall-host.example/api/yymallOrder/uploadPaymentVoucher.htm", textParamsMap, filesList,
						requestCode, httpCallBack, mContext, getActivity());
				break;

		}
	}

	/**
	 * 日志用的请求参数JSON，不含token
	 */
	private String toLogJson(HashMap<String, Object> params) {
		// Copies the map so the token can be dropped from the log while the posted map keeps it.
		HashMap<String, Object> logParams = new HashMap<>(params);
		logParams.remove("token");
		return JsonUtil.objectToJson(logParams);
	}


	/**
	 * 将订单列表转换为多类型Item列表
	 */
	public ArrayList<MultiMallOrderItemData> convertToMultiDataList(ArrayList<MallOrderData> items) {
		// Flattens n orders into 3n rows in head, content, foot order; two orders give six rows.
		ArrayList<MultiMallOrderItemData> listDatas = new ArrayList<>();
		for (int i = 0; i < items.size(); i++) {
			MallOrderData item = items.get(i);
			listDatas.addAll(convertToMultiData(item));
		}
		return listDatas;
	}

	/**
	 * 构建 3个Item（头部、内容、底部）
	 */
	public ArrayList<MultiMallOrderItemData> convertToMultiData(MallOrderData item) {
		ArrayList<MultiMallOrderItemData> listDatas = new ArrayList<>();
		listDatas.add(new MultiMallOrderItemData(1, item));
		listDatas.add(new MultiMallOrderItemData(2, item));
		listDatas.add(new MultiMallOrderItemData(3, item));
		return listDatas;
	}

    /**
     * 查看PDF对话框
     */
    public void showPdfDialog( final String faqurl,final String title) {
        // The action sheet lists preview at position 0 and copy link at position 1; the cancel
        // button is separate from these positions.
        alertView = new AlertView(null, null, "取消", null,

                new String[]{"预览", "复制链接"}, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case 0: //预览

						// The preview URL comes from CommonUtils.getAssetPdfUrl applied to the
						// file link and is opened in WebViewActivity with the given title.
						String assetPdfUrl=CommonUtils.getAssetPdfUrl(false,faqurl);
                        mIntent = new Intent(mContext, WebViewActivity.class);
                        mIntent.putExtra("load_url", assetPdfUrl);
                        mIntent.putExtra("title", title);
                        startActivity(mIntent);
                        alertView.dismissImmediately();
                        break;

                    case 1:

                        alertView.dismissImmediately();
                        copyToClipBoard(faqurl);
                        break;


                }
            }
        });
        alertView.show();
    }

    /**
     * 复制
     */
    private void copyToClipBoard(String url) {
        // Puts the link on the clipboard as plain text and then shows a tip telling the user to
        // paste it into a browser.
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clipData = ClipData.newPlainText("text", url);
        clipboard.setPrimaryClip(clipData);
		if (clipboard.hasPrimaryClip()) {
			ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
			item.getText();
		}
		showCopyTip();
    }
    private void showCopyTip() {
        alertView = new AlertView("复制链接成功！", "请去浏览器粘贴，即可下载到该合同。", null, null,
                new String[]{"我知道了"},getContext(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:  //我知道了

                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    private void showCancelOrderTip() {
        // Button 1 confirms and sends request 26906 for currentMallOrderData; button 0 only closes
        // the dialog.
        alertView = new AlertView("温馨提示", "您确定要取消此订单吗？", null, null,
                new String[]{"取消","确定"},mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:  //取消

                        alertView.dismissImmediately();
                        break;

                    case 1:  //确定

						alertView.dismissImmediately();
						doRequest(26906);
						break;


                }
            }
        });
        alertView.show();
    }






	 /**
     *  线下支付弹窗
     */
    public void showPayOneDialog( ) {
        // Opens UploadOtherPicActivity in upload mode with an empty photo and editing enabled; its
        // result returns through onActivityResult under REQ_UPLOAD_PAY_VOUCHER_PHOTO.
        alertView = new AlertView(null, null, "取消", null,
                new String[]{"已完成线下支付，上传支付凭证"},mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o,int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case 0:  

                            mIntent = new Intent(mContext, UploadOtherPicActivity.class);
							mIntent.putExtra("photoUrl","");
							mIntent.putExtra("type","mallPayVoucher");
							mIntent.putExtra("isEnable",true);
							startActivityForResult(mIntent,REQ_UPLOAD_PAY_VOUCHER_PHOTO);
							alertView.dismissImmediately();
						break;

                }
            }
        });
        alertView.show();
    }


    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		// Both screens report success with result code 200; any other code is ignored.
		if (resultCode==200&&requestCode== REQ_UPLOAD_PAY_VOUCHER_PHOTO){ //支付凭证返回

			// The photoPath extra becomes params[0] of request 2686.
			String photoUrl =intent.getStringExtra("photoPath");
	   		doRequest(2686, photoUrl);
		}

		if (resultCode==200&&requestCode== REQ_CONTRACT_SIGN){

			// Always opened as a batch, so the account-pay option never appears after contract
			// signing, even when it started from a single order.
			showPayDialog(orderSerialNumbers,true);
		}
	}

	public void showDialog() {
		ProgressUtil.showDialog(mContext,"");
	}

	public void disDialog() {
		// Skips dismissing once the host Activity is destroyed; the cast requires mContext to be
		// an Activity.
		if (((Activity) mContext).isDestroyed()) {
			return;
		}
		ProgressUtil.dismissDialog(mContext);
	}

	@Override
	public void releaseOnDestroy() {
		// Undoes the view binding and EventBus registration made in initViews.
		if (unbinder!=null){
			unbinder.unbind();
		}
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onClickable(int i) {
	}

	 /**
     * 支付弹窗
     */
    public void showPayDialog( final String order_serial_number,final boolean isBatch) {

		String[] type=new String[]{
				"微信","支付宝"
		};
		// Account pay is offered, as the first option, only for a single order whose current data
		// has is_period 2 and pay_type 1.
		if (currentMallOrderData.getIs_period()==2&&currentMallOrderData.getPay_type()==1&&!isBatch){

			type=new String[]{
					"账期支付","微信","支付宝"
			};
		}
		final String[] typeArr=type;

		alertView = new AlertView(null, null, "取消", null,
				typeArr, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        BLogUtils.e(TAG, "position=" + position);
                        // The tapped position is turned into a label through typeArr, so dispatch
                        // is by label and survives the extra first option; with three options,
                        // position 0 sends 2690 with pay_type 1.
                        if (position>=0&&position<typeArr.length){

							String type=typeArr[position];



							if ("微信".equals(type)){

								// A missing WeChat app only triggers a toast; the pay request is
								// still sent.
								if (!ApkManager.isWeiXinInStalled(mContext)) {
									ToastUtils.show(mContext, "" + mContext.getResources().getString(R.string.weixin_is_installed), 1000);
								}
								doRequest(88888, order_serial_number, 2, "wxPay");

							}else if ("支付宝".equals(type)){

								doRequest(99999, order_serial_number, 3, "aliPay");
							}else if ("账期支付".equals(type)){

								doRequest(2690, order_serial_number, 1, "accountPay");
							}
						}
						// Dismisses on every tap, including out-of-range positions.
						alertView.dismissImmediately();
					}
				});
        alertView.show();
    }

	/**
	 * Each branch parses the JSON reply and treats state 200 as success; on any other state it
	 * toasts the server's msg.
	 */
	OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

		@Override
		public void onSuccess(int requestCode, String result) {

			switch (requestCode) {

				// doRequest sends no 1202 request; this callback object is also handed to
				// UserLoginUtil.dealWithError in onError. This branch does not dismiss the
				// progress dialog.
				case 1202:

					BLogUtils.e(TAG, "LoginSuccess=" + result);
					try {
						JSONObject jsonResult = new JSONObject(result);
						int state = jsonResult.getInt("state");
						if (state == 200) {
							ToastUtils.show(mContext, "登录成功", 1000);
							UserLoginUtil.saveLoginInfo(mContext, result.toString());
						} else if (jsonResult.getString("msg").contains("TimeOut")) {
							ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
						} else {
							ToastUtils.show(mContext, jsonResult.getString("msg"), 1000);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;

				case 26906: //取消成功

					BLogUtils.e(TAG, "mallOrderCanceSuccess=" + result.toString());
					disDialog();
					try {
						JSONObject jsonResult = new JSONObject(result);
						int state = jsonResult.getInt("state");
						if (state == 200) {
							ToastUtils.show(mContext, jsonResult.getString("msg"), 1500);
							// Reloading from offset 0 replaces the list so the cancelled order's
							// rows are redrawn.
							offset=0;
							doRequest(2608);
						} else {
							ToastUtils.show(mContext, jsonResult.getString("msg"), 1500);
						}
					} catch (JSONException e) {
						BLogUtils.e(TAG, "mallOrderCance exception=" + e.getMessage());
					}finally {

					}

					break;

				case 88888: //商城微信支付

					BLogUtils.e(TAG, "wxPaySuccess=" + result.toString());
					disDialog();
					try {
						JSONObject jsonResult = new JSONObject(result);
						int state = jsonResult.getInt("state");
						if(state==200){
							HashMap<String, String> configMap = new HashMap<>();
							JSONObject detailes = jsonResult.getJSONObject("datas");
							// WXPayUtils.APP_ID is set from the reply before wxPay runs; the other
							// signed fields are copied by name into configMap.
							WXPayUtils.APP_ID = detailes.getString("appid");
							configMap.put("appid", detailes.getString("appid"));
							configMap.put("partnerid", detailes.getString("partnerid"));
							configMap.put("prepayid", detailes.getString("prepayid"));
							configMap.put("package", detailes.getString("package"));
							configMap.put("noncestr", detailes.getString("noncestr"));
							configMap.put("timestamp", detailes.getString("timestamp"));
							configMap.put("sign", detailes.getString("sign"));
							WXPayUtils.wxPay(mContext,configMap);
						}else {
							ToastUtils.show(mContext, jsonResult.getString("msg"), 1000);
						}
					} catch (JSONException e) {

						BLogUtils.e(TAG,"wxPay exception="+e.getMessage());
					}finally {

					}

					break;

				case 99999: //商城支付宝支付

					BLogUtils.e(TAG, "aliPaySuccess=" + result.toString());
					disDialog();
					try {
						JSONObject jsonResult = new JSONObject(result);
						if (jsonResult.getInt("state") == 200) {
							// datas is passed as a string to AliPayUtils, and the payment result
							// comes back to mHandler as message 1.
							String aliPayInfo = jsonResult.getString("datas");
							AliPayUtils.AliPay(getActivity(),aliPayInfo,mHandler);
						} else {
							ToastUtils.show(mContext, jsonResult.getString("msg"), 1000);
						}
					} catch (JSONException e) {

						BLogUtils.e(TAG,"aliPay exception="+e.getMessage());
					}finally {

					}

					break;

				case 2690: //商城账期支付

					BLogUtils.e(TAG, "getPayIdSuccess=" + result.toString());
					disDialog();
					try {
						JSONObject jsonResult = new JSONObject(result);
						int state = jsonResult.getInt("state");
						if (state == 200) {
							ToastUtils.show(mContext, jsonResult.getString("msg"), 1500);
							offset=0;
							doRequest(2608);
						} else {
							ToastUtils.show(mContext, jsonResult.getString("msg"), 1500);
						}
					} catch (JSONException e) {
						BLogUtils.e(TAG, "getPayId exception=" + e.getMessage());
					}finally {

					}

					break;

			
				case 2608:

					BLogUtils.e(TAG, "getUpPaySuccess=" + result.toString());
					disDialog();
					// Refresh and load-more are finished before parsing, so the spinner stops
					// whatever the reply contains.
					if (swipeLayout != null) {
						swipeLayout.finishRefresh();
						swipeLayout.finishLoadMore();
					}

					try {

						JSONObject jsonResult = new JSONObject(result);
						int state = jsonResult.getInt("state");

						if (state == 200) {

							JSONObject dataArr = jsonResult.getJSONObject("datas");
							int total = dataArr.getInt("total");
							ArrayList<MallOrderData> mallOrderDatas;
							BLogUtils.e(TAG, "state=" + state + "total=" + total+"offset="+offset);
							
							mallOrderDatas=new ArrayList<>();
							// total 0 clears the list and turns load-more off. Example with limit
							// 10 and total 25: offset 0 sees 25>10 and moves to 10, offset 10 sees
							// 25>20 and moves to 20, offset 20 sees 25>30 false and takes the
							// last-page branch.
							if (total == 0) {

								mallOrderDataList.clear();
								mAdapter.setNewData(mallOrderDataList);
								mAdapter.loadMoreComplete();
								mAdapter.loadMoreEnd();
								mAdapter.setEnableLoadMore(false);
								swipeLayout.setEnableLoadMore(false);
								mAdapter.notifyDataSetChanged();

							} else if (total > offset+limit) {

								// More pages remain: offset 0 replaces the rows, any other offset
								// appends them, and load-more stays on.
								mallOrderDatas = (ArrayList<MallOrderData>) JsonUtil.getListBean(dataArr.getJSONArray("rows").toString(), MallOrderData.class);
								if (offset==0){

									mallOrderDataList.clear();
									mallOrderDataList.addAll(convertToMultiDataList(mallOrderDatas));
									mAdapter.setNewData(mallOrderDataList);
								}else {

									mAdapter.addData(convertToMultiDataList(mallOrderDatas));
								}
								mAdapter.setEnableLoadMore(true);
								swipeLayout.setEnableLoadMore(true);
								mAdapter.notifyDataSetChanged();
								offset += limit;

							}else {

								// Last page: rows are replaced or appended as above, and load-more
								// is switched off until the next refresh.
								mallOrderDatas = (ArrayList<MallOrderData>) JsonUtil.getListBean(dataArr.getJSONArray("rows").toString(), MallOrderData.class);
								if (offset == 0) {
									mallOrderDataList.clear();
									mallOrderDataList.addAll(convertToMultiDataList(mallOrderDatas));
									mAdapter.setNewData(mallOrderDataList);
								}else {

									mAdapter.addData(convertToMultiDataList(mallOrderDatas));
								}
								
								mAdapter.setEnableLoadMore(false);
								swipeLayout.setEnableLoadMore(false);
								mAdapter.loadMoreEnd();
								mAdapter.notifyDataSetChanged();
								offset += limit;
							}

						} else {

							ToastUtils.show(mContext, jsonResult.getString("msg") + "", 1000);
						}

					} catch (Exception e) {
						// Catches every exception, including parse and cast errors, so the refresh
						// views are finished again.
						if (swipeLayout!=null){

							swipeLayout.finishRefresh();
							swipeLayout.finishLoadMore();
						}
						BLogUtils.e(TAG, "getUpPayOrderException=" + e.getMessage());
					}finally {

					}

					break;

				case 2686:

					BLogUtils.e(TAG, "mallUploadPayVoucherSuccess=" + result.toString());
					disDialog();
					try {
						JSONObject jsonResult = new JSONObject(result);
						int state = jsonResult.getInt("state");
						if (state == 200) {
							ToastUtils.show(mContext, jsonResult.getString("msg"), 1500);
							// Posts event 600, which onEvent turns into a refresh or, during a
							// pending contract flow, into request 26907.
							EventBus.getDefault().post(new MessageEvent(600));
						} else {
							ToastUtils.show(mContext, jsonResult.getString("msg"), 1500);
						}
					} catch (JSONException e) {
						BLogUtils.e(TAG, "mallUploadPayVoucher exception=" + e.getMessage());
					}finally {

					}

					break;


				case 26907: 

					BLogUtils.e(TAG, "mallStatementContractSuccess=" + result.toString());
					disDialog();
					try {
						JSONObject jsonResult = new JSONObject(result);
						int state = jsonResult.getInt("state");
						// The list reloads in both outcomes. Batch state is cleared only on
						// success, so after a failure the next event 600 sends 26907 again with
						// the same ids.
						if (state == 200) {
							ToastUtils.show(mContext, jsonResult.getString("msg"), 1500);

							offset = 0;
							doRequest(2608);

							isBatchContractSign = false;
							id_str_all = "";

						} else {
							ToastUtils.show(mContext, jsonResult.getString("msg"), 1500);
							offset = 0;
							doRequest(2608);
						}
					} catch (JSONException e) {
						BLogUtils.e(TAG, "mallStatementContract exception=" + e.getMessage());
					}finally {

					}

					break;
			}
		}

		@Override
		public void onError(int requestCode, String errorMsg, int tag) {
			super.onError(requestCode, errorMsg, tag);
			// Stops the spinners and the progress dialog, then leaves retry or login handling to
			// UserLoginUtil.dealWithError with this same callback.
			if (swipeLayout!=null){

				swipeLayout.finishRefresh();
				swipeLayout.finishLoadMore();
			}
			disDialog();
			BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString())+",requestCode="+requestCode+"errorCode,"+tag);
			UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, errorMsg, tag, httpCallBack);
		}
	};

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 1 holds the Alipay result map sent through AliPayUtils.AliPay in the 99999
			// branch.
			switch (msg.what) {

				case 1:

					//处理支付宝返回的支付结果
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						ToastUtils.show(mContext, "支付成功", 1000);
						EventBus.getDefault().post(new MessageEvent(600));
					} else if (TextUtils.equals(resultStatus, "8000")) {
						ToastUtils.show(mContext, "支付结果确认中", 1000);
					} else {
						// 其他值表示支付失败
						ToastUtils.show(mContext, "支付失败", 1000);
					}

					break;
			}
		}
	};

	private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiMallOrderItemData, BaseViewHolder> {

		/**
		 * Item types 1, 2 and 3 map to the head, content and foot layouts built by
		 * convertToMultiData.
		 */
		public MultiRecycleAdapter(List<MultiMallOrderItemData> data) {
			super(data);
			addItemType(1, R.layout.rcitem_mall_order_head);
			addItemType(2, R.layout.rcitem_mall_order_content);
			addItemType(3, R.layout.rcitem_mall_order_foot);
		}

		@Override
		protected void convert(BaseViewHolder viewHolder, MultiMallOrderItemData item) {
			switch (viewHolder.getItemViewType()) {

				case 1: //头部

					MallOrderData mallOrderData=item.getMallOrderData();
					TextView btnCheck=viewHolder.getView(R.id.btnCheck);
					// In this adapter's setGone the second argument means visible, so the check
					// box is always shown.
					viewHolder.setGone(R.id.btnCheck,true);
					// The selected state reflects the head row's check flag, which select-all and
					// head taps change.
					btnCheck.setSelected(item.isCheck());
					viewHolder.setText(R.id.tv_order_number, "订单号:" +mallOrderData.getOrder_serial_number());

					boolean is_lower_pay = mallOrderData.getSettlement_method() == 3;
					// The pay-type tag is shown only for pay_type 2.
					viewHolder.setGone(R.id.payType, mallOrderData.getPay_type()==2);
					// Integer.parseInt throws on a null or non-numeric state, which stops binding
					// of this row.
					int paymentState = Integer.parseInt(mallOrderData.getPayment_state()); /**  支付状态  1.待支付  2.已支付  3.交易关闭*/
					int pickupState = Integer.parseInt(mallOrderData.getPickup_state()); /**  提货状态  1.待提货  2.已提货*/
					int ifRefund=mallOrderData.getIf_refund();
					// Fully refunded when refunded quantity equals ordered quantity, e.g. 3
					// ordered and 3 refunded.
					boolean isAllRefund = mallOrderData.getCommodity_quantity() - mallOrderData.getRefund_quantity() == 0;

					// State text comes from payment and pickup state plus full refund. For
					// example, payment 2, pickup 1 and full refund show the refunded label, while
					// payment 2, pickup 1 and no refund show paid awaiting pickup.
					if (paymentState==1){

							if (pickupState==2){

								viewHolder.setText(R.id.tv_order_state,isAllRefund?"已退货":"待支付已提货");
							}else {

								viewHolder.setText(R.id.tv_order_state,"待支付待提货");
							}
					}else if (paymentState==2){

						if (pickupState==2){

							viewHolder.setText(R.id.tv_order_state,isAllRefund?"已退货退款":"已支付已提货");
						}else {

							viewHolder.setText(R.id.tv_order_state,isAllRefund?"已退款":"已支付待提货");
						}
					}

					// Invoice state "2" overrides the text set above.
					if ("2".equals(mallOrderData.getInvoice_state())) {

						viewHolder.setText(R.id.tv_order_state, "已申请开票");
					}

					// Checked last, so a closed payment state wins over the invoice text.
					if (paymentState==3){

						viewHolder.setText(R.id.tv_order_state,"订单取消");
					}

					// The head row's adapter position, captured at bind time and used to index
					// mallOrderDataList in the click handler.
					final int position = viewHolder.getAdapterPosition();

					final boolean less_pay_status=is_lower_pay;
					viewHolder.setOnClickListener(R.id.headRoot, new View.OnClickListener() {

						@Override
						public void onClick(View view) {

							// Offline-settlement orders cannot be checked; a tap forces the flag
							// off and redraws.
							if (less_pay_status){

								ToastUtils.show(mContext, "该单据请线下支付", 1500);
								mallOrderDataList.get(position).setCheck(false);
								mAdapter.notifyDataSetChanged();
							}else {

								// Toggles from the item's current flag.
								mallOrderDataList.get(position).setCheck(!item.isCheck());
								mAdapter.notifyDataSetChanged();
							}
						}
					});


					break;

				case 2: //内容

						MallOrderData mallOrderData1=item.getMallOrderData();

						ImageView iv_lease_unit_logo=(ImageView) viewHolder.getView(R.id.iv_goods);
						viewHolder.setText(R.id.tv_goods_name, mallOrderData1.getCategory_name());
						viewHolder.setText(R.id.tv_unit_price, "¥" +mallOrderData1.getCommodity_price());
						viewHolder.setText(R.id.tv_goods_number, "x" +mallOrderData1.getCommodity_quantity());
						viewHolder.setText(R.id.tv_address, "" +mallOrderData1.getOutlets_name());

						// The image path is joined to Model.URL_BASE_IMAGE_PATH and drawn
						// center-cropped with 2 px rounded corners, using the branch default
						// drawable while loading and on error.
						Glide.with(mContext).load(Model.URL_BASE_IMAGE_PATH + mallOrderData1.getCommodity_url())
								.transform(new RoundedCorners(2))
								.placeholder(AppBranchUtil.getDefaultDrawable())
								.centerCrop()
								.error(AppBranchUtil.getDefaultDrawable())
								.into(iv_lease_unit_logo);

					// Each contract button shows only when its URL is non-empty; taps prefix the
					// base image path and open showPdfDialog.
					viewHolder.setGone(R.id.btnSeeContract,!StringUtils.isEmpty(mallOrderData1.getContract_url()));
					viewHolder.setGone(R.id.btnSeeContractStatement,!StringUtils.isEmpty(mallOrderData1.getStatement_contract_url()));
					viewHolder.setOnClickListener(R.id.btnSeeContract, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeContract)) return;
							String contract_url = Model.URL_BASE_IMAGE_PATH+mallOrderData1.getContract_url();
							String url=""+contract_url;
							BLogUtils.e(TAG, "url=" + url);
							showPdfDialog( url,"合同查看");
						}
					});
					viewHolder.setOnClickListener(R.id.btnSeeContractStatement, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeContractStatement)) return;
							String contract_url = Model.URL_BASE_IMAGE_PATH+mallOrderData1.getStatement_contract_url();

							String url=""+contract_url;
							BLogUtils.e(TAG, "url=" + url);
							showPdfDialog( url,"对账合同查看");

						}
					});

					break;

				case 3: //底部

					MallOrderData mallOrderData2=item.getMallOrderData();
					viewHolder.setText(R.id.tv_all_price, "总价¥" +mallOrderData2.getOrder_commodity_amount());
					viewHolder.setText(R.id.tv_discount_price, "优惠¥" +mallOrderData2.getCoupon_discount_amount());
					// settlement_method 3 marks offline payment; it adds the offline labels to the
					// paid and refund text and hides the pay button.
					boolean isLineTypePayment=mallOrderData2.getSettlement_method()==3;
					String paymentDesc=isLineTypePayment?"(线下支付)":"";
					String refundDesc=isLineTypePayment?"(线下退款)":"";
					viewHolder.setText(R.id.tv_pay_price, "实付款¥" +mallOrderData2.getPayment_amount()+paymentDesc);

					TextView btn_pay=(TextView)viewHolder.getView(R.id.tv_pay);
					TextView btn_pick=(TextView) viewHolder.getView(R.id.tv_do);
					TextView btn_refund=(TextView)viewHolder.getView(R.id.tv_refund);
					TextView btn_see_bill=(TextView)viewHolder.getView(R.id.tv_see_bill);
					TextView btn_see_pay_voucher=(TextView)viewHolder.getView(R.id.tv_see_voucher);

					// The voucher button is always hidden here; its listener would open the viewer
					// read-only (isEnable false) with the stored voucher.
					btn_see_pay_voucher.setVisibility(View.GONE);
					btn_see_pay_voucher.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_see_voucher)) return;
							String paymentVoucher=mallOrderData2.getPayment_voucher();
							mIntent = new Intent(mContext, UploadOtherPicActivity.class);
							mIntent.putExtra("photoUrl", paymentVoucher);
							mIntent.putExtra("type", "mallPayVoucher");
							mIntent.putExtra("isEnable", false);
							startActivity(mIntent);
						}
					});
					//查看账单
					btn_see_bill.setVisibility("2".equals(mallOrderData2.getInvoice_state())?View.VISIBLE:View.GONE);
					// The bill button is shown only for invoice state "2" and opens
					// MallBillInfoActivity with the invoice id.
					btn_see_bill.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_see_bill)) return;
							mIntent = new Intent(mContext, MallBillInfoActivity.class);
							mIntent.putExtra("invoice_id", mallOrderData2.getInvoice_id());
							startActivity(mIntent);
						}
					});


					//判断支付
					isAllRefund = (mallOrderData2.getCommodity_quantity() - mallOrderData2.getRefund_quantity()) == 0;
					// The isAllRefund, paymentState, pickupState and ifRefund variables were
					// declared in the head branch of this switch; Java allows that, and each is
					// reassigned here before it is read.
					paymentState = Integer.parseInt(mallOrderData2.getPayment_state()); /**  支付状态  1.待支付  2.已支付  3.交易关闭*/
					pickupState =Integer.parseInt(mallOrderData2.getPickup_state()); /**  提货状态  1.待提货  2.已提货*/
					ifRefund=mallOrderData2.getIf_refund();
					viewHolder.setGone(R.id.tv_refund_tip,false);
					// Pay shows only for unpaid orders that are not fully refunded and not
					// offline.
					btn_pay.setVisibility(paymentState == 1&&!isAllRefund&&!isLineTypePayment ? View.VISIBLE : View.GONE);

					int payType=mallOrderData2.getPay_type();
				// && binds tighter than ||, so this reads paid, or unpaid with pay_type 2.
				final boolean isPay=(paymentState == 2||paymentState == 1&&payType==2);
				final boolean isMatchMaking=isLineTypePayment;
					// Pickup shows while pickup is pending, the payment is not closed and the
					// order is not fully refunded.
					btn_pick.setVisibility(pickupState == 1&& (paymentState != 3)&&!isAllRefund? View.VISIBLE : View.GONE);

					if ((pickupState == 1 || pickupState == 2)) {

						// Refund text appears only when if_refund is 2. Before pickup the quantity
						// is shown only if above zero; after pickup the quantity is always shown
						// along with the refund tip.
						if (ifRefund == 2) {
							if (pickupState == 1) {
								boolean isRefundQuantity=mallOrderData2.getRefund_quantity()> 0;
								String refundQuantityDesc=isRefundQuantity?"退款数量"+mallOrderData2.getRefund_quantity() + "件  ":"";
								btn_refund.setText(refundQuantityDesc+"退款金额¥" + mallOrderData2.getRefund_amount()+refundDesc);
							} else {
								btn_refund.setText("退款数量" + mallOrderData2.getRefund_quantity() + "件  退款金额¥" + mallOrderData2.getRefund_amount()+refundDesc);
								viewHolder.setGone(R.id.tv_refund_tip,true);
							}
							btn_refund.setVisibility(View.VISIBLE);
						}else  {
							btn_refund.setVisibility(View.GONE);
						}
					}else {
						btn_refund.setVisibility(View.GONE);
					}

					// Read at bind time and captured by the pickup listener.
					String userId = (String) SPUtils.get(mContext, "user_id", "");
					final String outletsName=mallOrderData2.getOutlets_name();
					btn_pick.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (DataReqInterceptUtils.isFastDoubleRequest(1001)) return;
							// Pickup is allowed for paid orders or offline orders. The overlay
							// shows a QR code of the order serial and the user id joined by "&",
							// e.g. "S1&u9", then event 961 triggers a refresh.
							if (isPay||isMatchMaking){
								rlPop.setVisibility(View.VISIBLE);
								tvAddress.setText("提货网点为："+outletsName);
								Bitmap bitmap = ZXingUtils.createQRCodeImage(mallOrderData2.getOrder_serial_number()+"&"+userId);
								//设置图片
								ivQrCode.setImageBitmap(bitmap);
								EventBus.getDefault().post(new MessageEvent(961));
							}else {
								ToastUtils.show(mContext,"请先支付后，才可提货",1500);
							}

						}
					});

					// Single pay sets the shared state from this order so the contract result,
					// event 600 and request 26907 act on it.
					viewHolder.setOnClickListener(R.id.tv_pay, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (DataReqInterceptUtils.isFastDoubleRequest(1000)) return;
							currentMallOrderData=mallOrderData2;
							id_str_all=mallOrderData2.getId_str();
							orderSerialNumbers=""+mallOrderData2.getOrder_serial_number();
							isBatchContractSign=false;
							int pay_type=mallOrderData2.getPay_type();
							String statement_contract_path=mallOrderData2.getBatch_statement_contract_path();

							// Uses the same contract-first rule and URL as batch pay; otherwise
							// opens the pay dialog as non-batch, so account pay can be offered.
							if (pay_type==2&&!StringUtils.isEmpty(statement_contract_path)){

								String user_id = (String) SPUtils.get(mContext, "user_id", "");
								String url = "https://www.mall-host.example" + statement_contract_path+"?from_type=mall_order_list&id_str="+id_str_all+"&user_id="+user_id;
								isBatchContractSign=true;
								mIntent = new Intent(mContext, MallOrderContractActivity.class);
								mIntent.putExtra("title", "对账合同确认");
								mIntent.putExtra("load_url", url);
								startActivityForResult(mIntent, REQ_CONTRACT_SIGN);
							}else {
								showPayDialog(""+mallOrderData2.getOrder_serial_number(),false);
							}
						}
					});
					TextView btn_cancel=(TextView)viewHolder.getView(R.id.tv_cancel);
					// Cancel shows only for unpaid orders; it records the order in
					// currentMallOrderData, and the confirm dialog sends the request.
					btn_cancel.setVisibility(paymentState == 1  ?  View.VISIBLE : View.GONE);
					btn_cancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_cancel)) return;
							currentMallOrderData=mallOrderData2;
							showCancelOrderTip();
						}
					});


					break;
			}
		}
	}

}
