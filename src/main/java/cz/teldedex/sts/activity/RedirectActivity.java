/*
 * Turns an incoming link into an app start. onCreate starts the redirect action, onActionExec
 * resolves the launch intent's URI to a deep link through App.server, and onActionFinish launches
 * MainActivity with a VIEW intent for that link, or the splash activity when none resulted.
 */
package cz.teldedex.sts.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;

public class RedirectActivity extends LibActivity {

	/**
	 * An empty string means no deep link; it stays empty when the launch intent carries no data.
	 */
	private String deepLink = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout._new_redirect_activity);

		startAction(Const.Action.REDIRECT_LINK_ACTION);
	}

	@Override
	public void onActionStart(int action) {
		super.onActionStart(action);
	}

	@Override
	public void onActionExec(int action) {
		super.onActionExec(action);

		if (action == Const.Action.REDIRECT_LINK_ACTION) {
			checkRedirectIntent();
		}
	}

	@Override
	public void onActionFinish(int action) {
		super.onActionFinish(action);

		if (action == Const.Action.REDIRECT_LINK_ACTION) {
			if (!deepLink.equals("")) {
				Uri uri = Uri.parse(deepLink);
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);

				startActivity(new Intent(this, MainActivity.class));
				// The VIEW intent is not passed to startActivity; MainActivity receives it through
				// its static field.
				MainActivity.intent = intent;

				finish();
			} else {
				startActivity(new Intent(this, KotlinSplashActivity.class));
			}
		}
	}

	private void checkRedirectIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			Uri data = intent.getData();
			if (data != null) {
				String url = data.toString();

				// rewrite redirect links without a detail path into the detail form
				if (url.contains("https://golinks.example") && !url.contains("detail")) {
					url = url.substring(23);
					url = "https://golinks.example/detail/" + (!url.isEmpty() && url.charAt(0) == '/' ? url.substring(1) : url);
				}

				deepLink = App.server.gerRedirectDeeplink(url);
			}
		}
	}
}
