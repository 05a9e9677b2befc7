/*
 * Hosts the app's content area. When its view is inflated it puts the home fragment onto the
 * global screen's fragment stack, shows it without animation, and then notifies a listener one
 * time only.
 */
package cz.teldedex.sts.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class AppContentFragment extends Fragment {
	private AppContentFragmentCreatedListener appContentCreatedListener;

	public static AppContentFragment getInstance(final AppContentFragmentCreatedListener listener) {
		return new AppContentFragment(listener);
	}

	/**
	 * The framework uses this constructor when it recreates the fragment. The listener then stays
	 * null, so no notification is sent.
	 */
	public AppContentFragment() {
		super();
	}

	public AppContentFragment(final AppContentFragmentCreatedListener appContentCreatedListener) {
		super();
		this.appContentCreatedListener = appContentCreatedListener;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.content_fragment, container, false);

		if (App.screen != null) {
			App.screen.mFragmentStack.add(App.screen.mHomeFragment);
			App.screen.showFragment(App.screen.mHomeFragment, ANIM_NONE);
		}

		// the listener is notified only once
		if (appContentCreatedListener != null) {
			appContentCreatedListener.onAppContentCreated();
			appContentCreatedListener = null;
		}
		return view;
	}

	/**
	 * Zero resource ids mean there is no enter or exit animation.
	 */
	final static int[] ANIM_NONE = {0, 0};
}
