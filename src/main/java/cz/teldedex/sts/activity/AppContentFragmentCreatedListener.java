/*
 * Callback fired when the app content fragment has created its view.
 */
package cz.teldedex.sts.activity;

interface AppContentFragmentCreatedListener {
	void onAppContentCreated();
}
