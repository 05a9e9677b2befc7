/*
 * Lets a logged-in client change their password using three password fields, each with a show/hide
 * toggle. The two new-password fields are checked against a pattern on every keystroke, and that
 * check shows error labels and enables or disables the save button. Saving goes through a
 * confirmation dialog and then runs CHANGE_PASSWORD_ACTION. The code relies on onActionStart
 * copying the trimmed fields into the shared request before onActionExec sends it, and on
 * onActionFinish reading the response that onActionExec stored. If the client is not logged in,
 * the save button opens the login screen instead.
 */
package cz.teldedex.sts.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.base.DialogResult;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.request.ChangePasswordRequest;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.ChangePasswordDialog;
import cz.teldedex.sts.holder.HeaderHolder;

import java.util.regex.Pattern;

public class ChangePasswordFragment extends AppFragment {
	/**
	 * Identifies this fragment's action in the three action hooks. Any other action id only
	 * reaches the super calls.
	 */
	private static final int CHANGE_PASSWORD_ACTION = 10126;
	HeaderHolder mHeader;
	
	TextView notValidPswdTxt;
	TextView notValidConfirmPswdTxt;
	EditText clientCurrPswdEdit, clientNew1PswdEdit, clientNew2PswdEdit;
	View clientCurrPswdShow, clientNew1PswdShow, clientNew2PswdShow;
	/**
	 * Each flag says whether its field currently shows plain text. All start false (masked) and
	 * are flipped by clickAction.
	 */
	boolean currShow = false, new1Show = false, new2Show = false;
	TextView changePasswordButton;

	/**
	 * One request object is reused across attempts, and onActionStart overwrites all three fields
	 * each time.
	 */
	ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
	/**
	 * Reset at each action start and then replaced by the server's response, so a new attempt
	 * never reads the previous result.
	 */
	DataApiItem changePasswordResponse = new DataApiItem();


	@Override
	public int getLayerId() {
		return R.layout.change_password_fragment;
	}

	@Override
	public void onCreateView() {
		mHeader = new HeaderHolder(this, contentView, false);
		mHeader.setIcon(R.drawable.ic_setting_white_48);
		mHeader.setTitle(R.string.change_passwordL);
		mHeader.setDescript("");
		mHeader.setFavouriteButton(false);
		mHeader.setAction1Button(false, -1);
		mHeader.setAction2Button(false, -1);

		notValidPswdTxt = findView(R.id.notValidPswd);
		notValidConfirmPswdTxt = findView(R.id.notValidConfirmPswd);
		clientCurrPswdEdit = findView(R.id.clientCurrPswdEdit);
		clientCurrPswdShow = findView(R.id.clientCurrPswdShow);
		clientCurrPswdShow.setOnClickListener(clickAction);
		clientNew1PswdEdit = findView(R.id.clientNew1PswdEdit);
		clientNew1PswdShow = findView(R.id.clientNew1PswdShow);
		clientNew1PswdShow.setOnClickListener(clickAction);
		clientNew2PswdEdit = findView(R.id.clientNew2PswdEdit);
		clientNew2PswdShow = findView(R.id.clientNew2PswdShow);
		clientNew2PswdShow.setOnClickListener(clickAction);
		changePasswordButton = findView(R.id.changePasswordButton);
		changePasswordButton.setOnClickListener(clickAction);


		// Only the two new-password fields get live validation. The current password is never
		// pattern-checked.
		setAddTextChangedListener(clientNew1PswdEdit);
		setAddTextChangedListener(clientNew2PswdEdit);

	}

