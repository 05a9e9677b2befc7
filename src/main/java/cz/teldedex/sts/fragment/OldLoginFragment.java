/*
 * Runs the login screen: it collects email and password, may pass the user through an hCaptcha
 * check, and runs the login as an action whose start, exec and finish hooks open a progress
 * dialog, call the server and map the response error code to messages. onClick picks one of three
 * paths: the delegate-based new login, captcha then loginStart, or loginStart directly.
 * loginStatus is written in onActionExec and read in onActionFinish, so those hooks must run in
 * that order. On success the screen either switches locale or calls closeFragment, which routes to
 * the PIN screen or back to where the user came from.
 */
package cz.teldedex.sts.fragment;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.hcaptcha.sdk.HCaptcha;
import com.hcaptcha.sdk.HCaptchaTokenResponse;
import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnOpenListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.ClientCaptcha;
import cz.teldedex.lib.request.LoginResponse;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.lib.tool.LangTool;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.gui.view.InlineNotificationWrapper;
import cz.teldedex.sts.gui.view.NotificationLevel;
import cz.teldedex.sts.holder.InputHolder;
import cz.teldedex.sts.tool.ClientTool;
import cz.teldedex.sts.tool.InsiderKeeper;
import cz.teldedex.sts.tool.VerificationNavigator;
import cz.teldedex.sts.tool.tracking.FacebookTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class OldLoginFragment extends AppFragment implements View.OnClickListener {
  /**
   * Interaction markers recorded into the captcha model; CAPTCHA_SUCCESS also marks a passed
   * check.
   */
  private static final String CAPTCHA_SUCCESS = "SUCCESS";
  private static final String CAPTCHA_IS_VISIBLE = "IS_VISIBLE";
  private View buttonCreateAcount;
  private View buttonForgotPass;
  private View buttonLogin;
  private View buttonClose;
  private InputHolder emailInputHolder;
  private InputHolder passInputHolder;
  private InlineNotificationWrapper notification;
  private SwitchCompat switchStayLoged;
  /**
   * Sent with every login in onActionExec; its token is set only by a passed captcha, so a login
   * without captcha sends it as created.
   */
  private ClientCaptcha captcha = new ClientCaptcha();
  /**
   * Created in onCreateView; startNewLogin dereferences it, so the new login path must not run
   * before the view is built.
   */
  private LoginFragmentAnticorruptionDelegate loginAnticorruptionDelegate = null;
  private VerificationNavigator verificationNavigator;
  /**
   * Set from contextData when that is a String, otherwise left empty; closeFragment hands it to
   * the router to reopen the originating screen.
   */
  public String fragmentComeFrom = "";

  @Override
  public int getLayerId() {
    return R.layout._new_login_fragment;
  }

  @Override
  protected void onCreateView() {
    // contextData may instead be a notification item, which the close button handles.
    if (contextData != null && contextData instanceof String) {
      fragmentComeFrom = (String) contextData;
    }
    emailInputHolder = new InputHolder(App.screen, findView(R.id.input_email));
    emailInputHolder.setHint(getString(R.string.reg_email_address));
    emailInputHolder.setInputType(InputHolder.TYPE_EMAIL);

    passInputHolder = new InputHolder(App.screen, findView(R.id.input_pass));
    passInputHolder.setHint(getString(R.string.reg_password));
    passInputHolder.setInputType(InputHolder.TYPE_PASSWORD);

    emailInputHolder.addSupportedHolder(passInputHolder);
    passInputHolder.addSupportedHolder(emailInputHolder);

    notification = (InlineNotificationWrapper) findView(R.id.notification);
    notification.setBottomPadding(16);

    // Clearing the email field also resets the error notification by passing null header, text and
    // highlight.
    emailInputHolder.addClearAction(() -> setupErrorNotification(null, null, null));

    buttonLogin = findView(R.id.button_login);
    buttonLogin.setOnClickListener(this);
    buttonClose = findView(R.id.image_button_close);
    buttonClose.setOnClickListener(this);
    buttonCreateAcount = findView(R.id.text_button_createacount);
    buttonCreateAcount.setOnClickListener(this);
    buttonForgotPass = findView(R.id.text_button_forgot_pass);
    buttonForgotPass.setOnClickListener(this);

    switchStayLoged = (SwitchCompat) findView(R.id.switch_stay_loged);
    // Defaults to staying logged in, which selects CLIENT_LOGIN over the soft login and later
    // opens the PIN screen.
    switchStayLoged.setChecked(true);

    // On test or prep builds with stored accounts for the current server, the email field offers a
    // list of them; picking one fills both fields.
    if ((App.envrs.isTestVersion || App.envrs.isPrepVersion) && !App.data.appInfo.getServerById(Dev.util.getServerId()).accounts.isEmpty()) {
      emailInputHolder.setInputType(InputHolder.TYPE_SHOW_LOGINS);
      emailInputHolder.setOnUserChooseListener(account -> {
        emailInputHolder.setText(account.user);
        passInputHolder.setText(account.pswd);
      });
    }

    loginAnticorruptionDelegate = new LoginFragmentAnticorruptionDelegate(this);

    // Builds other than test prefill the email field with the server's client name.
    if (!App.envrs.isTestVersion) {
      emailInputHolder.setText(App.server.getClientName());
    }

    setTabletMode();
  }

  @Override
  public void onStart() {
    super.onStart();
    App.getTracking().logPageviewEvent("login_visit", getSectionName());
  }

  private void trackingErrorMsg(String eventDetails) {
    Map<String, Object> trackingParams = new HashMap<>();
    trackingParams.put("event_details", eventDetails);
    trackingParams.put("status", "ERROR");
    App.getTracking().logPageviewEvent("error_text_view", getSectionName(), trackingParams);
  }

  @Override
  protected void onActionStart(int id) {
    super.onActionStart(id);
    // Both login variants share the same progress and result handling.
    if (id == Const.Action.CLIENT_LOGIN || id == Const.Action.CLIENT_LOGIN_SOFT) {
      ProgressDialog.open(R.string.logging);
    }
  }

  @Override
  protected void onActionExec(int id) {
    super.onActionExec(id);
    if (id == Const.Action.CLIENT_LOGIN || id == Const.Action.CLIENT_LOGIN_SOFT) {
      final String email = emailInputHolder.value;
      final String pass = passInputHolder.value;
      // The response is kept in loginStatus rather than returned, because onActionFinish reads it
      // to pick the message. Client info is then refreshed and CLIENT_INFO_CHANGE raised when it
      // arrives; the language and incomplete-profile checks after login read that client info.
      loginStatus = App.server.clientLogin(email, pass, captcha, false);
      ClientTool.getClientInfo(result -> {
        LibMain.eventCall(Const.Event.CLIENT_INFO_CHANGE);
        return null;
      });
    }
  }

  @Override
  public void onAppEvent(int id) {
    // The successful-login branch that switches locale does not call closeFragment itself; this
    // event is where the screen closes after a language change.
    super.onAppEvent(id);if(id == Const.Event.CHANGE_LANG_FINISH){
      closeFragment();
    }
  }

  /**
   * Holds the last login response; it starts as a response built with code 112 until onActionExec
   * replaces it.
   */
  LoginResponse loginStatus = new LoginResponse(112);
  @Override
  protected void onActionFinish(int id) {
    super.onActionFinish(id);
    if (id == Const.Action.CLIENT_LOGIN || id == Const.Action.CLIENT_LOGIN_SOFT) {
      ProgressDialog.close();
      // message shown under the inputs; the notification fields are only filled for too many attempts
      String errorMessage;
      String errorMessageTitle = null;
      String errorMessageText = null;
      String errorMessageHighlight = null;
      // Codes with no case leave errorMessage empty; if the client is then not logged in, the
      // generic invalid-login text is shown instead.
      switch (loginStatus.errorCode) {
        case 5:
          errorMessage = App.getStringRes(R.string.login_geoblocked);
          break;
        case 81:
          errorMessage = App.getStringRes(R.string.login_canceled);
          break;
        case 51:
          errorMessage = App.getStringRes(R.string.invalid_login);
          App.getTracking().logEvent("login_error", Map.of("login_method", "bad_password"));
          break;
        // Too many attempts: the retry time is now plus timeUntilNextLogin seconds, e.g. with 300
        // it is the time five minutes ahead as formatted by getTime. That time is highlighted
        // inside the notification text, while the field error shows the generic invalid-login
        // text.
        case 50:
          DateTime timeUntilNextLogin = new DateTime();
          timeUntilNextLogin.setMillis(Calendar.getInstance().getTimeInMillis());
          timeUntilNextLogin.addSeconds(loginStatus.timeUntilNextLogin);
          errorMessageHighlight = timeUntilNextLogin.getTime();
          errorMessageTitle = App.getStringRes(R.string.login_exceeded_count_header);
          errorMessageText = App.getStringRes(R.string.login_exceeded_count_with_time, errorMessageHighlight);
          errorMessage = App.getStringRes(R.string.invalid_login);
          break;
        case -1:
          errorMessage = App.getStringRes(R.string.login_any_error);
          break;
        // These codes prefer the server-provided text and fall back to the generic one when it is
        // empty.
        case 52:
        case 53:
          if (Func.isNoEmpty(loginStatus.errorToDisplay)) {
            errorMessage = loginStatus.errorToDisplay;
          } else {
            errorMessage = App.getStringRes(R.string.invalid_login);
          }
          break;
        case 801:
          errorMessage = App.getStringRes(R.string.login_incomplete);
          break;
        case 802:
        case 803:
          errorMessage = App.getStringRes(R.string.login_canceled);
          break;
        default:
          errorMessage = "";
          break;
      }
      // Called for every result, so an earlier too-many-attempts notice is reset with nulls unless
      // code 50 supplied new values.
      setupErrorNotification(errorMessageTitle, errorMessageText, errorMessageHighlight);
      if (Func.isNoEmpty(errorMessage)) {
        showInvalidLogin(errorMessage);
      }
      // Success is judged by the local login state, not by errorCode, so an error message can be
      // shown and the screen still proceed.
      if (App.server.isClientLoggedOnLocal()) {
        App.bsLib.getClient().logSuccessfulEnteringApp();
        LibMain.setting.saveString("clientName", App.server.mClientName, true);
        OldTrackTool.sendEvent("action_logged"); //TM analitika
        FacebookTool.logAchieveLevelEvent();
        String interfaceLang = LangTool.getLang();
        String loginedUserLang = App.data.clientInfo.client_language;
        // If the account language differs from the interface, only the locale changes here;
        // otherwise the screen closes now.
        if (Func.isNoEmpty(loginedUserLang) && !loginedUserLang.equals(interfaceLang)) {
          LangTool.setLocale(App.screen, loginedUserLang);
        } else {
          closeFragment();
        }
      } else {
        if (Func.isEmpty(errorMessage)) {
          showInvalidLogin(App.getStringRes(R.string.invalid_login));
        }
        OldTrackTool.sendEvent("action_login_error" + loginStatus);//TM analitika
      }
    }
  }

  /**
   * Null arguments produce an empty error notification; passing all three as null is how the other
   * methods reset it.
   */
  private void setupErrorNotification(@Nullable String header, @Nullable String message, @Nullable String highlightString) {
    notification.setLevel(NotificationLevel.ERROR);
    notification.setHeader(notification.annotate(header));
    notification.setText(notification.annotateWithHighlight(message, highlightString));
  }

  /**
   * Clears both inputs and the notice, then routes: with stay-logged on and a complete profile it
   * replaces content with the PIN screen, passing the same contextData; otherwise it raises
   * LOGIN_FRAGMENT_CLOSE and, only for a complete profile, goes back and reopens fragmentComeFrom.
   */
  public void closeFragment() {
    emailInputHolder.setText("");
    passInputHolder.setText("");
    setupErrorNotification(null, null, null);
    if (switchStayLoged.isChecked() && !App.data.clientInfo.client_incomplete) {
      App.screen.contentSet(LoginPinFragment.class, contextData);
    } else {
      App.eventCall(Const.Event.LOGIN_FRAGMENT_CLOSE);
      if (!App.data.clientInfo.client_incomplete) {
        App.screen.onBackPressed();
        LoginFragmentRouterKt.openFromScreen(fragmentComeFrom);
      }
    }
  }

  @Override
  public void onShowView() {
    super.onShowView();
    App.screen.softInputOpenResizeLayout(true);
    App.screen.topBarShow(false);
    App.screen.closePopups();
  }

  @Override
  public void onHideView() {
    super.onHideView();
    App.keyboardClose(buttonClose);
    App.screen.softInputOpenResizeLayout(false);
    App.screen.topBarShow(true);
  }

  @Override
  public void onClick(View v) {
    if (v == buttonLogin) {
      CrashlyticsHelper.INSTANCE.buttonClicked("TutorialVsportDialog_buttonLogin");
      // Non-test builds require both fields; each empty one gets its own error and nothing is
      // sent. Test builds skip this check.
      if (!App.envrs.isTestVersion && (Func.isEmpty(emailInputHolder.value) || Func.isEmpty(passInputHolder.value))) {
        if (Func.isEmpty(emailInputHolder.value)) {
          emailInputHolder.setError(getString(R.string.enter_email));
        }
        if (Func.isEmpty(passInputHolder.value)) {
          passInputHolder.setError(getString(R.string.enter_pass));
        }
        return;
      }
      // allowedNewLogin takes priority over captcha; the captcha path opens the progress dialog
      // here, and captchaStart's listeners or its null check close it.
      if (App.data.appInfo.allowedNewLogin) {
        startNewLogin();
      } else if (App.data.appInfo.captchaLoginEnabled) {
        ProgressDialog.open(R.string.logging);
        captchaStart();
      } else {
        loginStart();
      }
      OldTrackTool.sendEvent("click_tm_login"); //TM analitika
      App.getTracking().logPageviewEvent("button_login", getSectionName());
    }
    if (v == buttonClose) {
      CrashlyticsHelper.INSTANCE.buttonClicked("TutorialVsportDialog_buttonClose");
      // When opened from a notification item, closing leads to its private messages if logged in,
      // else to home.
      if (contextData instanceof InsiderKeeper.NotifyItem) {
        if (App.server.isClientLoggedOnLocal()) {
          PrivateMessagesFragment.open(((InsiderKeeper.NotifyItem) contextData));
        } else {
          App.screen.contentOpenHome();
        }
      } else {
        App.screen.onBackPressed();
      }
    }
    if (v == buttonCreateAcount) {
      CrashlyticsHelper.INSTANCE.buttonClicked("TutorialVsportDialog_buttonCreateAcount");
      App.screen.contentOpenHome();
      SideMenuFragment.openRegistration();
    }
    if (v == buttonForgotPass) {
      CrashlyticsHelper.INSTANCE.buttonClicked("TutorialVsportDialog_buttonForgotPass");
      OldTrackTool.sendEvent("click_tm_restore_password"); //TM analitika
      WebViewFragment.openLostPassword();
    }
  }

  /**
   * Marks the email field lightly, puts the message under the password field, then logs it as an
   * error view.
   */
  public void showInvalidLogin(String error) {
    emailInputHolder.setLiteError();
    passInputHolder.setError(error);
    trackingErrorMsg(error);
  }

  @Override
  public boolean allowSwipeLeftBack() {
    return false;
  }

  @Override
  public boolean allowOpenSideMenu() {
    return false;
  }

  @Override
  public String getSectionName() {
    return "Login";
  }

  @Override
  public boolean allowOpenCoupon() {
    return false;
  }

  private void startNewLogin() {
    loginAnticorruptionDelegate.login(emailInputHolder.value, passInputHolder.value);
  }

  public void showLoading(boolean show) {
    if (show) {
      ProgressDialog.open(R.string.logging);
    } else {
      ProgressDialog.close();
    }
  }

  public void prefillEmail(String email) {
    emailInputHolder.setText(email);
  }

  private void captchaStart() {
    // Earlier listeners are removed first so a repeated tap does not also fire callbacks
    // registered by a previous attempt.
    captchaRemoveAllListeners();
    HCaptcha hCaptcha = App.screen.hCaptcha;
    // Without an hCaptcha instance the dialog opened by onClick is closed and no login is
    // attempted.
    if (hCaptcha == null) {
      ProgressDialog.close();
      return;
    }

    // A passed check stores the token, records SUCCESS and starts the real login.
    OnSuccessListener<HCaptchaTokenResponse> success = response -> {
      App.getTracking().logEvent("hcaptcha_result", Map.of("passed", true));
      ProgressDialog.close();
      captcha.token = response.getTokenResult();
      captcha.addInteraction(CAPTCHA_SUCCESS);
      loginStart();
      new HashMap<>(App.getTracking().getUserParams()).put("section_name", CAPTCHA_SUCCESS);
    };

    // Failure records the error name as an interaction but starts no login; the user must tap
    // login again.
    OnFailureListener error = exception -> {
      App.getTracking().logEvent("hcaptcha_result", Map.of("passed", false));
      ProgressDialog.close();
      String section = exception.getHCaptchaError().name();
      new HashMap<>(App.getTracking().getUserParams()).put("section_name", section);
      captcha.addInteraction(section);
    };

    // When the challenge becomes visible the progress dialog is closed so it does not cover it.
    OnOpenListener open = () -> {
      ProgressDialog.close();
      captcha.addInteraction(CAPTCHA_IS_VISIBLE);
      new HashMap<>(App.getTracking().getUserParams()).put("section_name", CAPTCHA_IS_VISIBLE);
      App.getTracking().logEvent("hcaptcha_interaction");
    };

    hCaptcha.addOnSuccessListener(success);
    hCaptcha.addOnFailureListener(error);
    hCaptcha.addOnOpenListener(open);

    hCaptcha.verifyWithHCaptcha();
    captcha.clearInteraction();
  }

  private void captchaRemoveAllListeners() {
    HCaptcha hCaptcha = App.screen.hCaptcha;
    if (hCaptcha == null) return;
    hCaptcha.removeAllListeners();
  }

  private void loginStart() {
    // Listeners are cleared so later captcha callbacks cannot start another login.
    captchaRemoveAllListeners();
    // The switch picks the action: CLIENT_LOGIN when staying logged in, CLIENT_LOGIN_SOFT
    // otherwise; the hooks above treat both the same.
    if (switchStayLoged.isChecked()) {
      startAction(Const.Action.CLIENT_LOGIN);
    } else {
      startAction(Const.Action.CLIENT_LOGIN_SOFT);
    }
  }
}
