/*
 * Shows a password-style input pad and returns what the user typed to the activity that started
 * it. initViews reads three extras (tag, code and money). initValues then uses tag to choose the
 * result code and whether the amount line is shown, and uses code to decide on an error toast.
 * When the pad reports that input is finished, the text goes back in the psw extra and the screen
 * closes. The back arrow, the blank area, the forget link and the cancel icon all close it without
 * calling setResult, so the caller receives RESULT_CANCELED.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.ToastUtils;
import com.common.view.OnPasswordInputFinish;
import com.common.view.PasswordView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;

public class PasswordActivity extends BaseActivity {

	/**
	 * TAG is the simple class name and serves as the page name in the analytics calls in onResume
	 * and onPause. It is unrelated to the tag extra.
	 */
	private final String TAG = PasswordActivity.class.getSimpleName();
	private Context mContext;
	private Unbinder unbinder;
	private Intent mIntent;
	/**
	 * tag, code and money start as "" but are overwritten by getStringExtra, which returns null
	 * when an extra is absent; that is why initValues checks them for null.
	 */
	private String tag = "";
	private String code = "";
	private String money = "";

	@BindView(R.id.view_null_transferAc)
	View viewNullTransferAc;
	@BindView(R.id.pswview_transferAc)
	PasswordView pswviewTransferAc;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_wallet_password);
		unbinder = ButterKnife.bind(this);
		tag = getIntent().getStringExtra("tag");
		code = getIntent().getStringExtra("code");
		money = getIntent().getStringExtra("money");

	}
	
	@Override
	public void initParameters() {
		// initValues passes mContext to ToastUtils, so this has to run before initValues.
		mContext = this ;
	}
	
	@Override
	public void initValues() {
		toolbarTitle.setText("输入短信验证码");
		toolbar.setNavigationIcon(R.drawable.icon_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// A code of "1" brings up a toast saying the code entered was wrong and asking for it
		// again, before any new input.
		if (code != null && code.equals("1")) {
			ToastUtils.show(mContext, "验证码输入错误,请重新输入", 1500);
		}
		// 点击空白区域关闭
		viewNullTransferAc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Result codes by tag: "unbindCar" returns 400, "oilCode" returns 500, and anything else,
		// including a missing tag, returns 300. All three put the text under the same psw key, so
		// the result code is the only thing that tells the caller which flow finished.
		if (tag != null && tag.equals("unbindCar")) {
			pswviewTransferAc.setOnFinishInput(new OnPasswordInputFinish() {
				@Override
				public void inputFinish() {
					// A new Intent is made each time input finishes, and getStrPassword is read at
					// the moment the pad reports the finish.
					mIntent = new Intent();
					mIntent.putExtra("psw", pswviewTransferAc.getStrPassword());
					setResult(400, mIntent);
					finish();
				}
			});
		} else if (tag != null && tag.equals("oilCode")) {
			pswviewTransferAc.setOnFinishInput(new OnPasswordInputFinish() {
				@Override
				public void inputFinish() {
					mIntent = new Intent();
					mIntent.putExtra("psw", pswviewTransferAc.getStrPassword());
					setResult(500, mIntent);
					finish();
				}
			});
		}else {
			pswviewTransferAc.setOnFinishInput(new OnPasswordInputFinish() {
				@Override
				public void inputFinish() {
					mIntent = new Intent();
					mIntent.putExtra("psw", pswviewTransferAc.getStrPassword());
					setResult(300, mIntent);
					finish();
				}
			});
		}

		// For unbindCar and oilCode, the title view is hidden and the amount text is cleared.
		// Otherwise the amount line shows "¥" followed by money exactly as passed, with no
		// formatting, so a missing extra prints "¥null".
		if (tag != null && tag.equals("unbindCar")) {
			pswviewTransferAc.getTvTile().setVisibility(View.GONE);
			pswviewTransferAc.getTvMoney().setText("");
		} else if (tag != null && tag.equals("oilCode")) {
			pswviewTransferAc.getTvTile().setVisibility(View.GONE);
			pswviewTransferAc.getTvMoney().setText("");
		} else {
			pswviewTransferAc.getTvMoney().setText("¥" + money);
		}

		// The forget link and the cancel icon both just close the screen, with no result set.
		pswviewTransferAc.getForgetTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		pswviewTransferAc.getCancelImageView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * No requests or click routing are needed here, because every listener is attached directly in
	 * initValues.
	 */
	@Override
	public void doRequest(int requestType, Object... params) {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onClickable(int id) {

	}

	@Override
	public void releaseOnDestroy() {

	}
	
	@Override
	protected void onResume() {
		// The page start here pairs with the page end in onPause under the same TAG.
		super.onResume();

		/**
		 * 友盟埋点记录
		 */
		MobclickAgent.onPageStart(TAG); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		/**
		 * 友盟埋点记录
		 */
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

}
