/*
 * Binds withdrawal candidate records into RecyclerView rows: each row shows the company, amount
 * and dispatch or batch number, plus fields picked by carrier_mode, with a select icon that marks
 * the record for withdrawal. The adapter keeps the caller's list by reference; setNewData appends
 * to it and setRefreshData replaces its contents, and both then redraw every row. Toggling a row
 * sets the record's check flag and posts a MessageEvent with code 701, while the static
 * Model.canClickWithdrawItem, set outside this adapter, decides whether a new selection is
 * allowed. Expanding a row whose route list is still null calls doRequest, which posts a form
 * request and hands the reply to the HttpCallBack given to the constructor; the adapter itself
 * never writes the route list. The static Model.WITHDRAW_CLICK_POSITION is shared by every row to
 * remember the last expanded or collapsed position.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.greenrobot.eventbus.EventBus;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.utils.colorphrase.ColorPhrase;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.entity.WithdrawAddressData;
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.entity.WithdrawListData;
import com.dorbelia.tma.tjyf.utils.DataCheckEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提现明细：调度单列表
 */
public class WithdrawListAdapter extends RecyclerView.Adapter<WithdrawListAdapter.ViewHolder> {


    private static final String TAG = "WithdrawListAdapter";

    /**
     * Reused for each dispatch-number click; a new Intent is built on every click, so nothing
     * carries over between clicks.
     */
    private Intent mIntent;

    /**
     * ARGB colors. Blue marks a dispatch number that opens the detail screen, and gray marks one
     * that does not.
     */
    int colorBlack = 0xFF595959;
    int colorGray = 0xFF999999;
    int colorRed = 0xFFE16366;
    int colorBlue = 0xFF4285F4;

    private Context context;

    /**
     * This is the same List object the caller passed in, not a copy, so setNewData and
     * setRefreshData also change the caller's list.
     */
    private List<DataCheckEntity<WithdrawListData>> list;
    /**
     * Receives the reply to every request that doRequest sends; the adapter only passes it
     * through.
     */
    private OkHttpUtils.HttpCallBack httpCallBack;

    public WithdrawListAdapter(Context context, List<DataCheckEntity<WithdrawListData>> list, OkHttpUtils.HttpCallBack httpCallBack) {
        this.context = context;
        this.list = list;
        this.httpCallBack = httpCallBack;
    }

    //加载更多
    public void setNewData(List<DataCheckEntity<WithdrawListData>> mlist) {
        // Appends with no de-duplication, so a record passed twice shows twice;
        // notifyDataSetChanged rebinds every row, not only the new ones.
        list.addAll(mlist);
        notifyDataSetChanged();
    }

    //刷新数据
    public void setRefreshData(List<DataCheckEntity<WithdrawListData>> mlist) {
        // mlist must be a different object from the adapter's own list: clearing first would empty
        // both, and addAll would then add nothing.
        list.clear();
        list.addAll(mlist);
        notifyDataSetChanged();
    }


