/*
 * Base class for the account page's views, each of which builds its view once and redraws from
 * data. The constructor builds the view, and update stores new data and then redraws it.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public abstract class AccountBaseView<T> {

	protected Activity activity;

	protected ViewGroup root;

	protected View view;

	protected T data;

	protected boolean isIndexTab;

	protected int indexTabPosition;

	public AccountBaseView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition) {
		this.activity = activity;
		this.root = root;
		this.isIndexTab = isIndexTab;
		this.indexTabPosition = indexTabPosition;
		// newView runs inside this constructor, so in a subclass it runs before that subclass's
		// own constructor body and field initializers.
		newView();
	}

	public View getView() {
		return view;
	}

	/**
	 * Final, so the data is always stored before the subclass redraws from it.
	 */
	public final void update(T data) {
		this.data = data;
		update();
	}

	protected abstract void newView();

	protected abstract void update();

}