	private void setAddTextChangedListener(EditText edit1) {
		edit1.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable e) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs on every change with trimmed text. The identity test chooses the error
				// label: true for the first new field, false for the confirmation field.
				checkValidPassword(s.toString().trim(), edit1 == clientNew1PswdEdit);

			}
		});
	}

	@Override
	public void onShowView() {
		super.onShowView();
		// The layout resizes for the keyboard while this screen is shown, and onHideView turns
		// this off again.
		App.screen.softInputOpenResizeLayout(true);
		refreshView();
		clientCurrPswdEdit.requestFocus();
		LibMain.keyboardOpen(clientCurrPswdEdit);
	}

	@Override
	public void onHideView() {
		super.onHideView();
		App.screen.softInputOpenResizeLayout(false);
		App.keyboardClose(clientCurrPswdEdit);
	}

	@Override
	public void onAppEvent(int event) {
		super.onAppEvent(event);
		// The button label depends on login state, so it is refreshed when the client logs in or
		// out.
		if (event == Const.Event.CLIENT_LOGIN) refreshView();
		if (event == Const.Event.CLIENT_LOGOUT) refreshView();
	}

	@Override
	protected void onActionStart(int action) {
		super.onActionStart(action);
		if (action == CHANGE_PASSWORD_ACTION) {
			// The dialog switches to its progress panel before the fields are read. The trimming
			// means leading and trailing spaces are never sent.
			ChangePasswordDialog.showProgressPanel(0);
			changePasswordResponse = new DataApiItem();
			changePasswordRequest.client_old_password = clientCurrPswdEdit.getText().toString().trim();
			changePasswordRequest.client_password = clientNew1PswdEdit.getText().toString().trim();
			changePasswordRequest.client_password_confirm = clientNew2PswdEdit.getText().toString().trim();
		}
	}

	@Override
	protected void onActionExec(int action) {
		super.onActionExec(action);
		if (action == CHANGE_PASSWORD_ACTION) {
			changePasswordResponse = App.server.clientChangePassword(changePasswordRequest);
		}
	}

	@Override
	protected void onActionFinish(int action) {
		super.onActionFinish(action);
		if (action == CHANGE_PASSWORD_ACTION) {
			// Runs only after the success panel: it closes the dialog, returns home and logs the
			// client out.
			Runnable callback = new Runnable() {
				@Override
				public void run() {
					ChangePasswordDialog.close();
					App.screen.contentOpenHome();
					App.server.clientLogout();
				}
			};

			// Success requires status to be exactly "OK". A missing status defaults to "" and
			// takes the error path.
			if (changePasswordResponse.getString("status", "").equals("OK")) {
				ChangePasswordDialog.showResultPanel(R.drawable._new_ic_coupon_accepted_tick, R.string.password_changed, callback);

			} else {
				DataApiItem error_form_items = changePasswordResponse.getObject("error-form-items");
				String errorText = changePasswordResponse.getString("error", "").trim();
				String pswdText = error_form_items.getString("client_password","").trim();
				String confirmPswdText = error_form_items.getString("client_password_confirm","").trim();
				// The three messages are de-duplicated before they are joined. For example, if
				// error, client_password and client_password_confirm all read "Bad", the confirm
				// text is cleared, then the password text is cleared, and only "Bad" is shown. If
				// error is empty and client_password is "Too short", the result is the wrong_pswd1
				// string plus "\n" plus "Too short".
				if(pswdText.equals(confirmPswdText))
				{
					confirmPswdText = "";
				}

				if(errorText.equals(pswdText)){
					pswdText = "";
				}

				if(!Func.isNoEmpty(errorText))
				{
					errorText = App.getStringRes(R.string.wrong_pswd1);
				}

				if(Func.isNoEmpty(pswdText))
				{
					errorText = errorText + "\n" +pswdText;
				}
				if(Func.isNoEmpty(confirmPswdText))
				{
					errorText = errorText + "\n" +confirmPswdText;
				}


				// A null callback means closing this failure panel triggers no follow-up.
				ChangePasswordDialog.showResultPanel(R.drawable.ic_coupon_rejected_72, errorText, null);
			}
		}
	}

	/**
	 * One listener serves the three toggles and the save button, and it picks the branch by view
	 * identity.
	 */
	private View.OnClickListener  clickAction = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if(view == clientCurrPswdShow){
				currShow = !currShow;
				showPassword(clientCurrPswdEdit, currShow);

			}
			if(view == clientNew1PswdShow){
				new1Show = !new1Show;
				showPassword(clientNew1PswdEdit, new1Show);
			}
			if(view == clientNew2PswdShow){
				new2Show = !new2Show;
				showPassword(clientNew2PswdEdit, new2Show);
			}
			if(view == changePasswordButton){
				if (App.server.isClientLoggedOnLocal()) {

					DialogResult callback = new DialogResult(){
						@Override
						public void onConfirm(Object data) {
							startAction(CHANGE_PASSWORD_ACTION);
						}

						@Override
						public void onCancel(boolean data) {
							ChangePasswordDialog.close();
						}
					};

					// This only requires all three fields to be non-empty after trimming. The
					// pattern rule is enforced separately by the button's enabled state.
					if(isValidData()) {
						// Confirming starts the server action, and cancelling just closes the
						// dialog.
						ChangePasswordDialog.showBeginPanel(callback);
					}
					else
					{
						ChangePasswordDialog.showResultPanel(R.drawable._new_ic_coupon_rejected_cross, R.string.fill_all_field, null);
					}
				} else {
					App.screen.contentAdd(LoginFragmentRouterKt.getLoginFragment(), null);
				}
			}
		}
	};

	private void refreshView() {
		if (App.server.isClientLoggedOnLocal()) {
			UIHolder.setText(changePasswordButton, R.string.saveL);
		} else {
			UIHolder.setText(changePasswordButton, R.string.loginYouL);
		}
	}

	private void showPassword(EditText edit, boolean show)
	{
		// Swapping the transformation method can move the caret, so the selection end is saved
		// here and restored afterwards.
		int curPos = edit.getSelectionEnd();
		if(show) {
			edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}
		else {
			edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		edit.setSelection(curPos);
	}

	private boolean isValidData()
	{
		return !Func.isEmpty(clientCurrPswdEdit.getText().toString().trim()) && !Func.isEmpty(clientNew1PswdEdit.getText().toString().trim()) && !Func.isEmpty(clientNew2PswdEdit.getText().toString().trim());
	}

	private void checkValidPassword(String pswd, boolean isNewPswd)
	{
		// Requires at least one digit, one lowercase and one uppercase ASCII letter, with a total
		// length of 8 to 64. For example, "abcDEF12" passes, while "abcdefgh" fails because it has
		// no digit and no uppercase letter.
		String passwordPattern = "(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])^.{8,64}$";
		// Empty text is never flagged, so clearing a field hides its message.
		boolean isInvalidPswd =  !Pattern.compile(passwordPattern).matcher(pswd).matches() && pswd.length() > 0;


		if(isInvalidPswd) {
			setVisibilityErrorMsg(View.VISIBLE, isNewPswd);
			// The button stays disabled while either new-password field is invalid.
			changePasswordButton.setEnabled(false);
		}
		else {
			setVisibilityErrorMsg(View.GONE, isNewPswd);
			// Even when this field is valid or empty, the button is enabled only if the other
			// field is also empty or valid. For example, if this field is "abcDEF12" and the other
			// is "abc", the button stays disabled.
			String otherPswd = (isNewPswd ? clientNew2PswdEdit : clientNew1PswdEdit).getText().toString().trim();
			changePasswordButton.setEnabled(otherPswd.length() == 0 || Pattern.compile(passwordPattern).matcher(otherPswd).matches());
		}
	}

	/**
	 * Maps the field flag to a label: true goes to notValidPswdTxt and false to
	 * notValidConfirmPswdTxt.
	 */
	private void setVisibilityErrorMsg(int visibility, boolean isNewPswd) {
		if(isNewPswd)
		{
			notValidPswdTxt.setVisibility(visibility);
		}
		else {
			notValidConfirmPswdTxt.setVisibility(visibility);
		}
	}



	@Override
	public String getSectionName() {
		return "Change Password";
	}
}