    @Override
    public WithdrawListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout params resolve against the RecyclerView, and
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rcitem_withdraw_list, parent, false);
        WithdrawListAdapter.ViewHolder holder = new WithdrawListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the entry itself is null-checked below; getData() is called on it without a check.
        DataCheckEntity<WithdrawListData> withdrawData = list.get(position);

        if (withdrawData != null) {
            //勾选check
            //设置默认时和选中时的状态
            if (withdrawData.getData().getIs_withdraw() == 2) { //2 时不可提现
                // The record's flag is cleared as well as the icon, so any code that reads isCheck
                // sees a record that cannot be withdrawn as unselected, even if it was checked
                // earlier.
                withdrawData.setCheck(false);
                holder.iv_select.setSelected(false);
            } else {
                // Holders are recycled, so the selected state must be set on every bind, or a
                // reused row would show the previous record's selection.
                holder.iv_select.setSelected(withdrawData.isCheck());
            }

            //预支小标签
            holder.advanceMoneyBg.setVisibility(withdrawData.getData().getTran_type() == 4 ? View.VISIBLE : View.GONE);

            //Tran_type()   //4预支
            int carrier_mode = withdrawData.getData().getCarrier_mode();
            // The same serial number drives both the displayed text and the "-1" test that decides
            // plate and time visibility below.
            String dispatch_serial_number = withdrawData.getData().getDispatch_serial_number();
            //公司名称
            holder.tv_title.setText(withdrawData.getData().getShipper_company_name());
            //总金额
            holder.tv_amount.setText("¥" + withdrawData.getData().getTotal_freight());
            //调度单号   //carrier_mode 为 4 时显示结算批次号
            holder.tv_dispatch_tip.setText(carrier_mode == 4 ? "结算批次号" : "调度单号");
            // A new SpannableString is built on each bind, so a recycled row never keeps the
            // underline from an earlier record.
            SpannableString string = new SpannableString(dispatch_serial_number);
            // The blue, underlined style uses the same condition the click handler checks, so only
            // styled numbers open the detail screen.
            if (carrier_mode != 4 && withdrawData.getData().getIs_show_dispatch_info() == 1) {
                holder.tv_dispatch.setTextColor(colorBlue);
                //添加下划线
                string.setSpan(new UnderlineSpan(), 0, dispatch_serial_number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_dispatch.setText(string);
            } else {
                holder.tv_dispatch.setTextColor(colorGray);
                holder.tv_dispatch.setText(string);
            }
            //结算周期
            if (carrier_mode == 4) {
                holder.tv_settlement_period_layout.setVisibility(View.VISIBLE);
                // Concatenating with "" turns the value into text; a null value would show as the
                // word "null".
                holder.tv_settlement_period.setText("" + withdrawData.getData().getSettlement_period_time());
            } else {
                holder.tv_settlement_period_layout.setVisibility(View.GONE);
            }

            // Plate and time show for modes 0 and 1, and for mode 3 only when "-1" occurs after
            // the first character. For example, "D123-1" gives index 4 and shows them, "-1ABC"
            // gives 0 and hides them, "D123" gives -1 and hides them, and "D123-10" also matches.
            if (carrier_mode == 0 || carrier_mode == 1 || (carrier_mode == 3 && dispatch_serial_number.indexOf("-1") > 0)) {
                holder.tv_plate.setVisibility(View.VISIBLE);
                holder.tv_time.setVisibility(View.VISIBLE);

                //车牌
                holder.tv_plate.setRightString("" + withdrawData.getData().getPlate());
                //发运时间
                holder.tv_time.setRightString("" + withdrawData.getData().getAdd_time());
            } else {
                holder.tv_plate.setVisibility(View.GONE);
                holder.tv_time.setVisibility(View.GONE);
            }


            // Mode 4 rows hide both the shipping company and the price. All other modes show them,
            // with the price unit chosen below.
            if (carrier_mode != 4) {
                holder.tv_send.setVisibility(View.VISIBLE);
                //发运企业
                holder.tv_send.setRightString("" + withdrawData.getData().getOperator_company_name());
                //单价，单位按 carrier_mode 区分
                holder.tv_price.setVisibility(View.VISIBLE);
                // The unit suffix depends on the mode: 3 is yuan per box, 0 is yuan per vehicle,
                // and any other non-4 mode (1, 2, and so on) is yuan per tonne.
                if (carrier_mode == 3) {
                    holder.tv_price.setRightString(withdrawData.getData().getPrice() + "元/箱");
                } else if (carrier_mode == 0) {
                    holder.tv_price.setRightString(withdrawData.getData().getPrice() + "元/车");
                } else {
                    holder.tv_price.setRightString(withdrawData.getData().getPrice() + "元/吨");
                }
            } else {
                holder.tv_send.setVisibility(View.GONE);
                holder.tv_price.setVisibility(View.GONE);
            }


            //吨数
            if (carrier_mode != 3) {
                holder.tv_tonnage.setVisibility(View.VISIBLE);
                holder.tv_tonnage.setRightString(withdrawData.getData().getActual_carrier_amount() + "吨");
            } else {
                holder.tv_tonnage.setVisibility(View.GONE);
            }


            //展开，收起，地址显示隐藏
            holder.ll_site.setVisibility(View.GONE);
            holder.rl_startSite0.setVisibility(View.GONE);
            holder.rl_startSite1.setVisibility(View.GONE);
            holder.rl_startSite2.setVisibility(View.GONE);
            holder.rl_startSite3.setVisibility(View.GONE);
            holder.rl_startSite4.setVisibility(View.GONE);

            holder.rl_endSite0.setVisibility(View.GONE);
            holder.rl_endSite1.setVisibility(View.GONE);
            holder.rl_endSite2.setVisibility(View.GONE);
            holder.rl_endSite3.setVisibility(View.GONE);
            holder.rl_endSite4.setVisibility(View.GONE);
            List<WithdrawAddressData> withdrawAddressDataList = withdrawData.getData().getWithdrawAddressDataList();

            // The route block becomes visible whenever data exists, whatever state the expand and
            // collapse buttons are in; a null or empty list leaves it hidden.
            if (withdrawAddressDataList != null && withdrawAddressDataList.size() > 0) {
                holder.ll_site.setVisibility(View.VISIBLE);
                // The list size picks how many of the five fixed start/end slot pairs to fill, in
                // order from index 0. A list longer than five reaches the default branch: the
                // route block is visible but no slot is shown.
                switch (withdrawAddressDataList.size()) {
                    case 1:
                        holder.rl_startSite0.setVisibility(View.VISIBLE);
                        holder.rl_endSite0.setVisibility(View.VISIBLE);
                        holder.tv_startSite0.setText(withdrawAddressDataList.get(0).getStart_total_address());
                        holder.tv_endSite0.setText(withdrawAddressDataList.get(0).getEnd_total_address());

                        break;
                    case 2:
                        holder.rl_startSite0.setVisibility(View.VISIBLE);
                        holder.rl_endSite0.setVisibility(View.VISIBLE);
                        holder.rl_startSite1.setVisibility(View.VISIBLE);
                        holder.rl_endSite1.setVisibility(View.VISIBLE);

                        holder.tv_startSite0.setText(withdrawAddressDataList.get(0).getStart_total_address());
                        holder.tv_endSite0.setText(withdrawAddressDataList.get(0).getEnd_total_address());
                        holder.tv_startSite1.setText(withdrawAddressDataList.get(1).getStart_total_address());
                        holder.tv_endSite1.setText(withdrawAddressDataList.get(1).getEnd_total_address());
                        break;
                    case 3:
                        holder.rl_startSite0.setVisibility(View.VISIBLE);
                        holder.rl_endSite0.setVisibility(View.VISIBLE);
                        holder.rl_startSite1.setVisibility(View.VISIBLE);
                        holder.rl_endSite1.setVisibility(View.VISIBLE);
                        holder.rl_startSite2.setVisibility(View.VISIBLE);
                        holder.rl_endSite2.setVisibility(View.VISIBLE);

                        holder.tv_startSite0.setText(withdrawAddressDataList.get(0).getStart_total_address());
                        holder.tv_endSite0.setText(withdrawAddressDataList.get(0).getEnd_total_address());
                        holder.tv_startSite1.setText(withdrawAddressDataList.get(1).getStart_total_address());
                        holder.tv_endSite1.setText(withdrawAddressDataList.get(1).getEnd_total_address());
                        holder.tv_startSite2.setText(withdrawAddressDataList.get(2).getStart_total_address());
                        holder.tv_endSite2.setText(withdrawAddressDataList.get(2).getEnd_total_address());
                        break;
                    case 4:
                        holder.rl_startSite0.setVisibility(View.VISIBLE);
                        holder.rl_endSite0.setVisibility(View.VISIBLE);
                        holder.rl_startSite1.setVisibility(View.VISIBLE);
                        holder.rl_endSite1.setVisibility(View.VISIBLE);
                        holder.rl_startSite2.setVisibility(View.VISIBLE);
                        holder.rl_endSite2.setVisibility(View.VISIBLE);
                        holder.rl_startSite3.setVisibility(View.VISIBLE);
                        holder.rl_endSite3.setVisibility(View.VISIBLE);

                        holder.tv_startSite0.setText(withdrawAddressDataList.get(0).getStart_total_address());
                        holder.tv_endSite0.setText(withdrawAddressDataList.get(0).getEnd_total_address());
                        holder.tv_startSite1.setText(withdrawAddressDataList.get(1).getStart_total_address());
                        holder.tv_endSite1.setText(withdrawAddressDataList.get(1).getEnd_total_address());
                        holder.tv_startSite2.setText(withdrawAddressDataList.get(2).getStart_total_address());
                        holder.tv_endSite2.setText(withdrawAddressDataList.get(2).getEnd_total_address());
                        holder.tv_startSite3.setText(withdrawAddressDataList.get(3).getStart_total_address());
                        holder.tv_endSite3.setText(withdrawAddressDataList.get(3).getEnd_total_address());
                        break;
                    case 5:
                        holder.rl_startSite0.setVisibility(View.VISIBLE);
                        holder.rl_endSite0.setVisibility(View.VISIBLE);
                        holder.rl_startSite1.setVisibility(View.VISIBLE);
                        holder.rl_endSite1.setVisibility(View.VISIBLE);
                        holder.rl_startSite2.setVisibility(View.VISIBLE);
                        holder.rl_endSite2.setVisibility(View.VISIBLE);
                        holder.rl_startSite3.setVisibility(View.VISIBLE);
                        holder.rl_endSite3.setVisibility(View.VISIBLE);
                        holder.rl_startSite4.setVisibility(View.VISIBLE);
                        holder.rl_endSite4.setVisibility(View.VISIBLE);

                        holder.tv_startSite0.setText(withdrawAddressDataList.get(0).getStart_total_address());
                        holder.tv_endSite0.setText(withdrawAddressDataList.get(0).getEnd_total_address());
                        holder.tv_startSite1.setText(withdrawAddressDataList.get(1).getStart_total_address());
                        holder.tv_endSite1.setText(withdrawAddressDataList.get(1).getEnd_total_address());
                        holder.tv_startSite2.setText(withdrawAddressDataList.get(2).getStart_total_address());
                        holder.tv_endSite2.setText(withdrawAddressDataList.get(2).getEnd_total_address());
                        holder.tv_startSite3.setText(withdrawAddressDataList.get(3).getStart_total_address());
                        holder.tv_endSite3.setText(withdrawAddressDataList.get(3).getEnd_total_address());
                        holder.tv_startSite4.setText(withdrawAddressDataList.get(4).getStart_total_address());
                        holder.tv_endSite4.setText(withdrawAddressDataList.get(4).getEnd_total_address());
                        break;
                    default:
                        break;
                }
            }

            //点击单号
            holder.tv_dispatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is attached to every row, so it checks the style condition
                    // again; a click on a gray number does nothing.
                    if (carrier_mode != 4 && withdrawData.getData().getIs_show_dispatch_info() == 1) {   //1.显示
                        String dispatch_id = withdrawData.getData().getDispatch_id();
                        mIntent = new Intent(context, DispatchDetailNewActivity.class);
                        // The detail screen receives a flag that it was opened from the wallet,
                        // plus the dispatch id as the "dispatchId" extra.
                        mIntent.putExtra("isFromWallet", true);
                        mIntent.putExtra("dispatchId", dispatch_id);
                        context.startActivity(mIntent);
                    }
                }
            });

            //勾选check
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否可以提现
                    if (withdrawData.getData().getIs_withdraw() == 2) {
                        // A record that cannot be withdrawn is never toggled; a dialog shows its
                        // withdraw_tips text instead.
                        showTip(withdrawData.getData().getWithdraw_tips());
                    } else {
                        // The icon's selected state is read as the current state, and the record's
                        // flag is then set to match the new state.
                        if (holder.iv_select.isSelected()) {
                            holder.iv_select.setSelected(false);
                            withdrawData.setCheck(false);

                            // The event is posted after the flag changes, so subscribers that read
                            // the list see the updated selection.
                            EventBus.getDefault().post(new MessageEvent(701));

                        } else {

                            // Only adding a selection is gated by this static flag; unselecting is
                            // always allowed. When the flag is false, the toast says the selection
                            // cannot exceed 50 entries.
                            if (Model.canClickWithdrawItem) {
                                holder.iv_select.setSelected(true);
                                withdrawData.setCheck(true);

                                EventBus.getDefault().post(new MessageEvent(701));
                            } else {
                                ToastUtils.show(context, "提现选择不能超过50条", 1500);
                            }
                        }
                    }
                }
            });


            //展开
            holder.ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding swaps the "more" button for the "hide" button and shows the route
                    // block.
                    holder.ll_more.setVisibility(View.GONE);
                    holder.ll_hide.setVisibility(View.VISIBLE);

                    BLogUtils.e(TAG, "Model.WITHDRAW_CLICK_POSITION" + Model.WITHDRAW_CLICK_POSITION + "       adapterPosition" + position);
                    // A detail request is sent only when this position differs from the last one
                    // stored, the route list is still null, and the mode is not 4. For example,
                    // expanding row 3, collapsing it and expanding it again sends no second
                    // request, because collapsing also stores 3. position is the value captured
                    // when this row was bound.
                    if (Model.WITHDRAW_CLICK_POSITION != position) {//点击了另一个。
                        if (withdrawData.getData().getWithdrawAddressDataList() == null) {//并且此时还没查询详情
                            if (carrier_mode != 4) {
                                //查询详情
                                doRequest(30341, withdrawData.getData().getDispatch_id());
                            }
                        }
                    }

                    // The position is stored after the comparison, so the next tap on any row is
                    // compared against this one.
                    Model.WITHDRAW_CLICK_POSITION = position;
                    // The route block is shown at once, even while a request is pending; its slots
                    // stay hidden until the list is filled and the row is bound again, because
                    // slots are only filled in onBindViewHolder.
                    holder.ll_site.setVisibility(View.VISIBLE);
                }
            });
            //收起
            holder.ll_hide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BLogUtils.e(TAG, "Model.WITHDRAW_CLICK_POSITION" + Model.WITHDRAW_CLICK_POSITION + "       adapterPosition" + position);
                    // Collapsing records this position too, so expanding the same row again does
                    // not send another request.
                    Model.WITHDRAW_CLICK_POSITION = position;
                    holder.ll_more.setVisibility(View.VISIBLE);
                    holder.ll_site.setVisibility(View.GONE);
                    holder.ll_hide.setVisibility(View.GONE);

                }
            });

        }

    }

    //查询调度单详情
    public void doRequest(int request, Object... data) {
        // Form fields for the request; the empty ArrayList is passed to postForm as is.
        HashMap<String, Object> requestParams = new HashMap<>();
        ArrayList list = new ArrayList<>();

        // Only request code 30341 builds and sends a request; any other code does nothing.
        if (request == 30341) {

            // The token is read from preferences with "" as the default, so a missing token is
            // sent as an empty string.
            Object token = SPUtils.get(context, "token", "");
            String deviceId = CommonUtils.getUUID(context);
            requestParams.put("token", token);
            requestParams.put("deviceId", deviceId);
            requestParams.put("queryFlag", "detail");
            // data[0] must be present; calling with no varargs would throw
            // ArrayIndexOutOfBoundsException.
            requestParams.put("dispatch_id", data[0]);

            // With queryFlag set to "detail", the paging and filter fields are sent empty.
            requestParams.put("offset", "");
            requestParams.put("limit", "");

            requestParams.put("dispatch_time_start", "");
            requestParams.put("dispatch_time_end", "");
            requestParams.put("dispatch_serial_numbe", "");
            requestParams.put("plate", "");
            requestParams.put("shipper_company_name", "");

            // The JSON form is built only for the log line; postForm sends the map itself.
            String sendQueryWithdrawListDetailJson = JsonUtil.objectToJson(requestParams);
            BLogUtils.e(TAG, "sendQueryWithdrawListDetailJson=" + sendQueryWithdrawListDetailJson);


            OkHttpUtils okHttpUtils = new OkHttpUtils();
            // The request code goes in twice, once as a string and once as an int, together with
            // httpCallBack, which receives the reply.
            okHttpUtils.postForm(request + "", "https://api.freight.example/api/znsk_app/unWithdrawalsList.htm", requestParams, list, request, httpCallBack);
        }
    }


    @Override
    public int getItemCount() {
        // The count reads the shared list, so changes made to it outside the adapter show only
        // after a notify call.
        return list.size();
    }


    /**
     * Looks up each child view once per inflated row. The five fixed start/end slot pairs limit a
     * row to showing five routes.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_select, advanceMoneyBg;
        TextView tv_title, tv_amount;
        TextView tv_dispatch, tv_dispatch_tip;

        RelativeLayout tv_settlement_period_layout;
        TextView tv_settlement_period;

        /**
         * These rows display values through setRightString rather than setText.
         */
        SuperTextView tv_plate, tv_time, tv_send, tv_price, tv_tonnage;

        RelativeLayout ll_more, ll_hide;
        LinearLayout ll_site;
        RelativeLayout rl_startSite0, rl_startSite1, rl_startSite2, rl_startSite3, rl_startSite4;
        RelativeLayout rl_endSite0, rl_endSite1, rl_endSite2, rl_endSite3, rl_endSite4;
        TextView tv_startSite0, tv_startSite1, tv_startSite2, tv_startSite3, tv_startSite4;
        TextView tv_endSite0, tv_endSite1, tv_endSite2, tv_endSite3, tv_endSite4;

        public ViewHolder(View view) {
            super(view);
            iv_select = view.findViewById(R.id.iv_select_withdrawRcItem);
            tv_title = view.findViewById(R.id.tv_title_withdrawRcItem);
            tv_amount = view.findViewById(R.id.tv_amount_withdrawRcItem);
            advanceMoneyBg = view.findViewById(R.id.advanceMoneyBg);
            tv_dispatch = view.findViewById(R.id.stv_dispatch_withdrawRcItem);
            tv_dispatch_tip = view.findViewById(R.id.tv_dispatchTitle_withdrawRcItem);

            tv_settlement_period_layout = view.findViewById(R.id.stv_settlement_period_time_layout);
            tv_settlement_period = view.findViewById(R.id.stv_settlement_period_time);

            tv_plate = view.findViewById(R.id.stv_plate_withdrawRcItem);
            tv_time = view.findViewById(R.id.stv_time_withdrawRcItem);
            tv_send = view.findViewById(R.id.stv_send_withdrawRcItem);
            tv_price = view.findViewById(R.id.stv_price_withdrawRcItem);
            tv_tonnage = view.findViewById(R.id.stv_tonnage_withdrawRcItem);

            ll_more = view.findViewById(R.id.rl_more_withdrawRcItem);
            ll_hide = view.findViewById(R.id.rl_hide_withdrawRcItem);
            ll_site = view.findViewById(R.id.ll_site_withdrawRcItem);
            rl_startSite0 = view.findViewById(R.id.rl_startSite0_withdrawRcItem);
            rl_startSite1 = view.findViewById(R.id.rl_startSite1_withdrawRcItem);
            rl_startSite2 = view.findViewById(R.id.rl_startSite2_withdrawRcItem);
            rl_startSite3 = view.findViewById(R.id.rl_startSite3_withdrawRcItem);
            rl_startSite4 = view.findViewById(R.id.rl_startSite4_withdrawRcItem);

            rl_endSite0 = view.findViewById(R.id.rl_endSite0_withdrawRcItem);
            rl_endSite1 = view.findViewById(R.id.rl_endSite1_withdrawRcItem);
            rl_endSite2 = view.findViewById(R.id.rl_endSite2_withdrawRcItem);
            rl_endSite3 = view.findViewById(R.id.rl_endSite3_withdrawRcItem);
            rl_endSite4 = view.findViewById(R.id.rl_endSite4_withdrawRcItem);

            tv_startSite0 = view.findViewById(R.id.stv_startSite0_withdrawRcItem);
            tv_startSite1 = view.findViewById(R.id.stv_startSite1_withdrawRcItem);
            tv_startSite2 = view.findViewById(R.id.stv_startSite2_withdrawRcItem);
            tv_startSite3 = view.findViewById(R.id.stv_startSite3_withdrawRcItem);
            tv_startSite4 = view.findViewById(R.id.stv_startSite4_withdrawRcItem);

            tv_endSite0 = view.findViewById(R.id.stv_endSite0_withdrawRcItem);
            tv_endSite1 = view.findViewById(R.id.stv_endSite1_withdrawRcItem);
            tv_endSite2 = view.findViewById(R.id.stv_endSite2_withdrawRcItem);
            tv_endSite3 = view.findViewById(R.id.stv_endSite3_withdrawRcItem);
            tv_endSite4 = view.findViewById(R.id.stv_endSite4_withdrawRcItem);
        }
    }


    /**
     * 提示框
     */
    public void showTip(String text) {

        // The dialog has a fixed title, the given text and a single acknowledge button; the
        // button's listener does nothing itself.
        AlertView signView = new AlertView("温馨提示", text, null, null, new String[]{"我知道了"}, context,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

            }
        });
        signView.show();
    }

    //generate color string
    public CharSequence colorPharse(String text, int colorInner, int colorOutside) {
        // Splits the text on "{}" pairs and colors the parts inside braces with colorInner and the
        // rest with colorOutside. For example, "Total {3} items" shows 3 in the inner color.
        CharSequence charSequence = ColorPhrase.from(text).withSeparator("{}").innerColor(colorInner).
                outerColor(colorOutside).format();
        return charSequence;
    }


}
