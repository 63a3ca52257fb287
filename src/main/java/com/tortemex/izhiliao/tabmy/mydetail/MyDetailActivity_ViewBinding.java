/*
 * Binds the views of the MyDetailActivity layout into the activity's fields and sends clicks on
 * thirteen views to the activity's single onClick method, then undoes both in unbind. The
 * constructor looks up each view by id under a root view and assigns the typed ones to target
 * fields. It also keeps a private reference to each clickable view so that its listener can be
 * removed later. Every listener forwards to target.onClick, so the activity must tell clicks apart
 * by the view it is given. unbind may run only once, and only after the constructor has finished.
 */
package com.tortemex.izhiliao.tabmy.mydetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class MyDetailActivity_ViewBinding implements Unbinder {
	/**
	 * The activity being bound. unbind sets it to null and then uses that null to detect a second
	 * call.
	 */
	private MyDetailActivity target;

	/**
	 * These view handles are kept only so that unbind can detach their listeners. tv_copy, rl_head
	 * and the rl_ views are never stored on the activity, so these fields are the only references
	 * to them.
	 */
	private View viewUpdate;
	private View viewCopy;
	private View viewHead;
	private View viewBind;
	private View viewAgentid;
	private View viewVisitingcard;
	private View viewIdcard;
	private View viewJobinfor;
	private View viewCity;
	private View viewCompany;
	private View viewBranch;
	private View viewArea;
	private View viewAdvantage;

	@UiThread
	public MyDetailActivity_ViewBinding(MyDetailActivity target) {
		// Uses the window's decor view as the search root, so every id below must already exist in
		// the activity's content view. A missing id makes the lookups throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyDetailActivity_ViewBinding(final MyDetailActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType finds the id under source and casts it to the given class. The
		// quoted description is used only in the error raised when the view is missing or has
		// another type.
		target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
		target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
		target.tv_agentid = Utils.findRequiredViewAsType(source, R.id.tv_agentid, "field 'tv_agentid'", TextView.class);
		target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
		target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
		// tv_update is both a field and a click target, so it is looked up once as a plain View,
		// then cast for the field and given the listener.
		view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onClick'");
		target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
		viewUpdate = view;
		// The listener passes the clicked view itself, so MyDetailActivity.onClick must branch on
		// v's id. Each listener below does the same, and ButterKnife's debouncing base suppresses
		// a rapid repeat click.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
		target.tv_visitingcard = Utils.findRequiredViewAsType(source, R.id.tv_visitingcard, "field 'tv_visitingcard'", TextView.class);
		target.tv_jobinfor = Utils.findRequiredViewAsType(source, R.id.tv_jobinfor, "field 'tv_jobinfor'", TextView.class);
		target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
		target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
		target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
		target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
		target.tv_advantage = Utils.findRequiredViewAsType(source, R.id.tv_advantage, "field 'tv_advantage'", TextView.class);
		target.iv_city_arrow = Utils.findRequiredViewAsType(source, R.id.iv_city_arrow, "field 'iv_city_arrow'", ImageView.class);
		target.iv_company_arrow = Utils.findRequiredViewAsType(source, R.id.iv_company_arrow, "field 'iv_company_arrow'", ImageView.class);
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		// From tv_copy on, the views are click-only: the description names only the method, and no
		// activity field is assigned.
		view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
		viewCopy = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
		viewHead = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
		viewBind = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_agentid, "method 'onClick'");
		viewAgentid = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_visitingcard, "method 'onClick'");
		viewVisitingcard = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_idcard, "method 'onClick'");
		viewIdcard = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_jobinfor, "method 'onClick'");
		viewJobinfor = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_city, "method 'onClick'");
		viewCity = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_company, "method 'onClick'");
		viewCompany = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_branch, "method 'onClick'");
		viewBranch = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_area, "method 'onClick'");
		viewArea = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_advantage, "method 'onClick'");
		viewAdvantage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// The field is read into a local and cleared, so the null check makes a second unbind
		// throw IllegalStateException instead of failing later on null views.
		MyDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears the activity's view fields, so any activity code that runs after unbinding must
		// not use them.
		target.ll_root = null;
		target.iv_head = null;
		target.tv_agentid = null;
		target.tv_mobile = null;
		target.et_name = null;
		target.tv_update = null;
		target.tv_idcard = null;
		target.tv_visitingcard = null;
		target.tv_jobinfor = null;
		target.tv_city = null;
		target.tv_area = null;
		target.tv_company = null;
		target.tv_branch = null;
		target.tv_advantage = null;
		target.iv_city_arrow = null;
		target.iv_company_arrow = null;
		target.tv_name = null;

		// Removing each listener drops the views' hold on the anonymous listeners, which capture
		// the activity. Then the handles themselves are released.
		viewUpdate.setOnClickListener(null);
		viewUpdate = null;
		viewCopy.setOnClickListener(null);
		viewCopy = null;
		viewHead.setOnClickListener(null);
		viewHead = null;
		viewBind.setOnClickListener(null);
		viewBind = null;
		viewAgentid.setOnClickListener(null);
		viewAgentid = null;
		viewVisitingcard.setOnClickListener(null);
		viewVisitingcard = null;
		viewIdcard.setOnClickListener(null);
		viewIdcard = null;
		viewJobinfor.setOnClickListener(null);
		viewJobinfor = null;
		viewCity.setOnClickListener(null);
		viewCity = null;
		viewCompany.setOnClickListener(null);
		viewCompany = null;
		viewBranch.setOnClickListener(null);
		viewBranch = null;
		viewArea.setOnClickListener(null);
		viewArea = null;
		viewAdvantage.setOnClickListener(null);
		viewAdvantage = null;
	}
}
