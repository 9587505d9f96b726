/*
 * Screen for the edit-account form. It disables the title bar and swipe-back, gives intent extras
 * to the view model's readArguments, colours the status bar white and reports each onDestroy to
 * ActivityAspect. methodExecutionJoinPoint is filled once by the static initializer, and each
 * destroy call wraps it with the current instance before handing it to the aspect.
 */
package com.ww.paycustomer.activity.editaccount;

import android.os.Bundle;

import app.track.aspect.ActivityAspect;

import app.binding.EditFormBinding2;

import com.ww.tracknew.baseviewmodel.activity.ViewModelActivity;
import com.ww.tracknew.utils.ResourceUtils;

import paycustomer.PayCustomerEditAccountViewModel;

import eventbus.EventMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import util.DarkModeUtils;

/**
 * Hosts the edit-account form, with PayCustomerEditAccountViewModel as its view model.
 */
public final class PayCustomerEditAccountActivity extends ViewModelActivity<EditFormBinding2, PayCustomerEditAccountViewModel> {

	static {
    ajc$preClinit();
}

	@Override
	public boolean isTitleBarEnabled() {
		return false;
	}

	@Override
	public boolean isSwipeBackEnabled() {
		return false;
	}

	@Override
	public void initData() {
		super.initData();
		Bundle args = getIntent().getExtras();
		// Intents without extras give null here, and the view model's readArguments then never
		// runs.
		if (args != null) {
			getViewModel().readArguments(args);
		}
	}

	@Override
	public void setupStatusBar() {
		super.setupStatusBar();
		// The colour lookup depends on ResourceUtils.init, which App.onCreate calls.
		Integer resourceInt = ResourceUtils.Companion.getColor(com.ww.iopgps.R.color.white);
		DarkModeUtils.setStatusBarColor(this, resourceInt);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
    public PayCustomerEditAccountViewModel createViewModel() {
		return obtainViewModel(PayCustomerEditAccountViewModel.class);
	}

    // assigned by ajc$preClinit() from the static initializer
    public static JoinPoint.StaticPart methodExecutionJoinPoint;

		@Override
		public void onDestroy() {
				// The join point is made up front so that the finally block below always has one
				// to report.
				JoinPoint joinPoint = Factory.makeJP(methodExecutionJoinPoint, this, this);
                try {
                        super.onDestroy();
                } finally {
                        // The finally block makes sure the aspect hears about destruction even
                        // when the parent's onDestroy throws.
                        ActivityAspect.getInstance().advise(joinPoint);
                }
    }

	@Override
	public void onResume() {
		super.onResume();
	}

    @Override
    public void onEventBusCome(EventMessage<Object> msg) {
        super.onEventBusCome(msg);
    }

    public static void ajc$preClinit() {
		// The static part made here describes this class's onDestroy, and onDestroy joins it with
		// the current instance.
		Factory factory = new Factory("PayCustomerEditAccountActivity.kt", PayCustomerEditAccountActivity.class);
		methodExecutionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.paycustomer.activity.editaccount.PayCustomerEditAccountActivity", "", "", "", "void"), 50);
    }
}
