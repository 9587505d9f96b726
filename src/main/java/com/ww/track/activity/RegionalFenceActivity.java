/*
 * Lists the device's regional fences (type 1) and lets the user delete one or open
 * RegionalChoiceActivity to add one. The imei comes from a sticky type-5 or type-7 event. The
 * toolbar's right text passes it on as a sticky type-7 event and opens the chooser. A type-8
 * event, posted after a fence is saved there, reloads the list. Deletion goes through a
 * confirmation dialog, and on success the row is removed by its position.
 */
package com.ww.track.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;

import butterknife.BindView;

import com.ww.appcore.bean.FenceList;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.MessageResult;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;

import app.common.ToolbarHelper;

import dialog.AlertDialog2;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.DarkModeUtils;
import util.Logger;

public class RegionalFenceActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	public Toolbar mToolbar;
	@BindView(R.id.recyclerView)
	public RecyclerView mRecyclerView;

	/**
	 * Set by a sticky type-5 or type-7 event; while it is empty, initViews skips the first load.
	 */
	public String imei = "";
	/**
	 * Shared with the adapter and refilled in place, so the adapter always reads the current rows.
	 */
	public List<FenceList.FenceBean> fenceList = new ArrayList();

	@Override
	public int getLayoutId() {
		return R.layout.activity_regional_fence;
	}

	@Override
	public void initViews() {

		// Registering delivers any stored sticky imei event at once, so imei can already be set by
		// the time the empty check below runs.
		EventBus.getDefault().register(this);
		DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));

		ToolbarHelper tool = new ToolbarHelper(this, mToolbar);
		tool.showBackButton(true);
		tool.setTitle(getStringValue(R.string.regional_fence));
		TextView rightText = tool.getRightText();
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(getStringValue(R.string.rs10010));
		rightText.setTextSize(15);
		rightText.setTextColor(Color.parseColor("#4286FF"));
		rightText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Map obj = new HashMap();
				obj.put("imei", imei);
				// Posted sticky so that RegionalChoiceActivity still receives the imei when it
				// registers after this call.
				EventBus.getDefault().postSticky(new IEvent(7, obj));
				openActivity(RegionalChoiceActivity.class);
			}
		});

		setupRecyclerView();
		if (!TextUtils.isEmpty(imei))
			loadFences();
	}

	/**
	 * 列表初始化
	 */
	public final void setupRecyclerView() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(new FenceAdapter(this, this, R.layout.layout_regional_fence, fenceList));
	}

	/**
	 * 加载围栏列表
	 */
	public final void loadFences() {
		Map<String, String> params = new HashMap();
		params.put("imei", imei);
		params.put("mapType", "1");
		RetrofitProvider.getService().getFenceList(params)
				.compose(RxTransformers.applySchedulers(this))
				.subscribe(new NetworkObserver<FenceList>(this) {
					@Override
					public void onSuccess(FenceList list) {
						// Only code 0 with a non-empty list refreshes; a failure, another code or
						// an empty list keeps the rows already shown.
						if (list != null && list.getResultBean() != null && list.getResultBean().getCode() == 0) {
							List<FenceList.FenceBean> fBeanList = list.getFenceBeanList();
							if (fBeanList != null && !fBeanList.isEmpty()) {
								//刷新列表
								refreshFences(fBeanList);
							}
						}
					}

					@Override
					public void onFailure(String t) {
						Logger.log("getAllFence ==>"+t);
					}
				});
	}

	/**
	 * 刷新围栏列表
	 */
	public final void refreshFences(List<FenceList.FenceBean> fBeanList) {
		// Keeps only type-1 fences in server order; for example types [1, 2, 1] for A, B, C leave
		// A and C.
		fenceList.clear();
		for (FenceList.FenceBean bean : fBeanList) {
			if (bean.getType() == 1)
				fenceList.add(bean);
		}
		mRecyclerView.getAdapter().notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(sticky = true)
	public void onEvent(IEvent event) {
		if (event == null) return;
		switch (event.getType()) {
			case 5:
			case 7:
				imei = event.getString("imei");
				break;
			// RegionalChoiceActivity posts type 8 after a save succeeds, so reloading here shows
			// the new fence.
			case 8:
				loadFences();
				break;
		}
	}

	/**
	 * pos is the row position captured when the row was bound; on code 0 that index is removed
	 * from fenceList and every row is rebound, so each row's captured position matches the list
	 * again.
	 */
	public final void deleteFenceRequest(int id, int pos) {
		RetrofitProvider.getService().deleteFenceWithImei(id+"", imei)
				.compose(RxTransformers.applySchedulers(this))
				.subscribe(new NetworkObserver<MessageResult>(this) {
					@Override
					public void onSuccess(MessageResult result) {
						if (result != null) {
							MessageResult.ResultBean bean = result.getResultBean();
							if (bean != null && bean.getCode() == 0) {
								showToast(getStringValue(R.string.rs10028) + "！");
								fenceList.remove(pos);
								mRecyclerView.getAdapter().notifyDataSetChanged();
							} else if (bean != null) {
								showToast(bean.getResult());
							}
						}
					}

					@Override
					public void onFailure(String t) {
						Logger.log("addCityFence ==>"+t);
					}
				});
	}

	/**
	 * Binds each fence's name and sends delete taps, with the fence id and row position, back to
	 * the activity.
	 */
	public static class FenceAdapter extends CommonAdapter<FenceList.FenceBean>
	{
		private final RegionalFenceActivity activity;

		public FenceAdapter(RegionalFenceActivity activity, Context context, int layoutResId, List data)
		{
			super(context, layoutResId, data);
			this.activity = activity;
		}

		@Override
		public void onViewHolderCreated(ViewHolder holder, View v)
		{
			super.onViewHolderCreated(holder, v);
		}

		@Override
		public void convert(ViewHolder holder,final FenceList.FenceBean bean, final int position)
		{
			holder.setText(R.id.title_tv, bean.getFenceName());

			// Only the delete text reacts to taps; the rest of the row has no click listener here.
			holder.setOnClickListener(R.id.delete_tv, new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					new AlertDialog2(activity).build().setTitle(activity.getStringValue(R.string.tips))
							.setMessage(activity.getStringValue(R.string.rs10024) + "？")
							.setRightListener(new AlertDialog2.OnConfirmListener()
							{
								@Override
								public void onConfirm()
								{
									activity.deleteFenceRequest(bean.getFenceId(),position);
								}
							}).show();
				}
			});
		}
	}
}
