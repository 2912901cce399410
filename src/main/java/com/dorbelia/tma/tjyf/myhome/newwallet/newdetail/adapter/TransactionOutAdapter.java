/*
 * Binds a list of TransactionOutData records into RecyclerView rows, one row per record, showing
 * order number, amounts, plate, time, payer, price and tonnage. The caller supplies the backing
 * list and an HTTP callback. setNewData and setRefreshData change that list and then ask
 * RecyclerView to rebind. onBindViewHolder fills each ViewHolder, colours amounts by whether their
 * text holds a plus sign, and shows up to five start/end address pairs from the record's own
 * address list. Tapping the order number opens DispatchDetailNewActivity; tapping the expand
 * control posts a detail query through doRequest, whose response goes to the caller's callback
 * rather than back into this adapter.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.colorphrase.ColorPhrase;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.newdetail.entity.TransactionOutData;
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.entity.WithdrawAddressData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionOutAdapter extends RecyclerView.Adapter<TransactionOutAdapter.ViewHolder> {

    /**
     * Used to inflate rows, read colour resources, start the detail activity and read the stored
     * token in doRequest.
     */
    private Context context;
    /**
     * The same list object the constructor received, not a copy, so setNewData and setRefreshData
     * also change the caller's list.
     */
    private List<TransactionOutData> list;
    /**
     * Reused by every order-number click; each click replaces it with a fresh Intent before
     * starting the activity.
     */
    private Intent mIntent;
    private static final String TAG = "TransactionOutAdapter";
    /**
     * Receives the responses to the requests doRequest posts; this adapter never reads those
     * responses itself.
     */
    private OkHttpUtils.HttpCallBack httpCallBack;

    /**
     * Opaque ARGB colour values (alpha 0xff), kept as plain ints instead of resource ids.
     */
    int colorBlack = 0xff595959;
    int colorGray = 0xff999999;
    int colorRed = 0xffe16366;

    /**
     * All three arguments are stored as given; nothing here copies the list or checks it for null.
     */
    public TransactionOutAdapter(Context context, List<TransactionOutData> list, OkHttpUtils.HttpCallBack httpCallBack) {
        this.context = context;
        this.list = list;
        this.httpCallBack = httpCallBack;
    }

    /**
     * Appends after the existing items, for loading a further page, then rebinds every row.
     */
    public void setNewData(List<TransactionOutData> dataList) {
        this.list.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills in place so the list reference held here stays the same object.
     */
    public void setRefreshData(List<TransactionOutData> dataList) {
        this.list.clear();
        this.list.addAll(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without adding it twice.
        View view = LayoutInflater.from(context).inflate(R.layout.rcitem_transaction_out, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Runs again whenever a holder is reused for another position, so every view whose state can
     * change is set here on every call.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Effectively final, so the click listeners below capture this exact record rather than
        // whatever the holder shows later.
        TransactionOutData transactionOutData = list.get(position);
        List<WithdrawAddressData> withdrawAddressDataList = transactionOutData.getWithdrawAddressDataList();

        holder.tv_orderNumber.setText(transactionOutData.getOrder_serial_number());
        holder.tv_orderNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        holder.tv_orderNumber.getPaint().setAntiAlias(true);//抗锯齿
        holder.tv_amount.setText(transactionOutData.getTotal_freight());
        holder.tv_plate.setRightString(transactionOutData.getPlate());
        holder.tv_time.setRightString(transactionOutData.getPay_submit_date());
        holder.tv_allMoney.setRightString(transactionOutData.getTran_amount());
        // Concatenating with an empty string turns the fee into text whatever its type, so the
        // plus-sign test below can use it.
        String sServiceMoney = transactionOutData.getHand_fee() + "";
        holder.tv_service.setRightString(sServiceMoney);
        holder.tv_payment.setRightString(transactionOutData.getPayer());
        holder.tv_subsidy.setRightString(transactionOutData.getSubsidized_freight());
        holder.tv_send.setRightString(transactionOutData.getOperator_company_name());
        // Carrier mode 0 prices per vehicle (元/车); any other mode prices per ton (元/吨), e.g. price
        // 35 with mode 1 shows "35元/吨".
        if (transactionOutData.getCarrier_mode() == 0) {
            holder.tv_price.setRightString(transactionOutData.getPrice() + "元/车");
        } else {
            holder.tv_price.setRightString(transactionOutData.getPrice() + "元/吨");
        }

        // Tonnage always carries the per-ton unit, whatever the carrier mode.
        holder.tv_tonnage.setRightString(transactionOutData.getActual_carrier_amount() + "吨");

        // Sign is read from the text itself: "+120.00" turns green, while "-120.00" or "120.00"
        // turns red, because only a literal plus counts.
        if (transactionOutData.getTotal_freight().contains("+"))
            holder.tv_amount.setTextColor(context.getResources().getColor(R.color.google_green));
        else
            holder.tv_amount.setTextColor(context.getResources().getColor(R.color.google_red));

        // Same plus-sign rule, applied to the subsidy's right-hand text.
        if (transactionOutData.getSubsidized_freight().contains("+"))
            holder.tv_subsidy.setRightTextColor(context.getResources().getColor(R.color.google_green));
        else
            holder.tv_subsidy.setRightTextColor(context.getResources().getColor(R.color.google_red));

        // Uses the stringified fee, so a fee whose text has no plus sign is shown red.
        if (sServiceMoney.contains("+"))
            holder.tv_service.setRightTextColor(context.getResources().getColor(R.color.google_green));
        else
            holder.tv_service.setRightTextColor(context.getResources().getColor(R.color.google_red));

        // Same plus-sign rule for the transaction amount.
        if (transactionOutData.getTran_amount().contains("+"))
            holder.tv_allMoney.setRightTextColor(context.getResources().getColor(R.color.google_green));
        else
            holder.tv_allMoney.setRightTextColor(context.getResources().getColor(R.color.google_red));

        // The address block starts collapsed on every bind; the list is already on the item, and
        // ll_more or ll_hide otherwise change visibility after a tap. Both are reset here, so a
        // recycled holder does not keep whichever of them the previous row left showing.
        holder.ll_site.setVisibility(View.GONE);
        holder.ll_more.setVisibility(View.VISIBLE);
        holder.ll_hide.setVisibility(View.GONE);

        // All five start rows are hidden first, so a recycled holder never keeps rows from a
        // longer address list.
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

        // When the record already holds addresses, the block opens expanded with the collapse
        // control showing instead of the expand control.
        if (withdrawAddressDataList != null && withdrawAddressDataList.size() > 0) {
            holder.ll_site.setVisibility(View.VISIBLE);
            holder.ll_more.setVisibility(View.GONE);
            holder.ll_hide.setVisibility(View.VISIBLE);
            // Each case shows exactly the first n start/end pairs and fills their text from list
            // indices 0 to n-1; a list of three uses slots 0, 1 and 2.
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
            }

        }


        // Listeners are set again on every bind so a reused holder opens the record it now shows.
        holder.tv_orderNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras tell DispatchDetailNewActivity the request comes from the wallet and
                // which dispatch to load.
                mIntent = new Intent(context, DispatchDetailNewActivity.class);
                mIntent.putExtra("isFromWallet", true);
                mIntent.putExtra("dispatchId", transactionOutData.getDispatch_id());
                context.startActivity(mIntent);
            }
        });

        // Expanding starts a network query and shows the address block at once, without waiting
        // for the reply; the block shows whatever rows this bind left visible.
        holder.ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply goes to httpCallBack; the address rows here only change when a later
                // bind sees a filled address list on the record.
                doRequest(30341, transactionOutData.getDispatch_id());
                holder.ll_more.setVisibility(View.GONE);

                holder.ll_site.setVisibility(View.VISIBLE);
                holder.ll_hide.setVisibility(View.VISIBLE);

            }
        });


        // Collapsing only swaps visibility back; it sends no request and leaves the row texts
        // untouched.
        holder.ll_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ll_more.setVisibility(View.VISIBLE);

                holder.ll_site.setVisibility(View.GONE);
                holder.ll_hide.setVisibility(View.GONE);

            }
        });

    }

    /**
     * args[0] must be the dispatch id; for request code 30341 an empty args array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void doRequest(int requestCode, Object... args) {

        // Both collections are built fresh for each call; paramsReplace is passed on empty.
        Map<String, Object> params = new HashMap<>();
        List<String> paramsReplace = new ArrayList<>();

        // Only 30341 is handled; any other code builds nothing and sends no request.
        switch (requestCode) {
            case 30341:
                // Falls back to an empty string when no token has been saved.
                params.put("token", SPUtils.get(context, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(context));
                params.put("queryFlag", "detail");

                // Stored as the raw Object given, so its type depends on what the caller passed.
                params.put("dispatch_id", args[0]);

                //查询条件：不用则传空字符串
                params.put("offset", "");//偏向量
                params.put("limit", "");//查询条数
                params.put("dispatch_time_start", "");//开始时间
                params.put("dispatch_time_end", "");//结束时间
                params.put("dispatch_serial_numbe", "");//订单编号
                params.put("plate", "");//车牌号
                params.put("shipper_company_name", "");//货主名称


                // The JSON form is only logged; the request itself is sent from the params map.
                String sendQueryWithdrawListDetailJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "sendQueryWithdrawListDetailJson=" + sendQueryWithdrawListDetailJson);
                String URL1 = "https://www.freight.example/api/znsk_app/unWithdrawalsList.htm";
                // A new OkHttpUtils is created for each request instead of one kept on the
                // adapter.
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                // The request code goes in twice, once as a string and once as an int, so the
                // callback can tell this reply apart from others.
                okHttpUtils.postForm(requestCode + "", URL1, params, paramsReplace, requestCode, httpCallBack);
                break;
        }

    }

    /**
     * Row count follows the shared list directly, so changing it without a notify call leaves
     * RecyclerView out of step.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every view once per inflated row so binding does not repeat findViewById on each
     * scroll.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_orderNumber;
        TextView tv_amount;
        SuperTextView tv_plate, tv_time, tv_allMoney,
                tv_service, tv_payment, tv_subsidy, tv_send, tv_price, tv_tonnage;

        RelativeLayout ll_more;
        RelativeLayout ll_hide;
        LinearLayout ll_site;

        RelativeLayout rl_startSite0;
        RelativeLayout rl_startSite1;
        RelativeLayout rl_startSite2;
        RelativeLayout rl_startSite3;
        RelativeLayout rl_startSite4;

        RelativeLayout rl_endSite0;
        RelativeLayout rl_endSite1;
        RelativeLayout rl_endSite2;
        RelativeLayout rl_endSite3;
        RelativeLayout rl_endSite4;

        TextView tv_startSite0;
        TextView tv_startSite1;
        TextView tv_startSite2;
        TextView tv_startSite3;
        TextView tv_startSite4;

        TextView tv_endSite0;
        TextView tv_endSite1;
        TextView tv_endSite2;
        TextView tv_endSite3;
        TextView tv_endSite4;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The amount and order-number fields are plain TextViews; the detail lines are
            // SuperTextViews whose right-hand text gets the value.
            tv_amount = itemView.findViewById(R.id.tv_money_transactionInDetail);
            tv_orderNumber = itemView.findViewById(R.id.tv_dispatchNumber_transactionInDetail);
            tv_plate = itemView.findViewById(R.id.stv_plate_transactionInDetail);
            tv_time = itemView.findViewById(R.id.stv_time_transactionInDetail);
            tv_allMoney = itemView.findViewById(R.id.stv_all_money_transactionInDetail);
            tv_service = itemView.findViewById(R.id.stv_service_money_transactionInDetail);
            tv_payment = itemView.findViewById(R.id.stv_payment_transactionInDetail);
            tv_subsidy = itemView.findViewById(R.id.stv_subsidy_transactionInDetail);
            tv_send = itemView.findViewById(R.id.stv_send_transactionInDetail);
            tv_price = itemView.findViewById(R.id.stv_price_transactionInDetail);
            tv_tonnage = itemView.findViewById(R.id.stv_tonnage_transactionInDetail);

            // Field names and view ids differ here: ll_hide and ll_more point at rl_ ids and are
            // RelativeLayouts.
            ll_hide = itemView.findViewById(R.id.rl_hide_transactionInDetail);
            ll_more = itemView.findViewById(R.id.rl_more_transactionInDetail);
            ll_site = itemView.findViewById(R.id.ll_site_transactionInDetail);


            // Five fixed slot pairs, indexed 0 to 4, that the switch in onBindViewHolder fills by
            // position in the address list.
            rl_startSite0 = itemView.findViewById(R.id.rl_startSite0_withdrawRcItem);
            rl_startSite1 = itemView.findViewById(R.id.rl_startSite1_withdrawRcItem);
            rl_startSite2 = itemView.findViewById(R.id.rl_startSite2_withdrawRcItem);
            rl_startSite3 = itemView.findViewById(R.id.rl_startSite3_withdrawRcItem);
            rl_startSite4 = itemView.findViewById(R.id.rl_startSite4_withdrawRcItem);

            rl_endSite0 = itemView.findViewById(R.id.rl_endSite0_withdrawRcItem);
            rl_endSite1 = itemView.findViewById(R.id.rl_endSite1_withdrawRcItem);
            rl_endSite2 = itemView.findViewById(R.id.rl_endSite2_withdrawRcItem);
            rl_endSite3 = itemView.findViewById(R.id.rl_endSite3_withdrawRcItem);
            rl_endSite4 = itemView.findViewById(R.id.rl_endSite4_withdrawRcItem);

            tv_startSite0 = itemView.findViewById(R.id.stv_startSite0_withdrawRcItem);
            tv_startSite1 = itemView.findViewById(R.id.stv_startSite1_withdrawRcItem);
            tv_startSite2 = itemView.findViewById(R.id.stv_startSite2_withdrawRcItem);
            tv_startSite3 = itemView.findViewById(R.id.stv_startSite3_withdrawRcItem);
            tv_startSite4 = itemView.findViewById(R.id.stv_startSite4_withdrawRcItem);

            tv_endSite0 = itemView.findViewById(R.id.stv_endSite0_withdrawRcItem);
            tv_endSite1 = itemView.findViewById(R.id.stv_endSite1_withdrawRcItem);
            tv_endSite2 = itemView.findViewById(R.id.stv_endSite2_withdrawRcItem);
            tv_endSite3 = itemView.findViewById(R.id.stv_endSite3_withdrawRcItem);
            tv_endSite4 = itemView.findViewById(R.id.stv_endSite4_withdrawRcItem);
        }
    }

    /**
     * Builds styled text with "{}" as the separator and gives it the inner and outer colours
     * passed in.
     */
    public CharSequence colorPharse(String stringId, int innerStringColorId, int outerStringColorId) {
        return ColorPhrase.from(stringId).withSeparator("{}").innerColor(innerStringColorId).outerColor(outerStringColorId).format();
    }
}
